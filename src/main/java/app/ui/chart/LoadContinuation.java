package app.ui.chart;

import androidx.compose.runtime.MutableState;

/**
 * Suspension frame for PlaceholderScreensKt.load that keeps page and two states across a pause.
 */
public final class LoadContinuation extends w3.c_2 {
    public int page;
    public MutableState stateA;
    public MutableState stateB;
    public Object result;
    public int label;

    public LoadContinuation(u3.c_2 continuation) {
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
