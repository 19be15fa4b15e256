package app.ui.home;

import android.os.AsyncTask;
import android.util.Log;

import app.ads.billing.NotificationCallback;
import app.model.TripleRecord;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Loads notices from two pages in the background and hands them to the callback sorted newest
 * first. Each record holds a dd/MM/yyyy date, a title and a link.
 */
public class NoticeFetchTask extends AsyncTask {
    public NotificationCallback callback;

    @Override
    public Object doInBackground(Object[] docs) {
        List noticeRecords=new ArrayList<>();
        // Each source has its own try, so a failure of one still returns the records of the other.
        // If both fail, the list is empty.
        try {
            h.a.f.c_2 connection = (h.a.f.c_2) c.d.b.c.a_2.E("http://www.ptuexam.com/frmStudentPanel.aspx");
            ((h.a.f.c_2.c_3) connection.a).j = true;
            for (h.a.h.h_2 docs1 : connection.b().N("li")) {
                String day = docs1.N(".day").f();
                String month = docs1.N(".month").f();
                String year = docs1.N(".year").f();
                // The trailing download prompt is cut from the title.
                String title = docs1.N(".title").f().replace(". . . . Click here to Download ", "");
                String link = docs1.N("a").c("href");

                // Month names become "/MM/", so day + month + year reads as dd/MM/yyyy. A name not
                // listed stays as it is, and that date later fails to parse.
                switch (month) {
                    case "Jan":
                        month = "/01/";
                        break;
                    case "Feb":
                        month = "/02/";
                        break;
                    case "Mar":
                        month = "/03/";
                        break;
                    case "Apr":
                        month = "/04/";
                        break;
                    case "May":
                        month = "/05/";
                        break;
                    case "Jun":
                        month = "/06/";
                        break;
                    case "Jul":
                        month = "/07/";
                        break;
                    case "Aug":
                        month = "/08/";
                        break;
                    case "Sep":
                        month = "/09/";
                        break;
                    case "Oct":
                        month = "/10/";
                        break;
                    case "Nov":
                        month = "/11/";
                        break;
                    case "Dec":
                        month = "/12/";
                        break;
                }
                noticeRecords.add(new TripleRecord(day + month + year, title, link));
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("HomeScreen", "HtmlParser:First exception: "+e.getMessage());
        }
        try {
            h.a.f.c_2 connection = (h.a.f.c_2) c.d.b.c.a_2.E("https://ptu.ac.in/Noticeboard.aspx");
            ((h.a.f.c_2.c_3) connection.a).j = true;
            for (h.a.h.h_2 docs1 : connection.b().N("tr")) {
                String title = docs1.N("td").e("a").f();
                // The href is made absolute by prefixing the site root.
                String link = "https://ptu.ac.in/" + docs1.N("a").c("href");
                // Rows without a linked title are skipped.
                if (!title.equals("")) {
                    Log.d("HomeScreen", "doInBackground: Date with condition: "+docs1.N("td[align=center]").f());
                    String dateText = docs1.N("td[align=center]").f();
                    // the date cell holds a date and a second part separated by a space
                    if (dateText.contains("/") && dateText.contains(" ")) {
                        String dates[]=dateText.split(" ");
                        // Only the token after the first space is kept as the date.
                        noticeRecords.add(new TripleRecord(dates[1],title,link));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("HomeScreen", "HtmlParser:Second exception "+e.getMessage());
        }
        return noticeRecords;
    }

    @Override
    public void onPostExecute(Object result) {
        List tripleRecords = (List) result;
        // A new format is made per call, and the sort runs here on the main thread before the
        // callback gets the records.
        SimpleDateFormat format=new SimpleDateFormat("dd/MM/yyyy",Locale.getDefault());
        Collections.sort(tripleRecords,new DateComparator(this,format));
        // Runs even when the list is empty.
        callback.onNotificationsLoaded(tripleRecords);
    }

    public NoticeFetchTask(NotificationCallback callback) {
        this.callback = callback;
    }
}
