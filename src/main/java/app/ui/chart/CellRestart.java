/*
 * Holds the arguments of one DivinationComponents.cell call and replays them when invoked with a
 * Composer, the shape Compose uses to restart a composable's scope.
 */
package app.ui.chart;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CellRestart implements Function2 {
    public final RowScope $this_cell;
    public final float $width;
    public final boolean $selected;
    public final Function2 $content;
    /**
     * Bit mask of defaulted parameters, passed through to cell unchanged.
     */
    public final int $$changed;
    public final int $$default;

    public CellRestart(RowScope rowScope, float width, boolean selected, Function2 content, int changed, int defaults) {
        this.$this_cell = rowScope;
        this.$width = width;
        this.$selected = selected;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored; the stored $$changed is ORed with 1 before
        // updateChangedFlags, e.g. 4 becomes 5, so the lowest bit is set on every replay.
        DivinationComponents.cell(this.$this_cell, this.$width, this.$selected, this.$content, p0, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
