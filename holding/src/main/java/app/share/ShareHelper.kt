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
import org.json.JSONException
import org.json.JSONObject
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.currentUser
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents
import se.velrivik.pitch.receivers.ShareEventReceiver
import se.velrivik.pitch.ui.ForzaApplication

object ShareHelper {

  /**
   * A non-null overrideLink is shared as is. Otherwise a link is created and then shared from its
   * callback.
   */
  @SuppressLint("CheckResult")
  fun shareWithDefaults(
    context: Context, item: ShareItem,
    sharedEventNames: FirebaseEvents.SharedEventNames? = null,
    text: String? = null
  ) {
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

  fun shareLink(
    context: Context,
    item: ShareItem,
    sharedEventNames: FirebaseEvents.SharedEventNames?,
    link: String
  ) {
    // Throws IllegalArgumentException unless context is, or wraps, an Activity.
    val activity = context.findActivity()
    val appDelegate = ForzaApplication.get(activity)
    val aBridgeStore = appDelegate.appComponent.bridgeStore()

    val intent = Intent(Intent.ACTION_SEND)
      .setType("text/plain")
      .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      .putExtra(Intent.EXTRA_TITLE, activity.resources.getString(R.string.share))

    // The prefix goes on its own line and the suffix follows a space. For example, "Look", L and
    // "#tag" give "Look \nL #tag".
    val prefix = item.getLinkTextPrefix(context)?.let { "$it \n" } ?: ""
    val suffix = item.getLinkTextSuffix(context)?.let { " $it" } ?: ""

    intent.putExtra(Intent.EXTRA_TEXT, prefix + link + suffix)

    // The intent-sender chooser reports the picked target to ShareEventReceiver and needs API 22;
    // older devices get a plain chooser.
    val pendingIntent =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        val pendingIntent = PendingIntent.getBroadcast(
          activity,
          0,
          Intent(activity, ShareEventReceiver::class.java),
          PendingIntent.FLAG_UPDATE_CURRENT
        )

        Intent.createChooser(intent, null, pendingIntent.intentSender)
      } else {
        Intent.createChooser(intent, null)
      }

    // The pending event is stored before the chooser starts, with the link as its token.
    SharePendingEvent(
      token = link,
      shareItem = item,
      physicalCouponCode = null,
      newSkuId = null,
      sharedEventName = sharedEventNames?.eventName
    ).also {
      aBridgeStore.addPendingEvent(it)
    }

    // The request code is the item's 16-bit spreadHashCode.
    activity.startActivityForResult(pendingIntent, item.spreadHashCode())
  }

  /**
   * Unwraps theme wrappers until an Activity is found; any other context throws.
   */
  fun Context.findActivity(): Activity =
    when (this) {
      is Activity -> this
      is ContextThemeWrapper -> baseContext.findActivity()
      is androidx.appcompat.view.ContextThemeWrapper -> baseContext.findActivity()
      else -> throw IllegalArgumentException("Wrong context: $this")
    }

  /**
   * Creates a Branch link for item and hands the result to l through ActionCallback.
   */
  fun createBranchLink(
    context: Context,
    item: ShareItem,
    l: (String) -> Unit
  ) {
    val params = ge.e_2().apply {
      // With no current user, these values are null.
      f["referral_user_id"] = currentUser?.id
      f["is_premium"] = item.isBranchObjectPremium.toString()
      f["content_type"] = item.contentType
      f["\$content_type"] = item.contentType
      f["~feature"] = item.contentType
      f["\$deeplink_path"] = item.deeplinkPath
      f["\$canonical_identifier"] = item.deeplinkPath

      f["link_created_at"] = System.currentTimeMillis().toString()
      f["is_user_premium"] = currentUser?.isGoldMember?.toString()
      item.apiVariant?.let { f["api_variant"] = it.name }

    }

    val branchUniversalObject = item
      .getBranchUniversalObject(context, item.defContentIndexMode, item.defLocalIndexMode)
    val callback = ActionCallback(l, context, item)
    // In this branch the result of f goes to the callback here. Otherwise the callback is passed
    // along and invoked later.
    if (fe.d_2.w.t.a) {
      // Link is created synchronously and handed to the callback right away
      val linkBuilder = branchUniversalObject.c(context, params)
      val shortUrl = if (linkBuilder.i != null) {
        val linkData = linkBuilder.a ?: JSONObject()
        // A JSONException is only logged and the link is still built.
        try {
          linkData.put("source", "android")
        } catch (ex: JSONException) {
          ex.printStackTrace()
        }
        linkBuilder.i.f(
          fe.m0_2(
            linkBuilder.k, linkBuilder.f, 0, linkBuilder.g, linkBuilder.h, linkBuilder.b,
            linkBuilder.c, linkBuilder.d, linkBuilder.e, linkData, null, false, linkBuilder.j
          )
        )
      } else {
        null
      }
      callback.c(shortUrl, null)
    } else {
      val linkBuilder = branchUniversalObject.c(context, params)
      if (linkBuilder.i != null) {
        val linkData = linkBuilder.a ?: JSONObject()
        try {
          linkData.put("source", "android")
        } catch (ex: JSONException) {
          ex.printStackTrace()
        }
        linkBuilder.i.f(
          fe.m0_2(
            linkBuilder.k, linkBuilder.f, 0, linkBuilder.g, linkBuilder.h, linkBuilder.b,
            linkBuilder.c, linkBuilder.d, linkBuilder.e, linkData, callback, true, linkBuilder.j
          )
        )
      } else {
        // Without i, the callback gets error -101 instead of a link.
        callback.c(null, fe.g_2("session has not been initialized", -101))
      }
    }
  }

  /**
   * Same as shareWithDefaults without text.
   */
  @SuppressLint("CheckResult")
  fun share(
    context: Context,
    item: ShareItem,
    sharedEventNames: FirebaseEvents.SharedEventNames?
  ) = shareWithDefaults(context, item, sharedEventNames)
}
