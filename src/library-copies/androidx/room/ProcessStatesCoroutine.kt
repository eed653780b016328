/*
 * Dispatches each state by ordinal: 0 is skipped, while 1 and 2 call c or d with the connection
 * and that state's index.
 */
package androidx.room

internal suspend fun processStates(
    states: Array<out q>,
    database: d1_2,
    connection: v0_2,
) {
    states.forEachIndexed { index, state ->
        when (state.ordinal) {
            0 -> Unit
            1 -> database.c(connection, index)
            2 -> database.d(connection, index)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
