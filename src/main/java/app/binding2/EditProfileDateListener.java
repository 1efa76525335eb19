/*
 * Turns a date chosen in the profile editor's date picker into a birthday value for the view
 * model, as midnight GMT of that day.
 */
package app.binding2;

import kotlin.jvm.internal.Intrinsics;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.TimeZone;

import java.util.Calendar;
import se.velrivik.pitch.ui.fragment.EditProfileFragment;

public final class EditProfileDateListener implements DatePickerDialog.OnDateSetListener {
    public final EditProfileFragment fragment;

    public EditProfileDateListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        EditProfileFragment editProfileFragment = this.fragment;
        Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
        // DatePicker months are zero-based
        Calendar midnightGmt = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        // Clearing first zeroes the fields the set call doesn't touch, such as milliseconds. The
        // same picked day therefore always maps to the same instant, instead of carrying the
        // current time's milliseconds.
        midnightGmt.clear();
        midnightGmt.set(year, month, dayOfMonth, 0, 0, 0);
        // postValue hands the date to the live data asynchronously, so observers see it on a later
        // main-thread pass.
        editProfileFragment.getViewModel().birthday.postValue(midnightGmt.getTime());
    }
}
