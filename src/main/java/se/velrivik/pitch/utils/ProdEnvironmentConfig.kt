/*
 * Exposes the Environments.ALL entry named "prod" through delegation, with accessors for its URL,
 * staging flag, debug flag and name.
 */
package se.velrivik.pitch.utils

import app.config.Environment2
import app.config.Environments

class ProdEnvironmentConfig : Environment2 by (Environments.ALL.firstOrNull { it.name == "prod" }
    ?: throw IllegalArgumentException("Environment flavor not found")) {

    fun baseUrl() = apiUrl

    // Production means not a staging server.
    fun isProduction() = !isStagingServer

    fun isDebug() = isDebugBuild

    fun isProd() = isProduction()

    fun environment() = name

    companion object {
        val defaultEnvironment = ProdEnvironmentConfig()

        @JvmField
        val instance = defaultEnvironment
    }
}
