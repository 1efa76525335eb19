/*
 * Binds SUpdate to SLevelXpGainedUpdate and Level, adding no members.
 */
package se.velrivik.pitch.gwen.model.socket

import se.velrivik.pitch.gwen.model.Level

class LevelXp: SUpdate<SLevelXpGainedUpdate, Level>()
