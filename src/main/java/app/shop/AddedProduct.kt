package app.shop

/**
 * The product just added to the cart, shown in the added-to-cart card (view_added_product_layout,
 * ShopItemAddedBinding). The binding reads no member of it yet: it only tells a product from none.
 */
class AddedProduct
