/*
 * Builds one of two composable bodies from a single captured target. Mode 0 hosts a HostNavigator
 * through NavHosts.navigatorHost. Mode 1 draws a back stack entry by calling its destination's
 * content.
 */
package app.nav

import androidx.compose.runtime.Composer
import hosts.NavHosts
import kotlin.jvm.internal.Lambda
import navigation.BackStackEntry

class NavGraphContentLambda private constructor(
    val mode: Int,
    val target: Any,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    constructor(navigator: HostNavigator, changed: Int) : this(0, navigator)

    constructor(entry: BackStackEntry) : this(1, entry)

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> NavHosts.navigatorHost(target as HostNavigator, composer, 1)
            else -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The entry's destination must be a HostedDestination; any other type makes the
                // cast throw.
                val entry = target as BackStackEntry
                (entry.destination as HostedDestination).content.invoke(entry, composer, 8)
            }
        }
    }
}
