/*
 * Exposes the PitchApi given to the constructor as the read-only api property.
 */
package app.data

import api.PitchApi

class DefaultApiWrapper(forzaApi: PitchApi) {
    val api = forzaApi
}
