package shopanalytics

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

/**
 * A shop category was viewed (ViewItemListAnalytics): the shop's own categories each have their
 * event, any other category is reported as "Other". The category is the event's one parameter.
 */
open class CategoryViewEvent(private val category: String) : AbstractPropertyProvider("CategoryView") {
    override fun getProviders(context: AnalyticsContext): List<EventParam> =
        listOf(UserProperty("Category", false, category))
}

object CategoryViewEvent9243 : CategoryViewEvent("9243")
object CategoryViewEvent9244 : CategoryViewEvent("9244")
object CategoryViewEvent9245 : CategoryViewEvent("9245")
object CategoryViewEvent9246 : CategoryViewEvent("9246")
object CategoryViewEvent9247 : CategoryViewEvent("9247")
object CategoryViewEvent9248 : CategoryViewEvent("9248")
object CategoryViewEvent9249 : CategoryViewEvent("9249")
object CategoryViewEvent9251 : CategoryViewEvent("9251")
object OtherCategoryViewEvent : CategoryViewEvent("Other")
