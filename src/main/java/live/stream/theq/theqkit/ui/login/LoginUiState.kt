package live.stream.theq.theqkit.ui.login

/** What the trivia login screen shows. */
data class LoginUiState(
    val isSubmitting: Boolean = false,
    val isAllowSubmit: Boolean = false,
    val isSearching: Boolean = false,
    val isShowQueryError: Boolean = false,
    val errorMessageResId: Int = 0
)
