/*
 * Loads league tables from the API of the current variant, unwraps the data list and stores it in
 * the table storage picked for that variant.
 */
package pitch.repo

import app.data.DataRepository

import app.paging.LocalStorage
import app.paging.VariantPagingStore


import io.reactivex.Single

import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.team.Table

class TableRepository(val api: DataRepository) :
    VariantPagingStore<Table, ApiVariant>(ApiVariant.DEFAULT) {

    override fun loadSource(): Single<List<Table>> {
        return api.apiFor(getVariant()).getTables().map { it.data }
    }

    override fun getLocalStorage(): LocalStorage<Table> {
        // The when is exhaustive over ApiVariant, so a new variant needs its storage added here.
        return when (getVariant()) {
            ApiVariant.DEFAULT -> api.teamTableStorage
            ApiVariant.WOMEN -> api.womenTableLocalStorage
        }
    }
}
