package app.binding2;

import kotlin.jvm.internal.Intrinsics;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.TimeZone;

import o3.Intrinsics;
import org.joda.time.d_2;
import se.velrivik.pitch.ui.fragment.EditProfileFragment;

/**
 * Writes the date picked in the edit-profile dialog into the view model's birthday.
 */
public final class EditProfileDateListener implements DatePickerDialog.OnDateSetListener {
    public final EditProfileFragment fragment;

    public EditProfileDateListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    /**
     * The birthday is built at midnight, with all time fields zero, given the GMT zone, and posted
     * rather than set.
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        EditProfileFragment editProfileFragment = this.fragment;
        int defaultState = EditProfileFragment.NONE;
        Intrinsics.e(editProfileFragment, "this$0");
        // DatePicker months are zero-based
        editProfileFragment.getViewModel().birthday.postValue(new d_2(year, month + 1, dayOfMonth, 0, 0, 0, 0).o(TimeZone.getTimeZone("GMT")));
    }
}
