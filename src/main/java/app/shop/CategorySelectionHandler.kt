package app.shop

class CategorySelectionHandler(private val viewModel: ShopViewModel) : (Int, Int?) -> Unit {
    /**
     * selectedCategoryId is ignored. A null index or no selected category leaves everything
     * unchanged.
     */
    override fun invoke(selectedCategoryId: Int, index: Int?) {
        index?.let {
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
