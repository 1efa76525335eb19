/*
 * Closed set of sports, in the order football, basketball, volleyball.
 */
package app.config

enum class Sport {
    FOOTBALL, BASKETBALL, VOLLEYBALL;
}
