package app.modules

/** Module holding the remote config binding (RemoteConfigProvider). */
class PlayerDefenceStatsBinding
