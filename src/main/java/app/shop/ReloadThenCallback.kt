/*
 * Reloads the owner's cart state, then runs the given onSuccess callback.
 */
package app.shop

internal class ReloadThenCallback(
    private val owner: ShopViewModel,
    private val onSuccess: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        owner.loadCartState()
        onSuccess()
    }
}
