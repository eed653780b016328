package app.di;

import androidx.compose.runtime.MutableState;

import java.util.Set;

/**
 * Coroutine body that resets the stage, result and page states together.
 */
public final class StateResetCoroutine extends w3.i_2 implements e4.e_2 {

    public final MutableState stageState;

    public final MutableState resultState;

    public final MutableState pageState;

    public StateResetCoroutine(MutableState stageState, MutableState resultState, MutableState pageState, u3.c_2 completion) {
        this.stageState = stageState;
        this.resultState = resultState;
        this.pageState = pageState;
        super(2, completion);
    }

    @Override
    public final u3.c_2 create(Object value, u3.c_2 completion) {
        MutableState mutableState = this.resultState;
        MutableState mutableState2 = this.pageState;
        // Each launch gets a fresh instance bound to the same three states. The incoming value is
        // not used.
        return new StateResetCoroutine(this.stageState, mutableState, mutableState2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateResetCoroutine stateResetCoroutine = (StateResetCoroutine) create((p4.v) obj, (u3.c_2) obj2);
        q3.y_2 unit = q3.y_2.a;
        // The body never suspends, so invoke runs it to completion before returning.
        stateResetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q3.a_2.e(obj);
        Set keys = AppRootKt.keys;
        // Afterwards readers see stage -1, a null result and page 0.
        this.stageState.setValue(-1);
        this.resultState.setValue(null);
        this.pageState.setValue(0);
        return q3.y_2.a;
    }
}
