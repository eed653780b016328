/*
 * Implements three callbacks behind one function object, picked by mode. Modes 0 and 1 run inside
 * a disposable effect and return an EntryDisposable. Mode 1 first registers an
 * EntryLifecycleObserver on the entry's lifecycle registry and hands both entry and observer to
 * that disposable. Any other mode configures a NavigationOptionsBuilder: it zeroes the pop
 * animations and, when the destination is a graph, may set a pop-up-to target taken from the
 * controller's current graph.
 */
package app.nav

import androidx.compose.runtime.DisposableEffectScope
import errors.Failures
import kotlin.jvm.internal.Lambda
import navigation.BackStackEntry
import navigation.Destination
import navigation.DestinationSteps
import navigation.NavigationController
import navigation.NavigationGraph
import navigation.NavigationOptionsBuilder
import sequences.SequenceBuilders

class BackStackObserverEffect(
    val mode: Int,
    val payload: Any?,
    val state: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The secondary constructor fixes mode 1, storing the entry list as payload and the entry as
     * state, which matches the casts in that branch.
     */
    constructor(entry: BackStackEntry, entries: List<*>) : this(1, entries, entry)

    override fun invoke(effectScope: Any?): Any? {
        when (mode) {
            0 -> {
                effectScope as DisposableEffectScope
                return EntryDisposable(0, payload as HostNavigator, state as BackStackEntry)
            }
            1 -> {
                effectScope as DisposableEffectScope
                val entries = payload as List<*>
                val entry = state as BackStackEntry
                val observer = EntryLifecycleObserver(0, entries, entry)
                // The observer is added before the disposable is built, and the disposable
                // receives that same observer instance.
                entry.lifecycleRegistry.addObserver(observer)
                return EntryDisposable(entry, observer)
            }
            else -> {
                val builder = effectScope as NavigationOptionsBuilder
                val controller = state as NavigationController
                val animations = builder.animations
                // Pop animations are cleared for every destination, whether or not it is a graph.
                animations.popEnterAnimation = 0
                animations.popExitAnimation = 0
                val destination = payload as Destination
                if (destination is NavigationGraph) {
                    // Stops once the graph's hierarchy reaches the parent of the current
                    // entry's destination; otherwise pops up to the last node of the start chain.
                    val hierarchy = SequenceBuilders.generate(DestinationSteps.TO_PARENT, destination).iterator()
                    // Each pass takes the next node up from the graph. The loop ends, leaving the
                    // pop-up settings untouched, once that node equals the parent of the top
                    // entry's destination. With an empty back queue that parent is null, which no
                    // node matches, so the walk runs to the end of the chain.
                    do {
                        if (!hierarchy.hasNext()) {
                            val graph = controller.currentGraph()
                            val start = graph.findNode(graph.startDestinationId, true)
                            val startChain = SequenceBuilders.generate(DestinationSteps.TO_START, start).iterator()
                            if (startChain.hasNext()) {
                                // Only the last element of the start chain is kept; for a chain A,
                                // B, C the id of C becomes the pop-up target.
                                var last = startChain.next()
                                while (startChain.hasNext()) {
                                    last = startChain.next()
                                }
                                builder.popUpToId = (last as Destination).id
                                builder.popUpToInclusive = false
                                // Popping stops just above the target and saves the state of what
                                // is popped.
                                builder.popUpToSaveState = true
                                break
                            }
                            // This is reached only when the start chain yields nothing; the
                            // callback then returns null instead of Unit.
                            Failures.fail("Sequence is empty.")
                            return null
                        }
                        val ancestor = hierarchy.next() as Destination
                        val currentEntry = controller.backQueue.lastOrNull() as BackStackEntry?
                        val currentParent = currentEntry?.destination?.parent
                    } while (ancestor != currentParent)
                }
                return Unit
            }
        }
    }
}
