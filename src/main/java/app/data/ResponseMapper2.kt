/*
 * RxJava mapping function that dispatches on mode, which the six companion instances fix, and
 * reshapes one kind of response per mode. Modes 1 and 4 unwrap a NullableValue and cast its value.
 * Mode 2 attaches tokens to a user taken from a triple. Mode 3 returns the active step's full step
 * list, and any other mode picks a single country.
 */
package app.data

import org.phoenixframework.channels.Socket

import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Tokens
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.NullableValue
import app.viewmodel2.AppSessionViewModel

class ResponseMapper2(val mode: Int) : io.reactivex.functions.Function<Any, Any> {
    companion object {
        val feedMapper = ResponseMapper2(0)
        val accountMapper = ResponseMapper2(1)
        val tokenMapper = ResponseMapper2(2)
        val chatMapper = ResponseMapper2(3)
        @JvmField val storyMapper = ResponseMapper2(4)
        val countryMapper = ResponseMapper2(5)
    }

    override fun apply(p1: Any): Any = when (mode) {
        0 -> {
            val feed = p1 as Feed

            // Stamps each latest comment with the feed's id; a null comment list stays null.
            feed.copy(mLatestComments = feed.mLatestComments?.map { comment -> comment.copy(ownerId = feed.id) })
        }
        1 -> {
            // A null value throws when it is cast to the non-null Socket type.
            val socket = (p1 as NullableValue<*>).value

            socket as Socket
        }
        2 -> {
            // Only the second and third elements of the triple are used.
            val (_, user, token) = p1 as Triple<*, *, *>

            user as User
            token as Tokens

            user.copy(tokens = token)
        }
        3 -> {
            val activeStep = p1 as ChatActiveStep

            activeStep.fullStepsList
        }
        4 -> {
            val deeplink = (p1 as NullableValue<*>).value

            deeplink as AppSessionViewModel.Deeplink
        }
        else -> {
            // An empty country list makes first() throw NoSuchElementException.
            val countries = p1 as List<Address.Country>
            // Country with id 1 if present, otherwise a fallback taken from the list
            countries.firstOrNull { it.id == 1 }
                ?: countries.first()
        }
    }
}
