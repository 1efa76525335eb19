package se.velrivik.pitch.model.entities.team

import se.velrivik.pitch.utils.ObservableHashMap

/**
 * Provides coaches and players gender-wise
 */
class GenderedPlayers: ObservableHashMap<PlayerGender, List<HardcodedPlayer>>()
