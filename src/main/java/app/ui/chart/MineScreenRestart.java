/*
 * Calls mineScreen again with the arguments captured at construction, using the composer passed in
 * when the scope restarts. It holds the session, seven callbacks, refreshKey, modifier and the
 * caller's original change flags. Each invoke makes exactly one mineScreen call with them and
 * returns Unit. The incoming changed argument is only cast and not otherwise used.
 */
package app.ui.chart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privetro.data.AuthSession;

public final class MineScreenRestart implements Function2 {
    public final AuthSession session;
    public final Function0 onLoginClick;
    public final Function0 onSessionExpired;
    public final Function0 onLogoutClick;
    public final Function0 onLicenceActivated;
    public final Function0 onAboutClick;
    public final Function0 onBuyClick;
    public final Function0 onMoreClick;
    /**
     * Passed through unchanged as mineScreen's int argument, ahead of modifier.
     */
    public final int refreshKey;
    public final Modifier modifier;
    /**
     * Change bits from the original mineScreen call, reused so the restarted call reports the same
     * parameter states.
     */
    public final int changedFlags;

    public MineScreenRestart(AuthSession session, Function0 onLoginClick,
            Function0 onSessionExpired, Function0 onLogoutClick,
            Function0 onLicenceActivated, Function0 onAboutClick,
            Function0 onBuyClick, Function0 onMoreClick,
            int refreshKey, Modifier modifier, int changedFlags) {
        this.session = session;
        this.onLoginClick = onLoginClick;
        this.onSessionExpired = onSessionExpired;
        this.onLogoutClick = onLogoutClick;
        this.onLicenceActivated = onLicenceActivated;
        this.onAboutClick = onAboutClick;
        this.onBuyClick = onBuyClick;
        this.onMoreClick = onMoreClick;
        this.refreshKey = refreshKey;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing in bit 1 forces the re-run, and updateChangedFlags converts the captured changedFlags
        // for the restarted call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Arguments must keep the exact order mineScreen declares, since several share the Function0
        // type and a swap would still compile.
        MineScreenKt.mineScreen(session, onLoginClick, onSessionExpired, onLogoutClick, onLicenceActivated,
                onAboutClick, onBuyClick, onMoreClick, refreshKey, modifier, composer,
                changed);
        // Function2 must return an Object, so Unit is returned after the call.
        return Unit.INSTANCE;
    }
}
