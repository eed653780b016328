/*
 * Collects Number values from a flow and writes each into a Compose state as an int, returning at
 * once without suspending.
 */
package app.ui.chart;

import androidx.compose.runtime.MutableState;

import app.di.EmptySet;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Set;

public final class FlowValueSetter implements FlowCollector {
    /**
     * 0 writes through MineScreenKt.setIntValue; any other value boxes the int into an Integer.
     */
    public final int kind;
    public final MutableState $state;

    public FlowValueSetter(MutableState state, int kind) {
        this.kind = kind;
        this.$state = state;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                MineScreenKt.setIntValue(this.$state, ((Number) obj).intValue());
                break;
            default:
                // A non-Number emission fails this cast with ClassCastException; a Double is
                // truncated by intValue, e.g. 3.9 becomes 3.
                int iIntValue = ((Number) obj).intValue();
                Set set = EmptySet.INSTANCE;
                this.$state.setValue(Integer.valueOf(iIntValue));
                break;
        }
        return Unit.INSTANCE;
    }
}
