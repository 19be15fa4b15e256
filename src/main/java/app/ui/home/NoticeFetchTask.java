/*
 * Scrapes notices from two web pages, turns each into a record of date, title and link, and
 * delivers the combined list sorted by date to a callback. The network work runs in doInBackground
 * off the main thread; onPostExecute then sorts on the main thread and calls the callback. Either
 * page's URL can be replaced through a system property.
 */
package app.ui.home;

import android.os.AsyncTask;
import android.util.Log;

import app.ads.billing.NotificationCallback;
import app.model.TripleRecord;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class NoticeFetchTask extends AsyncTask {
    public NotificationCallback callback;

    @Override
    public Object doInBackground(Object[] docs) {
        List noticeRecords=new ArrayList<>();
        try {
            // Exam page: each li element supplies day, month, year and title through its CSS
            // classes, and the link through its anchor's href.
            Connection connection = Jsoup.connect(System.getProperty("ptu.notice.examUrl", "http://www.ptuexam.com/frmStudentPanel.aspx"));
            connection.ignoreContentType(true);
            // If connecting or loading fails, the catch below skips this page only and the board
            // page is still read.
            for (Element item : connection.get().select("li")) {
                String day = item.select(".day").text();
                String month = item.select(".month").text();
                String year = item.select(".year").text();
                String title = item.select(".title").text().replace(". . . . Click here to Download ", "");
                String link = item.select("a").attr("href");

                // Month abbreviations become slash-wrapped numbers so the date reads dd/MM/yyyy,
                // e.g. day "07" and month "Mar" give "07/03/" plus the year text; an unknown month
                // text is kept as is and later fails to parse in DateComparator.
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
                // Every li element is added, even one whose fields came out empty.
                noticeRecords.add(new TripleRecord(day + month + year, title, link));
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("HomeScreen", "HtmlParser:First exception: "+e.getMessage());
        }
        try {
            Connection connection = Jsoup.connect(System.getProperty("ptu.notice.boardUrl", "https://ptu.ac.in/Noticeboard.aspx"));
            connection.ignoreContentType(true);
            for (Element row : connection.get().select("tr")) {
                String title = row.select("td").select("a").text();
                // Board page: each row's href is appended to the site root to make an absolute
                // link.
                String link = "https://ptu.ac.in/" + row.select("a").attr("href");
                if (!title.equals("")) {
                    Log.d("HomeScreen", "doInBackground: Date with condition: "+row.select("td[align=center]").text());
                    String dateText = row.select("td[align=center]").text();
                    // the date cell holds a date and a second part separated by a space
                    if (dateText.contains("/") && dateText.contains(" ")) {
                        // The token after the first space becomes the record's date, so it must be
                        // dd/MM/yyyy text for the sort to place it.
                        String dates[]=dateText.split(" ");
                        noticeRecords.add(new TripleRecord(dates[1],title,link));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("HomeScreen", "HtmlParser:Second exception "+e.getMessage());
        }
        // The list holds whatever both pages yielded, possibly nothing.
        return noticeRecords;
    }

    @Override
    public void onPostExecute(Object result) {
        List tripleRecords = (List) result;
        // The pattern dd/MM/yyyy matches the dates built above.
        SimpleDateFormat format=new SimpleDateFormat("dd/MM/yyyy",Locale.getDefault());
        Collections.sort(tripleRecords,new DateComparator(this,format));
        callback.onNotificationsLoaded(tripleRecords);
    }

    public NoticeFetchTask(NotificationCallback callback) {
        this.callback = callback;
    }
}
