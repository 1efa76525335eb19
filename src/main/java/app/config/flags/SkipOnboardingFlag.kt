/*
 * Boolean remote flag skipOnboardingAllowed, whose default comes from the flavor's experiment
 * setting, with SkipOnboardingAllowed as its previous key.
 */
package app.config.flags

import se.velrivik.pitch.utils.FlavorConfig

object SkipOnboardingFlag :
    RemoteFlag(
        "skipOnboardingAllowed",
        FlavorConfig.experimentFlags.isSkipOnboardingAllowed(),
        VALUE_TYPE_BOOLEAN,
        "SkipOnboardingAllowed"
    )
