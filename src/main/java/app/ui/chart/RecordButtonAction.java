package app.ui.chart;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.privetro.data.AuthSession;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The records screen's two launches: kind 1, the batch-delete dialog's "删除", hides the dialog and
 * starts RecordDeleteJob on the selected ids; kind 2, "加载更多", starts ResultPostCoroutine for the
 * next page. The five states hold kind 1's dialog flag, selected ids, records, context and
 * selection mode, and kind 2's loading flag, has-more flag, load error, records and the state the
 * next page's error goes to.
 */
public final class RecordButtonAction implements Function0 {
    public final int kind;
    public final AuthSession session;
    public final Object scope;
    public final MutableState dialogOrLoading;
    public final MutableState selectedOrHasMore;
    public final Object contextOrRecords;
    public final MutableState recordsOrError;
    public final Object modeOrErrorTarget;

    public RecordButtonAction(Context context, MutableState dialogState, MutableState selectedIds, MutableState records, MutableState selectionMode, AuthSession session, CoroutineScope scope) {
        this.kind = 1;
        this.scope = scope;
        this.dialogOrLoading = dialogState;
        this.selectedOrHasMore = selectedIds;
        this.recordsOrError = records;
        this.contextOrRecords = context;
        this.session = session;
        this.modeOrErrorTarget = selectionMode;
    }

    public RecordButtonAction(AuthSession session, CoroutineScope scope, MutableState loadingMore, MutableState hasMore, MutableState loadError, MutableState records, MutableState errorTarget) {
        this.kind = 2;
        this.session = session;
        this.scope = scope;
        this.dialogOrLoading = loadingMore;
        this.selectedOrHasMore = hasMore;
        this.recordsOrError = loadError;
        this.contextOrRecords = records;
        this.modeOrErrorTarget = errorTarget;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Context appContext = (Context) this.contextOrRecords;
                MutableState selectionModeState = (MutableState) this.modeOrErrorTarget;
                Boolean cleared = Boolean.FALSE;
                // dialogOrLoading is cleared before the delete job starts.
                this.dialogOrLoading.setValue(cleared);
                MutableState selectionState = this.selectedOrHasMore;
                // The current selection set is turned into a list and handed to the job together
                // with selectionState.
                List selected = CollectionsKt.toList((Iterable) (Set) selectionState.getValue());
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordDeleteJob(selected, appContext, this.session, this.recordsOrError, selectionState, selectionModeState, null));
                return Unit.INSTANCE;
            default:
                CoroutineScope launchScope = (CoroutineScope) this.scope;
                MutableState recordsState = (MutableState) this.contextOrRecords;
                MutableState errorTarget = (MutableState) this.modeOrErrorTarget;
                AuthSession currentSession = this.session;
                // Launches only when a session exists, loading is false, the flag in selectedOrHasMore
                // is true and recordsOrError holds a blank string; otherwise nothing happens.
                if (currentSession != null) {
                    MutableState loadingState = this.dialogOrLoading;
                    if (!((Boolean) loadingState.getValue()).booleanValue()) {
                        MutableState hasMoreState = this.selectedOrHasMore;
                        if (((Boolean) hasMoreState.getValue()).booleanValue() && StringsKt.isBlank((String) this.recordsOrError.getValue())) {
                            // loading is set true before launching, so another call while it stays
                            // true returns early at the check above.
                            loadingState.setValue(Boolean.TRUE);
                            BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResultPostCoroutine(currentSession, recordsState, hasMoreState, errorTarget, loadingState, null));
                            return Unit.INSTANCE;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
