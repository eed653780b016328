/*
 * Compose restart lambda that redraws ChartScreensKt.CoarseNoteRow with the captured title,
 * subtitle and seed when its recompose scope reruns.
 */
package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoarseNoteRowRestart implements Function2 {
    public final long seed;
    public final int changed;
    public final String subtitle;
    public final int kind;
    public final String title;

    /**
     * changed is the caller's mask, and invoke sets its lowest bit before passing it on.
     */
    public CoarseNoteRowRestart(String title, String subtitle, long seed, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.seed = seed;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerObject, Object flags) {
        // Both cases make the same call, so the value of kind does not change what is drawn.
        switch (this.kind) {
            case 0:
                ((Integer) flags).intValue();
                // The flags argument is ignored. changed, with its lowest bit set, goes through
                // updateChangedFlags instead.
                ChartScreensKt.CoarseNoteRow(this.title, this.subtitle, this.seed, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) flags).intValue();
                ChartScreensKt.CoarseNoteRow(this.title, this.subtitle, this.seed, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
