/*
 * Shares a notice's title as promotional text through the system share sheet, with the app's store
 * link appended.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import com.peldanix.student.ptustudentapp.R;
import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen.NoticeHost;

import app.common.support.util.AppUtils;

public final class ShareClickListener implements View.OnClickListener {
    public final NoticeAdapter holder;
    public final int position;

    @Override
    public final void onClick(View v) {
        // As in the other row listeners, holder.listener must be a NoticeHost and position must
        // index its screen's items.
        NoticeHost host = (NoticeHost) this.holder.listener;
        String storeLink = host.homeScreen.activityContext.getResources().getString(R.string.app_link_play_store);
        // The asterisks and triple backticks stay as literal characters; messaging apps that
        // understand that markup show the headings bold and the title monospace.
        String shareText = AppUtils.appendAndBuild(AppUtils.builderOf("*New PTU Notification!*\n\nHi\nHave you checked this new notification regarding *Punjab Technical University*\n\n*Notification:* ```"),
                host.homeScreen.items.get(this.position).title,
                "```\n\nDownload this app to see the latest notification, syllabus, Result, Previous year papers, and save your exam and class time table and many more features in single app.\n\n*Download Now:* ",
                storeLink);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "PTU App Notification");
        intent.putExtra(Intent.EXTRA_TITLE, host.homeScreen.items.get(this.position).title);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        // A chooser is shown each time, so no default share target is remembered.
        host.homeScreen.startActivity(Intent.createChooser(intent, "Share Notification !!"));
    }

    public  ShareClickListener(NoticeAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
