package app.binding2

import app.databinding.TablesBinding
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.team.Table

class TableSelectedAction(
    val viewModel: TablesBinding
) : Lambda<Unit>(1), (Table) -> Unit {

    /**
     * The selected table is ignored; only the included layout is acted on.
     */
    override fun invoke(table: Table) {
        viewModel.includedLayout.t()
    }
}
