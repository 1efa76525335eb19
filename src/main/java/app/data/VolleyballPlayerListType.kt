/*
 * Gson type token for deserializing List<VolleyballPlayer> with its element type kept.
 */
package app.data

import se.velrivik.pitch.model.entities.team.VolleyballPlayer

class VolleyballPlayerListType : com.google.gson.reflect.TypeToken<List<VolleyballPlayer>>()
