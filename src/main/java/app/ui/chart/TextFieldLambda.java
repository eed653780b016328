package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import divination.HexagramResult;

/**
 * Restart block for drawHexagramTable with state, label and onValueChange. Both kinds make the
 * same call.
 */
public final class TextFieldLambda implements e4.e_2 {
    public final int kind;
    public final HexagramResult state;
    public final String label;
    public final e4.c_2 onValueChange;
    public final int changedFlags;

    /**
     * The flags come before kind in the constructor, while the fields list kind first, so callers
     * must not swap the two ints.
     */
    public TextFieldLambda(HexagramResult hexagramResult, String str, e4.c_2 composableSelector, int i, int i2) {
        this.kind = i2;
        this.state = hexagramResult;
        this.label = str;
        this.onValueChange = composableSelector;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Bit 1 forces the restarted call to run.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DivinationComponents.drawHexagramTable(this.state, this.label, this.onValueChange, composer, updateChangedFlags);
                return q3.y_2.a;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DivinationComponents.drawHexagramTable(this.state, this.label, this.onValueChange, composer, updateChangedFlags2);
                return q3.y_2.a;
        }
    }
}
