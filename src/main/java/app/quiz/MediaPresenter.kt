package app.quiz

/** Commands for the social lists' scroll position, sent through SocialViewModel.scrollEvent. */
enum class MediaPresenter {
    scrollTop
}
