package se.velrivik.pitch.model.entities.team

import se.velrivik.pitch.utils.ObservableHashMap

/**
 * Provides coaches gender-wise
 */
class GenderedCoaches: ObservableHashMap<PlayerGender, List<Coach>>()
