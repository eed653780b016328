package app.ui.navigation;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;

import app.cachedb.PrefsHolder;

import com.privetro.data.AuthSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback picked by kind; the code builds kind 5 only: the login screen's
 * onLoggedIn. It keeps the session in the root state (and in the preferences, when the login is
 * to be saved), then opens the route that sent the user to "login", or goes back.
 */
public final class LoggedInCallback implements Function1 {
    public final int kind;
    public final PrefsHolder prefs;
    public final NavHostController navController;
    public final MutableState sessionState;
    public final MutableState redirectState;

    public LoggedInCallback(PrefsHolder prefs, NavHostController navController, MutableState sessionState, MutableState redirectState, int kind) {
        this.kind = kind;
        this.prefs = prefs;
        this.navController = navController;
        this.sessionState = sessionState;
        this.redirectState = redirectState;
    }

    @Override
    public final Object invoke(Object obj) {
        AuthSession session = (AuthSession) obj;
        sessionState.setValue(session);
        prefs.keepSession(session);
        String route = (String) redirectState.getValue();
        if (route == null) {
            navController.popBackStack();
        } else {
            // The login screen leaves the back stack, so back from the page it opens does not
            // return to it.
            redirectState.setValue(null);
            navController.navigate(route, new NavOptions.Builder().setPopUpTo("login", true).build());
        }
        return Unit.INSTANCE;
    }
}
