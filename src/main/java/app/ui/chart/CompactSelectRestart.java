package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

/**
 * Restart callback that re-runs CompactSelect with the captured list, suffix and handlers.
 */
public final class CompactSelectRestart implements e4.e_2 {
    public final int value;
    public final List items;
    public final String suffix;
    public final boolean enabled;
    public final e4.c_2 label;
    public final e4.c_2 onSelect;
    public final int changedFlags;
    public final int flags;

    public CompactSelectRestart(int value, List items, String suffix, boolean enabled,
            e4.c_2 label, e4.c_2 onSelect,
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
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 1 forces recomposition. flags is passed through unchanged after the recomputed
        // changed value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ChartScreensKt.CompactSelect(value, items, suffix, enabled, label,
                onSelect, composer, changed, flags);
        return q3.y_2.a;
    }
}
