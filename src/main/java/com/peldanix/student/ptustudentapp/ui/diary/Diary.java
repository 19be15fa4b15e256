package com.peldanix.student.ptustudentapp.ui.diary;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;
import app.ads.billing.BasicMethods;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.peldanix.student.ptustudentapp.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Objects;

public class Diary extends AppCompatActivity {
    public Context context;
    public Toolbar toolbar;
    public Calendar calendar = Calendar.getInstance(); //to get instance of Current Calendar
    public TextView dateView, monthView, yearView;
    public BasicMethods helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary);
        toolbar = findViewById(R.id.diary_toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        context=this;
        helper = new BasicMethods(this);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        dateView = (TextView) findViewById(R.id.current_date);
        monthView = (TextView) findViewById(R.id.current_month);
        yearView = (TextView) findViewById(R.id.current_year);
        // Calendar field 5 is DAY_OF_MONTH, 2 is MONTH and 1 is YEAR. The calendar is read when
        // the activity is built, so the date shown does not change while it stays open.
        int value = this.calendar.get(5);
        int month = this.calendar.get(2);
        DateFormatSymbols date = new DateFormatSymbols();
        String[] monthNames = date.getMonths();
        // MONTH is zero-based, so 0 gives the default locale's name for January. Any value outside
        // 0 to 11 shows "wrong".
        String monthName = month >= 0 && month <= 11 ? monthNames[month] : "wrong";
        int year = this.calendar.get(1);
        this.dateView.setText(String.valueOf(value));
        this.monthView.setText(monthName);
        this.yearView.setText(String.valueOf(year));

        // Navigate to subpage when click on BottomNavigationView menu item, and keep the selected
        // menu item in sync with the current destination
        NavigationUI.setupWithNavController(navView, Navigation.findNavController(this, R.id.nav_host_fragment));

    }

    @Override
    public void onResume() {
        helper.checkForAd(this);
        super.onResume();
    }
}
