package app.binding2

/** StoriesFragment's name for DpThresholdFilter: the keyboard height a page binds as its content size. */
typealias FirstLoadPredicate = DpThresholdFilter
