/*
 * Function2 that calls chartFormScreen again with the session, callbacks, modifier and flags
 * captured at construction, taking only the Composer from its first argument. The second argument
 * must be an Integer, or the cast throws, but its value is not used.
 */
package app.ui.chart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privetro.data.AuthSession;

public final class ChartFormScreenRestart implements Function2 {
    public final AuthSession session;
    public final Function1 onResult;
    public final Function0 onLogin;
    public final Function0 onDivination;
    public final Function0 onToolbox;
    public final Function0 onBuy;
    public final Modifier modifier;
    /**
     * Changed flags from the original call; invoke sets bit 1 and passes the result through
     * updateChangedFlags, rather than passing the raw value.
     */
    public final int changedFlags;
    /**
     * Passed back unchanged, so parameters that took their defaults in the first call take them
     * again.
     */
    public final int defaultFlags;

    public ChartFormScreenRestart(AuthSession session, Function1 onResult, Function0 onLogin, Function0 onDivination, Function0 onToolbox, Function0 onBuy, Modifier modifier, int changedFlags, int defaultFlags) {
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
        // Any of the stored references may be replaced only by building a new instance, because
        // every field is final.
        ChartScreensKt.chartFormScreen(this.session, this.onResult, this.onLogin, this.onDivination, this.onToolbox, this.onBuy, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
