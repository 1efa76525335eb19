/*
 * Binds SUpdate to SLevelIncreasedUpdate and Level, adding no members.
 */
package se.velrivik.pitch.gwen.model.socket

import se.velrivik.pitch.gwen.model.Level

class LevelUp: SUpdate<SLevelIncreasedUpdate, Level>()
