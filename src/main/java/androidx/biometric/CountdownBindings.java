package androidx.biometric;

import android.widget.TextView;

import java.util.Date;

import se.velrivik.pitch.ui.custom.CountdownTextView;

/**
 * The app's countdown binding adapter that the shrinker merged into this package: shows the time
 * to (or since) a date in a CountdownTextView. Written from its callers in the bindings.
 */
public final class CountdownBindings {

    private CountdownBindings() {
    }

    /**
     * Starts the view's timer for the date; a null format shows the time as relative ("2 hours
     * ago"). A null date clears the text. Every caller passes null as the last argument, which
     * is not read.
     */
    public static void setCountdown(TextView view, Date date, String format, long interval, boolean past, boolean blankOutsideDay, Object unused) {
        if (date == null) {
            view.setText(null);
            return;
        }
        if (view instanceof CountdownTextView) {
            ((CountdownTextView) view).setCountdown(date, format, interval, past, blankOutsideDay);
        } else {
            view.setText(android.text.format.DateUtils.getRelativeTimeSpanString(date.getTime()));
        }
    }
}
