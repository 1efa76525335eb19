/*
 * On any list, redraws every row of the cart list's adapter, if one is set.
 */
package app.shop.cart

import app.databinding.ShopCartBinding

class AdapterRefreshCallback(private val binding: ShopCartBinding) :
    Function1<List<*>, Unit> {
    override fun invoke(p1: List<*>) {
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
