/*
 * Click action that resets three shared states in one of five patterns chosen by kind. The state
 * names fit only some kinds: kind 1 stores false in the third state and kind 2 treats the first as
 * an int.
 */
package app.ui.chart;

import androidx.compose.runtime.MutableState;

public final class ResetStateAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState flagState;
    public final MutableState textState;
    public final MutableState counterState;

    public ResetStateAction(MutableState state, MutableState state2, MutableState state3, int i) {
        this.kind = i;
        this.flagState = state;
        this.textState = state2;
        this.counterState = state3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Only kind 0 writes false to the first state. Kinds 1 and 3 and the default write
                // null there.
                this.flagState.setValue(Boolean.FALSE);
                this.textState.setValue(null);
                this.counterState.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.flagState.setValue(null);
                this.textState.setValue(null);
                this.counterState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 2:
                // Here and in the default branch, the third state must hold a Number, and its
                // value goes up by one; for example, 4 becomes 5.
                MineScreenKt.setIntState(this.flagState, 0);
                this.textState.setValue(null);
                this.counterState.setValue(Integer.valueOf(((Number) this.counterState.getValue()).intValue() + 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                this.flagState.setValue(null);
                // Only this kind stores an empty string rather than null in the second state.
                this.textState.setValue("");
                this.counterState.setValue(null);
                return kotlin.Unit.INSTANCE;
            default:
                this.flagState.setValue(null);
                this.textState.setValue(null);
                this.counterState.setValue(Integer.valueOf(((Number) this.counterState.getValue()).intValue() + 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
