/*
 * Binds DetailRecord exams into item_exam rows and may raise an exam reminder while binding.
 * onCreateViewHolder prepares the context, helper and notification manager that onBindViewHolder
 * reads. A bind formats the exam time, parses the exam date with its time, gets a text difference
 * from now and shows it in the row. It notifies only on four fixed marks. Card and delete taps
 * pass the row position to the shared OnItemToggleListener.
 */
package app.notes.adapter;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peldanix.student.ptustudentapp.R;
import com.peldanix.student.ptustudentapp.ui.diary.Diary;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ads.billing.BasicMethods;
import app.model.DetailRecord;
import app.ui.listener.OnItemToggleListener;

public class ExamAdapter extends RecyclerView.Adapter {
    public OnItemToggleListener callback = null;
    public List<DetailRecord> items;

    /**
     * Filled only when a holder is created, which RecyclerView does before any bind, so binding
     * can use them.
     */
    public Context context;
    public BasicMethods helper;
    public NotificationManagerCompat notificationManager;

    public ExamAdapter(List<DetailRecord> items, OnItemToggleListener callback) {
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        helper = new BasicMethods(context);
        notificationManager = NotificationManagerCompat.from(context);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam, parent, false);
        return new ExamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExamViewHolder myHolder = (ExamViewHolder) holder;
        myHolder.subjectName.setText(items.get(position).getSubjectName());
        myHolder.examDate.setText(items.get(position).getExamDate());
        String s = items.get(position).getExamTime();

        // Expects hours and minutes separated by a colon. For example, "14:05" gives hours 14 and
        // minutes 5. A missing colon or non-numeric part throws an exception that is not caught
        // here.
        String[] parts = s.split(":");
        int hours = Integer.parseInt(parts[0].trim());
        int minutes = Integer.parseInt(parts[1].trim());
        myHolder.startTime.setText(helper.formatTime(hours, minutes));
        //Notification Part Starts Here . . ..

        String date = items.get(position).getExamDate();
        String _time = items.get(position).getExamTime();
        String selectedSubject = items.get(position).getSubjectName();

        //Date Part
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy : HH:mm", Locale.getDefault());
        Date date2 = Calendar.getInstance().getTime();
        // Must match "EEE, dd MMM yyyy : HH:mm" in the default locale, or parse throws
        // ParseException and the notification step is skipped.
        String df_ = date + " : " + _time;
        Date date1;
        // Shown as the days-left text when parsing fails, so that field appears blank.
        String diff = " ";
        try {
            date1 = sdf.parse(df_);
            diff = helper.getDateDifference(context, date2, date1);
            boolean range;
            // Exact string matches only: "1 hour", "1 day", "2 days" and "1 Week" notify, and
            // every other difference text does not.
            switch (diff) {
                case "1 hour": {
                    range = true;
                    break;
                }
                case "1 day": {
                    range = true;
                    break;
                }
                case "2 days": {
                    range = true;
                    break;
                }
                case "1 Week": {
                    range = true;
                    break;
                }
                default:
                    range = false;
            }
            String timeDifference = "Only " + diff + " left for Exam";
            if (range) {
                // The title is prefixed with "Exam Alert ! ", and the message reads, for example,
                // "Only 2 days left for Exam". The id hashes subject plus date-time, so rebinding
                // one exam replaces its notification, and two exams with the same subject and time
                // share one id.
                showNotification("Exam Alert ! " + selectedSubject, timeDifference, "Diary Notification", (selectedSubject + df_).hashCode());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        myHolder.daysLeft.setText(diff);


        myHolder.itemCard.setOnClickListener(new ExamItemClickListener(this, position));
        myHolder.deleteButton.setOnClickListener(new ExamDeleteClickListener(this, position));
    }

    /**
     * Opens Diary when tapped. The id doubles as the PendingIntent request code and the
     * notification id, so the same id updates the earlier notification, quietly because of
     * setOnlyAlertOnce.
     */
    public final void showNotification(String title, String message, String channelID, int id) {
        Intent notificationIntent;
        notificationIntent = new Intent(context, Diary.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, id, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        Notification notification;
        // On Android O and later, channelID names a channel that must already exist for the
        // notification to appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(context, channelID)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.ic_diarysvg)
                    .setContentIntent(mPendingIntent)
                    .setOnlyAlertOnce(true)
                    .build();
        } else {

            //This is for lower versions.
            NotificationCompat.Builder n = new NotificationCompat.Builder(context, (String) null);
            // The branch for versions before Android O has no channel and sets auto-cancel, so
            // tapping clears the notification.
            n.setContentTitle(title);
            n.setContentText(message);
            n.setSmallIcon(R.drawable.ikgptulogo);
            n.setContentIntent(mPendingIntent);
            n.setAutoCancel(true);
            n.setOnlyAlertOnce(true);
            notification = n.build();
        }

        //Notification Block Ends Here
        notificationManager.notify(id, notification);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
