package handlers

/**
 * What the shop screen hands to its jersey customization card (the included
 * shop_jersey_customization binding) to customise a jersey with.
 */
interface JerseyCustomizer
