package app.ui.chart;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Pointer input handler that runs a DragGestureHandler for each gesture in turn. It forwards the
 * callbacks, thresholds and states unchanged.
 */
public final class DragGestureHandler2 implements PointerInputEventHandler {
    public final Function0 $onDrag;
    public final float $thresholdPx;
    public final float $thresholdY;
    public final Function2 $onEnd;
    public final State $offsetState;
    public final State $sizeState;

    public DragGestureHandler2(Function0 function0, float f, float f2, Function2 function2, State state, State state2) {
        this.$onDrag = function0;
        this.$thresholdPx = f;
        this.$thresholdY = f2;
        this.$onEnd = function2;
        this.$offsetState = state;
        this.$sizeState = state2;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // awaitEachGesture keeps looping until the pointer input is cancelled.
        Object objAwaitEachGesture = ForEachGestureKt.awaitEachGesture(pointerInputScope, new DragGestureHandler(this.$onDrag, this.$thresholdPx, this.$thresholdY, this.$onEnd, this.$offsetState, this.$sizeState)::handle, continuation);
        // Passes the suspension marker through so the caller suspends; otherwise completion is
        // reported as Unit.
        return objAwaitEachGesture == CoroutineSingletons.COROUTINE_SUSPENDED ? objAwaitEachGesture : Unit.INSTANCE;
    }
}
