/*
 * Sorts shuffled TripleRecord lists with DateComparator, given a null first argument, and checks
 * two things: every dd/MM/yyyy row comes before any row without one, and consecutive dated rows
 * never go from older to newer.
 */
package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model.TripleRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class DateComparatorTest {
    /** S1: rows without a date (menu entries, unknown months) no longer break the sort; they go last. */
    @Test
    public void undatedRowsSortLastAndTheRestNewestFirst() throws Exception {
        // A fixed seed makes the dates and the shuffle the same on every run, so a failure
        // repeats.
        Random random = new Random(7);
        for (int trial = 0; trial < 3; trial++) {
            List<TripleRecord> records = new ArrayList<>();
            for (int i = 0; i < 60; i++) {
                // Every third index gets no slash date: even indexes get an empty string and odd
                // ones a text date. For i in 0..59 that is 20 of 60 rows, as the final count
                // checks.
                String date = i % 3 == 0 ? (i % 2 == 0 ? "" : "05Sept2024")
                        : String.format(Locale.US, "%02d/%02d/%d", 1 + random.nextInt(28), 1 + random.nextInt(12), 2020 + random.nextInt(5));
                records.add(new TripleRecord(date, "t" + i, "l" + i));
            }
            Collections.shuffle(records, random);
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            Collections.sort(records, new DateComparator(null, format));
            boolean undated = false;
            for (int i = 0; i < records.size(); i++) {
                boolean dated = records.get(i).date.contains("/");
                // Once an undated row has been seen, any later dated row would mean the undated
                // rows were not all at the end.
                assertFalse(undated && dated);
                undated |= !dated;
                if (dated && i > 0 && records.get(i - 1).date.contains("/")) {
                    assertTrue(!format.parse(records.get(i - 1).date).before(format.parse(records.get(i).date)));
                }
            }
            assertEquals(20, records.stream().filter(r -> !r.date.contains("/")).count());
        }
    }
}
