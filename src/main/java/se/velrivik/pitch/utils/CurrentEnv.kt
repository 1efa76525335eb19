package se.velrivik.pitch.utils

/** What the current environment means for the build: debug tools, analytics keys, app name. */
object CurrentEnv {
    private val environment get() = ProdEnvironmentConfig.instance

    val isDebugBuild: Boolean
        get() = environment.isDebugBuild

    val usesProdKey: Boolean
        get() = !environment.isStagingServer

    val usesStagingAppName: Boolean
        get() = environment.isStagingServer
}
