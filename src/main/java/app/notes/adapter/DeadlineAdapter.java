/*
 * Binds FullRecord deadlines into item_deadline rows and, during each bind, may post a reminder
 * notification. onCreateViewHolder sets up the context, the BasicMethods helper and the
 * notification manager that binding relies on. A bind formats the stored time, parses the date
 * plus time, gets a text difference from now, and shows that text. It posts a notification only
 * when the text is one of four fixed marks. Card and delete taps send the row position to the
 * shared OnItemToggleListener.
 */
package app.notes.adapter;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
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

import app.ads.billing.BasicMethods;
import app.model.FullRecord;
import app.ui.listener.OnItemToggleListener;

public class DeadlineAdapter extends RecyclerView.Adapter {
    public OnItemToggleListener callback = null;
    public List<FullRecord> items;

    /**
     * These three are set in onCreateViewHolder, not the constructor, and stay null until the
     * first holder is created. RecyclerView always creates a holder before binding it.
     */
    public Context context;
    public BasicMethods helper;
    public NotificationManagerCompat notificationManager;

    public DeadlineAdapter(List<FullRecord> items, OnItemToggleListener callback) {
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        helper = new BasicMethods(context);
        notificationManager = NotificationManagerCompat.from(context);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deadline, parent, false);
        return new DeadlineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeadlineViewHolder myHolder = (DeadlineViewHolder) holder;
        myHolder.task.setText(items.get(position).getTask());
        myHolder.taskDetails.setText(items.get(position).getTaskDetails());
        myHolder.deadlineDate.setText(items.get(position).getDeadlineDate());
        Log.d("MyDeadlineAdapter", "onBindViewHolder: " + items.get(position).getDeadlineTime());
        String s = items.get(position).getDeadlineTime();

        // The time must be hours, a colon, then minutes. For example, "09:30" splits into "09" and
        // "30", giving hours 9 and minutes 30. With no colon this throws
        // ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException; neither is
        // caught here.
        String[] parts = s.split(":");
        int hours = Integer.parseInt(parts[0].trim());
        int minutes = Integer.parseInt(parts[1].trim());
        myHolder.deadlineTime.setText(helper.formatTime(hours, minutes));

        //Notification Part Starts Here . . ..

        String task = items.get(position).getTask();
        String deadlineDate = items.get(position).getDeadlineDate();
        String deadlineTime = items.get(position).getDeadlineTime();

        //Date Part
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy : HH:mm");
        Date date2 = Calendar.getInstance().getTime();
        // The joined text must match the pattern above, with day and month names in the default
        // locale, or parse throws ParseException.
        String df_ = deadlineDate + " : " + deadlineTime;
        Date date1;
        // If parsing fails this stays a single space, so the days-left field looks blank and no
        // notification is posted.
        String diff = " ";
        try {
            date1 = sdf.parse(df_);
            diff = helper.getDateDifference(context, date2, date1);
            boolean range;
            // Only these exact strings from getDateDifference set range; any other text, including
            // a different case, leaves it false.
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
            String timeDifference = "Only " + diff + " left to time over";
            if (range) {
                // The id is the hash of the task plus the date-time text. Every rebind of the same
                // deadline therefore reuses one id and replaces its notification instead of
                // stacking a new one. Example message: "Only 1 day left to time over".
                showNotification(task, timeDifference, "Diary Notification", (task + df_).hashCode());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //Notification Block Ends Here
        myHolder.daysLeft.setText(diff);
        myHolder.itemCard.setOnClickListener(new DeadlineItemClickListener(this, position));
        myHolder.deleteButton.setOnClickListener(new DeadlineDeleteClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Builds a notification that opens Diary with FLAG_ACTIVITY_CLEAR_TOP and posts it under id.
     * Posting again with the same id updates it, and setOnlyAlertOnce keeps those repeats silent.
     */
    public final void showNotification(String title, String message, String channelID, int id) {
        Intent notificationIntent;
        notificationIntent = new Intent(context, Diary.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, id, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        Notification notification;
        // On Android O and later, the notification goes to the channel named channelID, which must
        // already be registered with the system to be shown.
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
            // Before Android O there are no channels. This branch also sets auto-cancel, so a tap
            // dismisses the notification.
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


}
