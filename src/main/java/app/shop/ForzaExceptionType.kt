package app.shop

import se.velrivik.pitch.model.ForzaException

/**
 * The backend's error type of a failed shop request ("gss_unauthorized", …), as the shop's error
 * handlers read it; null when the body names none (5xx answers give "internal_server_error").
 */
val ForzaException.type: String? get() = getType()
