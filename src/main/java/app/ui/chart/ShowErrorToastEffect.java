/*
 * Side-effect coroutine that turns an auth error into a short Toast: when the UI state has an
 * error message and the toast flag is still true, it clears the flag, shows the message and writes
 * back a view model state with one property reset. Compose gets a new instance through create for
 * each launch.
 */
package app.ui.chart;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.auth.AuthState;
import app.auth.AuthViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ShowErrorToastEffect extends SuspendLambda implements Function2 {
    public final Context $context;
    public final MutableState $showToastState;
    /**
     * Compose view of the AuthState; it is read twice, before and after the flag is cleared.
     */
    public final State $uiState;
    public final AuthViewModel $viewModel;

    public ShowErrorToastEffect(Context context, AuthViewModel authViewModel, State state, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$viewModel = authViewModel;
        this.$uiState = state;
        this.$showToastState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.$context;
        AuthViewModel authViewModel = this.$viewModel;
        State state = this.$uiState;
        return new ShowErrorToastEffect(context, authViewModel, state, this.$showToastState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast; each call runs a fresh copy built by create
        // with the given continuation.
        return ((ShowErrorToastEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Show the error once, then clear it from the view model state
        if (((AuthState) this.$uiState.getValue()).errorMessage != null && ((Boolean) this.$showToastState.getValue()).booleanValue()) {
            // The flag is cleared before the Toast, so a rerun of this effect with the same error
            // shows nothing.
            this.$showToastState.setValue(Boolean.FALSE);
            String message = ((AuthState) this.$uiState.getValue()).errorMessage;
            Toast.makeText(this.$context, message, Toast.LENGTH_SHORT).show();
            MutableStateFlow mutableStateFlow = this.$viewModel.state;
            // Mask 191 leaves only bit 6 clear, so copy$default applies just the seventh argument,
            // null; every other property keeps its current value.
            mutableStateFlow.setValue(AuthState.copy$default((AuthState) mutableStateFlow.getValue(), null, null, false, 0, null, false, null, 191));
        }
        return Unit.INSTANCE;
    }
}
