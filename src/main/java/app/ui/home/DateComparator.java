package app.ui.home;

import android.util.Log;

import app.model.TripleRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

// orders notices by date, newest first
public class DateComparator implements Comparator {
    public final SimpleDateFormat $format;

    @Override
    public int compare(Object t1, Object t2) {
        int result;
        TripleRecord z1 = (TripleRecord) t1;
        TripleRecord z2 = (TripleRecord) t2;
        // The second argument is parsed first, so a later date sorts before an earlier one.
        Date date1 = parse(z2.title);
        Date date2 = parse(z1.title);
        if (date1 != null && date2 != null) {
            result = date1.compareTo(date2);
        } else {
            // A date that fails to parse sorts after every parsed one, so the order stays consistent.
            result = Boolean.compare(date2 == null, date1 == null);
        }
        return result;
    }

    private Date parse(String date) {
        try {
            return $format.parse(date);
        } catch (ParseException e) {
            Log.d("HomeScreen", "compare: " + e.getMessage());
            return null;
        }
    }

    public DateComparator(NoticeFetchTask task$noticeFetchTask, SimpleDateFormat simpleDateFormat) {
        this.$format = simpleDateFormat;
    }
}
