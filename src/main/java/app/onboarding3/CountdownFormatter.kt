package app.onboarding3

internal class CountdownFormatter(total: Long, private val viewModel: LoginViewModel) : (Long) -> Unit {
    // Seconds left, padded to two digits
    override fun invoke(value: Long) = viewModel.countdownText.postValue("0:${("${59 - value}".padStart(2, '0'))}")
}
