package app.binding2

import java.util.Objects

class ToggleHandler(
    private val fragment: PremiumFragment<*>
) : Function1<Boolean, Unit> {
    override fun invoke(isSelected: Boolean) {
        // Fails fast when the view model is not available.
        Objects.requireNonNull(fragment.premiumViewModel)
        // Reached only after the view model check passes.
        fragment.closeScreen()
    }
}
