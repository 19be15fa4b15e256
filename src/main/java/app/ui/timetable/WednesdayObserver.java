/*
 * Applies each new class list to a WednesdayFragment: it stores the list, shows the tip only when
 * the list is empty, and rebuilds the recycler view's adapter.
 */
package app.ui.timetable;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.Observer;

import app.notes.adapter.ClassAdapter;

import java.util.List;

public class WednesdayObserver implements Observer {

    public final WednesdayFragment fragment;

    public WednesdayObserver(WednesdayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List records = (List) o;
        fragment.notices = records;
        if(fragment.notices.size()>0){
            WednesdayFragment.setTipVisible(fragment,false);
        }else {
            WednesdayFragment.setTipVisible(fragment,true);
        }
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        // The fragment is the adapter's toggle listener, so item positions index the same notices
        // list.
        fragment.recyclerView.setAdapter(new ClassAdapter(fragment.notices, fragment));
    }
}
