/*
 * Restart block that calls ChartScreensKt.ganZhiTableRow again with the ten values it captured
 * whenever composition invokes it with a composer.
 */
package app.ui.chart;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import java.util.List;

public final class GanZhiTableRowRestart implements Function2 {
    public final String text;
    public final List items;
    /**
     * Held as a long, not a float, and passed on unchanged in third place.
     */
    public final long fontSize;
    public final float lineHeight;
    public final float letterSpacing;
    public final float padding;
    /**
     * colorStart and colorEnd are adjacent longs, so swapping them compiles silently. The call
     * keeps start before end.
     */
    public final long colorStart;
    public final long colorEnd;
    public final boolean enabled;
    /**
     * A boxed Color, so unlike colorStart and colorEnd it can be null.
     */
    public final Color tint;
    public final int changedFlags;

    public GanZhiTableRowRestart(String text, List items, long fontSize, float lineHeight, float letterSpacing, float padding, long colorStart, long colorEnd, boolean enabled, Color tint, int changedFlags) {
        this.text = text;
        this.items = items;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.padding = padding;
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
        this.enabled = enabled;
        this.tint = tint;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit forces the row to run instead of being skipped as unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChartScreensKt.ganZhiTableRow(this.text, this.items, this.fontSize, this.lineHeight, this.letterSpacing, this.padding, this.colorStart, this.colorEnd, this.enabled, this.tint, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
