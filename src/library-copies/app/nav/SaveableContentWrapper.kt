/*
 * Forwards a SaveableStateHolder and content to l0.g, passing the stored change flags rather than
 * the flags supplied at call time.
 */
package app.nav

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.room.l0
import kotlin.jvm.internal.Lambda

class SaveableContentWrapper(
    val saveableHolder: SaveableStateHolder,
    val content: (Composer, Int) -> Unit,
    val changed: Int ) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The lowest bit is forced on: stored flags of 4 are passed as 5, and odd flags pass
        // through unchanged.
        l0.g(saveableHolder, content, composer, changed or 1)
    }
}
