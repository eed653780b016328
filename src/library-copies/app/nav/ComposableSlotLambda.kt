/*
 * Supplies two shared, stateless three-argument slot lambdas, NULL and AnimatedContent, which
 * differ only in their stored mode.
 */
package app.nav

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import navigation.BackStackEntry

class ComposableSlotLambda(
    arity: Int,
    val mode: Int
) : Lambda<Unit>(arity), (BackStackEntry, Composer, Int) -> Unit {
    companion object {
        /**
         * Arity 3 matches the entry, composer and change-flags parameters of invoke.
         */
        @JvmField
        val NULL = ComposableSlotLambda(3, 0)

        @JvmField
        val AnimatedContent = ComposableSlotLambda(3, 1)
    }

    // Both instances ignore their arguments and draw nothing.
    override fun invoke(entry: BackStackEntry, composer: Composer, changed: Int) = when (mode) {
        else -> { }
    }
}
