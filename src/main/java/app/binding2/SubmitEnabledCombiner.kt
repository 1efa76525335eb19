package app.binding2

class SubmitEnabledCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> : io.reactivex.functions.Function4<T1, T2, T3, T4, R> {

    override fun apply(first: T1, second: T2, third: T3, fourth: T4): R {
        // True when neither flag is set and both texts are filled.
        return (!((third as Boolean) || (fourth as Boolean)
                || (first as CharSequence).isBlank()
                || (second as CharSequence).isBlank())) as R
    }
}
