package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls tableRow again with the captured arguments.
 */
public final class ChartContentLambda implements Function2 {
    public final int changed;
    public final List entries;
    public final float elevation;
    public final int index;
    public final List labels;
    public final long primaryColor;
    public final float cornerRadius;
    public final long secondaryColor;
    public final Set selectedIds;
    public final float strokeWidth;
    public final long backgroundColor;
    public final long textColor;

    /**
     * Each argument lands in the field that invoke passes in the same position to tableRow, so
     * field names differ from parameter names.
     */
    public ChartContentLambda(List labels, long widthPx, float cornerRadius, float contentPadding, float itemSpacing, Set selectedIds, List entries, long highlightColor, long labelColor, long valueStartColor, int changed, int index) {
        this.labels = labels;
        this.backgroundColor = widthPx;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = contentPadding;
        this.elevation = itemSpacing;
        this.selectedIds = selectedIds;
        this.entries = entries;
        this.primaryColor = highlightColor;
        this.secondaryColor = labelColor;
        this.textColor = valueStartColor;
        this.changed = changed;
        this.index = index;
    }

    /**
     * flags must be an Integer but its value is unused; changed with the low bit forced on is
     * passed instead.
     */
    @Override
    public Object invoke(Object composerObject, Object flags) {
        ((Integer) flags).intValue();
        ChartScreensKt.tableRow(this.labels, this.backgroundColor, this.cornerRadius, this.strokeWidth, this.elevation, this.selectedIds, this.entries, this.primaryColor, this.secondaryColor, this.textColor, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.index);
        return Unit.INSTANCE;
    }
}
