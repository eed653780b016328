/*
 * Restart block that calls DivinationComponents.coinView again with the captured enabled value and
 * size.
 */
package app.ui.chart;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FlagSlotLambda implements Function2 {
    /**
     * A boxed Boolean, so it can be null and is passed to coinView as stored.
     */
    public final Boolean enabled;
    public final float size;
    public final int changedFlags;

    public FlagSlotLambda(Boolean enabled, float size, int changedFlags) {
        this.enabled = enabled;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Adding the lowest bit makes the re-run execute instead of skipping.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DivinationComponents.coinView(this.enabled, this.size, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
