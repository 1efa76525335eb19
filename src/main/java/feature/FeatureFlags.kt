package feature

/** Module holder for the feature flag bindings; DaggerAppComponent is built with it. */
class FeatureFlags
