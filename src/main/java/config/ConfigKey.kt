package config

/**
 * Settings read through AppConfig.get: each names its remote config key and the value used while
 * the remote config holds none.
 */
enum class ConfigKey(val key: String, val default: Any) {
    NAVIGATOR_COMMIT_TYPE("keepStateNavigatorCommitType", "commit")
}
