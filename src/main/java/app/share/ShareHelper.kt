/*
 * Launches the system share sheet for a ShareItem. shareWithDefaults shares the item's
 * overrideLink directly when one is set. Otherwise createBranchLink requests a Branch short link,
 * and a ShareLinkCallback passes that link to shareLink. shareLink wraps the link in the item's
 * prefix and suffix and builds an ACTION_SEND chooser. It records a SharePendingEvent in
 * MainActivity's pending event handler, keyed by the item's spreadHashCode, then starts the
 * chooser for a result under that same code. The context must resolve to MainActivity, or the cast
 * fails.
 */
package app.share

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.ContextThemeWrapper
import app.callbacks.ActionCallback
import app.sharing.SharePendingEvent
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents
import se.velrivik.pitch.receivers.ShareEventReceiver
import se.velrivik.pitch.ui.activity.MainActivity

object ShareHelper {

  @SuppressLint("CheckResult")
  fun shareWithDefaults(
    context: Context, item: ShareItem,
    sharedEventNames: FirebaseEvents.SharedEventNames? = null,
    text: String? = null
  ) {
    // A non-null override skips Branch entirely, and that string is shared as the link.
    val override = item.overrideLink
    if (override != null) {
      shareLink(context, item, sharedEventNames, override)
    } else {
      createBranchLink(
        context,
        item,
        ShareLinkCallback(
          context,
          item,
          sharedEventNames
        )
      )
    }
  }

  /** [shareLink] under the name the story binding calls. */
  fun shareWithLink(context: Context, item: ShareItem, sharedEventNames: FirebaseEvents.SharedEventNames?, link: String) =
    shareLink(context, item, sharedEventNames, link)

  /** [createBranchLink] under the name the story binding calls. */
  fun shareWithGeneratedLink(context: Context, item: ShareItem, callback: (String) -> Unit) =
    createBranchLink(context, item, callback)

  fun shareLink(
    context: Context,
    item: ShareItem,
    sharedEventNames: FirebaseEvents.SharedEventNames?,
    link: String
  ) {
    // Throws IllegalArgumentException when the context isn't an Activity or one of the handled
    // theme wrappers, for example an application context.
    val activity = context.findActivity()
    // The share waits in the main activity's pending events under the chooser's request code;
    // MainActivity.onActivityResult completes it.
    val pendingEvents = (activity as MainActivity).mainViewModel.pendingEventHandler

    val intent = Intent(Intent.ACTION_SEND)
      .setType("text/plain")
      .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      .putExtra(Intent.EXTRA_TITLE, activity.resources.getString(R.string.share))

    // Example: prefix "Read this", link L and suffix "via app" give "Read this \nL via app". A
    // null prefix or suffix adds nothing.
    val prefix = item.getLinkTextPrefix(context)?.let { "$it \n" } ?: ""
    val suffix = item.getLinkTextSuffix(context)?.let { " $it" } ?: ""

    intent.putExtra(Intent.EXTRA_TEXT, prefix + link + suffix)

    // On API 22 and above, the chooser reports the chosen target to ShareEventReceiver through
    // this broadcast's IntentSender. On Android 12 and above the PendingIntent is mutable so the
    // system can fill that in. Older versions get a plain chooser without the report.
    val pendingIntent =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        val pendingIntent = PendingIntent.getBroadcast(
          activity,
          0,
          Intent(activity, ShareEventReceiver::class.java),
          PendingIntent.FLAG_UPDATE_CURRENT or
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        )

        Intent.createChooser(intent, null, pendingIntent.intentSender)
      } else {
        Intent.createChooser(intent, null)
      }

    // Registered before the chooser starts, under the same code later passed to
    // startActivityForResult, so the result can be matched to this event.
    SharePendingEvent(
      url = link,
      item = item,
      componentName = null,
      success = null,
      analyticsEventName = sharedEventNames?.eventName
    ).also {
      pendingEvents.addPendingEvent(item.spreadHashCode(), it)
      ShareEventReceiver.expect(pendingEvents, item.spreadHashCode())
    }

    // spreadHashCode folds the hash into 0..65535, which keeps the request code inside the 16 bits
    // allowed for activity request codes.
    activity.startActivityForResult(pendingIntent, item.spreadHashCode())
  }

  /**
   * Recurses through baseContext for both the platform and the AppCompat ContextThemeWrapper. Any
   * other wrapper type, such as a plain ContextWrapper, throws.
   */
  fun Context.findActivity(): Activity =
    when (this) {
      is Activity -> this
      is ContextThemeWrapper -> baseContext.findActivity()
      is androidx.appcompat.view.ContextThemeWrapper -> baseContext.findActivity()
      else -> throw IllegalArgumentException("Wrong context: $this")
    }

  /**
   * Fills Branch link control params from the current user and the item. It then either generates
   * a short URL or reports ERR_NO_SESSION to an ActionCallback built around l.
   */
  fun createBranchLink(
    context: Context,
    item: ShareItem,
    l: (String) -> Unit
  ) {
    val params = LinkProperties().apply {
      // The key is still written, with a null value, when CurrentUser.user is null.
      controlParams["referral_user_id"] = CurrentUser.user?.id?.toString()
      controlParams["is_premium"] = item.isBranchObjectPremium.toString()
      // The content type is stored under three keys and the deeplink path under two: plain,
      // "$"-prefixed and "~feature". For BaseShareItem subclasses that don't override them, these
      // getters throw and link creation stops.
      controlParams["content_type"] = item.contentType
      controlParams["\$content_type"] = item.contentType
      controlParams["~feature"] = item.contentType
      controlParams["\$deeplink_path"] = item.deeplinkPath
      controlParams["\$canonical_identifier"] = item.deeplinkPath

      // Epoch milliseconds at the moment the params are built.
      controlParams["link_created_at"] = System.currentTimeMillis().toString()
      controlParams["is_user_premium"] = CurrentUser.user?.isGoldMember?.toString()
      // Written only when the item names a variant; the default is null.
      item.apiVariant?.let { controlParams["api_variant"] = it.name }

    }

    val branchUniversalObject = item
      .getBranchUniversalObject(context, item.defContentIndexMode, item.defLocalIndexMode)
    val callback = ActionCallback(l, context, item)
    // Without an initialised Branch session the callback gets error -101 instead of a link;
    // otherwise Branch creates the short link (it adds "source": "android" to the link data itself)
    // and hands it to the callback.
    if (Branch.getInstance() == null) {
      callback.onLinkCreate(null, BranchError("session has not been initialized", BranchError.ERR_NO_SESSION))
    } else {
      branchUniversalObject.generateShortUrl(context, params, callback)
    }
  }

  /**
   * Same as shareWithDefaults without the text argument.
   */
  @SuppressLint("CheckResult")
  fun share(
    context: Context,
    item: ShareItem,
    sharedEventNames: FirebaseEvents.SharedEventNames?
  ) = shareWithDefaults(context, item, sharedEventNames)
}
