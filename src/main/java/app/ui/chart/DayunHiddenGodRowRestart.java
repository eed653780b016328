/*
 * Captures the points, colours and sizes of one dayunHiddenGodRow call and replays that call with
 * whatever Composer invoke receives. All fields are final and set in the constructor, so each
 * invoke draws with the same values.
 */
package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Restart lambda that redraws dayunHiddenGodRow with the arguments captured at first composition.
 */
public final class DayunHiddenGodRowRestart implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a non-null Integer, or a cast or
        // unboxing exception is thrown. The Integer's value is discarded.
        androidx.compose.runtime.Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 forces the restarted call to run rather than skip.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsBase | 1);
        ChartScreensKt.dayunHiddenGodRow(this.points, this.color, this.strokeWidth, this.radius, this.padding, this.startColor, this.endColor, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

    public DayunHiddenGodRowRestart(ArrayList points, long color, float strokeWidth, float radius, float padding, long startColor, long endColor, int changedFlagsBase) {
        this.points = points;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.radius = radius;
        this.padding = padding;
        this.startColor = startColor;
        this.endColor = endColor;
        this.changedFlagsBase = changedFlagsBase;
    }

    public final ArrayList points;
    public final long color;
    public final float strokeWidth;
    public final float radius;
    public final float padding;
    public final long startColor;
    public final long endColor;
    /**
     * Flag word stored from the original call. invoke derives its changed argument from this
     * value, not from the Integer it is handed.
     */
    public final int changedFlagsBase;
}
