package se.velrivik.pitch.utils

/**
 * Shared do-nothing callback for parameters that need a non-null () -> Unit, e.g. the default
 * onFinish for animateThen.
 */
object NoOpAction : () -> Unit  {
    override fun invoke() {

    }
}
