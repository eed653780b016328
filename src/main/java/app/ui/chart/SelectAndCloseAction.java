package app.ui.chart;

import androidx.compose.runtime.MutableState;

/**
 * Reports value to onSelected and only then closes the menu, so the callback runs while the
 * visible state is still true.
 */
public final class SelectAndCloseAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onSelected;
    public final int value;
    public final MutableState visibleState;

    /**
     * The argument order (value, state, callback) differs from the field order.
     */
    public SelectAndCloseAction(int value, MutableState state, kotlin.jvm.functions.Function1 onSelected) {
        this.onSelected = onSelected;
        this.value = value;
        this.visibleState = state;
    }

    @Override
    public final Object invoke() {
        this.onSelected.invoke(Integer.valueOf(this.value));
        this.visibleState.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
