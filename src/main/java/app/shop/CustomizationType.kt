package app.shop

/**
 * Adding a constant breaks compilation of exhaustive when expressions over this type.
 */
internal enum class CustomizationType {
    INSCRIPTION,
    STICKER,
    SIZE_QUANTITY
}
