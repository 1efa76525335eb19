package app.binding2

import app.databinding.TablesBinding
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.team.Table

class TableSelectedAction(
    val viewModel: TablesBinding
) : Lambda<Unit>(1), (Table) -> Unit {

    /**
     * The selected table is ignored; the included layout is bound again.
     */
    override fun invoke(table: Table) {
        viewModel.includedLayout.invalidateAll()
    }
}
