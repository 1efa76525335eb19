/*
 * Supplies, on each call, the list item binding for attachment rows from the item_attachment
 * layout; ChatFragment passes it to lazy, so it runs once per fragment.
 */
package se.velrivik.pitch.ui.fragment.chat

import app.chat.AttachmentItemBuilder
import se.velrivik.pitch.kbfc.R
import app.adapter.ItemBinding

class AttachmentItemFactory : (() -> ItemBinding<*>) {
    override fun invoke(): ItemBinding<*> {
        return AttachmentItemBuilder(R.layout.item_attachment)
            .apply { setItemVariableId(66) }
            .build()
    }
}
