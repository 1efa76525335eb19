/*
 * Gives the legacy notification settings layout a lazily built adapter for notification channel
 * rows, with the app preferences passed in as an extra.
 */
package se.velrivik.pitch.ui.fragment

import app.binding2.ModelBindingBuilder
import app.databinding.NotificationSettingsBinding
import app.prefs.AppPreferences
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2

class NotificationSettingsLegacyFragment : BindingFragment2<NotificationSettingsBinding> {

    /**
     * Uses the fragment itself as lifecycle owner, and requireContext throws if the adapter is
     * first built before the fragment is attached.
     */
    @JvmField val channelsAdapter = lazy {
        val builder = ModelBindingBuilder(R.layout.item_notification_channels)
        builder.setLifecycleOwner(this)
        builder.putExtra(160, AppPreferences.getInstance(requireContext()))
        builder.setItemVariableId(66)
        builder.build()
    }
    constructor() : super(R.layout.fragment_notifications_settings)


}
