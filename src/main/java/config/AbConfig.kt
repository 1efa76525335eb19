package config

/** The A/B configuration the start runs with; DEFAULT until the remote config has been activated. */
enum class AbConfig {
    DEFAULT,
    ACTIVATED
}
