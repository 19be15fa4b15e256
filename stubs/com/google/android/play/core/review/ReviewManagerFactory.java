// Stand-in for Play Core in-app review (com.google.android.play.core.review): the review flow is the Play Core dialog activity of this app, started for the caller.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.play.core.tasks.Task;

public class ReviewManagerFactory {
    static final String DIALOG_ACTIVITY = "com.google.android.play.core.common.PlayCoreDialogWrapperActivity";

    public static ReviewManager create(final Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                Task<ReviewInfo> task = new Task<>();
                // Always succeeds at once; the library's request can fail.
                task.setResult(new ReviewInfo(context.getPackageName(), System.currentTimeMillis()));
                return task;
            }

            /** Starts the dialog activity, which must be enabled: the library ships it disabled, and starting it disabled fails. */
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                Task<Void> task = new Task<>();
                ComponentName dialog = new ComponentName(reviewInfo.packageName, DIALOG_ACTIVITY);
                if (activity.getPackageManager().getComponentEnabledSetting(dialog)
                        != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    // Thrown to the caller, not set on the task.
                    throw new ActivityNotFoundException("Unable to find explicit activity class " + dialog);
                }
                activity.startActivity(new Intent().setComponent(dialog));
                // Completes once the activity starts, not when the flow ends.
                task.setResult(null);
                return task;
            }
        };
    }
}
