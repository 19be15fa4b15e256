// Stand-in for AndroidPdfViewer 2.x (com.github.barteksc): opens the PDF, reads its page count and page size, calls the listeners.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The library renders pages with native code, which does not run here. This view reads the document
 * itself: the page count (page objects, else the page tree's /Count) and the first /MediaBox. It
 * draws nothing.
 */
public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*\\]");

    private int pageCount = 0;
    private int currentPage = 0;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file, null);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(null, uri);
    }

    /** Fits the page width to the view and shows that page. */
    public void fitToWidth(int page) {
        // Unlike the library, no zoom is applied and no page is drawn; only the page index is
        // clamped and a redraw asked for.
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        invalidate();
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    private byte[] read(File file, Uri uri) throws IOException {
        InputStream in = file != null ? new FileInputStream(file)
                : getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            return in.readAllBytes();
        } finally {
            in.close();
        }
    }

    /** Builder of one load. The switches are kept; nothing here draws, so they change nothing. */
    public class Configurator {
        private final File file;
        private final Uri uri;
        private boolean enableSwipe = true;
        private boolean enableDoubletap = true;
        private boolean annotationRendering = false;
        private boolean antialiasing = true;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnRenderListener onRenderListener;

        private Configurator(File file, Uri uri) {
            this.file = file;
            this.uri = uri;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            onRenderListener = listener;
            return this;
        }

        /** Opens the document; the listeners are called afterwards on the main thread, as the library does. */
        public void load() {
            final int pages;
            final float width;
            final float height;
            try {
                // Reads and parses on the calling thread, where the library decodes in a
                // background task.
                String text = new String(read(file, uri), StandardCharsets.ISO_8859_1);
                if (!text.startsWith("%PDF-")) {
                    throw new IOException("not a PDF document");
                }
                int count = 0;
                Matcher matcher = PAGE.matcher(text);
                while (matcher.find()) {
                    count++;
                }
                if (count == 0) {
                    matcher = COUNT.matcher(text);
                    while (matcher.find()) {
                        count = Math.max(count, Integer.parseInt(matcher.group(1)));
                    }
                }
                if (count == 0) {
                    throw new IOException("no pages");
                }
                pages = count;
                Matcher box = MEDIA_BOX.matcher(text);
                if (box.find()) {
                    width = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
                    height = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
                } else {
                    // A fixed 612 by 792 size is used when no /MediaBox is found, and the first
                    // box found stands for every page, where the library measures each page.
                    width = 612;
                    height = 792;
                }
            } catch (IOException | RuntimeException e) {
                // A failure is only logged and no listener is called, where the library calls its
                // error listener when one is set.
                Log.e(TAG, "load pdf error", e);
                return;
            }
            pageCount = pages;
            currentPage = 0;
            final OnLoadCompleteListener loadListener = onLoadCompleteListener;
            final OnRenderListener renderListener = onRenderListener;
            Handler main = new Handler(Looper.getMainLooper());
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (loadListener != null) {
                        loadListener.loadComplete(pages);
                    }
                    float scale = getWidth() > 0 ? getWidth() / width : 1f;
                    if (renderListener != null) {
                        renderListener.onInitiallyRendered(pages, width * scale, height * scale);
                    }
                    invalidate();
                }
            });
        }
    }
}
