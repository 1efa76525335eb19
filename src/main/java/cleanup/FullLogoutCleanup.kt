package cleanup

/** UserRepository.logout(true)'s name for ActionRunner's UserRepository kind: the full logout's cleanup. */
typealias FullLogoutCleanup = app.paging.ActionRunner
