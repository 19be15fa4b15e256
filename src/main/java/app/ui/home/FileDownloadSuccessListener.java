/*
 * Success callback for a file download: it shows the downloaded file in the home screen's PDF view
 * and hides the progress bar inside the given view.
 */
package app.ui.home;

import android.view.View;

import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;

import com.google.android.gms.tasks.OnSuccessListener;
import com.peldanix.student.ptustudentapp.R;

import java.io.File;

public final class FileDownloadSuccessListener implements OnSuccessListener {
    public final HomeScreen screen;
    public final File file;
    public final View view;

    @Override
    public final void onSuccess(Object result) {
        // The task result is ignored; the file handed to the constructor is what gets shown.
        this.screen.showPdfView(this.file, this.view);
        this.view.findViewById(R.id.progress_bar).setVisibility(View.GONE);
    }

    public FileDownloadSuccessListener(HomeScreen homeScreen, File file, View view) {
        this.screen = homeScreen;
        this.file = file;
        this.view = view;
    }
}
