/*
 * Boolean remote flag hideFeedLikesAndroid, whose default comes from the flavor's feed hideLikes
 * setting.
 */
package app.config.flags

import se.velrivik.pitch.utils.FlavorConfig

object HideFeedLikesFlag :
    RemoteFlag(
        "hideFeedLikesAndroid",
        FlavorConfig.feedSettings.hideLikes,
        VALUE_TYPE_BOOLEAN
    )
