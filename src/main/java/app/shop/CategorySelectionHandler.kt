package app.shop

class CategorySelectionHandler(private val viewModel: ShopViewModel) : (Int, Int?) -> Unit {
    /**
     * p1 is ignored. A null p2 or no selected category leaves everything unchanged.
     */
    override fun invoke(p1: Int, p2: Int?) {
        p2?.let {
            viewModel.selectedCategory.value?.let { selectedCategory ->
                viewModel.selectedIndexes.put(selectedCategory.id, it)
                // -1 means no sub-selection: load the whole category
                if (it == -1) {
                    viewModel.loadProducts(selectedCategory.id)
                } else {
                    viewModel.loadProducts(it)
                }
            }
        }
    }
}
