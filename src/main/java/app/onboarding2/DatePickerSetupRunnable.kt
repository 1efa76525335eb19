/*
 * Attaches the birthday picker's date-selected listener, which forwards each chosen date to the
 * fragment's view model and logs it.
 */
package app.onboarding2

import com.aigestudio.wheelpicker.widgets.WheelDatePicker
import se.velrivik.pitch.utils.Loggers

class DatePickerSetupRunnable(
    private val picker: WheelDatePicker, private val fragment: BirthdayFragment
) : Runnable {
    override fun run() {
        picker.setOnDateSelectedListener { _, date ->
            fragment.viewModel.onBirthdaySelected(date)
            Loggers.logger.d("onDateSelected: $date")
        }
    }
}
