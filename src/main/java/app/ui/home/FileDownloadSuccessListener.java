package app.ui.home;

import android.view.View;

import com.peldanix.student.ptustudentapp.ui.homeActivity.HomeScreen;

import c.d.b.b.m.g_2;

import java.io.File;

/**
 * Download success callback. The file and view are fixed when the listener is built.
 */
public final class FileDownloadSuccessListener implements g_2 {
    public final HomeScreen screen;
    public final File file;
    public final View view;

    @Override
    public final void b(Object it) {
        // The result passed in is not read. The file given to the constructor is what gets opened.
        this.screen.openPdf(this.file, this.view);
    }

    public FileDownloadSuccessListener(HomeScreen homeScreen, File file, View view) {
        this.screen = homeScreen;
        this.file = file;
        this.view = view;
    }
}
