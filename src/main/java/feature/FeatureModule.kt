package feature

/** Module holder for the feature bindings; DaggerAppComponent is built with it. */
class FeatureModule
