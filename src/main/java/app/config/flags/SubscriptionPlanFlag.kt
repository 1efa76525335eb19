/*
 * String remote flag subscriptionPlan. Its default is the name of the DEFAULT subscription type,
 * lowercased with the device locale. Its previous key is SubscriptionPlanAB.
 */
package app.config.flags

import java.util.Locale
import se.velrivik.pitch.model.entities.billing.Subscription

object SubscriptionPlanFlag :
    RemoteFlag(
        key = "subscriptionPlan",
        default = Subscription.SubscriptionType.DEFAULT.name.lowercase(Locale.getDefault()),
        type = VALUE_TYPE_STRING,
        previousKey = "SubscriptionPlanAB"
    )
