package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

/**
 * Restart callback that re-runs CompactSelect with the captured list, title and handlers.
 */
public final class ListScreenUpdater implements e4.e_2 {
    public final int index;
    public final List items;
    public final String title;
    public final boolean enabled;
    public final e4.c_2 onPrevious;
    public final e4.c_2 onNext;
    public final int changedFlags;
    public final int flags;

    public ListScreenUpdater(int index, List items, String title, boolean enabled,
            e4.c_2 onPrevious, e4.c_2 onNext,
            int changedFlags, int flags) {
        this.index = index;
        this.items = items;
        this.title = title;
        this.enabled = enabled;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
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
        ChartScreensKt.CompactSelect(index, items, title, enabled, onPrevious,
                onNext, composer, changed, flags);
        return q3.y_2.a;
    }
}
