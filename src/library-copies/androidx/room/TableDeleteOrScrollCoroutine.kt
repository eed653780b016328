// Library-internal branches of src/main/java/app/ui/chart/ScrollToTarget.kt (not built).
import f1.i_2

private suspend fun deleteTables(
    connection: i_2,
    tables: Array<out String>,
    deferForeignKeys: Boolean,
) {
    // Must come before the deletes so order among referencing tables doesn't matter.
    if (deferForeignKeys) {
        // Defer foreign key checks while the tables are cleared
        I(connection, "PRAGMA defer_foreign_keys = TRUE")
    }
    tables.forEach { table ->
        I(connection, "DELETE FROM `${table}`")
    }
}
