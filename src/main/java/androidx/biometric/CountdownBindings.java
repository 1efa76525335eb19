package androidx.biometric;

import android.widget.TextView;

import java.util.Date;

/**
 * The countdown binding adapter under the name some item bindings call; the work is done by
 * {@link m_2#m}.
 */
public final class CountdownBindings {

    private CountdownBindings() {
    }

    public static void setCountdown(TextView view, Date date, String format, long interval, boolean past, boolean blankOutsideDay, Object unused) {
        m_2.m(view, date, format, interval, past, blankOutsideDay, unused);
    }
}
