/*
 * Function2 that calls StackedTableRow again with the captured items, colors, offsets and radius,
 * using the Composer from its first argument.
 */
package app.ui.chart;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

public final class ListContentWrapper implements Function2 {
    /**
     * Holds the list reference passed to the constructor, so changes made to that list later are
     * seen by the next invoke.
     */
    public final ArrayList items;
    public final long color;
    public final float offsetX;
    public final float offsetY;
    public final float radius;
    public final long shadowColor;
    public final int changedFlags;

    public ListContentWrapper(ArrayList items, long color, float offsetX, float offsetY, float radius, long shadowColor, int changedFlags) {
        this.items = items;
        this.color = color;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.radius = radius;
        this.shadowColor = shadowColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The Integer argument is only cast; changedFlags, with bit 1 set and passed through
        // updateChangedFlags, are sent instead.
        ChartScreensKt.StackedTableRow(this.items, this.color, this.offsetX, this.offsetY, this.radius, this.shadowColor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
