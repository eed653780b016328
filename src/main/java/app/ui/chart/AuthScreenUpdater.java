package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privetro.data.AuthSession;

/**
 * Restart callback that recomposes mineScreen with the arguments captured from the previous call.
 */
public final class AuthScreenUpdater implements e4.e_2 {
    public final AuthSession session;
    public final e4.a_2 onBack;
    public final e4.a_2 onLogin;
    public final e4.a_2 onLogout;
    public final e4.a_2 onRefresh;
    public final e4.a_2 onOpen;
    public final e4.a_2 onClose;
    public final e4.a_2 onSave;
    public final int flags;
    public final Modifier modifier;
    public final int changedFlags;

    public AuthScreenUpdater(AuthSession session, e4.a_2 onBack,
            e4.a_2 onLogin, e4.a_2 onLogout,
            e4.a_2 onRefresh, e4.a_2 onOpen,
            e4.a_2 onClose, e4.a_2 onSave,
            int flags, Modifier modifier, int changedFlags) {
        this.session = session;
        this.onBack = onBack;
        this.onLogin = onLogin;
        this.onLogout = onLogout;
        this.onRefresh = onRefresh;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onSave = onSave;
        this.flags = flags;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing in bit 1 forces the re-run, and updateChangedFlags converts the captured flags
        // for the restarted call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Arguments must keep the exact order mineScreen declares, since several share the e4.a_2
        // type and a swap would still compile.
        MineScreenKt.mineScreen(session, onBack, onLogin, onLogout, onRefresh,
                onOpen, onClose, onSave, flags, modifier, composer,
                changed);
        return q3.y_2.a;
    }
}
