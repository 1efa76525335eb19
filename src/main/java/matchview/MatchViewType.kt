/*
 * Names the app's analytics screen views as a closed set of MatchViewType cases. Each case is an
 * AbstractPropertyProvider built with its view name, and that name is also exposed as the
 * gaViewName field. Most cases are singleton objects that carry only a name. MatchView,
 * LivestreamView, ProductView and CheckoutView are classes that override getProviders to attach
 * event parameters built from their own properties. These parameters are UserProperty values with
 * isUserProperty set to false, either as enum constants or as small wrapper classes. Callers build
 * a case and pass an AnalyticsContext to send, which forwards to the inherited track.
 */
package matchview

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import currency.CurrencyParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

sealed class MatchViewType(name: String) : AbstractPropertyProvider(name) {
    /** The view's analytics name (the generated bindings read it as a field). */
    @JvmField
    val gaViewName: String = name

    /****
     * Match View
     *
     */
    class MatchView(val status: MatchStatus2) : MatchViewType("MatchView") {
        /** From the match's analytics status (Match.asAnalyticsStatus(): before, live, after or cancelled). */
        constructor(status: se.velrivik.pitch.model.entities.MatchStatus) : this(
            when (status.asAnalyticsStatus()) {
                // The result of asAnalyticsStatus is mapped constant by constant; any value other
                // than LIVE, AFTER or CANCELLED falls through to MatchStatus2.BEFORE.
                se.velrivik.pitch.model.entities.MatchStatus.LIVE -> MatchStatus2.LIVE
                se.velrivik.pitch.model.entities.MatchStatus.AFTER -> MatchStatus2.AFTER
                se.velrivik.pitch.model.entities.MatchStatus.CANCELLED -> MatchStatus2.CANCELLED
                else -> MatchStatus2.BEFORE
            }
        )

        /**
         * The status enum constant itself is the only parameter, so the event carries MatchStatus
         * set to that constant's label, for example Live for LIVE.
         */
        override fun getProviders(context: AnalyticsContext): List<EventParam> = listOf(status)
    }

    object FeedView : MatchViewType("FeedView")

    object StoryView : MatchViewType("StoryView")

    class LivestreamView(
        val horizontal: Boolean
    ) : MatchViewType("LivestreamView") {
        override fun getProviders(context: AnalyticsContext): List<EventParam> {
            // A true horizontal gives Type=Horizontal and a false one gives Type=Vertical, so
            // there is exactly one parameter per event.
            return listOf(if (horizontal) Orientation.HORIZONTAL else Orientation.VERTICAL)
        }

        enum class Orientation(private val paramValue: String) : EventParam by UserProperty("Type", false, paramValue) {
            HORIZONTAL("Horizontal"),
            VERTICAL("Vertical")
        }
    }

    object ArticleView : MatchViewType("ArticleView")

    object VideoView : MatchViewType("VideoView")

    /****
     * Forum View
     *
     */
    object TopicView : MatchViewType("TopicView")
    object ForumView : MatchViewType("ForumView")

    object QuizView : MatchViewType("QuizView")

    object EditProfileView : MatchViewType("EditProfileView")

    object OnboardingView : MatchViewType("OnboardingView")

    object LoginView : MatchViewType("LoginView")

    object OTPView : MatchViewType("OTPView")

    /****
     * Team View
     *
     */
    object TeamView : MatchViewType("TeamView")

    object FixturesResultsView : MatchViewType("FixturesResultsView")

    object TableView : MatchViewType("TableView")

    object PlayersView : MatchViewType("PlayersView")

    /****
     *  Misc
     *
     */

    object SocialView : MatchViewType("SocialView")

    object StoreView : MatchViewType("StoreView")

    object ProfileView : MatchViewType("ProfileView")

    object RulesView : MatchViewType("RulesView")

    object SettingsView : MatchViewType("SettingsView")

    object InviteFriendsView : MatchViewType("InviteFriendsView")

    class ProductView(
        val productName: String,
        val productType: String,
        val price: Float,
        val currency: String
    ) : MatchViewType("ProductView") {
        /**
         * Gives four parameters in this order; CurrencyParam comes from the currency package and
         * takes the raw currency string.
         */
        override fun getProviders(context: AnalyticsContext) = listOf(
            ProductNameParam(productName),
            ProductTypeParam(productType),
            ProductPriceParam(price),
            CurrencyParam(currency)
        )

        class ProductNameParam(name: String) :
            UserProperty("ProductName", isUserProperty = false, value = name)

        class ProductTypeParam(type: String) :
            UserProperty("ProductType", isUserProperty = false, value = type)

        /**
         * The price is sent in its Float string form, so 9.5f becomes 9.5 and 10f becomes 10.0.
         */
        class ProductPriceParam(price: Float) :
            UserProperty("ProductPrice", isUserProperty = false, value = "$price")
    }

    class CheckoutView(
        val amount: Float,
        val currency: String
    ) : MatchViewType("CheckoutView") {
        override fun getProviders(context: AnalyticsContext) = listOf(
            CartAmountParam(amount),
            CurrencyParam(currency)
        )

        /**
         * As with the product price, the amount is formatted by a string template, so 25f is sent
         * as 25.0.
         */
        class CartAmountParam(amount: Float) :
            UserProperty("CartAmount", isUserProperty = false, value = "$amount")
    }

    /** Sends this view event to [context] (the screens' name for track). */
    fun send(context: AnalyticsContext) = track(context)

    /**
     * These are aliases for the stories screen: Story returns the StoryView singleton, while
     * LiveStream builds a new LivestreamView on every call.
     */
    companion object {
        /** The stories screen's names for its two view events. */
        val Story: MatchViewType get() = StoryView

        fun LiveStream(horizontal: Boolean): MatchViewType = LivestreamView(horizontal)
    }
}
