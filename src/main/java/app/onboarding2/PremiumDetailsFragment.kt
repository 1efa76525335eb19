/*
 * Fills the premium details text with the flavor's terms, privacy and support-email links, makes
 * each link clickable, and publishes the result through description. Placeholder strings from
 * resources are replaced by the configured values, each value's first occurrence is found, and a
 * LinkSpan is placed over it. The label gets a LinkMovementMethod so taps reach those spans. A
 * tapped LinkSpan tracks its event, if any, then opens a PDF viewer, a mail app or a browser.
 */
package app.onboarding2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.databinding.ButtonLabelBinding
import app.paywall.events.PrivacyPolicyEvent
import app.paywall.events.TermsOfServiceEvent
import analytics.AnalyticsContextHolder
import app.userproperty.AbstractPropertyProvider as EventConfig
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.utils.BottomSheetBindingDialogFragment
import se.velrivik.pitch.utils.KbfcFlavorConfig

class PremiumDetailsFragment : BottomSheetBindingDialogFragment<ViewDataBinding>(R.layout.fragment_premium_details) {
    private val mutableDescription = MutableLiveData<CharSequence>()
    /**
     * Read-only view of mutableDescription for observers.
     */
    val description: LiveData<CharSequence> = mutableDescription

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ButtonLabelBinding

        super.onBindingCreated(binding, savedInstanceState)

        val description = getString(R.string.premium_details_description)
        val termsString = getString(R.string.terms_of_services_url_placeholder)
        // replace swaps every occurrence of the placeholder, not just the first.
        val newDescription1 = description.replace(
                termsString,
                KbfcFlavorConfig.links.termsOfServiceUrl)

        val privacyString = getString(R.string.privacy_policy_url_placeholder)
        val newDescription2 = newDescription1.replace(
                privacyString,
                KbfcFlavorConfig.links.privacyPolicyUrl)

        val emailString = getString(R.string.support_email_placeholder)
        val newDescription3 = newDescription2.replace(
                emailString,
                KbfcFlavorConfig.links.supportEmail)

        // Each description must contain its placeholder. Otherwise indexOf returns -1 and setSpan
        // below throws. For example, a 20-character terms URL found at index 50 gives a span from
        // 50 up to, but not including, 70.
        val termsStart = newDescription3.indexOf(KbfcFlavorConfig.links.termsOfServiceUrl)
        val termsEnd = termsStart + KbfcFlavorConfig.links.termsOfServiceUrl.length
        val privacyStart = newDescription3.indexOf(KbfcFlavorConfig.links.privacyPolicyUrl)
        val privacyEnd = privacyStart + KbfcFlavorConfig.links.privacyPolicyUrl.length
        val emailStart = newDescription3.indexOf(KbfcFlavorConfig.links.supportEmail)
        val emailEnd = emailStart + KbfcFlavorConfig.links.supportEmail.length

        val spanStringBuilder = SpannableStringBuilder(newDescription3)
        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at a span's start join the span, while text
        // inserted at its end does not.
        spanStringBuilder.setSpan(
                LinkSpan(KbfcFlavorConfig.links.termsOfServiceUrl, TermsOfServiceEvent),
                termsStart,
                termsEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        spanStringBuilder.setSpan(
                LinkSpan(KbfcFlavorConfig.links.privacyPolicyUrl, PrivacyPolicyEvent),
                privacyStart,
                privacyEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        spanStringBuilder.setSpan(
                LinkSpan(KbfcFlavorConfig.links.supportEmail, null),
                emailStart,
                emailEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // Set synchronously with value, not postValue, so this must run on the main thread.
        mutableDescription.value = spanStringBuilder

        with(binding) {
            // Without a LinkMovementMethod, taps on the label would never call LinkSpan.onClick.
            label.movementMethod = LinkMovementMethod()
        }
    }

    /**
     * Inner, so onClick can reach the fragment's context and return if the fragment is detached.
     */
    inner class LinkSpan(url: String, private val linkEvent: EventConfig?) : URLSpan(url) {
        override fun onClick(widget: View) {
            val context = context ?: return
            linkEvent?.track(AnalyticsContextHolder.context)

            // Checked in order: a .pdf suffix, in any case, opens the in-app viewer. Otherwise any
            // text containing '@' becomes a mailto send intent, and anything else a view intent.
            if (url.endsWith(".pdf", ignoreCase = true)) {
                DocumentViewerActivity.start(context, url)
            } else {
                val toOpen = if (url.contains('@')) Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:$url")
                } else Intent(Intent.ACTION_VIEW, Uri.parse(url))
                val packageManager = context.packageManager
                // If no installed activity can handle the intent, the tap does nothing.
                if (toOpen.resolveActivity(packageManager) != null)
                    context.startActivity(toOpen)
            }
        }
    }

    companion object
}
