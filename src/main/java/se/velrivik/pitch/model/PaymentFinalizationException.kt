/*
 * Exception with a fixed message for a failed payment finalization, with an optional cause.
 */
package se.velrivik.pitch.model

class PaymentFinalizationException: Exception {


    constructor() : super("Payment finalization is failure:", null)
    constructor(cause: Throwable?) : super("Payment finalization is failure:", cause)
}
