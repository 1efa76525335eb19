/*
 * Sets up a wheel date picker for choosing a birthday during onboarding and sends the chosen dates
 * to the OnboardingViewModel2 held by the activity. When the binding is created, the picker gets a
 * year range, localized month names and a starting date. That starting date is submitted at once.
 * The date-selected listener is only attached 75 ms later by DatePickerSetupRunnable.
 * birthdaySelected mirrors whether the shared form currently holds a birthday.
 */
package app.onboarding2

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.MediatorLiveData
import androidx.transition.Slide
import androidx.transition.Transition
import app.databinding.WheelDatePickerBinding
import app.onboarding3.OnboardingViewModel2
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.currentLocale
import java.util.Calendar

class BirthdayFragment : BaseOnboardingFragment<WheelDatePickerBinding>(R.layout.onboarding_v2_answers_select_birthday) {
    /**
     * Scoped to the activity's ViewModelStore, so this fragment, DatePickerSetupRunnable and the
     * other onboarding fragments created the same way share one form.
     */
    val viewModel by createViewModelLazy(OnboardingViewModel2::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })

    override val enterTransitionProvider: () -> Transition? = {
        Slide(Gravity.BOTTOM).also {
            it.setDuration(100)
        }
    }

    /**
     * Lazy, so the view model is not read before the fragment is attached. It starts from the
     * current birthday state and then follows every change of onboardingForm.birthday. postValue
     * delivers asynchronously, so observers see the value on a later main-thread pass.
     */
    @JvmField val birthdaySelected = lazy {
        MediatorLiveData<Boolean>().also { result ->
            result.postValue(viewModel.onboardingForm.birthday.value != null)

            result.addSource(viewModel.onboardingForm.birthday) {
                result.postValue(it != null)
            }
        }
    }

    override fun onBindingCreated(binding: WheelDatePickerBinding, savedInstanceState: Bundle?) {
        val c = Calendar.getInstance()
        val currentDay = c[Calendar.DAY_OF_MONTH]
        val currentYear = c[Calendar.YEAR]

        val datePicker = this.binding.datePicker
        datePicker.setCurved(true)
        datePicker.setAtmospheric(true)
        // Selectable birth years: between 110 and 13 years ago
        datePicker.setYearFrame(currentYear - 110, currentYear - 13)
        // Hides the year, month and day labels of the picker and clears their left margins.
        for (textView in listOf(
            datePicker.textViewYear,
            datePicker.textViewMonth,
            datePicker.textViewDay
        )) {
            textView.visibility = View.INVISIBLE
            val lp = textView.layoutParams as ViewGroup.MarginLayoutParams
            lp.leftMargin = 0
        }

        val months = datePicker.wheelMonthPicker
            .run {
                val context = requireContext()
                val calendar = Calendar.getInstance()
                // The day is fixed to 1 before the month is changed, so no month rolls over. On
                // the 31st, setting February would otherwise normalize to March and list March
                // twice.
                calendar[Calendar.DAY_OF_MONTH] = 1
                val dates: MutableList<String> = ArrayList()
                for (month in 0..11) {
                    calendar[Calendar.MONTH] = month
                    dates.add(
                        calendar.getDisplayName(
                            Calendar.MONTH,
                            Calendar.LONG,
                            context.currentLocale()
                        )
                    )
                }
                dates
            }

        months.also {
            datePicker.wheelMonthPicker.setData(it)
            // The wheels start on today's day and month, 25 years back. That year lies inside the
            // 110-to-13-year frame set above.
            datePicker.setSelectedDay(currentDay)
            val initialYear = currentYear - 25
            val initialMonth = c[Calendar.MONTH]
            datePicker.setYearAndMonth(initialYear, initialMonth)
        }



        // The starting date is submitted without any user action, so the form has a birthday even
        // if the wheels are never moved.
        val currentDate = datePicker.currentDate
        viewModel.onBirthdaySelected(currentDate)

        this.binding.datePicker.apply {
            selectedItemTextColor = Color.BLACK
        }
        // Until this runs, 75 ms later, no date-selected listener is attached. Any selection the
        // picker reports while settling on the starting values is therefore not forwarded.
        datePicker.postDelayed(DatePickerSetupRunnable(datePicker, this), 75)
    }
}
