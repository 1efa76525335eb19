/*
 * Stand-in for Bartosz Schiller's AndroidPdfViewer (com.github.barteksc.pdfviewer), which Maven
 * Central does not serve. Only the members the app calls.
 */
package com.github.barteksc.pdfviewer.listener;

/** Told once, when the document's first page has been drawn. */
public interface OnRenderListener {
    void onInitiallyRendered(int nbPages);
}
