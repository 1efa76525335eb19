package cardflow.empty

/**
 * A step of the loyalty card flow (cardflow); EmptyCardStep is the one that adds nothing.
 */
interface Step
