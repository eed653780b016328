/*
 * Adapts a back stack entry, a SaveableStateHolder and inner content into a two-argument
 * composable. The composable ignores its own change flags and forwards all three values to l0.c
 * with fixed flags.
 */
package app.nav

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.room.l0
import kotlin.jvm.internal.Lambda
import navigation.BackStackEntry

class SaveableContentLambda(
    val entry: BackStackEntry,
    val saveableHolder: SaveableStateHolder,
    val content: (Composer, Int) -> Unit,
    changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        l0.c(entry, saveableHolder, content, composer, 457)
    }
}
