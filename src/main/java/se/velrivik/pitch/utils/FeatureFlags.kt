package se.velrivik.pitch.utils

import app.config.flags.RemoteFlag
import app.config.flags.SkipOnboardingFlag

/** Locally overridden flag values, keyed by flag key. */
@JvmField
val flagValues = mutableMapOf<String, Any>()

/** The flag overrides, as the generated bindings read them. */
@JvmField
val flags: Map<String, Any> = flagValues

internal val overrides get() = flagValues

/** Returns the overridden value of [flag], or its default value when it has no override. */
fun getFlagValue(flag: RemoteFlag): Any? = overrides[flag.key] ?: flag.value

/**
 * Throws if the flag's override or default is not a Boolean.
 */
fun isDebugOverrideEnabled(): Boolean = getFlagValue(SkipOnboardingFlag) as Boolean

/** The flag's value (its override or default), typed as the caller reads it. */
@Suppress("UNCHECKED_CAST")
@JvmName("flagValueOf")
fun <T> RemoteFlag.getFlagValue(): T = getFlagValue(this) as T

fun getFlag(flag: RemoteFlag): Any? = getFlagValue(flag)

/** Confirmation of the user may be skipped while the debug override is on. */
fun isConfirmationSkipped(): Boolean = isDebugOverrideEnabled()

/**
 * Whether the onboarding chat offers its close button, i.e. whether the onboarding may be skipped
 * (the skip-onboarding flag).
 */
fun isCloseEnabled(): Boolean = getFlagValue(SkipOnboardingFlag) as Boolean
