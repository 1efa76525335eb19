/*
 * Loads matches from the API of the current variant and keeps them in the storage chosen for that
 * same variant; up to 1000 matches are requested.
 */
package pitch.repo

import app.data.DataRepository

import app.paging.LocalStorage
import app.paging.VariantPagingStore

import app.data.paging.MappingStep as MatchListMapper

import io.reactivex.Single

import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.team.Match

class MatchRepository(val api: DataRepository) :
    VariantPagingStore<Match, ApiVariant>(ApiVariant.DEFAULT) {

    override fun loadSource(): Single<List<Match>> {
        // The mapper's result is cast to List<Match> unchecked; the annotation only silences the
        // warning.
        @Suppress("UNCHECKED_CAST")
        return api.apiFor(getVariant()).getMatches(1000).map { MatchListMapper.matchListMapper.apply(it) as List<Match> }
    }

    override fun getLocalStorage(): LocalStorage<Match> {
        return when (getVariant()) {
            ApiVariant.DEFAULT -> api.matchStorage
            ApiVariant.WOMEN -> api.womenMatchStorage
        }
    }
}
