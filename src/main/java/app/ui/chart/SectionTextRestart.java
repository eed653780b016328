/*
 * Compose restart lambda for the About screen's section texts: kind 0 redraws the label with
 * SectionBody, and any other kind redraws it with SectionTitle.
 */
package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionTextRestart implements Function2 {
    public final String label;
    public final int changed;
    public final int kind;

    public SectionTextRestart(String label, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerObject, Object flags) {
        int kind = this.kind;
        ((Integer) flags).intValue();
        switch (kind) {
            case 0:
                // Both composables take the composer and flags before the label. The captured
                // changed mask gets its lowest bit set and passes through updateChangedFlags,
                // while the incoming flags are ignored.
                AboutScreenKt.SectionBody((Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.label);
                return Unit.INSTANCE;
            default:
                AboutScreenKt.SectionTitle((Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.label);
                return Unit.INSTANCE;
        }
    }
}
