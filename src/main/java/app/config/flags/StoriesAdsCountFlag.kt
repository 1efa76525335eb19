/*
 * Long remote flag storiesAdsCount with a default of 1L, included in RemoteFlag.ALL only when
 * stories ads are enabled.
 */
package app.config.flags

object StoriesAdsCountFlag :
    RemoteFlag(
        "storiesAdsCount",
        1L,
        VALUE_TYPE_LONG
    )
