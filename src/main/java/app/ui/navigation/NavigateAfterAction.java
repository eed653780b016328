package app.ui.navigation;

import core.Unit;

import compose.NodeFactory;

import nav.AuthClient;
import nav.NavOptions;
import nav.NavOptionsBuilder;

/**
 * Runs the wrapped action and only then navigates, so whatever the action changes is done before
 * the new destination opens.
 */
public final class NavigateAfterAction implements NodeFactory {
    public final int kind;
    public final NodeFactory action;
    public final AuthClient navController;

    public NavigateAfterAction(NodeFactory action, AuthClient navController, int kind) {
        this.kind = kind;
        this.action = action;
        this.navController = navController;
    }

    @Override // compose.NodeFactory
    public final Object invoke() {
        switch (kind) {
            // kind 0 pops up to and including the graph's start destination without saving state,
            // then opens "chart". MineScreenContent uses this after logout, so back cannot return
            // to earlier screens.
            case 0:
                action.invoke();
                AuthClient navController = this.navController;
                navController.getClass();
                NavOptionsBuilder navOptionsBuilder = new NavOptionsBuilder();
                // The graph is read when the action fires, not when it is built, so the current
                // start destination is used.
                navOptionsBuilder.popUpToId = navController.getGraph().startDestinationId;
                navOptionsBuilder.popUpToInclusive = true;
                navOptionsBuilder.saveState = false;
                // launchSingleTop is never set on this path; the builder's default is copied as
                // is.
                boolean launchSingleTop = navOptionsBuilder.launchSingleTop;
                NavOptions navOptions = navOptionsBuilder.options;
                navOptions.launchSingleTop = launchSingleTop;
                navOptions.restoreState = navOptionsBuilder.restoreState;
                int popUpToId = navOptionsBuilder.popUpToId;
                boolean popUpToInclusive = navOptionsBuilder.popUpToInclusive;
                boolean saveState = navOptionsBuilder.saveState;
                navOptions.popUpToId = popUpToId;
                navOptions.popUpToInclusive = popUpToInclusive;
                navOptions.saveState = saveState;
                AuthClient.navigate(navController, "chart", navOptions.build(), 4);
                break;
            // Any kind other than 0 pops to the start destination but keeps it, saving the popped
            // state. It then opens "record" single-top with state restored, so each tab's stack
            // survives switching.
            default:
                action.invoke();
                AuthClient navController2 = this.navController;
                navController2.getClass();
                NavOptionsBuilder navOptionsBuilder2 = new NavOptionsBuilder();
                navOptionsBuilder2.popUpToId = navController2.getGraph().startDestinationId;
                navOptionsBuilder2.popUpToInclusive = false;
                navOptionsBuilder2.saveState = true;
                navOptionsBuilder2.launchSingleTop = true;
                navOptionsBuilder2.restoreState = true;
                boolean launchSingleTop2 = navOptionsBuilder2.launchSingleTop;
                NavOptions navOptions2 = navOptionsBuilder2.options;
                navOptions2.launchSingleTop = launchSingleTop2;
                navOptions2.restoreState = navOptionsBuilder2.restoreState;
                int popUpToId2 = navOptionsBuilder2.popUpToId;
                boolean popUpToInclusive2 = navOptionsBuilder2.popUpToInclusive;
                boolean saveState2 = navOptionsBuilder2.saveState;
                navOptions2.popUpToId = popUpToId2;
                navOptions2.popUpToInclusive = popUpToInclusive2;
                navOptions2.saveState = saveState2;
                AuthClient.navigate(navController2, "record", navOptions2.build(), 4);
                break;
        }
        return Unit.INSTANCE;
    }
}
