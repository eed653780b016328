package app.ui.chart;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument action on one state, picked by kind: 3 and 24 close the chart's and the records'
 * delete dialogs, 27 starts the update download (a new trigger value), 28 puts the update off (the
 * offered version is dropped). Kind 20 is no action but a reading: the update's download progress
 * (a percentage state) as the 0..1 fraction a progress bar takes; R is its result, Unit for the
 * actions.
 */
public final class StateAction<R> implements Function0<R> {
    public final MutableState state;
    public final int kind;

    public StateAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final R invoke() {
        switch (kind) {
            case 3:
            case 24:
                state.setValue(Boolean.FALSE);
                break;
            case 20:
                return (R) Float.valueOf(((Number) state.getValue()).intValue() / 100f);
            case 27:
                state.setValue(((Number) state.getValue()).intValue() + 1);
                break;
            default:
                state.setValue(null);
                break;
        }
        return (R) Unit.INSTANCE;
    }
}
