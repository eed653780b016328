/*
 * Re-runs ChartScreensKt.ClickableTimelineRow with arguments captured when the instance was built,
 * and takes only a fresh Composer when it is called. The constructor copies every argument of that
 * call into final fields. invoke passes them back in the same order and adjusts only the first two
 * flag words.
 */
package app.ui.chart;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class ClickableTimelineRowRestart implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final List items;
    public final kotlin.jvm.functions.Function1 topContent;
    public final kotlin.jvm.functions.Function1 middleContent;
    public final kotlin.jvm.functions.Function1 bottomContent;
    public final long accentColor;
    public final float horizontalSpacing;
    public final float verticalSpacing;
    public final float itemSpacing;
    public final boolean enabled;
    public final ScrollState scrollState;
    /**
     * These flag words are passed back on each invoke. updateFlags and changedFlags go through
     * updateChangedFlags, while extraFlags is forwarded as stored.
     */
    public final int updateFlags;
    public final int changedFlags;
    public final int extraFlags;

    public ClickableTimelineRowRestart(String title, List items, kotlin.jvm.functions.Function1 topContent, kotlin.jvm.functions.Function1 middleContent, kotlin.jvm.functions.Function1 bottomContent, long accentColor, float horizontalSpacing, float verticalSpacing, float itemSpacing, boolean enabled, ScrollState scrollState, int updateFlags, int changedFlags, int extraFlags) {
        this.title = title;
        this.items = items;
        this.topContent = topContent;
        this.middleContent = middleContent;
        this.bottomContent = bottomContent;
        this.accentColor = accentColor;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.itemSpacing = itemSpacing;
        this.enabled = enabled;
        this.scrollState = scrollState;
        this.updateFlags = updateFlags;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * The second argument is cast to Integer and null-checked, then ignored; the flags come from
     * the fields instead. updateFlags | 1 sets bit 0 before updateChangedFlags runs, so a stored 6
     * becomes 7 and a stored 7 stays 7.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ChartScreensKt.ClickableTimelineRow(this.title, this.items, this.topContent, this.middleContent, this.bottomContent, this.accentColor, this.horizontalSpacing, this.verticalSpacing, this.itemSpacing, this.enabled, this.scrollState, composer, RecomposeScopeImplKt.updateChangedFlags(this.updateFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags), this.extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
