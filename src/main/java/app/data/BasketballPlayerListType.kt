/*
 * Gson type token that keeps List<BasketballPlayer> for deserialization.
 */
package app.data

import se.velrivik.pitch.model.entities.team.BasketballPlayer

class BasketballPlayerListType : com.google.gson.reflect.TypeToken<List<BasketballPlayer>>()
