/*
 * Binds SUpdate to SMissionCompleted and Path, adding no members.
 */
package se.velrivik.pitch.gwen.model.socket

import se.velrivik.pitch.gwen.model.Path

class MissionCompleted: SUpdate<SMissionCompleted, Path>()
