/*
 * Gson type token for List<Coach>, the same type that CoachListType carries.
 */
package app.data

import se.velrivik.pitch.model.entities.team.Coach

class CoachSquadListType : com.google.gson.reflect.TypeToken<List<Coach>>()
