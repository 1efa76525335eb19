package feature

/** Module holder for the remote config binding; DaggerAppComponent is built with it. */
class PlayerDefenceStatsBinding
