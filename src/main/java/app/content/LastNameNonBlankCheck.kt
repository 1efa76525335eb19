package app.content

// Ignores its argument and checks the last name held by the view model.
class LastNameNonBlankCheck(private val viewModel: ChatInputState) : (String?) -> Boolean {
    /**
     * Null, empty or whitespace-only last names all count as missing.
     */
    override fun invoke(text: String?): Boolean = !viewModel.lastName.value.isNullOrBlank()
}
