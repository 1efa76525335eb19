/*
 * Defines the purchasable plans, each built from string resources, a product sku, the flavor's
 * trial settings and the plan's place in the configured period list. There are two families,
 * default and alternative, and each has monthly, half-year and yearly variants. getValues reads
 * the subscription plan flag to pick a family. The private builders then construct all three
 * variants, sort them by configured order and drop any period the flavor does not offer. Each
 * built plan also carries its own LiveData for payment details.
 */
package se.velrivik.pitch.model.entities.billing

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.config.AppConfig
import app.config.SubscriptionPeriod
import app.config.flags.SubscriptionPlanFlag
import app.pipeline.BillingService
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.getFlagValue

/**
 * Base of all plans. order is the index of the plan's period in the configured periods list, or -1
 * when the period is absent, and it drives the sorting of the lists built below.
 */
sealed class Subscription(
    val sku: BillingService.ProductSku,
    @StringRes val months: Int,
    val price: String,
    val benefits: Array<String>,
    @StringRes val badge: Int = 0,
    @StringRes val trial: Int = 0,
    val badgeFixed: Boolean = false,
    val order: Int = 0,
    val duration: SubscriptionPeriod,
    val type: SubscriptionType
) {
    /**
     * Starts as null and belongs to one instance, so every call to getValues yields fresh holders
     * that carry no payment details.
     */
    val paymentDetails = MutableLiveData<PaymentDetails?>(null)
    /**
     * A trial counts only when the flavor enables trials and a trial text resource is set; zero
     * means no trial text.
     */
    val hasTrial get() = FlavorConfig.instance.features().trialEnabled && trial != 0
    /**
     * The monthly plans leave badge at zero. A badge string that resolves to blank text also
     * counts as no badge.
     */
    fun hasBadge(context: Context) = badge != 0 && !context.getString(badge).isBlank()

    enum class SubscriptionType {
        DEFAULT, ALTERNATIVE
    }

    /**
     * The trial text comes from the flavor's monthlyTrial setting; if that setting is null,
     * getTrialText throws and construction fails.
     */
    class Monthly(context: Context, sku: BillingService.ProductSku = BillingService.ProductSku.SUBSCRIPTION_MONTH) : Subscription(
        sku = sku,
        months = R.string.onb_sub_1,
        price = context.getString(R.string.onb_sub_1_price),
        benefits = context.resources.getStringArray(R.array.onb_sub_1_benefits),
        trial = getTrialText(FlavorConfig.instance.subscriptionSettings().monthlyTrial),
        order = FlavorConfig.instance.subscriptionSettings().periods.indexOf(SubscriptionPeriod.MONTH),
        duration = SubscriptionPeriod.MONTH,
        type = SubscriptionType.DEFAULT
    )

    class HalfYear(context: Context, sku: BillingService.ProductSku = BillingService.ProductSku.SUBSCRIPTION_HALF_YEAR) : Subscription(
        sku = sku,
        months = R.string.onb_sub_6,
        price = context.getString(R.string.onb_sub_6_price),
        benefits = context.resources.getStringArray(R.array.onb_sub_6_benefits),
        badge = R.string.onb_sub_6_badge,
        trial = getTrialText(FlavorConfig.instance.subscriptionSettings().halfYearTrial),
        order = FlavorConfig.instance.subscriptionSettings().periods.indexOf(SubscriptionPeriod.HALF_YEAR),
        duration = SubscriptionPeriod.HALF_YEAR,
        type = SubscriptionType.DEFAULT
    )

    /**
     * Only the two yearly plans set badgeFixed.
     */
    class Yearly(context: Context, sku: BillingService.ProductSku = BillingService.ProductSku.SUBSCRIPTION_YEAR) : Subscription(
        sku = sku,
        months = R.string.onb_sub_12,
        price = context.getString(R.string.onb_sub_12_price),
        benefits = context.resources.getStringArray(R.array.onb_sub_12_benefits),
        badge = R.string.onb_sub_12_badge,
        trial = getTrialText(FlavorConfig.instance.subscriptionSettings().yearlyTrial),
        badgeFixed = true,
        order = FlavorConfig.instance.subscriptionSettings().periods.indexOf(SubscriptionPeriod.YEAR),
        duration = SubscriptionPeriod.YEAR,
        type = SubscriptionType.DEFAULT
    )

    /**
     * Alternative plans use the alternate price strings and a fixed trial text for each period
     * instead of the flavor's trial settings.
     */
    class MonthlyAlternative(context: Context, sku: BillingService.ProductSku = BillingService.ProductSku.SUBSCRIPTION_ALT_MONTH) : Subscription(
        sku = sku,
        months = R.string.onb_sub_1,
        price = context.getString(R.string.onb_sub_1_price_alternate),
        benefits = context.resources.getStringArray(R.array.onb_sub_1_benefits),
        trial = R.string.free_trial_week,
        order = FlavorConfig.instance.subscriptionSettings().periods.indexOf(SubscriptionPeriod.MONTH),
        duration = SubscriptionPeriod.MONTH,
        type = SubscriptionType.ALTERNATIVE
    )

    class HalfYearAlternative(context: Context, sku: BillingService.ProductSku = BillingService.ProductSku.SUBSCRIPTION_ALT_HALF_YEAR) : Subscription(
        sku = sku,
        months = R.string.onb_sub_6,
        price = context.getString(R.string.onb_sub_6_price_alternate),
        benefits = context.resources.getStringArray(R.array.onb_sub_6_benefits),
        badge = R.string.onb_sub_6_badge,
        trial = R.string.free_trial_2_weeks,
        order = FlavorConfig.instance.subscriptionSettings().periods.indexOf(SubscriptionPeriod.HALF_YEAR),
        duration = SubscriptionPeriod.HALF_YEAR,
        type = SubscriptionType.ALTERNATIVE
    )

    class YearlyAlternative(context: Context, sku: BillingService.ProductSku = BillingService.ProductSku.SUBSCRIPTION_ALT_YEAR) : Subscription(
        sku = sku,
        months = R.string.onb_sub_12,
        price = context.getString(R.string.onb_sub_12_price_alternate),
        benefits = context.resources.getStringArray(R.array.onb_sub_12_benefits),
        badge = R.string.onb_sub_12_badge,
        trial = R.string.free_trial_month,
        badgeFixed = true,
        order = FlavorConfig.instance.subscriptionSettings().periods.indexOf(SubscriptionPeriod.YEAR),
        duration = SubscriptionPeriod.YEAR,
        type = SubscriptionType.ALTERNATIVE
    )

    companion object {
        // Maps a configured trial period to its text resource. Null or any other value throws, so
        // every default plan needs a trial configured.
        @StringRes
        private fun getTrialText(trialType: AppConfig.TrialPeriod?) = when(trialType){
            AppConfig.TrialPeriod.FREE_WEEK -> R.string.free_trial_week
            AppConfig.TrialPeriod.FREE_2_WEEKS -> R.string.free_trial_2_weeks
            AppConfig.TrialPeriod.FREE_MONTH -> R.string.free_trial_month
            else -> throw Exception("trial type is null")
        }

        // All three plans are built before filtering, then sorted by order and filtered to the
        // configured periods, so the result follows the configured list. For periods [YEAR, MONTH]
        // the orders are half-year -1, yearly 0 and monthly 1, and the output is yearly then
        // monthly.
        private fun alternativeValues(context: Context) : List<Subscription>{
            return listOf(
                HalfYearAlternative(context),
                YearlyAlternative(context),
                MonthlyAlternative(context))
                .sortedBy { it.order }
                .filter{ FlavorConfig.instance.subscriptionSettings().periods.contains(it.duration) }
        }

        // Uses the same sort-then-filter steps as the alternative list. Since every default plan
        // is built, a null trial setting for any period throws even if that period is later
        // filtered out.
        private fun getDefault(context: Context) : List<Subscription>{
            return listOf(
                HalfYear(context),
                Yearly(context),
                Monthly(context))
                .sortedBy { it.order }
                .filter{ FlavorConfig.instance.subscriptionSettings().periods.contains(it.duration) }
        }

        // The subscription plan flag selects the alternative plans; anything else gives the default ones
        fun getValues(context: Context) : List<Subscription>{
            // The flag value is turned into a string and compared ignoring case, so lowercase
            // "alternative" also selects the alternative plans.
            return if(getFlagValue(SubscriptionPlanFlag).toString().equals(SubscriptionType.ALTERNATIVE.name, true)){
                alternativeValues(context)
            }else{
                getDefault(context)
            }
        }
    }
}
