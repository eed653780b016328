package app.ui.chart;

import androidx.compose.runtime.MutableState;

/**
 * Reports index to onDismiss and only then hides the dialog, so the callback runs while the
 * visible state is still true.
 */
public final class ResetDialogAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final int index;
    public final MutableState visibleState;

    /**
     * The argument order (index, state, callback) differs from the field order.
     */
    public ResetDialogAction(int i, MutableState state, kotlin.jvm.functions.Function1 composableSelector) {
        this.onDismiss = composableSelector;
        this.index = i;
        this.visibleState = state;
    }

    @Override
    public final Object invoke() {
        this.onDismiss.invoke(Integer.valueOf(this.index));
        this.visibleState.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
