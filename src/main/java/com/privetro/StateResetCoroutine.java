/*
 * Suspend lambda that follows the Kotlin coroutine contract. create copies the captured states
 * under a new continuation, and invoke runs that copy's body at once. The body has no suspension
 * points, so it finishes within the call that starts it.
 */
package com.privetro;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that resets the update dialog's stage, error and download trigger together.
 */
public final class StateResetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MutableState stageState;

    public final MutableState errorState;

    public final MutableState downloadTriggerState;

    public StateResetCoroutine(MutableState stageState, MutableState errorState, MutableState downloadTriggerState, Continuation completion) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, completion);
        this.stageState = stageState;
        this.errorState = errorState;
        this.downloadTriggerState = downloadTriggerState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MutableState mutableState = this.errorState;
        MutableState mutableState2 = this.downloadTriggerState;
        // The value argument is not used; only the continuation differs between copies.
        return new StateResetCoroutine(this.stageState, mutableState, mutableState2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateResetCoroutine stateResetCoroutine = (StateResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body never suspends, so invoke can return Unit without checking its result.
        stateResetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any state is written.
        kotlin.ResultKt.throwOnFailure(obj);
        // Afterwards readers see stage -1, a null error and trigger 0.
        this.stageState.setValue(-1);
        this.errorState.setValue(null);
        this.downloadTriggerState.setValue(0);
        return kotlin.Unit.INSTANCE;
    }
}
