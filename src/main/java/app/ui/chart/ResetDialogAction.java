package app.ui.chart;

import androidx.compose.runtime.MutableState;

/**
 * Reports index to onDismiss and only then hides the dialog, so the callback runs while the
 * visible state is still true.
 */
public final class ResetDialogAction implements e4.a_2 {
    public final e4.c_2 onDismiss;
    public final int index;
    public final MutableState visibleState;

    /**
     * The argument order (index, state, callback) differs from the field order.
     */
    public ResetDialogAction(int i, MutableState state, e4.c_2 composableSelector) {
        this.onDismiss = composableSelector;
        this.index = i;
        this.visibleState = state;
    }

    @Override
    public final Object invoke() {
        this.onDismiss.invoke(Integer.valueOf(this.index));
        // The field is only read, which makes sure its class is initialised.
        Object obj = ChartScreensKt.jiaziPairs;
        this.visibleState.setValue(Boolean.FALSE);
        return q3.y_2.a;
    }
}
