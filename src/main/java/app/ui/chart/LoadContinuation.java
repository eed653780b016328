package app.ui.chart;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.compose.runtime.MutableState;

/**
 * Suspension frame for PlaceholderScreensKt.load that keeps page and two states across a pause.
 */
public final class LoadContinuation extends ContinuationImpl {
    public int page;
    public MutableState records;
    public MutableState hasMore;
    public Object result;
    public int label;

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= 0x80000000;
        // Nulls are passed because the resumed call reads its state from this frame.
        return PlaceholderScreensKt.load(null, null, 0, null, this);
    }
}
