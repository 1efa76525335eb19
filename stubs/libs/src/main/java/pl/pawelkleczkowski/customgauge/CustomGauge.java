/*
 * Stand-in for Pawel Kleczkowski's CustomGauge (pl.pawelkleczkowski.customgauge), which Maven
 * Central does not serve. A working arc gauge that fills in proportion to its value between a
 * start and an end value. Only the members the app calls.
 */
package pl.pawelkleczkowski.customgauge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * An arc from gaugeStartAngle over gaugeSweepAngle degrees: the track in gaugeStrokeColor, and the
 * part up to the value in a colour running from gaugePointStartColor to gaugePointEndColor.
 * Attributes (read by name from the app's resources): gaugeStartAngle, gaugeSweepAngle,
 * gaugeStrokeWidth, gaugeStrokeColor, gaugePointStartColor, gaugePointEndColor, gaugeStartValue,
 * gaugeEndValue, gaugeStrokeCap ("ROUND" or "BUTT").
 */
public class CustomGauge extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int startAngle = 135;
    private int sweepAngle = 270;
    private int startValue = 0;
    private int endValue = 1000;
    private int value;
    private int pointStartColor = Color.parseColor("#FF1565C0");
    private int pointEndColor = Color.parseColor("#FF1565C0");

    public CustomGauge(Context context) {
        this(context, null);
    }

    public CustomGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        int strokeColor = Color.LTGRAY;
        Paint.Cap cap = Paint.Cap.BUTT;
        TypedArray a;
        if ((a = attr(context, attrs, "gaugeStartAngle")) != null) { startAngle = a.getInt(0, startAngle); a.recycle(); }
        if ((a = attr(context, attrs, "gaugeSweepAngle")) != null) { sweepAngle = a.getInt(0, sweepAngle); a.recycle(); }
        if ((a = attr(context, attrs, "gaugeStartValue")) != null) { startValue = a.getInt(0, startValue); a.recycle(); }
        if ((a = attr(context, attrs, "gaugeEndValue")) != null) { endValue = a.getInt(0, endValue); a.recycle(); }
        if ((a = attr(context, attrs, "gaugeStrokeWidth")) != null) { strokeWidth = a.getDimension(0, strokeWidth); a.recycle(); }
        if ((a = attr(context, attrs, "gaugeStrokeColor")) != null) { strokeColor = a.getColor(0, strokeColor); a.recycle(); }
        if ((a = attr(context, attrs, "gaugePointStartColor")) != null) { pointStartColor = a.getColor(0, pointStartColor); a.recycle(); }
        if ((a = attr(context, attrs, "gaugePointEndColor")) != null) { pointEndColor = a.getColor(0, pointEndColor); a.recycle(); }
        if ((a = attr(context, attrs, "gaugeStrokeCap")) != null) {
            if ("ROUND".equalsIgnoreCase(a.getString(0))) cap = Paint.Cap.ROUND;
            a.recycle();
        }
        value = startValue;
        for (Paint paint : new Paint[]{trackPaint, valuePaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(cap);
        }
        trackPaint.setColor(strokeColor);
    }

    public void setStartValue(int startValue) {
        this.startValue = startValue;
        invalidate();
    }

    public void setEndValue(int endValue) {
        this.endValue = endValue;
        invalidate();
    }

    public int getValue() {
        return value;
    }

    /** Sets the value shown; it is drawn clamped to the start..end range. */
    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = trackPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(oval, startAngle, sweepAngle, false, trackPaint);
        float fraction = fraction();
        if (fraction > 0f) {
            valuePaint.setColor(blend(pointStartColor, pointEndColor, fraction));
            canvas.drawArc(oval, startAngle, sweepAngle * fraction, false, valuePaint);
        }
    }

    private float fraction() {
        int range = endValue - startValue;
        if (range == 0) return 0f;
        float fraction = (value - startValue) / (float) range;
        return Math.max(0f, Math.min(1f, fraction));
    }

    private static int blend(int from, int to, float fraction) {
        return Color.argb(
                Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction),
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * fraction),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * fraction),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction));
    }

    /** Reads one attribute, declared in the app's resources, by name. */
    private static TypedArray attr(Context context, AttributeSet attrs, String name) {
        if (attrs == null) return null;
        // An attribute that the app's resources do not declare gives id 0, so the built-in default
        // is kept without any error. The published CustomGauge declares these attributes in its
        // own resources, so there they work without the app declaring them.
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
