/*
 * Boolean remote flag hideFeedViewsAndroid, whose default comes from the flavor's feed hideViews
 * setting.
 */
package app.config.flags

import se.velrivik.pitch.utils.FlavorConfig

object HideFeedViewsFlag :
    RemoteFlag(
        "hideFeedViewsAndroid",
        FlavorConfig.feedSettings.hideViews,
        VALUE_TYPE_BOOLEAN
    )
