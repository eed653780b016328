/*
 * Groups eight unrelated one-argument callbacks behind a captured value and a mode. They cover
 * creating a disposable effect, restoring a navigation controller from a saved Bundle, forwarding
 * a listed file path, rendering collection elements with a self-reference marker, comparing
 * strings, and mapping a back stack entry through a navigator. The public constructor fixes mode
 * 7, the entry-mapping branch, which yields the original entry, a newly created entry or null. The
 * restore branch creates a controller, fills its restore fields from fixed bundle keys, then
 * returns it.
 */
package app.nav

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.DisposableEffectScope
import collection.ElementBag
import collection.ElementList
import collection.ElementSet
import entries.EntryFactory
import errors.Failures
import filesystem.DelegatingFileSystem
import filesystem.FilePath
import hosts.NavHosts
import kotlin.jvm.internal.Lambda
import navigation.BackStackEntry
import navigation.BackStackEntryState
import navigation.BaseNavigator
import navigation.Destination
import navigation.NavigationOptions
import util.ArrayQueue

class NavigatorStateLambda(
    val captured: Any?,
    val mode: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Fixes mode 7, so invoke takes the else branch with the navigator as the captured value.
     */
    constructor(navigator: BaseNavigator, options: NavigationOptions) : this(navigator, 7)

    override fun invoke(argument: Any?): Any? {
        return when (mode) {
            0 -> {
                argument as DisposableEffectScope
                EffectTargetDisposable(captured as EffectTarget, 0)
            }
            1 -> {
                argument as Bundle
                // A new controller is created from the captured Context, and the bundle is then
                // read into its restore fields.
                val savedState = NavHosts.createController(captured as Context)
                val backStackMap = savedState.backStackStates
                // The class loader is set before any parcelable array is read, so bundled
                // parcelables are unmarshalled with the controller context's loader.
                argument.classLoader = savedState.context.classLoader
                savedState.navigatorStateToRestore = argument.getBundle("android-support-nav:controller:navigatorState")
                savedState.backStackToRestore = argument.getParcelableArray("android-support-nav:controller:backStack")
                // Clearing first means the saved stacks replace any existing map contents instead
                // of merging with them.
                backStackMap.clear()
                val backStackDestIds = argument.getIntArray("android-support-nav:controller:backStackDestIds")
                val backStackIds: ArrayList<String>? =
                    argument.getStringArrayList("android-support-nav:controller:backStackIds")
                // The two arrays are paired by index; destination ids [5, 9] with ids ["x", "y"]
                // map 5 to "x" and 9 to "y". If either array is absent, no pairs are recorded.
                if (backStackDestIds != null && backStackIds != null) {
                    for ((index, destId) in backStackDestIds.withIndex()) {
                        savedState.destinationIdMap[destId] = backStackIds[index]
                    }
                }
                argument.getStringArrayList("android-support-nav:controller:backStackStates")
                    ?.let { savedEntries ->
                        for (entryId in savedEntries) {
                            // Each saved stack has its own key, suffixed with its id; when an
                            // array is missing, that id is left out of the map.
                            argument.getParcelableArray("android-support-nav:controller:backStackStates:$entryId")
                                ?.let { parcelableArray ->
                                    val entries = ArrayQueue(parcelableArray.size)
                                    for (listIndex in parcelableArray.indices) {
                                        // An index failure reports the message and returns null
                                        // from invoke, abandoning the rest of the restore.
                                        val parcelable = try {
                                            parcelableArray[listIndex]
                                        } catch (error: ArrayIndexOutOfBoundsException) {
                                            Failures.fail(error.message)
                                            return null
                                        }
                                        // Appending at the end keeps the entries in their saved
                                        // order.
                                        entries.addLast(parcelable as BackStackEntryState)
                                    }
                                    backStackMap[entryId] = entries
                                }
                        }
                    }
                // A missing key reads as false.
                savedState.deepLinkHandled = argument.getBoolean("android-support-nav:controller:deepLinkHandled")

                savedState
            }
            2 -> {
                val path = argument as FilePath
                (captured as DelegatingFileSystem).onPathResult(path, "listRecursively")
            }
            3 -> {
                // Identity rather than equality picks the marker, so a collection that contains
                // itself prints "(this)" instead of recursing; a null element prints "null".
                if (argument === captured as ElementSet?) "(this)" else argument.toString()
            }
            4 -> {
                if (argument === captured as ElementList?) "(this)" else argument.toString()
            }
            5 -> {
                if (argument === captured as ElementBag?) "(this)" else argument.toString()
            }
            6 -> {
                (argument as String?) == (captured as String?)
            }
            else -> {
                val entry = argument as BackStackEntry
                val navigator = captured as BaseNavigator
                val arguments = entry.arguments
                val destination: Destination? = entry.destination
                if (destination != null) {
                    // navigate may return the same destination, a different one or null; null,
                    // like a null destination, makes this branch return null.
                    val navigatedTo = navigator.navigate(destination)
                    if (navigatedTo != null) {
                        // When the destination is unchanged, the original entry is reused as is.
                        if (navigatedTo == destination) {
                            return entry
                        }
                        val navigatorState = navigator.state()
                        // The new entry's arguments come from the navigated destination combined
                        // with the original entry's arguments.
                        val bundle = navigatedTo.withDefaultArguments(arguments)
                        val controller = navigatorState.controller
                        // The new entry takes its context, lifecycle state and view model from the
                        // controller behind this navigator's state.
                        return EntryFactory.create(
                            controller.context,
                            navigatedTo,
                            bundle,
                            controller.hostLifecycleState(),
                            controller.viewModel
                        )
                    }
                }
                null
            }
        }
    }
}
