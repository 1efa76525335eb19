/*
 * Binds each onboarding chat input to a fragment class and builds that fragment from the step and
 * answers stored on it. Callers must call setupStep and setupAnswerOptions before reading
 * displayFragment, or the lateinit fields throw. The base getter creates the fragment by
 * reflection. OptionsList and InputText build theirs directly. The object members are singletons,
 * so their stored step and answers are shared by every use.
 */
package se.velrivik.pitch.model.entities.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.onboarding2.BaseOnboardingFragment
import app.onboarding2.BirthdayFragment
import app.onboarding2.GenderSelectFragment
import app.onboarding2.InputPhoneFragment
import app.onboarding2.NameInputFragment
import app.onboarding2.OnboardingAnswersFragment
import app.onboarding2.OnboardingInputFragment
import app.onboarding2.PlayerSelectFragment
import app.onboarding2.WelcomeAnswersFragment
import kotlin.reflect.KClass
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step

/**
 * clazz serves both the instance check and reflective creation.
 */
sealed class ChatKeyboards<F : BaseOnboardingFragment<*>>(
    private val clazz: KClass<F>,
    override val needCard: Boolean,
) : ChatKeyboard {

    /**
     * Subclasses also match, so a WelcomeAnswersFragment passes the OptionsList check.
     */
    override fun checkInstance(fragment: Fragment): Boolean = clazz.isInstance(fragment)

    /**
     * Reading either field before its setup call throws UninitializedPropertyAccessException.
     */
    lateinit var keyboardStep: Step
    lateinit var keyboardAnswers: List<Answer>

    override fun setupAnswerOptions(options: List<Answer>) {
        this.keyboardAnswers = options
    }

    override fun setupStep(step: Step) {
        this.keyboardStep = step
    }

    /**
     * Each read builds a new fragment.
     */
    override open val displayFragment: F
        get() {
            // Creates the fragment through its only constructor whose parameters are all optional
            val constructor = clazz.constructors.singleOrNull { ctor ->
                ctor.parameters.all { it.isOptional }
            } ?: throw IllegalArgumentException("Class should have a single no-arg constructor: $clazz")

            // An empty argument map lets every parameter take its default value. The stored
            // answers and step are then copied onto the fragment.
            return constructor.callBy(emptyMap()). apply {
                this.answers = keyboardAnswers
                this.currentStep = keyboardStep
            }
        }

    /**
     * Passes false for needCard.
     */
    class OptionsList(val isSelected: (Answer) -> Boolean = { true }, val answerValidator: (Answer) -> Boolean = { true }): ChatKeyboards<OnboardingAnswersFragment>(OnboardingAnswersFragment::class, false){
        override val displayFragment: OnboardingAnswersFragment
            get() {
                // The step travels by enum name and the answers as a Parcelable array.
                val fragArgs = Bundle().apply {
                    putString("step", keyboardStep.name)
                    putParcelableArray("answers", keyboardAnswers.toTypedArray())
                }
                val fragment:OnboardingAnswersFragment
                // Only WELCOME gets the WelcomeAnswersFragment subclass. Every other step gets the
                // base fragment.
                when(keyboardStep) {
                    Step.WELCOME -> {
                        fragment = WelcomeAnswersFragment()
                        fragment.arguments = fragArgs
                    }
                    else -> {
                        fragment = OnboardingAnswersFragment()
                        fragment.arguments = fragArgs
                    }
                }
                return fragment
            }
    }

    class InputText(
        val skippable: Boolean,
        val hint: Int,
        val validator: (String) -> Boolean,
        val canGoBack: Boolean
    ) :
        ChatKeyboards<OnboardingInputFragment>(OnboardingInputFragment::class, false) {
        override val displayFragment: OnboardingInputFragment
            get() {
                // The step goes to the constructor and is also set as currentStep below.
                val fragment = OnboardingInputFragment(skippable, hint, validator, canGoBack, keyboardStep)
                fragment.answers = keyboardAnswers
                fragment.currentStep = keyboardStep
                return fragment
            }
    }

    /**
     * Of the objects, only InputName and SelectGender need a card.
     */
    object InputName : ChatKeyboards<NameInputFragment>(NameInputFragment::class, true)

    object SelectGender : ChatKeyboards<GenderSelectFragment>(GenderSelectFragment::class, true)
    object SelectBirthday : ChatKeyboards<BirthdayFragment>(BirthdayFragment::class, false)
    object FavouritePlayer : ChatKeyboards<PlayerSelectFragment>(PlayerSelectFragment::class, false)

    object InputPhone : ChatKeyboards<InputPhoneFragment>(InputPhoneFragment::class, false)
}
