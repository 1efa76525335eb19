package onboarding

import app.onboarding2.ChangedPropertiesCollector
import kotlin.reflect.KProperty1
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

/**
 * The change payload between two versions of a chat item: the changed public properties of the
 * reaction other than the key [property], mapped to their new values.
 */
class ReactionKeyGenerator(property: KProperty1<Reaction, *>) : (Any, Any) -> Any? {
    private val collector = ChangedPropertiesCollector(property)

    override fun invoke(oldItem: Any, newItem: Any): Any? = collector(oldItem as Reaction, newItem as Reaction)
}
