/*
 * Stand-in for the ShimmerLayout library (xyz.peridy.shimmerlayout), which Maven Central does
 * not serve. A working shimmer: a light band sweeps across the layout's children, in step with the
 * other layouts of its group. Only the members the app calls.
 */
package xyz.peridy.shimmerlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children are drawn with a moving light band over them. Attributes (read by
 * name from the app's resources): foreground_color, angle, animation_duration, shimmer_width.
 */
public class ShimmerLayout extends FrameLayout {

    /** Maps the animation's progress (0 to 1) to a value, here the band's transform. */
    public interface Interpolator<T> {
        T getInterpolation(float input);
    }

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ShimmerGroup shimmerGroup;
    private int shimmerColor = 0x4CFFFFFF;
    private int shimmerAngle = 20;
    private long shimmerDuration = 1200;
    private int shimmerWidth;
    private int translateRange;
    private boolean animating;
    private Interpolator<Matrix> matrixInterpolator = input -> {
        Matrix matrix = new Matrix();
        matrix.setTranslate((input * 2 - 1) * translateRange, 0f);
        return matrix;
    };

    public ShimmerLayout(Context context) {
        this(context, null);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        shimmerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        TypedArray a;
        if ((a = attr(context, attrs, "foreground_color")) != null) { shimmerColor = a.getColor(0, shimmerColor); a.recycle(); }
        if ((a = attr(context, attrs, "angle")) != null) { shimmerAngle = a.getInt(0, shimmerAngle); a.recycle(); }
        if ((a = attr(context, attrs, "animation_duration")) != null) { shimmerDuration = a.getInt(0, (int) shimmerDuration); a.recycle(); }
        if ((a = attr(context, attrs, "shimmer_width")) != null) { shimmerWidth = a.getDimensionPixelSize(0, shimmerWidth); a.recycle(); }
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    /** How far the band travels to either side of the centre (the layout's larger side). */
    public int getTranslateRange() {
        return translateRange;
    }

    public void setMatrixInterpolator(Interpolator<Matrix> interpolator) {
        matrixInterpolator = interpolator;
    }

    /** Takes the layout out of its group's animation until it is drawn visible again. */
    public void stopShimmerAnimation() {
        if (shimmerGroup != null) shimmerGroup.removeView(this);
        animating = false;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) ensureAnimationStarted();
        else stopShimmerAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        ensureAnimationStarted();
        int save = canvas.saveLayer(null, null);
        super.dispatchDraw(canvas);
        if (shimmerGroup != null && maskPaint.getShader() != null) {
            Matrix matrix = matrixInterpolator != null ? matrixInterpolator.getInterpolation(shimmerGroup.animatedValue) : null;
            maskPaint.getShader().setLocalMatrix(matrix != null ? matrix : new Matrix());
            canvas.drawPaint(maskPaint);
        }
        canvas.restoreToCount(save);
    }

    private void ensureAnimationStarted() {
        if (animating || getWidth() <= 0 || getVisibility() != VISIBLE) return;
        if (shimmerGroup == null) shimmerGroup = new ShimmerGroup();
        maskPaint.setShader(makeShader());
        translateRange = Math.max(getWidth(), getHeight());
        shimmerGroup.addView(this, shimmerDuration);
        animating = true;
    }

    /** A band of the shimmer colour, fading out at both edges, across the middle of the layout. */
    private Shader makeShader() {
        float centerX = getWidth() / 2f;
        double radians = Math.toRadians(shimmerAngle);
        float dx = (float) Math.cos(radians) * shimmerWidth / 2f;
        float dy = (float) Math.sin(radians) * shimmerWidth / 2f;
        int clear = shimmerColor & 0x00FFFFFF;
        return new LinearGradient(centerX - dx, getHeight() / 2f - dy, centerX + dx, getHeight() / 2f + dy,
                new int[]{clear, shimmerColor, clear}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
    }

    /** Reads one attribute, declared in the app's resources, by name. */
    private static TypedArray attr(Context context, AttributeSet attrs, String name) {
        if (attrs == null) return null;
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) return null;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (!a.hasValue(0)) {
            a.recycle();
            return null;
        }
        return a;
    }
}
