package app.ui.chart;

import androidx.compose.runtime.MutableState;

import com.privetro.data.ChartRecordItem;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class ChartSelectionToggle implements Function0 {
    public final int kind;
    public final ChartRecordItem item;
    public final MutableState selectedIds;
    public final MutableState selectionActive;

    public ChartSelectionToggle(ChartRecordItem item, MutableState selectedIds, MutableState selectionActive, int kind) {
        this.kind = kind;
        this.item = item;
        this.selectedIds = selectedIds;
        this.selectionActive = selectionActive;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState selectionActive = this.selectionActive;
        ChartRecordItem item = this.item;
        MutableState selectedIds = this.selectedIds;
        switch (kind) {
            // Kind 0 expects the flag in selectedIds and the id set in selectionActive; other
            // kinds expect the reverse.
            case 0: {
                // Reads the shared list; the value itself is not used.
                List items = PlaceholderScreensKt.items;
                // The flag is set before the id is added to the set.
                selectedIds.setValue(true);
                Set updatedIds = SetsKt.plus((Set) selectionActive.getValue(), item.getId());
                selectionActive.setValue(updatedIds);
                break;
            }
            default: {
                List items = PlaceholderScreensKt.items;
                // The update depends on whether the id is already in the set.
                Set updatedIds = ((Set) selectedIds.getValue()).contains(item.getId()) ? SetsKt.minus((Set) selectedIds.getValue(), item.getId()) : SetsKt.plus((Set) selectedIds.getValue(), item.getId());
                selectedIds.setValue(updatedIds);
                // An empty set clears the flag, ending selection mode.
                if (updatedIds.isEmpty()) {
                    selectionActive.setValue(false);
                    break;
                }
                break;
            }
        }
        return unit;
    }
}
