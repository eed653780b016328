/*
 * Compose restart lambda that redraws DivinationComponents.yaoSymbol with the captured YinYang
 * value when its recompose scope reruns.
 */
package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import divination.YinYang;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class YaoSymbolRestart implements Function2 {
    public final YinYang chart;
    public final int changed;
    public final int kind;

    /**
     * changed is the caller's mask, and invoke sets its lowest bit and passes it through
     * updateChangedFlags.
     */
    public YaoSymbolRestart(YinYang chart, int changed, int kind) {
        this.kind = kind;
        this.chart = chart;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        // Both cases make the same call, so kind has no effect on the result, and each case
        // unboxes and ignores the incoming flags.
        switch (this.kind) {
            case 0:
                ((Integer) flags).intValue();
                DivinationComponents.yaoSymbol(this.chart, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) flags).intValue();
                DivinationComponents.yaoSymbol(this.chart, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
