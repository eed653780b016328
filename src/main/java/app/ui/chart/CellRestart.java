package app.ui.chart;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-runs DivinationComponents.cell with the captured row scope, width,
 * selection flag and content.
 */
public final class CellRestart implements Function2 {
    public final RowScope $this_cell;
    public final float $width;
    public final boolean $selected;
    public final Function2 $content;
    public final int $$changed;
    public final int $$default;

    public CellRestart(RowScope rowScope, float f, boolean z, Function2 function2, int i, int i2) {
        this.$this_cell = rowScope;
        this.$width = f;
        this.$selected = z;
        this.$content = function2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Number) obj2).intValue();
        // The force bit 1 is ORed into $$changed so the cell recomposes. $$default is passed
        // unchanged, so omitted parameters keep their defaults.
        DivinationComponents.cell(this.$this_cell, this.$width, this.$selected, this.$content, p0, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
