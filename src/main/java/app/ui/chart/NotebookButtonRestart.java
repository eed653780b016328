/*
 * Two-argument Compose callback that redraws floatingNotebookButton with the enabled flag,
 * paddings, elevation, spacing, content and onClick captured at construction. Each invoke takes a
 * Composer as its first argument and reuses the same stored values.
 */
package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NotebookButtonRestart implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final float startPadding;
    public final float endPadding;
    public final float topPadding;
    public final float bottomPadding;
    public final float elevation;
    public final float spacing;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedFlags;

    public NotebookButtonRestart(boolean enabled, float startPadding, float endPadding, float topPadding, float bottomPadding, float elevation, float spacing, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function0 onClick, int changedFlags) {
        this.enabled = enabled;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.elevation = elevation;
        this.spacing = spacing;
        this.content = content;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 1 is forced on before updateChangedFlags, so stored flags of 6 become 7; the result
        // is passed as the composable's last argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChartScreensKt.floatingNotebookButton(this.enabled, this.startPadding, this.endPadding, this.topPadding, this.bottomPadding, this.elevation, this.spacing, this.content, this.onClick, $composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
