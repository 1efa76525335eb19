/*
 * Stand-in for the Firebase Analytics Kotlin extensions (com.google.firebase:firebase-analytics-ktx),
 * which Maven Central does not serve. It builds the event's parameter Bundle and logs it through
 * the real FirebaseAnalytics. Only the members the app calls.
 */
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Collects an event's parameters into a Bundle. */
class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }

    /** Float amounts (prices) are logged as doubles, the type Analytics reads them as. */
    fun param(key: String, value: Float) {
        bundle.putDouble(key, value.toDouble())
    }

    fun param(key: String, value: Array<Bundle>) {
        bundle.putParcelableArray(key, value)
    }
}

/** Logs the event with the parameters the block sets. */
inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    val builder = ParametersBuilder()
    builder.block()
    logEvent(name, builder.bundle)
}
