/*
 * Collects app helpers around one Context and the private "user" preferences: connectivity checks,
 * link, share and mail intents, notifications, date and time text, an exam-record sort, a
 * Firestore user-data write, and the ad and subscription gate. checkForAd is the hub. It stores
 * the activity and a new PurchaseHandler, then reads userType, adPriority, canShowDialog and
 * lastAdShownAt from prefs to choose between the remove-ads dialog, an ad load, or a subscription
 * check. The dialog listeners and the interstitial listener write back into the same prefs, so key
 * names and string formats must match this class.
 */
package app.ads.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import app.model.DetailRecord;
import app.ui.listener.PurchaseCallback;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import c.d.d.x.c0.m0;
import c.d.d.x.c0.o0;
import c.d.d.x.c0.p0;
import c.d.d.x.z;

import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirebaseFirestore;
import com.peldanix.student.ptustudentapp.R;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class BasicMethods {
    public Activity activity;
    public Context context;
    public SharedPreferences prefs;
    /**
     * activity and adManager stay null until checkForAd runs, and the remove-ads listener calls
     * adManager, so that call must come before any dialog button is pressed.
     */
    public PurchaseHandler adManager;
    /**
     * Reassigned on every sendNotification call.
     */
    public NotificationManagerCompat notificationManager;

    public BasicMethods(Context context) {
        this.context = context;
        // Every read through prefs uses this "user" file, and saveUserDataInFirestore opens the
        // same file again to get the email.
        prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If no ConnectivityManager comes back, this throws NullPointerException instead of
        // returning false.
        Objects.requireNonNull(cm);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isNetworkExist = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        // A false result also shows the user a toast, so callers get that side effect without
        // asking for it.
        if (!isNetworkExist) {

            Toast.makeText(context, "We have some connectivity problem.\n" +
                    "Please check your internet connection", Toast.LENGTH_LONG).show();
        }
        return isNetworkExist;
    }

    public void actionFacebook(String facebookUrl) {
        Log.d("BasicMethods", "actionFacebook: url: " + facebookUrl);
        Uri uri;
        // Only null falls back to the fixed page; any other string is parsed as given.
        if (facebookUrl == null) {
            uri = Uri.parse("https://m.facebook.com/examplepage/");
        } else {

            uri = Uri.parse(facebookUrl);
        }
        Log.d("BasicMethods", "actionFacebook:uri " + uri);

        try {
            // getApplicationInfo throws NameNotFoundException when com.facebook.katana is not
            // installed, and the web uri is then kept. A disabled install also keeps the web uri.
            ApplicationInfo applicationInfo = context
                    .getPackageManager()
                    .getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + uri);
            }
        } catch (PackageManager.NameNotFoundException | ActivityNotFoundException ignored) {
            Log.d("BasicMethods", new StringBuilder().append("newFacebookIntent: ").append("not installed").toString());
            Log.d("BasicMethods", "actionFacebook: uri2: " + uri);
        } finally {
            // The finally block starts the view intent on every path, with either the wrapped uri
            // or the plain one.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            context.startActivity(intent);
        }
    }

    public void openLink(String link) {
        Intent browserIntent =
                new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(link));
        // When no app handles the URI, startActivity throws and the toast is shown in place of a
        // crash.
        try {
            context.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Unable to open link", Toast.LENGTH_SHORT).show();
        }
    }

    public void shareApp() {
        // The store link resource is placed last in the message, after the "Download Now" line.
        String youtubeLinkFromContext = context.getResources().getString(R.string.app_link_play_store);
        String message = "*New PTU Student App*\n\n" +
                "Hi,\n" +
                "I'm using this best app to check our Syllabus, latest notification, result and previous year papers. You can download this app to save your time-table, datesheet and deadlines of assignment any many more things in single app.\n\n" +
                "*Download Now:* \n" + youtubeLinkFromContext;

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        String shareBody = message;
        String shareSub = "PTU Student App";

        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser asks the user each time instead of using a saved default app for text/plain.
        context.startActivity(Intent.createChooser(sharingIntent, "Share App via !!"));
    }

    public void sendEmail(String userName) {

        String subject = "PTU Student App: Suggestion";
        String message = "Dear Example Studio,\n" +
                "\n" +
                "*Write your suggestion here! \n" +
                "*Language doesn't matter.\n" +
                "*format doesn't matter.\n\n" +
                "\n" +
                "Kind regards,\n";
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/html");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.company_gmail)});
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        // userName is appended right after "Kind regards,\n", so it serves as the signature line.
        email.putExtra(Intent.EXTRA_TEXT, message + userName);

        String className = null;
        // Only activities from package com.google.android.gm are considered, and the first one
        // with a non-empty class name ends the search.
        List<ResolveInfo> resInfos
                = context.getPackageManager().queryIntentActivities(email, 0);
        for (ResolveInfo info : resInfos) {
            if (info.activityInfo.packageName.equals("com.google.android.gm")) {
                className = info.activityInfo.name;

                if (className != null && !className.isEmpty()) {

                    break;
                }
            }

        }
        // A null className means no activity of that package answered the intent, even if other
        // mail apps exist. The toast is shown and nothing is sent.
        if (className == null) {
            Toast.makeText(context, "Email is not install in your phone", Toast.LENGTH_SHORT).show();
        } else {
            // setClassName pins the intent to that single activity, so no chooser appears.
            email.setClassName("com.google.android.gm", className);
            context.startActivity(email);
        }


    }

    /*sending notification*/
    public void sendNotification(String title, String desc, String channel, int id, Intent intent) {
        Log.d("BasicMethods", "sendNotification: " + intent.getStringExtra("activity"));
        Log.d("BasicMethods", "sendNotification: " + intent.getStringExtra("action"));
        // The caller's Intent is changed in place: the "activity" extra is copied to "next_act"
        // and a flag is added, and the same object carries these edits after the call.
        String nextAct = intent.getStringExtra("activity");
        String action = intent.getStringExtra("action");

        notificationManager = NotificationManagerCompat.from(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

        intent.putExtra("next_act", nextAct);
        if (action != null) {
            intent.putExtra("action", action);
        }
        // FLAG_ONE_SHOT lets the tap fire the intent only once; the id as request code keeps each
        // notification's own extras.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification;
        // Below API 26 there are no channels, so the compat builder gets a null channel id and the
        // channel argument is ignored. This path sets no BigTextStyle, so long desc text is not
        // expanded.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, null);

            builder.setContentTitle(title);
            builder.setContentText(desc);

            builder.setSmallIcon(R.drawable.ikgptulogo);
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);
            notification = builder.build();
        } else {
            // From API 26 the notification goes to the given channel, which must already exist for
            // it to appear. BigTextStyle shows the full desc when the notification is expanded.
            Notification.Builder builder = new Notification.Builder(context, channel)
                    .setContentTitle(title)
                    .setContentText(desc)
                    .setSmallIcon(R.drawable.ikgptulogo)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setStyle(new Notification.BigTextStyle()
                            .bigText(desc));
            notification = builder.build();
        }

        // Posting with an id that is already in use replaces that notification instead of adding a
        // second one.
        notificationManager.notify(id, notification);
    }

    public String getDateDifference(Context mContext, Date startDate, Date endDate) {
        Log.d("BasicMethods", "getDateDifference: context: " + mContext.toString());
        // The gap is split into whole days, hours, minutes and seconds by integer division, and
        // each part is subtracted before the next. For example, 93,784,000 ms gives 1 day, 2
        // hours, 3 minutes and 4 seconds.
        long diff = endDate.getTime() - startDate.getTime();
        long days = diff / (24 * 60 * 60 * 1000);
        diff -= days * (24 * 60 * 60 * 1000);
        long hours = diff / (60 * 60 * 1000);
        diff -= hours * (60 * 60 * 1000);
        long minutes = diff / (60 * 1000);
        diff -= minutes * (60 * 1000);
        long seconds = diff / 1000;
        Log.d("BasicMethods", "findDifference: " + days + " " + hours + " " + minutes + " " + seconds);

        // Each fixed label matches only one exact split, and the day-based ones need exactly 59
        // leftover seconds. So 7 days 0 h 0 min 59 s gives "1 Week", while 7 days 0 h 0 min 0 s
        // falls through to the generic text.
        if (days == 7 && hours == 0 && minutes == 0 && seconds == 59) {
            Log.d("BasicMethods", "getDateDifference: 1 week");
            return "1 Week";
        } else if (days == 2 && hours == 0 && minutes == 0 && seconds == 59) {
            Log.d("BasicMethods", "getDateDifference: 1 week");
            return "2 days";
        } else if (days == 1 && hours == 0 && minutes == 0 && seconds == 59) {
            Log.d("BasicMethods", "getDateDifference: 1 week");
            return "1 day";
        } else if (days == 0 && hours == 1 && minutes == 0 && seconds == 0) {
            Log.d("BasicMethods", "getDateDifference: 1 week");
            return "1 hour";
        } else {

            // Any positive part yields the countdown text, which drops the seconds: 1 day 2 h 3
            // min 4 s gives "1 Days 2 Hour 3 minute to Go". A zero or negative gap makes every
            // part zero or below, so it gives "Time Over".
            if (days > 0 || hours > 0 || minutes > 0 || seconds > 0) {
                return days + " Days " + hours + " Hour " + minutes + " minute to Go";
            } else {
                return "Time Over";

            }
        }

    }


    /**
     * Picasso.get() creates the shared instance once. PicassoProvider must already hold a context,
     * otherwise IllegalStateException is thrown.
     */
    public void loadImage(String imageUrl, ImageView imageView) {
        Picasso.get().load(imageUrl).into(imageView);
    }

    /**
     * Sorts the list in place and returns the same instance. getDate() must match "EEE, dd MMM
     * yyyy" and getTime() must match "HH:mm", with names in the default locale. After each swap
     * the pass steps back one pair, so the moved record is compared again. A pair that fails to
     * parse is logged and left in its order.
     */
    public List<DetailRecord> sortByDate(List<DetailRecord> detailRecords) {
        // Date and time are joined with " : " so that the combined string matches this pattern.
        String originalFormat = "EEE, dd MMM yyyy : HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(originalFormat);
        for (int i = 0; i < detailRecords.size(); i++) {
            // The last record has no successor, so it is only ever compared as the right side of a
            // pair.
            if (i != detailRecords.size() - 1) {
                String l1Date = detailRecords.get(i).getExamDate() + " : " + detailRecords.get(i).getExamTime();
                String l2Date = detailRecords.get(i + 1).getExamDate() + " : " + detailRecords.get(i + 1).getExamTime();

                try {
                    Date l1 = sdf.parse(l1Date);
                    Date l2 = sdf.parse(l2Date);
                    // A swap happens only when the left record is strictly later, so records at
                    // the same moment keep their order.
                    if (l1.getTime() > l2.getTime()) {
                        Log.d("BasicMethods", "sortByDate: resetting if");

                        Collections.swap(detailRecords, i, i + 1);
                        // Together with the loop's i++, this resumes one pair earlier. A swap at i
                        // = 3 sets i to 1, so the next check is records 2 and 3. A swap at i = 0
                        // sets i to -1, so the check resumes at 0.
                        i = Math.max(i - 2, -1);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return detailRecords;
    }

    public void saveUserDataInFirestore(
            String mainCollection, String subCollection, Map<String, String> dataMap) {
        SharedPreferences anotherPrefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        FirebaseFirestore firestore = FirebaseFirestore.b();

        c.d.d.x.m.b_2 settingsBuilder = new c.d.d.x.m.b_2();
        settingsBuilder.c = true;
        settingsBuilder.b(-1L);
        final c.d.d.x.m settings = settingsBuilder.a();
        final String[] status = {""};
        String email = anotherPrefs.getString("email", "");
        // The whole map, values included, is logged before anything is written.
        Log.d("BasicMethods", "saveUserDataInFirestore: dataMap: " + dataMap.toString());
        firestore.d(settings);
        // The target path is built from "users", the stored email, mainCollection and
        // subCollection, chained through a() in that order.
        c.d.d.x.f_2 document = firestore
                .a("users")
                .a(email)
                .a(mainCollection)
                .a(subCollection);
        c.d.d.x.v options = c.d.d.x.v.c_4;
        c.d.b.c.a_2.z(dataMap, "Provided data must not be null.");
        c.d.b.c.a_2.z(options, "Provided options must not be null.");

        o0 parsedData;
        // options.a picks the branch. When it is true, the map is parsed with p0.MergeSet and a
        // mask is attached. Otherwise it is parsed with p0.Set and o0 gets null as its mask.
        if (options.a) {
            // merge write
            z dataReader = document.b.f;
            c.d.d.x.e0.r.c_2 fieldMask = options.b;
            m0 parseContext = new m0(p0.MergeSet);
            c.d.d.x.e0.m parsedFields = dataReader.a(dataMap, parseContext.a());
            if (fieldMask != null) {
                // every field of the mask must be present in the data
                for (c.d.d.x.e0.j maskPath : fieldMask.a) {
                    boolean covered = false;
                    for (c.d.d.x.e0.j dataPath : parseContext.b) {
                        if (maskPath.q(dataPath)) {
                            covered = true;
                            break;
                        }
                    }
                    if (!covered) {
                        for (c.d.d.x.e0.r.d_2 transform : parseContext.c_4) {
                            if (maskPath.q(transform.a)) {
                                covered = true;
                                break;
                            }
                        }
                    }
                    if (!covered) {
                        throw new IllegalArgumentException("Field '" + maskPath.j()
                                + "' is specified in your field mask but not in your input data.");
                    }
                }
                // keep only the transforms that fall inside the mask
                List<c.d.d.x.e0.r.d_2> maskedTransforms = new ArrayList<>();
                // Each transform is added at most once, on the first mask path that q matches,
                // because of the break.
                for (c.d.d.x.e0.r.d_2 transform : parseContext.c_4) {
                    c.d.d.x.e0.j transformPath = transform.a;
                    for (c.d.d.x.e0.j maskPath : fieldMask.a) {
                        if (maskPath.q(transformPath)) {
                            maskedTransforms.add(transform);
                            break;
                        }
                    }
                }
                parsedData = new o0(parsedFields, fieldMask, Collections.unmodifiableList(maskedTransforms));
            } else {
                // With no mask given, every path collected in parseContext.b becomes the mask, and
                // all transforms are kept.
                Set<c.d.d.x.e0.j> fieldPaths = parseContext.b;
                c.d.d.x.e0.r.c_2 dataMask = new c.d.d.x.e0.r.c_2(fieldPaths);
                parsedData = new o0(parsedFields, dataMask, Collections.unmodifiableList(parseContext.c_4));
            }
        } else {
            z dataReader = document.b.f;
            m0 parseContext = new m0(p0.Set);
            c.d.d.x.e0.m parsedFields = dataReader.a(dataMap, parseContext.a());
            parsedData = new o0(parsedFields, null, Collections.unmodifiableList(parseContext.c_4));
        }

        c.d.d.x.c0.s client = document.b.h;
        c.d.d.x.e0.g_2 documentKey = document.a;
        c.d.d.x.e0.r.k precondition = c.d.d.x.e0.r.k.c_4;
        c.d.d.x.e0.r.c_2 dataMask = parsedData.b;
        c.d.d.x.e0.r.e_2 mutation;
        // The mutation type depends only on parsedData.b. Non-null builds c.d.d.x.e0.r.j and null
        // builds c.d.d.x.e0.r.m, each with the same key, fields, precondition c_4 and transforms.
        if (dataMask != null) {
            mutation = new c.d.d.x.e0.r.j(documentKey, parsedData.a, dataMask, precondition, parsedData.c);
        } else {
            mutation = new c.d.d.x.e0.r.m(documentKey, parsedData.a, precondition, parsedData.c);
        }
        List mutations = Collections.singletonList(mutation);
        client.b();
        // taskSource goes to writeRunnable together with the one-element mutation list. The method
        // returns right after queueing, so the result reaches only the listeners on writeTask.
        TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();
        c.d.d.x.h0.d_2 asyncQueue = client.c_4;
        c.d.d.x.c0.m writeRunnable = new c.d.d.x.c0.m(client, mutations, taskSource);
        asyncQueue.a(new c.d.d.x.h0.b_2(writeRunnable));
        Task<Void> writeTask = taskSource.getTask().continueWith(c.d.d.x.h0.m.b, c.d.d.x.h0.u.b);

        // onComplete fires on success and on failure alike, so only task.isSuccessful() in its log
        // tells the two apart. On failure, onFailure also logs the message.
        OnCompleteListener<Void> completeListener = new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                status[0] = "success";
                Log.d("BasicMethods", "onComplete: " + task.isSuccessful());
            }
        };
        // Both listeners run on the main thread.
        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        writeTask.addOnCompleteListener(mainExecutor, completeListener);
        writeTask.addOnFailureListener(mainExecutor, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d("BasicMethods", "onFailure: " + e.getMessage());
            }
        });

    }

    public void zoomOutView(View view) {
        // The view is made visible before the animation starts, so a hidden view appears with it.
        // The linear interpolator replaces any interpolator set in the animation resource.
        view.setVisibility(View.VISIBLE);
        Animation anim1 = AnimationUtils.loadAnimation(context, R.anim.zoom_out_cards);
        anim1.setInterpolator(new LinearInterpolator());
        view.startAnimation(anim1);
    }

    public String getPreference(String key, String defValue) {
        // The value is read twice, once for the log and once for the return. It must be stored as
        // a String, or getString throws ClassCastException.
        Log.d("BasicMethods", "getPreference: " + prefs.getString(key, defValue));
        return prefs.getString(key, defValue);
    }


    public final boolean isAdCooldownOver() {
        long currentTimestamp = System.currentTimeMillis();
        // The interstitial listener stores lastAdShownAt as epoch millis in a String. The "0"
        // default lets the first check pass, and a non-numeric value throws NumberFormatException.
        long lastAdTimestamp = Long.parseLong(getPreference("lastAdShownAt", "0"));
        // 5 × 60 × 1000 = 300,000 ms. Because the comparison is strict, exactly 300,000 ms after
        // the last ad still counts as cooling down.
        long adCooldownMillis = 5 * 60 * 1000;
        long elapsedTime = currentTimestamp - lastAdTimestamp;
        return elapsedTime > adCooldownMillis;
    }

    public void checkForAd(Activity activity) {
        Log.d("BasicMethods", "checkForAd:activity " + activity.getComponentName());
        // The activity and a new PurchaseHandler are kept on this instance so the dialog listeners
        // can reach adManager later. Each call replaces both.
        this.activity = activity;
        adManager = new PurchaseHandler(context, activity);
        String superAdPriority = getPreference("adPriority", "1");
        String checkUserPref = "";
        try {
            checkUserPref = getPreference("userType", "0");
        } catch (NumberFormatException e) {
            Log.d("BasicMethods", "checkForAd: " + e.getMessage());
        }
        Log.d("BasicMethods", "checkForAd: userType: " + checkUserPref);
        // userType "1" takes the free-user path and "2" the premium path. Any other value,
        // including the "0" default, shows no ad and starts no check.
        switch (checkUserPref) {
            //free user
            case "1":
                Log.d("BasicMethods", "checkForAd: case1");

                // canShowDialog defaults to true, so the dialog keeps being offered until a button
                // is pressed with the checkbox ticked.
                boolean canShowDialog = prefs.getBoolean("canShowDialog", true);
                if (!canShowDialog) {
                    if (isAdCooldownOver()) {
                        // With the dialog off, "1" runs BannerAdLoader.loadRewardedAd and "2" runs
                        // FacebookAdLoader.loadInterstitialAd. Any other priority loads nothing on
                        // this path.
                        if (superAdPriority.equals("1")) {
                            BannerAdLoader.loadRewardedAd(context);
                        } else if (superAdPriority.equals("2")) {
                            FacebookAdLoader.loadInterstitialAd(context);
                        }
                    }
                    //ad will be shown if cool-down time is over
                } else {
                    // The dialog appears only after the cooldown has passed. setCancelable(false)
                    // means it closes only through its two buttons, and both of them write
                    // canShowDialog.
                    if (isAdCooldownOver()) {
                        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                        LayoutInflater layoutInflater = LayoutInflater.from(context);
                        View dialogView = layoutInflater.inflate(R.layout.popup_remove_ads, null);
                        alertDialog.setView(dialogView);
                        Button watchAdButton = dialogView.findViewById(R.id.watch_ad_button);
                        Button removeAdButton = dialogView.findViewById(R.id.remove_ad_button);
                        CheckBox checkbox = dialogView.findViewById(R.id.checkbox);
                        watchAdButton.setOnClickListener(new WatchAdClickListener(this, checkbox, alertDialog));
                        removeAdButton.setOnClickListener(new RemoveAdClickListener(this, checkbox, alertDialog));
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                    }
                }

                break;
            //premium user
            case "2":
                Log.d("BasicMethods", "checkForAd: case2");
                String productId = getPreference("productId", "");
                String purchaseToken = getPreference("purchaseToken", "");
                if (productId != null && purchaseToken != null) {
                    // This runs after validation. An inactive result blanks both purchase prefs
                    // and sets userType to "1", so the next checkForAd takes the free-user path.
                    // The same values are written to Firestore and an ad is loaded at once.
                    PurchaseCallback validationCallback = new PurchaseCallback() {
                        @Override
                        public void onValidationResult(boolean isActive) {
                           /*if subscription is not active*/
                            if (!isActive) {
                                Map<String, String> purchaseDataMap = new HashMap<>();

                                purchaseDataMap.put("purchaseToken", "");
                                purchaseDataMap.put("productId", "");

                                //resetting productId
                                prefs.edit().putString("productId", "").apply();
                                prefs.edit().putString("purchaseToken", "").apply();

                                //putting userType as free user
                                prefs.edit().putString("userType", "1").apply();

                                //sending value to firestore
                                Map<String, String> userType = new HashMap<>();
                                userType.put("userType", "1");
                                saveUserDataInFirestore("userType", "userType", userType);
                                saveUserDataInFirestore("premium", "purchaseDetails", purchaseDataMap);

                                //loading ads as subscription is expired
                                if (superAdPriority.equals("1")) {
                                    BannerAdLoader.loadRewardedAd(context);
                                } else {
                                    FacebookAdLoader.loadInterstitialAd(context);
                                }

                            }
                        }
                    };
                    //validating subscription
                    Log.d("PurchaseHandlerTAG", "subscriptionValidation: called");
                    // Validation is asynchronous: a POST (Volley method 1) goes to the token URL.
                    // SubscriptionTokenListener receives productId, purchaseToken and the
                    // callback, and SubscriptionTokenErrorListener receives the errors.
                    SubscriptionTokenRequest tokenRequest = new SubscriptionTokenRequest(adManager, 1,
                            "https://accounts.google.com/o/oauth2/token",
                            new SubscriptionTokenListener(adManager, productId, purchaseToken, validationCallback),
                            new SubscriptionTokenErrorListener(adManager));
                    // A new request queue is built on adManager's context each time this path
                    // runs.
                    Volley.newRequestQueue(adManager.context).add(tokenRequest);
                }

                break;
        }
    }


    /**
     * Converts 24-hour input to 12-hour text: 0 becomes 12 AM, 12 stays 12 PM, and 13 to 23 drop
     * 12 and take PM. So (0, 5) gives "12:05 AM" and (15, 7) gives "3:07 PM". Hours are not
     * padded, so (9, 30) gives "9:30 AM".
     */
    public String formatTime(int hourOfDay, int minute) {
        String period;
        int finalHOurOfDay;
        if (hourOfDay > 12) {
            finalHOurOfDay = hourOfDay - 12;
            period = "PM";
        } else if (hourOfDay == 0) {
            finalHOurOfDay = hourOfDay + 12;
            period = "AM";
        } else {
            if (hourOfDay == 12) {
                period = "PM";
            } else {
                period = "AM";
            }
            finalHOurOfDay = hourOfDay;
        }
        String finalMinute;
        // Minutes below 10 get a leading zero, so 7 becomes "07". Values outside 0 to 59 are not
        // checked.
        if (minute < 10) {
            finalMinute = "0" + minute;
        } else {
            finalMinute = String.valueOf(minute);
        }
        String timeSet = finalHOurOfDay + ":" + finalMinute + " " + period;
        return timeSet;
    }
}
