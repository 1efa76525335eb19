package app.binding2

/** What DpThresholdFilter takes its density from: the story page (StoriesFragment) it sizes. */
typealias OffsetView = androidx.fragment.app.Fragment
