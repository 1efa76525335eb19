/*
 * Wraps an AddToCartResult handler as a ResultCallbackReceiver; @Keep stops code shrinking from
 * removing or renaming it.
 */
package se.velrivik.pitch.ui.fragment.shop

import androidx.annotation.Keep
import actions.ResultCallbackReceiver
import se.velrivik.pitch.model.entities.shop.AddToCartResult

@Keep
class AddToCartCallback(onResult: (AddToCartResult) -> Unit) : ResultCallbackReceiver<AddToCartResult>(onResult)
