/*
 * Replays one of three ChartScreensKt table-row composables with arguments captured at
 * construction, choosing which one by mode. Mode 0 calls nayinTableRow, mode 1 calls
 * shenshaTableRow, and any other value calls hiddenStemTableRow. All three receive the same
 * entries, labels, seed, radius, stroke width and trailing content, plus the Composer given when
 * invoke is called.
 */
package app.ui.chart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;
import java.util.Map;

public final class DataPanelLambda implements Function2 {
    public final int mode;
    public final ArrayList entries;
    public final Map labels;
    public final long seed;
    public final float radius;
    public final float strokeWidth;
    public final Function1 trailingContent;
    public final int flags;

    /**
     * mode comes last in the parameter list even though it is the first field, so callers must
     * pass it after flags.
     */
    public DataPanelLambda(ArrayList entries, Map labels, long seed, float radius, float strokeWidth, Function1 trailingContent, int flags, int mode) {
        this.mode = mode;
        this.entries = entries;
        this.labels = labels;
        this.seed = seed;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.trailingContent = trailingContent;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch null-checks the boxed second argument and ignores its value. It then sets
        // bit 0 of the stored flags, so flags 4 becomes 5 before updateChangedFlags.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ChartScreensKt.nayinTableRow(this.entries, this.labels, this.seed, this.radius, this.strokeWidth, this.trailingContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ChartScreensKt.shenshaTableRow(this.entries, this.labels, this.seed, this.radius, this.strokeWidth, this.trailingContent, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ChartScreensKt.hiddenStemTableRow(this.entries, this.labels, this.seed, this.radius, this.strokeWidth, this.trailingContent, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
