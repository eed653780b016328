/*
 * Coroutine body that pulls two float states back inside their bounds. create copies the captured
 * targets and states into a fresh instance for each continuation. invoke builds such an instance
 * and runs invokeSuspend on it directly with Unit.
 */
package app.ui.chart;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ranges.RangesKt;

/**
 * Updates xState and yState once, each clamped into 0..its target, then returns
 * Unit without ever suspending.
 */
public final class AnimateValuesSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState xState;
    public final float targetX;
    public final float targetY;
    public final MutableState yState;

    public AnimateValuesSuspendLambda(float targetX, float targetY, MutableState xState, MutableState yState, Continuation continuation) {
        super(2, continuation);
        this.targetX = targetX;
        this.targetY = targetY;
        this.xState = xState;
        this.yState = yState;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new AnimateValuesSuspendLambda(this.targetX, this.targetY, this.xState, this.yState, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((AnimateValuesSuspendLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(result);
        MutableState xValue = this.xState;
        // With targetX 100, a value of 120 becomes 100 and -5 becomes 0. A negative target makes
        // the range empty, and coerceIn then throws IllegalArgumentException.
        xValue.setValue(RangesKt.coerceIn(((Number) xValue.getValue()).floatValue(), 0.0f, this.targetX));
        MutableState yValue = this.yState;
        yValue.setValue(RangesKt.coerceIn(((Number) yValue.getValue()).floatValue(), 0.0f, this.targetY));
        return Unit.INSTANCE;
    }
}
