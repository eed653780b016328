package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privetro.data.AuthSession;

/**
 * Restart lambda that calls chartFormScreen again with the captured arguments when its scope
 * recomposes.
 */
public final class FormActionsWrapper implements e4.e_2 {
    public final AuthSession session;
    public final e4.c_2 onSelect;
    public final e4.a_2 onConfirm;
    public final e4.a_2 onCancel;
    public final e4.a_2 onDelete;
    public final e4.a_2 onSave;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public FormActionsWrapper(AuthSession session, e4.c_2 onSelect, e4.a_2 onConfirm, e4.a_2 onCancel, e4.a_2 onDelete, e4.a_2 onSave, Modifier modifier, int changedFlags, int defaultFlags) {
        this.session = session;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.onSave = onSave;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The Integer argument is only type-checked. changedFlags gets bit 0 set before
        // updateChangedFlags, and defaultFlags is passed through unchanged.
        ChartScreensKt.chartFormScreen(this.session, this.onSelect, this.onConfirm, this.onCancel, this.onDelete, this.onSave, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return q3.y_2.a;
    }
}
