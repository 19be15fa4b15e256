/*
 * Compares two notice records by parsing their date text with the supplied format; the fetch task
 * sorts its combined list with it before handing it on.
 */
package app.ui.home;

import android.util.Log;

import app.model.TripleRecord;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

// orders notices by date, newest first
public class DateComparator implements Comparator {
    public final SimpleDateFormat format;

    @Override
    public int compare(Object t1, Object t2) {
        int result;
        TripleRecord first = (TripleRecord) t1;
        TripleRecord second = (TripleRecord) t2;
        try {
            // The second record's date is parsed first, so comparing it with the first record's
            // date reverses natural order: a later first record gives a negative result and sorts
            // earlier.
            Date date1 = format.parse(second.date);
            Date date2 = format.parse(first.date);
            result = date1.compareTo(date2);
        } catch (ParseException e) {
            e.printStackTrace();
            Log.d("HomeScreen", "compare: " + e.getMessage());
            // A date that fails to parse sorts after every parsed one, so the order stays consistent.
            result = Boolean.compare(format.parse(first.date, new ParsePosition(0)) == null, format.parse(second.date, new ParsePosition(0)) == null);
        }
        return result;
    }

    public DateComparator(NoticeFetchTask task, SimpleDateFormat simpleDateFormat) {
        this.format = simpleDateFormat;
    }
}
