package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import compose.Function2;

import java.util.ArrayList;

import lang.Unit;

/**
 * Restart lambda that redraws dayunHiddenGodRow with the arguments captured at first composition.
 */
public final class ChartRenderer implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 forces the restarted call to run rather than skip.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsBase | 1);
        ChartScreensKt.dayunHiddenGodRow(this.points, this.color, this.strokeWidth, this.radius, this.padding, this.startColor, this.endColor, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

    /**
     * The floats are stored by position as strokeWidth, radius and padding, whatever the parameter
     * names say.
     */
    public ChartRenderer(ArrayList arrayList, long j, float red, float blue, float alpha, long j2, long j3, int i) {
        this.points = arrayList;
        this.color = j;
        this.strokeWidth = red;
        this.radius = blue;
        this.padding = alpha;
        this.startColor = j2;
        this.endColor = j3;
        this.changedFlagsBase = i;
    }

    public final ArrayList points;
    public final long color;
    public final float strokeWidth;
    public final float radius;
    public final float padding;
    public final long startColor;
    public final long endColor;
    public final int changedFlagsBase;
}
