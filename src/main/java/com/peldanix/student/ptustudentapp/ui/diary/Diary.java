/*
 * Diary screen that shows today's day, month name and year above bottom-navigation pages and
 * checks for an ad on every resume. onCreate fills the three date views from a Calendar captured
 * when the activity object is created, then finds the NavController of the nav host view and links
 * it to the bottom navigation bar. The BasicMethods helper built in onCreate is used again in
 * onResume, which runs after onCreate.
 */
package com.peldanix.student.ptustudentapp.ui.diary;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;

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
    /**
     * Created in onCreate and used in onResume, so it is always set before checkForAd is called.
     */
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
        // The calendar is read when the activity is built, so the date shown does not change
        // while it stays open.
        int dayOfMonth = this.calendar.get(Calendar.DAY_OF_MONTH);
        int month = this.calendar.get(Calendar.MONTH);
        DateFormatSymbols date = new DateFormatSymbols();
        String[] monthNames = date.getMonths();
        // Calendar.MONTH is zero-based, so March gives 2 and monthNames[2] is the March name in
        // the default locale; any value outside 0 to 11 displays "wrong".
        String monthName = month >= 0 && month <= 11 ? monthNames[month] : "wrong";
        int year = this.calendar.get(Calendar.YEAR);
        this.dateView.setText(String.valueOf(dayOfMonth));
        this.monthView.setText(monthName);
        this.yearView.setText(String.valueOf(year));

        // Locate the NavController hosted by the nav host fragment
        View hostView;
        // requireViewById exists only from API 28, so older versions use findViewById and throw
        // the same kind of exception themselves when the view is missing.
        if (Build.VERSION.SDK_INT >= 28) {
            hostView = requireViewById(R.id.nav_host_fragment);
        } else {
            hostView = findViewById(R.id.nav_host_fragment);
            if (hostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        // The controller is looked up from the nav host view, so the host must already be in the
        // inflated layout when this runs.
        NavController navController = Navigation.findNavController(hostView);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131296609");
        }
        // Navigate to subpage when click on BottomNavigationView menu item
        // Keep the selected menu item in sync with the current destination
        NavigationUI.setupWithNavController(navView, navController);

    }

    @Override
    public void onResume() {
        // Runs on every resume, including the first one after onCreate, and before the
        // superclass's onResume.
        helper.checkForAd(this);
        super.onResume();
    }
}
