/*
 * Stand-in for Stfalcon's StfalconImageViewer (com.stfalcon.imageviewer), which Maven Central does
 * not serve. Only the members the app calls.
 */
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

/** Loads one image of the viewer's list into the view the viewer shows it in. */
public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
