package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import divination.HexagramResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-runs DivinationComponents.lineDetailSheet with the values captured at
 * construction. Every kind value takes the same path.
 */
public final class ScreenContentUpdater implements Function2 {
    public final int $changed;
    public final int $flags;
    public final HexagramResult $lineResult;
    public final Function0 $onDismiss;
    public final int kind;

    public ScreenContentUpdater(HexagramResult hexagramResult, int i, Function0 function0, int i2, int i3) {
        this.kind = i3;
        this.$lineResult = hexagramResult;
        this.$changed = i;
        this.$onDismiss = function0;
        this.$flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        int i = this.kind;
        Composer p0 = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // ORing in 1 sets the force bit, so the re-invoked sheet recomposes instead of
                // skipping.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                DivinationComponents.lineDetailSheet(this.$lineResult, this.$changed, this.$onDismiss, p0, updateChangedFlags);
                break;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                DivinationComponents.lineDetailSheet(this.$lineResult, this.$changed, this.$onDismiss, p0, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
