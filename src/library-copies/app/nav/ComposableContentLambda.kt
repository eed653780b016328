/*
 * Wraps three composable calls in one two-argument lambda chosen by mode. Mode 0 and the fallback
 * skip their work when Compose reports unchanged inputs. Mode 1 always delegates to
 * NavHosts.syncEntries, reinterpreting holder and entry as collections.
 */
package app.nav

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.room.l0
import hosts.NavHosts
import kotlin.jvm.internal.Lambda
import navigation.BackStackEntry

class ComposableContentLambda(
    val holder: Any?,
    val entry: Any?,
    changed: Int,
    val mode: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The secondary constructor selects mode 0 and passes change flags of 0.
     */
    constructor(destination: ContentDestination, entry: BackStackEntry) : this(destination, entry, 0, 0)

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            // A masked value of 2 means no argument changed, so when the composer is also
            // skipping, the group body is bypassed.
            0 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                (holder as ContentDestination).content.invoke(entry as BackStackEntry, composer, 8)
            }
            1 -> NavHosts.syncEntries(holder as List<*>, entry as Collection<*>, composer, 65)
            else -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                l0.g(holder as SaveableStateHolder, entry as Function2<*, *, *>, composer, 56)
            }
        }
    }
}
