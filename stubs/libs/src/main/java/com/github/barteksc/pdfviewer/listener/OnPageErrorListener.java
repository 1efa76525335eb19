/*
 * Stand-in for Bartosz Schiller's AndroidPdfViewer (com.github.barteksc.pdfviewer), which Maven
 * Central does not serve. Only the members the app calls.
 */
package com.github.barteksc.pdfviewer.listener;

/** Told about a page that could not be drawn (page numbers start at 0). */
public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
