/*
 * Defines the four backend environments and lists them in ALL. The three staging objects share
 * staging hosts and debug settings, differing in name and isRealBackend; Prod uses production
 * hosts with debug off. apiUrl and socketUrl are getters passing each base address through
 * localApi, so localApi runs on every read rather than once at object creation.
 */
package app.config

object Environments {

    /**
     * Order is StagingTest, Staging, StagingMock, Prod; an environment not added here is missing
     * from ALL.
     */
    val ALL = listOf<Environment2>(StagingTest, Staging, StagingMock, Prod)

    /**
     * Every value matches Staging; only name differs.
     */
    object StagingTest : Environment2 {
        override val name = "stagingTest"
        override val isDebugBuild = true
        override val apiUrl get() = localApi("https://api-v2-staging.app.example/")
        override val isStagingServer = true
        override val socketUrl get() = localApi("wss://api-v2-staging.app.example/v4_socket/websocket")
        override val isRealBackend = true
        // Read once at object initialisation, copying the interface default into a stored
        // property.
        override val websiteUrl = super.websiteUrl
    }

    object Staging : Environment2 {
        override val name = "staging"
        override val isDebugBuild = true
        override val apiUrl get() = localApi("https://api-v2-staging.app.example/")
        override val isStagingServer = true
        override val socketUrl get() = localApi("wss://api-v2-staging.app.example/v4_socket/websocket")
        override val isRealBackend = true
        override val websiteUrl = super.websiteUrl
    }

    /**
     * Same hosts as Staging, but isRealBackend is false.
     */
    object StagingMock : Environment2 {
        override val name = "stagingMock"
        override val isDebugBuild = true
        override val apiUrl get() = localApi("https://api-v2-staging.app.example/")
        override val isStagingServer = true
        override val socketUrl get() = localApi("wss://api-v2-staging.app.example/v4_socket/websocket")
        override val isRealBackend = false
        override val websiteUrl = super.websiteUrl
    }

    /**
     * The only environment with isDebugBuild and isStagingServer false, using api-v2 instead of
     * api-v2-staging hosts.
     */
    object Prod : Environment2 {
        override val name = "prod"
        override val isDebugBuild = false
        override val apiUrl get() = localApi("https://api-v2.app.example/")
        override val isStagingServer = false
        override val socketUrl get() = localApi("wss://api-v2.app.example/v4_socket/websocket")
        override val isRealBackend = true
        override val websiteUrl = super.websiteUrl
    }
}
