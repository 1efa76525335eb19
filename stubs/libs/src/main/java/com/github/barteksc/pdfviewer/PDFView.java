/*
 * Stand-in for Bartosz Schiller's AndroidPdfViewer (com.github.barteksc.pdfviewer), which Maven
 * Central does not serve. A working viewer built on the platform's PdfRenderer: the pages are drawn
 * to the view's width, one under the other, in a vertical scroll. Only the members the app calls.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows a PDF document given with {@link #fromStream}. The stream is copied to a cache file and
 * opened with PdfRenderer on a worker thread; pages are drawn there as they scroll into view.
 */
public class PDFView extends FrameLayout {
    private static final String TAG = "PDFView";

    private final ScrollView scrollView;
    private final LinearLayout pagesLayout;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ImageView> pageViews = new ArrayList<>();
    private final List<float[]> pageSizes = new ArrayList<>();
    private ExecutorService worker;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private File documentFile;
    private boolean[] rendered = new boolean[0];
    private Configurator configurator;
    private boolean initiallyRendered;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        scrollView = new ScrollView(context);
        pagesLayout = new LinearLayout(context);
        pagesLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pagesLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::renderVisiblePages);
    }

    /** Starts configuring the document read from the stream; {@link Configurator#load()} shows it. */
    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public class Configurator {
        private final InputStream stream;
        private OnRenderListener onRenderListener;
        private OnPageErrorListener onPageErrorListener;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator onRender(OnRenderListener listener) {
            onRenderListener = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            onPageErrorListener = listener;
            return this;
        }

        /** Replaces any document shown so far by this one. */
        public void load() {
            open(this);
        }
    }

    private void open(Configurator newConfigurator) {
        recycle();
        configurator = newConfigurator;
        initiallyRendered = false;
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        worker = executor;
        final Configurator config = newConfigurator;
        executor.execute(() -> {
            try {
                File file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
                try (InputStream in = config.stream; OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[16 * 1024];
                    int read;
                    while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
                }
                ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                PdfRenderer pdf = new PdfRenderer(fd);
                List<float[]> sizes = new ArrayList<>();
                for (int i = 0; i < pdf.getPageCount(); i++) {
                    try (PdfRenderer.Page page = pdf.openPage(i)) {
                        sizes.add(new float[]{page.getWidth(), page.getHeight()});
                    }
                }
                mainHandler.post(() -> {
                    if (configurator != config) {
                        closeQuietly(pdf, fd, file);
                        return;
                    }
                    documentFile = file;
                    descriptor = fd;
                    renderer = pdf;
                    showPages(sizes);
                });
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "Cannot open the PDF document", e);
            }
        });
    }

    private void showPages(List<float[]> sizes) {
        pagesLayout.removeAllViews();
        pageViews.clear();
        pageSizes.clear();
        pageSizes.addAll(sizes);
        rendered = new boolean[sizes.size()];
        int gap = Math.round(4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < sizes.size(); i++) {
            ImageView view = new ImageView(getContext());
            view.setBackgroundColor(Color.WHITE);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pageHeight(i));
            if (i > 0) params.topMargin = gap;
            pagesLayout.addView(view, params);
            pageViews.add(view);
        }
        post(this::renderVisiblePages);
    }

    private int pageHeight(int index) {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        float[] size = pageSizes.get(index);
        return Math.max(1, Math.round(width * size[1] / size[0]));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && !pageViews.isEmpty()) {
            for (int i = 0; i < pageViews.size(); i++) {
                pageViews.get(i).getLayoutParams().height = pageHeight(i);
                pageViews.get(i).setImageBitmap(null);
            }
            rendered = new boolean[pageViews.size()];
            pagesLayout.requestLayout();
            post(this::renderVisiblePages);
        }
    }

    /** Draws the pages within one screen of the visible part that are not drawn yet. */
    private void renderVisiblePages() {
        if (renderer == null || worker == null || getWidth() == 0) return;
        int top = scrollView.getScrollY() - getHeight();
        int bottom = scrollView.getScrollY() + 2 * getHeight();
        for (int i = 0; i < pageViews.size(); i++) {
            ImageView view = pageViews.get(i);
            if (rendered[i] || view.getBottom() < top || view.getTop() > bottom) continue;
            rendered[i] = true;
            renderPage(i, getWidth(), pageHeight(i));
        }
    }

    private void renderPage(final int index, final int width, final int height) {
        final PdfRenderer pdf = renderer;
        final Configurator config = configurator;
        worker.execute(() -> {
            Bitmap bitmap = null;
            Throwable error = null;
            try (PdfRenderer.Page page = pdf.openPage(index)) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            } catch (RuntimeException e) {
                error = e;
            }
            final Bitmap result = bitmap;
            final Throwable failure = error;
            mainHandler.post(() -> {
                if (configurator != config || renderer != pdf) return;
                if (failure != null) {
                    if (config.onPageErrorListener != null) config.onPageErrorListener.onPageError(index, failure);
                    else Log.e(TAG, "Cannot render page " + index, failure);
                    return;
                }
                pageViews.get(index).setImageBitmap(result);
                if (!initiallyRendered) {
                    initiallyRendered = true;
                    if (config.onRenderListener != null) config.onRenderListener.onInitiallyRendered(pageViews.size());
                }
            });
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    private void recycle() {
        configurator = null;
        final PdfRenderer pdf = renderer;
        final ParcelFileDescriptor fd = descriptor;
        final File file = documentFile;
        renderer = null;
        descriptor = null;
        documentFile = null;
        pagesLayout.removeAllViews();
        pageViews.clear();
        pageSizes.clear();
        ExecutorService executor = worker;
        worker = null;
        if (executor != null) {
            executor.execute(() -> closeQuietly(pdf, fd, file));
            executor.shutdown();
        }
    }

    private static void closeQuietly(PdfRenderer pdf, ParcelFileDescriptor fd, File file) {
        try {
            if (pdf != null) pdf.close();
        } catch (RuntimeException ignored) {
        }
        try {
            if (fd != null) fd.close();
        } catch (IOException ignored) {
        }
        if (file != null && !file.delete()) file.deleteOnExit();
    }
}
