/*
 * Installs drag-and-tap handling for a pointer input modifier: each time Compose invokes it, it
 * starts awaitEachGesture with a DragGestureHandler that receives the tap and drag callbacks, the
 * maxX and maxY bounds and the two offset states.
 */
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
 * callbacks, bounds and states unchanged.
 */
public final class DragGesturePointerInput implements PointerInputEventHandler {
    public final Function0 $onTap;
    public final float $maxX;
    public final float $maxY;
    public final Function2 $onDragTo;
    public final State $offsetXState;
    public final State $offsetYState;

    public DragGesturePointerInput(Function0 onTap, float maxX, float maxY, Function2 onDragTo, State offsetXState, State offsetYState) {
        this.$onTap = onTap;
        this.$maxX = maxX;
        this.$maxY = maxY;
        this.$onDragTo = onDragTo;
        this.$offsetXState = offsetXState;
        this.$offsetYState = offsetYState;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // The method reference binds one handler object created here, and awaitEachGesture calls
        // its handle for each gesture in turn, so any state that handler keeps carries over
        // between gestures of this session.
        Object objAwaitEachGesture = ForEachGestureKt.awaitEachGesture(pointerInputScope, new DragGestureHandler(this.$onTap, this.$maxX, this.$maxY, this.$onDragTo, this.$offsetXState, this.$offsetYState)::handle, continuation);
        // COROUTINE_SUSPENDED is passed back so the caller waits; any other result means the loop
        // has ended and Unit is returned.
        return objAwaitEachGesture == CoroutineSingletons.COROUTINE_SUSPENDED ? objAwaitEachGesture : Unit.INSTANCE;
    }
}
