/*
 * Runs a callback and then navigates, all as one Function0. Kind 0 goes to "chart" and any other
 * kind goes to "record"; in both cases the stack is first popped back to the graph's start
 * destination. If the callback throws, the navigation step is never reached.
 */
package app.ui.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;

public final class NavigateAfterAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final NavHostController navController;

    public NavigateAfterAction(Function0 action, NavHostController navController, int kind) {
        this.kind = kind;
        this.action = action;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                action.invoke();
                NavHostController navController = this.navController;
                navController.getClass();
                // With inclusive set to true and saveState set to false, the start entry is
                // removed as well and no state is kept. Example: a stack of chart then mine
                // becomes a single fresh chart.
                navController.navigate("chart", new NavOptions.Builder().setPopUpTo(navController.getGraph().getStartDestinationId(), true, false).build());
                break;
            default:
                action.invoke();
                NavHostController navController2 = this.navController;
                navController2.getClass();
                // With inclusive set to false, the start entry stays, and the entries popped above
                // it save their state. singleTop avoids stacking a second record on top, and
                // restoreState brings back a previously saved record.
                navController2.navigate("record", new NavOptions.Builder().setPopUpTo(navController2.getGraph().getStartDestinationId(), false, true).setLaunchSingleTop(true).setRestoreState(true).build());
                break;
        }
        return Unit.INSTANCE;
    }
}
