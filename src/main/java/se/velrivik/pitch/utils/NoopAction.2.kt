package se.velrivik.pitch.utils

/**
 * One shared do-nothing callback, the default onFinish for animateThen.
 */
object NoopAction: () -> Unit {
    override fun invoke() {
    }
}
