package app.viewmodel2

/** A view model whose screen sends match comments (the Teams screen's, via SendCommentAction). */
typealias MatchCommentsViewModel = se.velrivik.pitch.utils.AppComponentViewModel
