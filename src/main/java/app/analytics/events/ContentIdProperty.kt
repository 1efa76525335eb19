/*
 * Wraps a content id as a UserProperty named "content_id", for use by ContentEvent.
 */
package app.analytics.events

import app.userproperty.UserProperty

class ContentIdProperty(id: String) : UserProperty("content_id", false, id)
