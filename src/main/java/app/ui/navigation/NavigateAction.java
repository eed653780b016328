/*
 * Turns a route change into a Function0 selected by kind: 0, 3 and 4 pop the back stack, 2 opens
 * "about", 6 opens "divination", and 1, 5 and any other value open "login".
 */
package app.ui.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

public final class NavigateAction implements Function0 {
    public final int kind;
    public final NavHostController navController;

    public NavigateAction(NavHostController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The boolean returned by popBackStack is ignored, so when there is nothing to pop
                // the caller gets no signal.
                navController.popBackStack();
                break;
            case 1:
                navController.navigate("login");
                break;
            case 2:
                navController.navigate("about");
                break;
            case 3:
                navController.popBackStack();
                break;
            case 4:
                navController.popBackStack();
                break;
            case 5:
                navController.navigate("login");
                break;
            case 6:
                navController.navigate("divination");
                break;
            default:
                navController.navigate("login");
                break;
        }
        return Unit.INSTANCE;
    }
}
