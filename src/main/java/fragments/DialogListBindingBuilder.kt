package fragments

import app.adapter.ItemBinding

/**
 * Rows of the match screen's choice dialog (item_dialog_list): each item is the text of one
 * option.
 */
class DialogListBindingBuilder(layoutResId: Int) :
    ItemBinding.Builder<String> by ItemBinding.builder<String>(layoutResId)
