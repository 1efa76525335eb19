package se.velrivik.pitch.utils

import app.config.flags.RemoteFlag
import app.config.flags.SkipOnboardingFlag

/** Locally overridden flag values, keyed by flag key. */
internal val overrides = mutableMapOf<String, Any>()

/** Returns the overridden value of [flag], or its default value when it has no override. */
internal fun getFlagValue(flag: RemoteFlag): Any? = overrides[flag.key] ?: flag.value

/**
 * Throws if the flag's override or default is not a Boolean.
 */
internal fun isDebugOverrideEnabled(): Boolean = getFlagValue(SkipOnboardingFlag) as Boolean
