/*
 * A sealed root for share events, extended here by SharePendingEvent.
 */
package app.sharing

internal sealed class ShareEvent
