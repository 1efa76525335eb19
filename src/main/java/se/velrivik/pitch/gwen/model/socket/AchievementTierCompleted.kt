/*
 * Binds SUpdate to SAchTierCompletedUpdate and Achievement, adding no members.
 */
package se.velrivik.pitch.gwen.model.socket

import se.velrivik.pitch.gwen.model.Achievement

class AchievementTierCompleted: SUpdate<SAchTierCompletedUpdate, Achievement>()
