/*
 * Turns a tap into one of three guarded background actions: two that need a login session and
 * launch a UiActionJob, and one that launches a TimeCastJob unless a load is already running. The
 * constructor used fixes kind and decides which object lands in each shared field, and invoke
 * reads them back with casts for that kind. Work is started with launch on the given scope, so it
 * runs under that scope, while invoke itself returns Unit at once.
 */
package app.ui.chart;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.privetro.data.AuthSession;

import divination.HexagramRepository;

import app.feature.UiActionJob;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Three actions share these fields, each field holding a different type per kind. The constructor
 * used sets kind, so the casts in invoke must match that constructor.
 */
public final class GuardedJobAction implements Function0 {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke sends 0 and 1 to their own cases and any
     * other value to the repository load.
     */
    public final int kind;
    /**
     * Holds the AuthSession for kinds 0 and 1 and the HexagramRepository for kind 2.
     */
    public final Object session;
    public final Context context;
    public final Object onUnauthorized;
    public final CoroutineScope scope;
    public final MutableState loading;
    public final MutableState input;
    /**
     * A Long for kind 0, and a MutableState for kinds 1 and 2.
     */
    public final Object savedValue;
    public final Object onSuccess;

    /**
     * Kind 1, the activation-code action: the parameter mutableStateValue is stored in onSuccess
     * and later becomes the job's first argument.
     */
    public GuardedJobAction(AuthSession session, Context context, Function0 onUnauthorized, CoroutineScope scope, MutableState loading, MutableState input, MutableState mutableStateValue, MutableState savedValue) {
        this.kind = 1;
        this.session = session;
        this.context = context;
        this.onUnauthorized = onUnauthorized;
        this.scope = scope;
        this.loading = loading;
        this.input = input;
        this.onSuccess = mutableStateValue;
        this.savedValue = savedValue;
    }

    public GuardedJobAction(CoroutineScope scope, MutableState loading, Context context, HexagramRepository repository, MutableState input, MutableState resultState, MutableState infoState, MutableState nameState) {
        this.kind = 2;
        this.scope = scope;
        this.loading = loading;
        this.context = context;
        this.session = repository;
        this.input = input;
        // Kind 2 keeps its result, info and name states in fields named for kinds 0 and 1.
        this.onUnauthorized = resultState;
        this.onSuccess = infoState;
        this.savedValue = nameState;
    }

    /**
     * Kind 0: savedValue is a boxed Long and reaches the job unchanged.
     */
    public GuardedJobAction(Context context, MutableState loading, MutableState input, AuthSession session, Function0 onUnauthorized, Function0 onSuccess, Long savedValue, CoroutineScope scope) {
        this.kind = 0;
        this.session = session;
        this.context = context;
        this.onUnauthorized = onUnauthorized;
        this.scope = scope;
        this.loading = loading;
        this.input = input;
        this.savedValue = savedValue;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke() {
        // Each case copies fields into locals of the types it expects, so a field holding another
        // type than its kind assumes fails with ClassCastException at that cast.
        switch (this.kind) {
            case 0: {
                AuthSession session = (AuthSession) this.session;
                Function0 onUnauthorized = (Function0) this.onUnauthorized;
                Long savedValue = (Long) this.savedValue;
                Function0 onSuccess = (Function0) this.onSuccess;
                Context context = this.context;
                MutableState loading = this.loading;
                // Without a session, loading is reset before the toast and onUnauthorized run, so
                // it is not left true.
                if (session == null) {
                    loading.setValue(false);
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    onUnauthorized.invoke();
                } else {
                    // Loading is not reset here; the job receives it along with onSuccess.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UiActionJob(this.input, session, savedValue, context, onSuccess, loading, null, 2));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AuthSession session = (AuthSession) this.session;
                Function0 onUnauthorized = (Function0) this.onUnauthorized;
                MutableState onSuccessState = (MutableState) this.onSuccess;
                MutableState savedValue = (MutableState) this.savedValue;
                Context context = this.context;
                MutableState loading = this.loading;
                // Same order as kind 0: loading is cleared, the toast shows, then onUnauthorized
                // runs.
                if (session == null) {
                    loading.setValue(false);
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    onUnauthorized.invoke();
                } else {
                    // The input is read only after the session check, so a missing session never
                    // looks at the code.
                    State input = this.input;
                    // When this check on the input holds, only the toast asking for the code is
                    // shown. Loading stays as it is and no job starts.
                    if (StringsKt.isBlank((String) input.getValue())) {
                        Toast.makeText(context, "请输入激活码", Toast.LENGTH_SHORT).show();
                    } else {
                        // This job gets the input state itself rather than its string, together
                        // with the session, context, loading and saved-value states; its last
                        // argument is 1, where kind 0 passes 2.
                        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UiActionJob(onSuccessState, session, input, context, loading, savedValue, null, 1));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Kind 2 and any unknown kind land here and cast the shared fields back to the
                // repository and its three states.
                HexagramRepository repository = (HexagramRepository) this.session;
                MutableState resultState = (MutableState) this.onUnauthorized;
                MutableState infoState = (MutableState) this.onSuccess;
                MutableState nameState = (MutableState) this.savedValue;
                MutableState loading = this.loading;
                // Nothing happens while loading is true, so repeated calls do not start
                // overlapping loads.
                if (!((Boolean) loading.getValue()).booleanValue()) {
                    // EmptyCoroutineContext with CoroutineStart.DEFAULT means the job runs in the
                    // scope's own context and is scheduled at once; this method only reads loading
                    // and never sets it.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimeCastJob(this.context, repository, loading, this.input, resultState, infoState, nameState, null));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
