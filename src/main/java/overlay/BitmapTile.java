/*
 * Plain holder for a bitmap together with its page, index, bounds rectangle, readiness flag and
 * zoom level.
 */
package overlay;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class BitmapTile {
    public Bitmap bitmap;

    public int page;
    public int index;
    public boolean isReady;
    public RectF bounds;

    public int zoomLevel;

    public BitmapTile(int index, int page, Bitmap bitmap, RectF bounds, boolean isReady, int zoomLevel) {
        this.index = index;
        this.page = page;
        this.bitmap = bitmap;
        this.bounds = bounds;
        this.isReady = isReady;
        this.zoomLevel = zoomLevel;
    }

    /**
     * Two tiles are equal when page, index and all four bound edges match; bitmap, readiness and
     * zoom level do not count. Both bounds must be non-null, or the comparison throws
     * NullPointerException, and a NaN edge never matches.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof BitmapTile)) {
            return false;
        }
        BitmapTile bitmapTile = (BitmapTile) obj;
        return bitmapTile.page == this.page && bitmapTile.index == this.index && bitmapTile.bounds.left == this.bounds.left && bitmapTile.bounds.right == this.bounds.right && bitmapTile.bounds.top == this.bounds.top && bitmapTile.bounds.bottom == this.bounds.bottom;
    }
}
