package app.analytics

import android.app.Application
import android.content.Context
import fe.a0_2
import fe.q0_2
import fe.w_2
import org.json.JSONException
import tracking.EventConfig.EventOptions
import tracking.EventLogger
import tracking.EventLogger.ProviderData

class BranchEventLogger : EventLogger {
    /**
     * Set in initialize; setUserId or logEvent before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun setUserId(userId: String?) {
        val branch = fe.d_2.g(context)
        // fe.d_2.g(context) is still called before a null userId returns.
        if (userId == null) return
        val request = branch
            .run {
                q0_2(
                    e, null,
                    userId
                )
            }

        // When neither holds, the request is handed to branch.k; otherwise it is not queued.
        if (request.g || request.r(branch.e)) {
            var matched = false
            try {
                val prevId = request.a.getString(w_2.Identity.getKey())

                if (prevId != null && prevId == request.c.l()) {
                    matched = true
                }
            } catch (e: JSONException) {
                // A JSONException while reading the stored identity is printed and treated as no
                // match.
                e.printStackTrace()
            }

            if (matched) {
                with(fe.d_2.w) {
                    request.i_3.takeIf { it != null }
                        ?.b(
                            e(
                                c.o()
                            ), null
                        )
                }
            }
        } else {
            branch.k(request)
        }
    }

    override fun flush() {
    }

    override fun initialize(application: Application) {
        context = application
        fe.d_2.g(application).a = true
    }

    override fun logEvent(
        eventName: String,
        properties: List<ProviderData>?,
        options: EventOptions?
    ) {
        // Unlike the other loggers, null options skip the event, and each property's options must
        // explicitly enable branch.
        if (options?.branch == true) {
            val event = ge.b_2(eventName)

            properties?.forEach {
                if (it.options?.branch == true) {
                    try {
                        event.e.put(it.name, it.value)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            val appContext = context
            val action =
                if (event.b) a0_2.TrackStandardEvent else a0_2.TrackCustomEvent

            fe.d_2.w
                ?.k(event.a_2(appContext, action.getPath()))
        }
    }

    override fun addUserProperty(property: ProviderData) {
        // do nothing
    }

    override fun logScreen(
        screenName: String,
        screenClass: String?
    ) {
        // do nothing
    }

    override fun isEnabled(): Boolean = true

    /**
     * options must be non-null; a null value throws NullPointerException.
     */
    override fun shouldTrack(options: EventOptions?): Boolean = options!!.branch
}
