/*
 * Compose restart lambda for a table row: when its recompose scope reruns, invoke calls
 * ChartScreensKt.tableRow again with every captured value, so the row is redrawn with the same
 * labels, colours, sizes and selection.
 */
package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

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
     * The parameter order matches the argument order of the tableRow call, not the order the
     * fields are declared in, so keep the two in step when adding a parameter.
     */
    public ChartContentLambda(List labels, long backgroundColor, float cornerRadius, float strokeWidth, float elevation, Set selectedIds, List entries, long primaryColor, long secondaryColor, long textColor, int changed, int index) {
        this.labels = labels;
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.elevation = elevation;
        this.selectedIds = selectedIds;
        this.entries = entries;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.textColor = textColor;
        this.changed = changed;
        this.index = index;
    }

    @Override
    public Object invoke(Object composerObject, Object flags) {
        ((Integer) flags).intValue();
        // The incoming flags are unboxed and ignored. The captured changed mask is used instead,
        // with its lowest bit set and passed through updateChangedFlags, and index goes in as the
        // last argument.
        ChartScreensKt.tableRow(this.labels, this.backgroundColor, this.cornerRadius, this.strokeWidth, this.elevation, this.selectedIds, this.entries, this.primaryColor, this.secondaryColor, this.textColor, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.index);
        return Unit.INSTANCE;
    }
}
