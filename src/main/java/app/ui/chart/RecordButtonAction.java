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
 * next page.
 */
public final class RecordButtonAction implements Function0 {
    public final int kind;
    public final AuthSession session;
    public final Object scope;
    public final MutableState submitting;
    public final MutableState code;
    public final Object context;
    public final MutableState error;
    public final Object repository;

    public RecordButtonAction(Context context, MutableState submitting, MutableState code, MutableState error, MutableState repository, AuthSession session, CoroutineScope scope) {
        this.kind = 1;
        this.scope = scope;
        this.submitting = submitting;
        this.code = code;
        this.error = error;
        this.context = context;
        this.session = session;
        this.repository = repository;
    }

    public RecordButtonAction(AuthSession session, CoroutineScope scope, MutableState submitting, MutableState code, MutableState error, MutableState context, MutableState repository) {
        this.kind = 2;
        this.session = session;
        this.scope = scope;
        this.submitting = submitting;
        this.code = code;
        this.error = error;
        this.context = context;
        this.repository = repository;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Context appContext = (Context) this.context;
                MutableState repositoryState = (MutableState) this.repository;
                Boolean cleared = Boolean.FALSE;
                // submitting is cleared before the delete job starts.
                this.submitting.setValue(cleared);
                MutableState selectionState = this.code;
                // The current selection set is turned into a list and handed to the job together
                // with selectionState.
                List selected = CollectionsKt.toList((Iterable) (Set) selectionState.getValue());
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordDeleteJob(selected, appContext, this.session, this.error, selectionState, repositoryState, null));
                return Unit.INSTANCE;
            default:
                CoroutineScope launchScope = (CoroutineScope) this.scope;
                MutableState contextState = (MutableState) this.context;
                MutableState targetState = (MutableState) this.repository;
                AuthSession currentSession = this.session;
                // Launches only when a session exists, loading is false, the flag in code is true
                // and error holds a blank string; otherwise nothing happens.
                if (currentSession != null) {
                    MutableState loadingState = this.submitting;
                    if (!((Boolean) loadingState.getValue()).booleanValue()) {
                        MutableState flagState = this.code;
                        if (((Boolean) flagState.getValue()).booleanValue() && StringsKt.isBlank((String) this.error.getValue())) {
                            // loading is set true before launching, so another call while it stays
                            // true returns early at the check above.
                            loadingState.setValue(Boolean.TRUE);
                            BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResultPostCoroutine(currentSession, contextState, flagState, targetState, loadingState, null));
                            return Unit.INSTANCE;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
