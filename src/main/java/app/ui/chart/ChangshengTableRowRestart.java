/*
 * Restart block that calls ChartScreensKt.drawChangshengTableRow again with the nine values it
 * captured whenever composition invokes it with a composer.
 */
package app.ui.chart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;
import java.util.Map;

public final class ChangshengTableRowRestart implements Function2 {
    public final ArrayList items;
    public final Map labels;
    /**
     * The three longs and three floats are passed on unchanged in the order startTime, width,
     * height, spacing, colorA, colorB. Swapping two arguments of the same type would compile but
     * feed the wrong values.
     */
    public final long startTime;
    public final float width;
    public final float height;
    public final float spacing;
    public final long colorA;
    public final long colorB;
    public final Function1 formatter;
    public final int changedFlags;

    public ChangshengTableRowRestart(ArrayList items, Map labels, long startTime, float width, float height, float spacing, long colorA, long colorB, Function1 formatter, int changedFlags) {
        this.items = items;
        this.labels = labels;
        this.startTime = startTime;
        this.width = width;
        this.height = height;
        this.spacing = spacing;
        this.colorA = colorA;
        this.colorB = colorB;
        this.formatter = formatter;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Adding the lowest bit to the stored flags makes the re-run execute rather than skip.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChartScreensKt.drawChangshengTableRow(this.items, this.labels, this.startTime, this.width, this.height, this.spacing, this.colorA, this.colorB, this.formatter, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
