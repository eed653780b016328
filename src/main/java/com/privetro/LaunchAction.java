/*
 * Starts one of two data-loading jobs in a coroutine scope when invoked with no arguments. Both
 * jobs receive the same mutable state to write into, and the action code chosen at construction
 * picks the variant.
 */
package com.privetro;

import androidx.compose.runtime.MutableState;

import app.ui.chart.LoadDataJob;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchAction implements Function0 {

    public final int action;

    /**
     * Jobs launch here with no extra context and default start, so they run as children of this
     * scope.
     */
    public final CoroutineScope scope;

    public final MutableState state;

    public LaunchAction(CoroutineScope scope, MutableState state, int action) {
        this.action = action;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {

        // Only action 0 is distinguished. Every other value launches job variant 2 against the
        // same state.
        switch (action) {

            case 0:
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDataJob(state, null, 1));
                break;

            default:
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDataJob(state, null, 2));
                break;
        }

        // The launched Job is discarded, so callers cannot await or cancel it.
        return Unit.INSTANCE;
    }
}
