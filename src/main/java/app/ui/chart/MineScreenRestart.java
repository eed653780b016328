package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privetro.data.AuthSession;

/**
 * Restart callback that recomposes mineScreen with the arguments captured from the previous call.
 */
public final class MineScreenRestart implements e4.e_2 {
    public final AuthSession session;
    public final e4.a_2 onLoginClick;
    public final e4.a_2 onSessionExpired;
    public final e4.a_2 onLogoutClick;
    public final e4.a_2 onLicenceActivated;
    public final e4.a_2 onAboutClick;
    public final e4.a_2 onBuyClick;
    public final e4.a_2 onMoreClick;
    public final int refreshKey;
    public final Modifier modifier;
    public final int changedFlags;

    public MineScreenRestart(AuthSession session, e4.a_2 onLoginClick,
            e4.a_2 onSessionExpired, e4.a_2 onLogoutClick,
            e4.a_2 onLicenceActivated, e4.a_2 onAboutClick,
            e4.a_2 onBuyClick, e4.a_2 onMoreClick,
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
        // Arguments must keep the exact order mineScreen declares, since several share the e4.a_2
        // type and a swap would still compile.
        MineScreenKt.mineScreen(session, onLoginClick, onSessionExpired, onLogoutClick, onLicenceActivated,
                onAboutClick, onBuyClick, onMoreClick, refreshKey, modifier, composer,
                changed);
        return q3.y_2.a;
    }
}
