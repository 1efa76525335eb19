/*
 * Builds the ordered list of items for the team hub from matches, tables and a player map. In
 * order, it adds a fixtures section around a finished match, an optional banner, the first table
 * with its label, the squad label, the sorted players, the filter options and optional coaches.
 * Flags from AppConfigHolder decide which optional parts appear. Labels carry click handlers bound
 * to the owner, so a tap fires one of its signals.
 */
package app.viewmodel2

import pitch.listitems.ItemListLabel
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.team.Coach
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.Table
import se.velrivik.pitch.utils.AppConfigHolder
import se.velrivik.pitch.utils.Loggers

class MatchHubItemsBuilder(val owner: TeamsViewModel) :
    (List<Match?>, List<Table>, Map<*, *>) -> List<Any> {

    /**
     * The order of the add calls is the order of the returned items. An empty matchList (no matches
     * stored yet, or the store just cleared by a refresh) gives the list without the fixtures.
     */
    override fun invoke(
        matchList: List<Match?>,
        tableList: List<Table>, playersList: Map<*, *>
    ): List<Any> {
        val result = matchList.let {
            mutableListOf<Any>().also { items ->
                it.asReversed().let { reversed ->
                    reversed.sortedWith(MatchKickoffComparator()).let {
                        // These values are computed but not used further.
                        it.firstOrNull()?.let {
                            it.matchTitle()
                            Loggers.mainLogger.dateFormat.format(it.kickoffAt)
                        }
                        reversed.size
                        it.lastOrNull()?.let {
                            it.matchTitle()
                            it.kickoffAt.toString()
                        }
                        reversed.size
                    }
                    // The index is searched in reversed, not in the sorted copy, so it finds the
                    // first entry of matchList with status AFTER, and null entries never match.
                    // For example, [A before, B after, C before] reverses to [C, B, A], the index
                    // is 1, and B and then A are added.
                    reversed.indexOfLast({ it is Match && it.matchStatus == MatchStatus.AFTER })
                        .let {
                            // With no finished match the whole fixtures section is left out,
                            // including its label and the sport tabs.
                            if (it != -1) {
                                items.add(
                                    ItemListLabel(
                                        R.string.fixtures_and_results,
                                        R.string.view_all,
                                        FixturesClickHandler(owner)
                                    )
                                )
                                reversed.getOrNull(it)?.let {
                                    items.add(it)
                                }

                                // The entry at the found index is always a Match. The next entry
                                // is optional, because getOrNull gives null past the end and null
                                // entries are skipped, so one or two matches follow the label.
                                reversed.getOrNull(it.plus(1))?.let {
                                    items.add(it)
                                }
                                // The same hideInlineItems flag also gates sortOptions and
                                // filterOptions below, but sportTabs only ever appears inside the
                                // fixtures section.
                                if (!AppConfigHolder.instance.teamTabConfig().hideInlineItems) {
                                    items.add(owner.sportTabs)
                                }
                            }
                        }
                }
                AppConfigHolder.instance.displayConfig().showHeaderItem.let {
                    if (it) {
                        items.add(TeamsViewModel.BannerItem)
                    }
                }
                tableList.let { it ->
                    if (!it.isEmpty()) {
                        // Only the first table is shown, as its trimmedTable, after a label whose
                        // TablesClickHandler fires the owner's retrySignal.
                        items.addAll(arrayOf(
                            ItemListLabel(
                                R.string.tables, R.string.to_all_tables,
                                TablesClickHandler(owner)
                            ),
                            it.first().trimmedTable
                        ).toList())
                        if (!AppConfigHolder.instance.teamTabConfig().hideInlineItems) {
                            items.add(owner.sortOptions)
                        }
                    }
                }
                // The squad label is always added, even when the player map is empty.
                items.add(
                    ItemListLabel(
                        R.string.squad,
                        R.string.to_squad,
                        SquadClickHandler(owner)
                    )
                )
                if (!playersList.toList().isEmpty()) {
                    // The unchecked cast reads keys as Player and values as PlayersOrder. The
                    // pairs are sorted with PlayersOrderComparator and then flipped, so each pair
                    // holds the order first and the player second.
                    items.add(
                        TeamsViewModel.PlayerOrderPairList(
                            @Suppress("UNCHECKED_CAST") (playersList as Map<se.velrivik.pitch.model.entities.response.Player, se.velrivik.pitch.model.entities.request.PlayersOrder>).toList().sortedWith(
                                PlayersOrderComparator()
                            ).map { it.second to it.first }
                        )
                    )
                }
                if (!AppConfigHolder.instance.teamTabConfig().hideInlineItems) {
                    items.add(owner.filterOptions)
                }
                // The coach list is always Coach.DUMMY_LIST, whatever the inputs are.
                if (AppConfigHolder.instance.teamTabConfig().showCoaches) {
                    items.addAll(
                        arrayOf(
                            ItemListLabel(R.string.team_tab_coaches_title),
                            TeamsViewModel.CoachList(
                                Coach.DUMMY_LIST
                            )
                        ).toList()
                    )
                }
            }
        }
        return result
    }
}
