/*
 * Draws the login or about screen as a navigation destination's content, casting the one captured
 * object according to kind. The about branch caches its back callback in the composition, so the
 * callback's identity stays stable across recompositions.
 */
package app.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import app.ui.chart.AboutScreenKt;
import app.ui.chart.LoginScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Content of two routes, picked by kind: 0 is "login" (captured: its onLoggedIn), 1 is "about"
 * (captured: the controller, whose pop is the back action).
 */
public final class LoginOrAboutContent implements Function4 {
    public final Object captured;
    public final int kind;

    public LoginOrAboutContent(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object obj, Object changed) {
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                LoginScreenKt.LoginScreen(Modifier.Companion, (Function1) captured, composer, 6);
                break;
            // Any kind other than 0, not just 1, lands here, and captured must then be a
            // NavHostController or the cast throws.
            default:
                NavHostController navController = (NavHostController) captured;
                // A new NavigateAction is built only when a different controller instance arrives
                // or nothing has been remembered yet; otherwise the stored one is reused.
                boolean changedInstance = composer.changedInstance(navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new NavigateAction(navController, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                AboutScreenKt.AboutScreen((Function0) rememberedValue, null, composer, 0, 2);
                break;
        }
        return Unit.INSTANCE;
    }
}
