/*
 * Exposes a LoyaltyApi instance and adds no behaviour of its own.
 */
package app.data

import api.LoyaltyApi

class SecondaryApiRepository(@JvmField val api: LoyaltyApi)
