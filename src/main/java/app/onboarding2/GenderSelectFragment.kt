/*
 * Shows wheel pickers for an onboarding answer step. The first wheel lists the distinct jersey
 * genders found in the answers. A second wheel of distinct answer texts appears only when the
 * flavor supports phone. Answer images are prefetched into Picasso's cache, and the gender list is
 * written into the shared form. Each wheel's selection is observed through WheelPickerLiveData and
 * handed to GenderSelectionHandler or PhoneNumberSetter.
 */
package app.onboarding2

import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.MediatorLiveData
import app.databinding.WheelPickerDialogBinding2
import app.onboarding3.OnboardingViewModel2
import com.squareup.picasso.Picasso
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.WheelPickerLiveData
import se.velrivik.pitch.utils.observeInFragment

class GenderSelectFragment : BaseOnboardingFragment<WheelPickerDialogBinding2>(R.layout.onboarding_v2_answers_select_jersey_gender) {
    val viewModel by createViewModelLazy(OnboardingViewModel2::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })

    /**
     * Only reads selectedAnswer on first access, by which point that lazy can be initialised. It
     * then tracks whether an answer is selected.
     */
    @JvmField val genderSelected = lazy {
        MediatorLiveData<Boolean>().also { result ->
            result.postValue(selectedAnswer.value != null)

            result.addSource(selectedAnswer) {
                result.postValue(it != null)
            }
        }
    }

    val selectedAnswer: MediatorLiveData<Answer> by lazy {
        AnswerMediator(this)
    }

    override fun onBindingCreated(binding: WheelPickerDialogBinding2, savedInstanceState: Bundle?) {
        val answers = answers

        if (answers != null) {
            // Warm up the image cache for every answer
            answers.forEach { answer ->
                val imageUrl = answer.imageUrl
                if (imageUrl != null) {
                    // fetch only loads the image into the cache without showing it, so later
                    // displays of the answer images can come from the cache.
                    Picasso.get().load(imageUrl).priority(Picasso.Priority.HIGH).fetch()
                }
            }

            // Only answers with a non-null value count, and mapNotNull plus distinct leave each
            // gender once. For example, genders A, A, B and null give [A, B].
            val jerseyGenders = answers
                .filter { it.value != null }
                .mapNotNull { it.gender }.distinct()

            val names = answers
                .filter { it.text != null }
                .map { it.text }.distinct()

            // Labels and listener data come from the same list, so each wheel position lines up
            // with its gender.
            binding.firstPicker.setData(jerseyGenders.map { t -> getString(t.textResId) })
            binding.firstPicker.setListenerData(jerseyGenders)
            viewModel.onboardingForm.genders.value = jerseyGenders.toList()

            if (KbfcFlavorConfig.features.supportsPhone) {
                binding.secondPicker.setData(names)
                binding.secondPicker.setListenerData(names)
            }
        }

        binding.firstPicker.setCurved(true)
        binding.firstPicker.setAtmospheric(true)
        WheelPickerLiveData(binding.firstPicker).observeInFragment(this, GenderSelectionHandler(this))

        if (KbfcFlavorConfig.features.supportsPhone) {
            binding.secondPicker.setCurved(true)
            binding.secondPicker.setAtmospheric(true)
            WheelPickerLiveData(binding.secondPicker).observeInFragment(this, PhoneNumberSetter(this))
        }
    }
}
