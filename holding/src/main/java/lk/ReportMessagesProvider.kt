/*
 * Flattens report settings into strings: the base level's description first, then an optional
 * "under-migration:" entry, then one "@typeId:description" entry per specific setting.
 */
package lk

internal class ReportMessagesProvider(private val holder: ReportSettings) : () -> Array<String> {
    override fun invoke(): Array<String> {
        val result = ArrayList<String>()
        result.add(holder.level.description)

        holder.migrationLevel?.let {
            result.add("under-migration:${it.description}")
        }

        for ((typeId, level) in holder.specific) {
            result.add("@$typeId:${level.description}")
        }

        return result.toTypedArray()
    }
}
