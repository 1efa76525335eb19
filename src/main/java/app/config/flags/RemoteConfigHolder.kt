/*
 * Holds the FirebaseRemoteConfig singleton together with a relay for broadcasting Boolean update
 * signals. A PublishRelay does not replay, so subscribers see only the signals emitted after they
 * subscribe.
 */
package app.config.flags

import com.jakewharton.rxrelay2.PublishRelay
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigHolder {

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    val updates: PublishRelay<Boolean> = PublishRelay.create()
}
