package routes

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** Registers a route whose content is a compiled composable lambda of (scope, entry). */
object ComposableRouteHelper {
    @JvmStatic
    fun addRoute(builder: NavGraphBuilder, route: String, content: ComposableLambda) {
        builder.composable(route) { entry -> content.invoke(this, entry, currentComposer, 0) }
    }
}
