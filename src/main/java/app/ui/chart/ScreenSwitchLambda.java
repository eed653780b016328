package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import divination.HexagramResult;

/**
 * Restart block for the components that take only a HexagramResult. Kinds 0 and 1 call
 * showWuXingRow, 2 calls drawHexagramBoard, 3 calls TimeGrid, 4 and 5 call ShenShaPanel, and 6 or
 * any higher value calls xunKongLine.
 */
public final class ScreenSwitchLambda implements e4.e_2 {
    public final int kind;
    public final HexagramResult state;
    public final int changedFlags;

    public ScreenSwitchLambda(HexagramResult hexagramResult, int i, int i2) {
        this.kind = i2;
        this.state = hexagramResult;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A new kind needs its own case above default, or it falls through to xunKongLine.
        switch (i) {
            case 0:
                // Every case forwards the captured flags with bit 1 set to force the call to run,
                // and ignores the int passed in to invoke.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DivinationComponents.showWuXingRow(this.state, composer, updateChangedFlags);
                return q3.y_2.a;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DivinationComponents.showWuXingRow(this.state, composer, updateChangedFlags2);
                return q3.y_2.a;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DivinationComponents.drawHexagramBoard(this.state, composer, updateChangedFlags3);
                return q3.y_2.a;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DivinationComponents.TimeGrid(this.state, composer, updateChangedFlags4);
                return q3.y_2.a;
            case 4:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DivinationComponents.ShenShaPanel(this.state, composer, updateChangedFlags5);
                return q3.y_2.a;
            case 5:
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DivinationComponents.ShenShaPanel(this.state, composer, updateChangedFlags6);
                return q3.y_2.a;
            case 6:
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DivinationComponents.xunKongLine(this.state, composer, updateChangedFlags7);
                return q3.y_2.a;
            default:
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DivinationComponents.xunKongLine(this.state, composer, updateChangedFlags8);
                return q3.y_2.a;
        }
    }
}
