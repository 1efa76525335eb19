package app.data

import se.velrivik.pitch.model.entities.team.Coach

/**
 * The type argument List<Coach> stays readable at runtime through this subclass's generic
 * superclass.
 */
class CoachSquadListType : tc.a_2<List<Coach>>()
