/*
 * Binds SUpdate to SMissionProgress and Path, adding no members.
 */
package se.velrivik.pitch.gwen.model.socket

import se.velrivik.pitch.gwen.model.Path

class MissionProgress : SUpdate<SMissionProgress, Path>()
