package onboarding

import kotlin.reflect.KProperty1
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

/** The diff key of a chat item: the value of [property] (e.g. the id) of the reaction. */
class ReactionKeyMapper(private val property: KProperty1<Reaction, *>) : (Any) -> Any? {
    override fun invoke(item: Any): Any? = property.get(item as Reaction)
}
