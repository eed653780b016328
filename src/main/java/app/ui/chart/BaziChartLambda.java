/*
 * Restart block for the linked detail grid. It holds all twenty arguments of
 * ChartScreensKt.LinkedDetailGrid plus two changed-flag words, and each time composition invokes
 * it with a composer, it calls the grid again with the same values. The constructor order, the
 * field order and the call order match one to one, so a new grid parameter has to be added in all
 * three places.
 */
package app.ui.chart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privetro.data.BaziTreeItem;
import com.privetro.data.ChartResult;

import java.util.List;
import java.util.Map;

public final class BaziChartLambda implements Function2 {
    public final ChartResult result;
    public final boolean showLeap;
    public final BaziTreeItem item1;
    public final BaziTreeItem item2;
    public final BaziTreeItem item3;
    public final List list1;
    public final List list2;
    /**
     * The indices are boxed Integers, so each can be null and still reaches the grid as null.
     */
    public final Integer index1;
    public final Integer index2;
    public final Integer index3;
    public final Integer index4;
    public final boolean flag1;
    public final boolean flag2;
    public final Function0 action;
    public final Function1 selector1;
    public final Function1 selector2;
    public final Function1 selector3;
    public final Function1 selector4;
    public final Map map;
    public final Function1 selector5;
    /**
     * There are two flag words because the grid's per-parameter flag bits for twenty parameters do
     * not fit in one int.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public BaziChartLambda(ChartResult result, boolean showLeap, BaziTreeItem item1, BaziTreeItem item2, BaziTreeItem item3, List list1, List list2, Integer index1, Integer index2, Integer index3, Integer index4, boolean flag1, boolean flag2, Function0 action, Function1 selector1, Function1 selector2, Function1 selector3, Function1 selector4, Map map, Function1 selector5, int changedFlags, int changedFlags2) {
        this.result = result;
        this.showLeap = showLeap;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.list1 = list1;
        this.list2 = list2;
        this.index1 = index1;
        this.index2 = index2;
        this.index3 = index3;
        this.index4 = index4;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.action = action;
        this.selector1 = selector1;
        this.selector2 = selector2;
        this.selector3 = selector3;
        this.selector4 = selector4;
        this.map = map;
        this.selector5 = selector5;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first word gets the lowest bit, which makes the call run instead of skipping.
        // The second word goes through updateChangedFlags without that bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        ChartScreensKt.LinkedDetailGrid(this.result, this.showLeap, this.item1, this.item2, this.item3, this.list1, this.list2, this.index1, this.index2, this.index3, this.index4, this.flag1, this.flag2, this.action, this.selector1, this.selector2, this.selector3, this.selector4, this.map, this.selector5, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
