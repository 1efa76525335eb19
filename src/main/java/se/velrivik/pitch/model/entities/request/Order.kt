/*
 * Sort order enum whose constants Gson reads and writes as liked and inserted.
 */
package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName as JsonField

enum class Order {
    @JsonField("liked") LIKED,
    @JsonField("inserted") INSERTED
}
