/*
 * Sealed Parcelable root that AchievementUpdate, LevelUpdate and GwenUpdateError extend.
 */
package se.velrivik.pitch.gwen.model.socket

import android.os.Parcelable

sealed class GwenUpdate : Parcelable
