package checkout

/**
 * A section of the cart list (products, addresses, shipping, payment, totals).
 */
interface CartSection
