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
 * Content for the "mine" route. It remembers four callbacks and passes them to mineScreen.
 * Remembered slots are positional, so the order of these blocks must stay fixed.
 */
public final class MineScreenContent implements kotlin.jvm.functions.Function4 {
    public final AuthSession session;
    public final NavHostController navController;
    public final Function0 onLoginOpen;
    public final Function0 onMineLogout;
    public final Function0 onAboutOpen;
    public final Function0 onAiOpen;
    public final Function0 onBack;
    public final int tabIndex;

    public MineScreenContent(AuthSession session, NavHostController navController, Function0 onLoginOpen, Function0 onMineLogout, Function0 onAboutOpen, Function0 onAiOpen, Function0 onBack, int tabIndex) {
        this.session = session;
        this.navController = navController;
        this.onLoginOpen = onLoginOpen;
        this.onMineLogout = onMineLogout;
        this.onAboutOpen = onAboutOpen;
        this.onAiOpen = onAiOpen;
        this.onBack = onBack;
        this.tabIndex = tabIndex;
    }

    @Override // compose.ComposeFunction3
    public final Object invoke(Object obj, Object entry, Object obj2, Object obj3) {
        AnimatedContentScope animatedScope = (AnimatedContentScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        animatedScope.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(207016963, intValue, -1, "com.privetro.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:93)");
        }
        NavHostController authClient = this.navController;
        boolean changedInstance = composer.changedInstance(authClient);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            // kind 1 opens "login". This is separate from the onLoginOpen field, which is also
            // passed to mineScreen.
            rememberedValue = new NavigateAction(authClient, 1);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 onLoginOpen = (Function0) rememberedValue;
        Function0 nodeFactory = this.onMineLogout;
        // Both the logout callback and the controller are captured, so a change in either rebuilds
        // the wrapper.
        boolean changed = composer.changed(nodeFactory) | composer.changedInstance(authClient);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
            // kind 0 runs the logout callback first, then clears the whole back stack and opens
            // "chart".
            rememberedValue2 = new NavigateAfterAction(nodeFactory, authClient, 0);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 onMineLogout = (Function0) rememberedValue2;
        final Function0 nodeFactory2 = this.onAboutOpen;
        boolean changed2 = composer.changed(nodeFactory2);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed2 || rememberedValue3 == Composer.Companion.getEmpty()) {
            // Only onAboutOpen is captured, so only a change to it rebuilds this wrapper.
            rememberedValue3 = new InvokeThenAction(0, nodeFactory2);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function0 onAboutOpen = (Function0) rememberedValue3;
        boolean changedInstance2 = composer.changedInstance(authClient);
        Object rememberedValue4 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue4 == Composer.Companion.getEmpty()) {
            // kind 2 opens "about".
            rememberedValue4 = new NavigateAction(authClient, 2);
            composer.updateRememberedValue(rememberedValue4);
        }
        // Positional order: remembered login, the onLoginOpen field, logout, the onAboutOpen
        // wrapper, the "about" navigation, then onAiOpen, onBack and tabIndex.
        MineScreenKt.mineScreen(this.session, onLoginOpen, this.onLoginOpen, onMineLogout, onAboutOpen, (Function0) rememberedValue4, this.onAiOpen, this.onBack, this.tabIndex, null, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
