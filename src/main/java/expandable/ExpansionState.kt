package expandable

/** Whether an ExpandableLayout shows only its collapsed height or all of its content. */
enum class ExpansionState {
    Collapsed,
    Expanded
}
