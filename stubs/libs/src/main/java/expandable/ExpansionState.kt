// Stand-in for the expandable-layout library (not served by Maven Central): its state enum, as the app names it.
package expandable

/** Whether an ExpandableLayout shows only its collapsed height or all of its content. */
enum class ExpansionState {
    Collapsed,
    Expanded
}
