/*
 * Declares feature switches with default values, so an implementer overrides only the flags that
 * differ. Epsilon, Zeta, Theta and Kappa default to true, the rest to false. Each is a getter, so
 * an override may compute its value on every read.
 */
package app.config

interface FeatureFlags {
    val isFeatureAlpha: Boolean
        get() = false
    val isFeatureBeta: Boolean
        get() = false
    val isFeatureGamma: Boolean
        get() = false
    val isFeatureDelta: Boolean
        get() = false
    val isFeatureEpsilon: Boolean
        get() = true
    val isFeatureZeta: Boolean
        get() = true
    val isFeatureEta: Boolean
        get() = false
    val isFeatureTheta: Boolean
        get() = true
    val isFeatureIota: Boolean
        get() = false
    val isFeatureKappa: Boolean
        get() = true
    val isFeatureLambda: Boolean
        get() = false
    val isFeatureMu: Boolean
        get() = false
}
