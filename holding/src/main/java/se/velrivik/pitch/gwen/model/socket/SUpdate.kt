package se.velrivik.pitch.gwen.model.socket

import qc.b_2

open class SUpdate<T, R> {
    @b_2("update")
    val update: T? = null

    @b_2("newState")
    val newState: R? = null
}
