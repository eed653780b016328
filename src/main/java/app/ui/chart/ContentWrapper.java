/*
 * Function2 that calls riganLunmingRow again with the captured color, width, height and content,
 * using the Composer passed as its first argument.
 */
package app.ui.chart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentWrapper implements Function2 {
    public final long color;
    public final float width;
    public final float height;
    public final Function0 content;
    public final int changedFlags;

    public ContentWrapper(long color, float width, float height, Function0 content, int changedFlags) {
        this.color = color;
        this.width = width;
        this.height = height;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ((Integer) arg2).intValue();
        // The Integer argument is only cast and read; the stored changedFlags, with bit 1 set and
        // passed through updateChangedFlags, go to the call instead.
        ChartScreensKt.riganLunmingRow(this.color, this.width, this.height, this.content, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
