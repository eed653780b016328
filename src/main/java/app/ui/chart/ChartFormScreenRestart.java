package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privetro.data.AuthSession;

/**
 * Restart lambda that calls chartFormScreen again with the captured arguments when its scope
 * recomposes.
 */
public final class ChartFormScreenRestart implements e4.e_2 {
    public final AuthSession session;
    public final e4.c_2 onResult;
    public final e4.a_2 onLogin;
    public final e4.a_2 onDivination;
    public final e4.a_2 onToolbox;
    public final e4.a_2 onBuy;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public ChartFormScreenRestart(AuthSession session, e4.c_2 onResult, e4.a_2 onLogin, e4.a_2 onDivination, e4.a_2 onToolbox, e4.a_2 onBuy, Modifier modifier, int changedFlags, int defaultFlags) {
        this.session = session;
        this.onResult = onResult;
        this.onLogin = onLogin;
        this.onDivination = onDivination;
        this.onToolbox = onToolbox;
        this.onBuy = onBuy;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The Integer argument is only type-checked. changedFlags gets bit 0 set before
        // updateChangedFlags, and defaultFlags is passed through unchanged.
        ChartScreensKt.chartFormScreen(this.session, this.onResult, this.onLogin, this.onDivination, this.onToolbox, this.onBuy, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return q3.y_2.a;
    }
}
