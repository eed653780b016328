package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import divination.HexagramResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for the components that take only one HexagramResult. Kinds 0 and 1 call
 * showWuXingRow, 2 calls drawHexagramBoard, 3 calls TimeGrid, 4 and 5 call ShenShaPanel, and 6 or
 * any higher value calls xunKongLine.
 */
public final class HexagramPanelRestart implements Function2 {
    public final int kind;
    public final HexagramResult result;
    public final int changedFlags;

    public HexagramPanelRestart(HexagramResult result, int changedFlags, int kind) {
        this.kind = kind;
        this.result = result;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A new kind needs its own case above default, or it falls through to xunKongLine.
        switch (kind) {
            case 0:
                // Every case forwards the captured flags with bit 1 set to force the call to run,
                // and ignores the int passed in to invoke.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DivinationComponents.showWuXingRow(this.result, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DivinationComponents.showWuXingRow(this.result, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DivinationComponents.drawHexagramBoard(this.result, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DivinationComponents.TimeGrid(this.result, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DivinationComponents.ShenShaPanel(this.result, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DivinationComponents.ShenShaPanel(this.result, composer, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DivinationComponents.xunKongLine(this.result, composer, updateChangedFlags7);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DivinationComponents.xunKongLine(this.result, composer, updateChangedFlags8);
                return Unit.INSTANCE;
        }
    }
}
