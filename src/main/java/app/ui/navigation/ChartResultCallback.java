package app.ui.navigation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback picked by kind; the code builds kind 26 only: the chart route's computed
 * chart. It becomes the root's chart result, with no record of it chosen.
 */
public final class ChartResultCallback implements Function1 {
    public final int kind;
    public final MutableState chartResultState;
    public final MutableState selectedRecordState;

    public ChartResultCallback(int kind, MutableState chartResultState, MutableState selectedRecordState) {
        this.kind = kind;
        this.chartResultState = chartResultState;
        this.selectedRecordState = selectedRecordState;
    }

    @Override
    public final Object invoke(Object result) {
        chartResultState.setValue(result);
        selectedRecordState.setValue(null);
        return Unit.INSTANCE;
    }
}
