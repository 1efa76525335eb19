package app.binding2

import app.adapter.ItemBinding
import se.velrivik.pitch.model.entities.response.Type

/**
 * Builds the binding of the feed's type filter chips (one row per content Type).
 */
class FeedFilterItemBuilder(layoutResId: Int) : ItemBinding.Builder<Type> by ItemBinding.builder<Type>(layoutResId)
