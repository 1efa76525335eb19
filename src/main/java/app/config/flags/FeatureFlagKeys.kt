package app.config.flags

/** The remote flags by the names the generated bindings read. */
object FeatureFlagKeys {
    @JvmField
    val HIDE_FEED_VIEWS: RemoteFlag = HideFeedViewsFlag
}
