/*
 * Restart lambda that reruns DivinationComponents.detailRow with the title, message, action label
 * and enabled flag captured when it was built, so Compose can recompose that row alone. Every kind
 * value leads to the same call. The int argument is unboxed but unused, and flags is handed on
 * unchanged beside the updated changed flags.
 */
package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DetailRowRestart implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // The added low bit asks detailRow to run its body rather than skip it on this
                // restart.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                DivinationComponents.detailRow(title, message, actionLabel, enabled, (Composer) obj, updateChangedFlags, flags);
                break;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsBase | 1);
                DivinationComponents.detailRow(title, message, actionLabel, enabled, (Composer) obj, updateChangedFlags, flags);
                break;
        }
        return Unit.INSTANCE;
    }

    public final int kind;
    public final String title;
    public final String message;
    public final String actionLabel;
    public final boolean enabled;
    public final int changedFlagsBase;
    public final int flags;

    public DetailRowRestart(String title, String message, String actionLabel, boolean enabled, int changedFlagsBase, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.actionLabel = actionLabel;
        this.enabled = enabled;
        this.changedFlagsBase = changedFlagsBase;
        this.flags = flags;
    }
}
