package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.team.TableEntry

/**
 * Click action for table entries. No operation.
 */
object TableEntryClickAction : (TableEntry) -> Unit {

    /**
     * Empty body, so invoking it has no effect for any entry.
     */
    override fun invoke(it: TableEntry) {  }
}
