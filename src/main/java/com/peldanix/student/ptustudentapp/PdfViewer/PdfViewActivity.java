/*
 * Shows a PDF whose URI string arrives in the launching intent and, when the toolbar's up button
 * is pressed, deletes the local file at that URI's path and starts a Play in-app review request.
 * onCreate parses the URI into the pdfUri field and passes it to setPdfView, which configures and
 * loads the PDF view. The up-button handler later reads the same field, so cleanup and the review
 * request run only after onCreate has stored it.
 */
package com.peldanix.student.ptustudentapp.PdfViewer;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.pdf.listeners.LoadCompleteListener;
import app.pdf.listeners.RatingRequestListener;
import app.pdf.listeners.RenderedListener;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.peldanix.student.ptustudentapp.R;

import java.io.File;
import java.util.Objects;

public class PdfViewActivity extends AppCompatActivity {

    public Uri pdfUri = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        Toolbar toolbar = findViewById(R.id.custom_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cross_grey_large);

        // The launching intent must carry a string extra named "pdfUri"; the parsed URI is kept in
        // a field because the up-button handler needs it later to find the file.
        pdfUri = Uri.parse(getIntent().getExtras().getString("pdfUri"));

        setPdfView(pdfUri);
    }

    private void setPdfView(Uri pdf) {
        Log.d("PdfViewActivityTag","setPdfView: called");
        PDFView pdfView = findViewById(R.id.pdf_View);
        // The configurator only collects settings; nothing is shown until load() is called, so
        // load() has to stay the last call.
        PDFView.Configurator configurator = pdfView.fromUri(pdf);
        configurator.enableDoubletap(true);
        configurator.onLoad(LoadCompleteListener.INSTANCE);
        configurator.onRender(new RenderedListener(pdfView));
        configurator.enableAntialiasing(true);
        configurator.enableSwipe(true);
        configurator.load();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home/up item triggers file cleanup and the review request; every other item
        // goes straight to the superclass.
        if(item.getItemId()==android.R.id.home){
            if(pdfUri!=null){
                // Only the URI's path part is used, so the file is deleted only if a local file
                // exists at that exact path.
                File file = new File(pdfUri.getPath());
                if (file.exists()) {
                    file.delete();
                }
                try {
                    // Enable the Play Core dialog activity before starting the in-app review flow
                    getPackageManager().setComponentEnabledSetting(new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    Context context = getApplicationContext();
                    // Falls back to the activity itself when no application context is returned.
                    if (context == null) {
                        context = this;
                    }
                    ReviewManager manager = ReviewManagerFactory.create(context);
                    // The review flow request is asynchronous; its result is handled later by
                    // RatingRequestListener, which is given both this activity and the manager.
                    final Task<ReviewInfo> request = manager.requestReviewFlow();
                    RatingRequestListener listener = new RatingRequestListener(this,manager);
                    Objects.requireNonNull(request);
                    request.addOnCompleteListener(listener);
                } catch (ActivityNotFoundException notFoundException) {
                    // If the review activity cannot be found, the stack trace is logged and the
                    // activity is closed at once.
                    notFoundException.printStackTrace();
                    finish();
                }
            }
        }
        // The superclass result is returned for every item, including home after the review
        // request has started.
        return super.onOptionsItemSelected(item);
    }
}
