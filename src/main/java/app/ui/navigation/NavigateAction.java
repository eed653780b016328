package app.ui.navigation;

import core.Unit;

import compose.NodeFactory;

import nav.AuthClient;

/**
 * Navigation callback chosen by kind. 0, 3 and 4 pop the back stack; 1, 5 and any unlisted value
 * open "login"; 2 opens "about"; 6 opens "divination". It always returns Unit.INSTANCE.
 */
public final class NavigateAction implements NodeFactory {
    public final int kind;
    public final AuthClient navController;

    public NavigateAction(AuthClient navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override // compose.NodeFactory
    public final Object invoke() {
        switch (kind) {
            case 0:
                navController.popBackStack();
                break;
            case 1:
                AuthClient.navigate(navController, "login", null, 6);
                break;
            case 2:
                AuthClient.navigate(navController, "about", null, 6);
                break;
            case 3:
                navController.popBackStack();
                break;
            case 4:
                navController.popBackStack();
                break;
            case 5:
                AuthClient.navigate(navController, "login", null, 6);
                break;
            case 6:
                AuthClient.navigate(navController, "divination", null, 6);
                break;
            default:
                AuthClient.navigate(navController, "login", null, 6);
                break;
        }
        return Unit.INSTANCE;
    }
}
