/*
 * Zero-argument callback that changes one MutableState in the way chosen by its action code, for
 * screens that take Function0 handlers.
 */
package com.privetro;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StateUpdater implements Function0 {

    public final int action;

    public final MutableState state;

    public StateUpdater(MutableState state, int action) {
        this.action = action;
        this.state = state;
    }

    // 0 clears, 1 sets true, 2 sets false, 3 increments; anything else clears.
    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 1:
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 2:
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 3:
                // For example, 4 becomes 5. A null value throws NullPointerException, and a
                // non-Number value throws ClassCastException.
                state.setValue(((Number) state.getValue()).intValue() + 1);
                return kotlin.Unit.INSTANCE;
            default:
                state.setValue(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
