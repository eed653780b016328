/*
 * Stores the arguments of one CompactSelect call and, when invoked with a Composer, calls
 * CompactSelect again with them. Every field is final and set in the constructor, so each invoke
 * repeats the same call and only the composer differs.
 */
package app.ui.chart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

/**
 * Restart callback that re-runs CompactSelect with the captured list, suffix and handlers.
 */
public final class CompactSelectRestart implements Function2 {
    public final int value;
    public final List items;
    public final String suffix;
    public final boolean enabled;
    public final Function1 label;
    public final Function1 onSelect;
    public final int changedFlags;
    /**
     * Passed to CompactSelect as its last argument, after the recomputed changed value, and never
     * altered.
     */
    public final int flags;

    public CompactSelectRestart(int value, List items, String suffix, boolean enabled,
            Function1 label, Function1 onSelect,
            int changedFlags, int flags) {
        this.value = value;
        this.items = items;
        this.suffix = suffix;
        this.enabled = enabled;
        this.label = label;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument throws ClassCastException. The second argument must be a
        // non-null Integer, but its value is never used because the flags come from the stored
        // changedFlags.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 1 forces recomposition. flags is passed through unchanged after the recomputed
        // changed value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ChartScreensKt.CompactSelect(value, items, suffix, enabled, label,
                onSelect, composer, changed, flags);
        return Unit.INSTANCE;
    }
}
