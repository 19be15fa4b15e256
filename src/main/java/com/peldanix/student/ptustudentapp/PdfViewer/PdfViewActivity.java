package com.peldanix.student.ptustudentapp.PdfViewer;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import b.b.c.h_2;

import c.d.b.d.a.h.e_2;
import c.d.b.d.a.h.g_2;
import c.d.b.d.a.h.r;
import app.pdf.listeners.LoadCompleteListener;
import app.pdf.listeners.RatingRequestListener;
import app.pdf.listeners.RenderedListener;

import com.github.barteksc.pdfviewer.PDFView;
import com.peldanix.student.ptustudentapp.R;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Executor;

public class PdfViewActivity extends h_2 {

    public static final int initialValue = 0;
    public Uri pdfUri = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        Toolbar toolbar = findViewById(R.id.custom_toolbar);
        D(toolbar);
        z().m(true);
        z().p(R.drawable.ic_cross_grey_large);

        // The launching intent must carry a "pdfUri" string extra, because there is no fallback
        // when it is missing.
        pdfUri = Uri.parse(getIntent().getExtras().getString("pdfUri"));

        setPdfView(pdfUri);
    }

    private void setPdfView(Uri pdf) {
        Log.d("PdfViewActivityTag","setPdfView: called");
        PDFView pdfView = findViewById(R.id.pdf_View);
        PDFView.Configurator configurator = pdfView.fromUri(pdf);
        configurator.f = true;
        configurator.onLoad(LoadCompleteListener.INSTANCE);
        configurator.onRender(new RenderedListener(pdfView));
        configurator.g = true;
        configurator.b = true;
        configurator.load();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            if(pdfUri!=null){
                // Leaving through the home button deletes the file behind pdfUri before the rating
                // request is built, so the same file cannot be shown again afterwards.
                File file = new File(pdfUri.getPath());
                if (file.exists()) {
                    file.delete();
                }
                try {
                    // Enable the Play Core dialog activity before starting the in-app review flow
                    c.d.b.c.a_2.I0(getPackageManager(), new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), initialValue + 1);
                    Context context = getApplicationContext();
                    if (context == null) {
                        // Fall back to the activity itself if no application context is returned.
                        context = this;
                    }
                    c.d.b.d.a.f.c_2 manager = new c.d.b.d.a.f.c_2(new c.d.b.d.a.f.h_2(context));
                    final r request = manager.b();
                    RatingRequestListener listener = new RatingRequestListener(this,manager);
                    Objects.requireNonNull(request);
                    Executor executor = e_2.a;
                    request.b.a(new g_2<>(executor,listener));
                    request.c();
                } catch (ActivityNotFoundException notFoundException) {
                    notFoundException.printStackTrace();
                    finish();
                }
            }
        }
        // The home event is always passed on to the superclass, whether or not the rating request
        // was started.
        return super.onOptionsItemSelected(item);
    }
}
