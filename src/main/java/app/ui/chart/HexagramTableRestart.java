package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import divination.HexagramResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for drawHexagramTable with result, yongShen and onLineClick. Both kinds make the
 * same call.
 */
public final class HexagramTableRestart implements Function2 {
    public final int kind;
    public final HexagramResult result;
    public final String yongShen;
    public final Function1 onLineClick;
    public final int changedFlags;

    /**
     * The flags come before kind in the constructor, while the fields list kind first, so callers
     * must not swap the two ints.
     */
    public HexagramTableRestart(HexagramResult result, String yongShen, Function1 onLineClick, int changedFlags, int kind) {
        this.kind = kind;
        this.result = result;
        this.yongShen = yongShen;
        this.onLineClick = onLineClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Bit 1 forces the restarted call to run.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DivinationComponents.drawHexagramTable(this.result, this.yongShen, this.onLineClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DivinationComponents.drawHexagramTable(this.result, this.yongShen, this.onLineClick, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
