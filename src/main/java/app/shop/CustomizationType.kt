/*
 * Names the three kinds of customization: inscription, sticker, size with quantity.
 */
package app.shop

enum class CustomizationType {
    INSCRIPTION,
    STICKER,
    SIZE_QUANTITY
}
