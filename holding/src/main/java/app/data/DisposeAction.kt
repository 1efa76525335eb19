package app.data

class DisposeAction(
    val subject: ag.o_2<om.b_2>,
    val observer: om.b_2
) : () -> Unit {
    /**
     * Passes the exact observer given at construction to subject.d.
     */
    override fun invoke() {
        subject.d(observer)
    }
}
