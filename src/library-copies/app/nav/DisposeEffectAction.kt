/*
 * Provides a no-argument callback chosen by mode. Mode 0 pops the entry from the navigator's
 * state, passing false. Mode 1 marks the entry complete on a NavigationState.
 */
package app.nav

import kotlin.jvm.internal.Lambda
import navigation.BackStackEntry
import navigation.NavigationState

class DisposeEffectAction private constructor(
    val mode: Int,
    val owner: Any,
    val entry: BackStackEntry
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Each public constructor fixes the mode, so the owner cast in invoke matches the constructor
     * used.
     */
    constructor(navigator: HostNavigator, entry: BackStackEntry) : this(0, navigator, entry)

    constructor(state: NavigationState, entry: BackStackEntry, flag: Boolean) : this(1, state, entry)

    override fun invoke() {
        when (mode) {
            0 -> (owner as HostNavigator).state().pop(entry, false)
            else -> (owner as NavigationState).complete(entry)
        }
    }
}
