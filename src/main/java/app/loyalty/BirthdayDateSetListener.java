package app.loyalty;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.TimeZone;

import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyConfirmDetailsFragment;

/**
 * Writes the date picked in the loyalty confirm-details birthday dialog into the view model's
 * birthday (midnight GMT of the picked day; the picker's month is zero-based).
 */
public final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {

    private final LoyaltyConfirmDetailsFragment fragment;

    public BirthdayDateSetListener(LoyaltyConfirmDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar midnightGmt = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        midnightGmt.clear();
        midnightGmt.set(year, month, dayOfMonth, 0, 0, 0);
        fragment.getConfirmDetailsViewModel().birthday.postValue(midnightGmt.getTime());
    }
}
