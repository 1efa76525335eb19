package se.velrivik.pitch.model.entities

import androidx.lifecycle.w_2

/**
 * Each counter is typed as Long, so totals beyond the Int range still fit.
 */
interface CountersContainer {
    val likes: w_2<Long>
    val commentsCount: w_2<Long>
    val views: w_2<Long>
}
