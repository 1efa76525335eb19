package app.content

// Ignores its argument and checks the first name held by the view model.
class FirstNameNonBlankCheck(private val viewModel: ChatInputState) : (String?) -> Boolean {
    /**
     * Null, empty or whitespace-only first names all count as missing.
     */
    override fun invoke(text: String?): Boolean = !viewModel.firstName.value.isNullOrBlank()
}
