/*
 * Composes the "mine" destination. invoke remembers four callbacks: a route to "login", a logout
 * wrapper that returns to "chart", a wrapper around onLicenceActivated, and a route to "about". It
 * passes them, together with the session, onSessionExpired, onBuy, onShop and refreshKey, to
 * mineScreen. Each remember block is keyed on what it captures, and the blocks are read by
 * position, so their order must not change.
 */
package app.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.privetro.data.AuthSession;

import kotlin.Unit;

import app.ui.chart.MineScreenKt;

import kotlin.jvm.functions.Function0;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavHostController;

/**
 * NavGraphBuilderContent builds this with lambda key 207016963 and passes its onRefresh in the
 * onLicenceActivated position.
 */
public final class MineScreenContent implements kotlin.jvm.functions.Function4 {
    public final AuthSession session;
    public final NavHostController navController;
    public final Function0 onSessionExpired;
    public final Function0 onLogoutClick;
    public final Function0 onLicenceActivated;
    public final Function0 onBuy;
    public final Function0 onShop;
    public final int refreshKey;

    public MineScreenContent(AuthSession session, NavHostController navController, Function0 onSessionExpired, Function0 onLogoutClick, Function0 onLicenceActivated, Function0 onBuy, Function0 onShop, int refreshKey) {
        this.session = session;
        this.navController = navController;
        this.onSessionExpired = onSessionExpired;
        this.onLogoutClick = onLogoutClick;
        this.onLicenceActivated = onLicenceActivated;
        this.onBuy = onBuy;
        this.onShop = onShop;
        this.refreshKey = refreshKey;
    }

    /**
     * The entry argument is never read, and the Integer is used only for tracing.
     */
    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object entry, Object obj2, Object obj3) {
        AnimatedContentScope animatedScope = (AnimatedContentScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        animatedScope.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(207016963, intValue, -1, "com.privetro.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:93)");
        }
        NavHostController controller = this.navController;
        boolean changedInstance = composer.changedInstance(controller);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            // kind 1 opens "login". This is separate from the onSessionExpired field, which is also
            // passed to mineScreen.
            rememberedValue = new NavigateAction(controller, 1);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 onLoginClick = (Function0) rememberedValue;
        Function0 logout = this.onLogoutClick;
        // The wrapper is rebuilt when either the logout callback changes, compared by equality, or
        // the controller changes, compared by identity.
        boolean changed = composer.changed(logout) | composer.changedInstance(controller);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
            // Kind 0 runs onLogoutClick first. It then pops up to and including the graph's start
            // destination without saving state and navigates to "chart", so the stack ends with
            // only a fresh "chart" entry. If the logout callback throws, no navigation happens.
            rememberedValue2 = new NavigateAfterAction(logout, controller, 0);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 afterLogout = (Function0) rememberedValue2;
        final Function0 licenceActivated = this.onLicenceActivated;
        boolean changed2 = composer.changed(licenceActivated);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed2 || rememberedValue3 == Composer.Companion.getEmpty()) {
            // Only onLicenceActivated is captured, so only a change to it rebuilds this wrapper.
            rememberedValue3 = new InvokeThenAction(0, licenceActivated);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function0 licenceActivatedAction = (Function0) rememberedValue3;
        boolean changedInstance2 = composer.changedInstance(controller);
        Object rememberedValue4 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue4 == Composer.Companion.getEmpty()) {
            // Kind 2 navigates to "about". Like the login block, it depends only on the
            // controller.
            rememberedValue4 = new NavigateAction(controller, 2);
            composer.updateRememberedValue(rememberedValue4);
        }
        // Positional order: remembered login, the onSessionExpired field, logout, the onLicenceActivated
        // wrapper, the "about" navigation, then onBuy, onShop and refreshKey.
        MineScreenKt.mineScreen(this.session, onLoginClick, this.onSessionExpired, afterLogout, licenceActivatedAction, (Function0) rememberedValue4, this.onBuy, this.onShop, this.refreshKey, null, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
