package app.binding

import app.adapter.DiffItemCallback
import app.content.DiffIgnore
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties
import se.velrivik.pitch.model.entities.team.BasketballPlayer
import se.velrivik.pitch.utils.logger

// Maps each changed public, non-ignored property (other than the key) to its new value;
// a property that fails to compare is logged and skipped
internal class ChangedProperties(val property: KProperty1<BasketballPlayer, *>) : (BasketballPlayer, BasketballPlayer) -> Any {
    override fun invoke(o1: BasketballPlayer, o2: BasketballPlayer): Any =
        mutableMapOf<KProperty1<BasketballPlayer, *>, Any?>().apply {
            BasketballPlayer::class.memberProperties
                .forEach { prop ->
                    runCatching {
                        // These checks short-circuit before prop.get, so ignored, key-named and
                        // non-public properties are never read, since reading a non-public one
                        // reflectively would throw.
                        if (prop.annotations.find { it is DiffIgnore } == null && prop.name != property.name && prop.visibility == KVisibility.PUBLIC && prop.get(o1) != prop.get(o2)) {
                            this[prop] = prop.get(o2)
                        }
                    }.onFailure {
                        // Only this property is dropped from the payload, and the loop goes on
                        // with the next one.
                        DiffItemCallback.logger().error.log("Failure on property: " + prop.name, it)
                    }
                }
        }
}
