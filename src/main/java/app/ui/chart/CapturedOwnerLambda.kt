/*
 * Dispatches single-argument callbacks. Each instance pairs one captured owner with an integer
 * kind, and invoke runs the branch for that kind: it casts the owner and the argument, then runs
 * a short body inline. Kind 12 sets an Int state; kind 13 fills a lazy grid with the toolbox's
 * tools. Instances share no state, and each call reads only owner and its argument.
 */
package app.ui.chart

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import grid.GridItems

/** Single-argument lambda bodies merged into one class; [kind] selects which body runs. */
class CapturedOwnerLambda(@JvmField val owner: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts owner and p1 to the types its body expects. If an instance is built with a
     * kind whose owner or argument has another type, it fails with ClassCastException at the cast,
     * not when it is constructed.
     */
    override fun invoke(p1: Any?): Any? {
        // Most branches return the helper's result unchanged. Inline bodies that only mutate state
        // return Unit.
        when (this.kind) {
            12 -> {
                (owner as MutableIntState).intValue = p1 as Int
                return Unit
            }
            13 -> {
                val content = owner as (Any?, Any?) -> Any?
                val scope = p1 as LazyGridScope
                // Registers every entry of GridItems.items with the grid scope. The count is the
                // list size, the key and fourth arguments are built from the same list, and the
                // span stays null so each item gets the default span. The item body wraps content
                // in a composable lambda with a fixed key.
                val items = GridItems.items
                val key = ValueMapper(27)
                scope.items(
                    items.size,
                    MappedItemLambda(1, key, items) as (Int) -> Any,
                    null,
                    ListIndexAction(items, 2) as (Int) -> Any?,
                    { index -> LazyGridItemContent(items, content).invoke(this, index, currentComposer, 0) }
                )
                return Unit
            }
        }
        return null
    }
}
