package androidx.compose.foundation.text.contextmenu.provider;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument action on one state, picked by kind: 3 and 24 close the chart's and the records'
 * delete dialogs, 27 starts the update download (a new trigger value), 28 puts the update off (the
 * offered version is dropped).
 */
public final class c_2 implements Function0<Unit> {
    public final MutableState state;
    public final int kind;

    public c_2(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 3:
            case 24:
                state.setValue(Boolean.FALSE);
                break;
            case 27:
                state.setValue(((Number) state.getValue()).intValue() + 1);
                break;
            default:
                state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
