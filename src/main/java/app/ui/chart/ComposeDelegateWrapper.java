/*
 * Restart lambda for three composables: when Compose reruns the scope, invoke calls back into the
 * composable chosen by kind with the same callback. Kinds 0 and 1 pick two ChartScreensKt entries
 * and every other value picks the login prompt. The int argument is unboxed but not used; the
 * flags passed on come from changedFlags captured at construction.
 */
package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeDelegateWrapper implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // Or-ing in 1 sets the lowest bit, which asks the callee to run its body rather
                // than skip it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ChartScreensKt.toolboxEntryCard(callback, composer, updateChangedFlags);
                break;
            case 1:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ChartScreensKt.vipLockedRows(callback, composer, updateChangedFlags);
                break;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MineScreenKt.LoginPrompt(callback, composer, updateChangedFlags);
        }
        return Unit.INSTANCE;
    }

    public final int kind;
    public final Function0 callback;
    public final int changedFlags;

    public ComposeDelegateWrapper(int changedFlags, int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }
}
