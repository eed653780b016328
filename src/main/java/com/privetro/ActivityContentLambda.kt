/*
 * Supplies the launcher activity's composable content: kind 6 wraps the shared kind-7 instance
 * from ActivityContentSingletons in MaterialTheme, and any other kind shows LunarAppApp.
 */
package com.privetro

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** The launcher activity's content (ActivityContentSingletons): kind 6 is the theme around kind 7, the root screen. */
class ActivityContentLambda(private val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Built as a composable lambda, then cast to its (Composer, Int) form so it runs in the
        // caller's composer with the caller's flags.
        val content: @Composable () -> Unit = {
            if (kind == 6) MaterialTheme { (ActivityContentSingletons.lambda2 as (Composer, Int) -> Unit)(currentComposer, 0) }
            else LunarAppApp()
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
        return Unit
    }
}
