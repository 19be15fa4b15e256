/*
 * Shows the weekly timetable. onCreateView opens the "MySubjectTable" Realm, puts every
 * NameCodeRecord into the SubjectsViewModel's subjects LiveData and registers SubjectsObserver on
 * it. It then wires a seven-page ViewPager to the tab strip and connects the add-class button.
 * DayPagerAdapter maps each position to a day fragment. The public fields are the state that
 * SubjectsObserver and AddClassClickListener reach through this fragment.
 */
package com.peldanix.student.ptustudentapp.ui.diary.timetable;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.peldanix.student.ptustudentapp.R;

import app.db.config.RealmConfigFactory;
import app.diary.timetable.AddClassClickListener;
import app.diary.timetable.SubjectsObserver;
import app.diary.timetable.SubjectsViewModel;
import app.model.NameCodeRecord;
import app.ui.timetable.FridayFragment;
import app.ui.timetable.MondayFragment;
import app.ui.timetable.SaturdayFragment;
import app.ui.timetable.SundayFragment;
import app.ui.timetable.ThursdayFragment;
import app.ui.timetable.TuesdayFragment;
import app.ui.timetable.WednesdayFragment;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * The week's timetable: one page per day, tab 0 = Sunday .. 6 = Saturday (the order
 * SaveClassClickListener maps), and the button that adds a class to the selected day.
 */
public class TimetableFragment extends Fragment {
    public Context context;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public List<String> subjectNames = new ArrayList<>();
    public Realm realm;
    public RealmConfigFactory realmConfigs;
    public SubjectsViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timetable, container, false);
        context = getContext();
        // Scoped to this fragment, so the ViewModel survives configuration changes, but each new
        // fragment instance gets its own.
        viewModel = new ViewModelProvider(this).get(SubjectsViewModel.class);
        // Realm.init must run before the Realm.getInstance call below.
        Realm.init(requireContext());
        realmConfigs = new RealmConfigFactory();
        // The query runs synchronously on the main thread, and findAll returns live results tied
        // to this Realm's thread.
        Realm subjectTable = Realm.getInstance(realmConfigs.createConfig("MySubjectTable"));
        viewModel.subjects.setValue(subjectTable.where(NameCodeRecord.class).findAll());
        // The value is set before observing, so the observer gets the current list as soon as the
        // view lifecycle starts.
        viewModel.subjects.observe(getViewLifecycleOwner(), new SubjectsObserver(this));

        viewPager = view.findViewById(R.id.view_pager);
        tabLayout = view.findViewById(R.id.tab_layout);
        // The adapter uses the child fragment manager, so the day pages belong to this fragment
        // and are destroyed with it.
        viewPager.setAdapter(new DayPagerAdapter(this));
        // The tab labels come from getPageTitle, which gives Sun through Sat.
        tabLayout.setupWithViewPager(viewPager);
        FloatingActionButton addButton = view.findViewById(R.id.add_class_fab);
        addButton.setOnClickListener(new AddClassClickListener(this));
        return view;
    }

    /** Pages are rebuilt on notifyDataSetChanged, so a day shows the class just saved to it. */
    static final class DayPagerAdapter extends FragmentStatePagerAdapter {
        static final String[] DAYS = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

        DayPagerAdapter(Fragment host) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible day is resumed;
            // off-screen pages stay STARTED.
            super(host.getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: return new SundayFragment();
                case 1: return new MondayFragment();
                case 2: return new TuesdayFragment();
                case 3: return new WednesdayFragment();
                case 4: return new ThursdayFragment();
                case 5: return new FridayFragment();
                // default handles position 6; getCount limits positions to 0..6, so no other value
                // arrives.
                default: return new SaturdayFragment();
            }
        }

        @Override
        public int getCount() {
            return DAYS.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return DAYS[position];
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE for every page makes the pager recreate all instantiated
            // pages, not only the one that changed.
            return POSITION_NONE;
        }
    }
}
