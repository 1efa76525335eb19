/*
 * Plain holder pairing the remote config holder with a PitchApi client.
 */
package app.data

import api.PitchApi
import app.config.flags.RemoteConfigHolder

class LikeDependencies(val remoteConfig: RemoteConfigHolder, val forzaApi: PitchApi)
