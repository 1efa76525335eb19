/*
 * Holds a PitchApi instance in one read-only property so it can be passed around.
 */
package app.data

import api.PitchApi

class ApiWrapper(val api: PitchApi)
