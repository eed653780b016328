/*
 * Coroutine body that finishes an activation once the auth state reports a result. invoke copies
 * this object through create, binding it to the given continuation, and then runs invokeSuspend
 * straight through, because the body has no suspension point. The body reads authState and the
 * activated, inputText and loading MutableState objects. It acts only when activationResult is
 * non-null and activated is true: it clears the input, drops the loading flag, refreshes the token
 * from session and calls onSuccess.
 */
package app.ui.chart;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import auth.AuthState;
import auth.AuthViewModel;

import com.privetro.data.AuthSession;

public final class ActivateContinuation extends w3.i_2 implements e4.e_2 {
    public final Context context;
    public final AuthSession session;
    public final e4.a_2 onSuccess;
    public final State authState;
    /**
     * Gate flag, cast to Boolean when read; the body sets it to FALSE before doing anything else.
     */
    public final MutableState activated;
    public final MutableState inputText;
    public final MutableState loading;
    public final AuthViewModel tokenHandler;

    public ActivateContinuation(Context context, AuthSession session, e4.a_2 onSuccess, State authState, MutableState activated, MutableState inputText, MutableState loading, AuthViewModel tokenHandler, u3.c_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.session = session;
        this.onSuccess = onSuccess;
        this.authState = authState;
        this.activated = activated;
        this.inputText = inputText;
        this.loading = loading;
        this.tokenHandler = tokenHandler;
    }

    @Override
    public final u3.c_2 create(Object obj, u3.c_2 continuation) {
        MutableState mutableState = this.loading;
        AuthViewModel authViewModel = this.tokenHandler;
        // Passes along every captured reference unchanged, so the copy shares the same state
        // objects as this instance.
        return new ActivateContinuation(this.context, this.session, this.onSuccess, this.authState, this.activated, this.inputText, mutableState, authViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a p4.v and obj2 a u3.c_2, or the casts throw; the body then runs on the copy
        // returned by create, not on this instance.
        ActivateContinuation created = (ActivateContinuation) create((p4.v) obj, (u3.c_2) obj2);
        q3.y_2 unit = q3.y_2.a;
        // The return value of invokeSuspend is ignored and Unit is returned, which is correct only
        // while the body never suspends.
        created.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q3.a_2.e(obj);
        // Both checks are needed. activated is cleared at once inside the block, so a later run in
        // which activationResult is still non-null does nothing; without the activated test the
        // toast and onSuccess would repeat on every run.
        if (((AuthState) this.authState.getValue()).activationResult != null && ((Boolean) this.activated.getValue()).booleanValue()) {
            this.activated.setValue(Boolean.FALSE);
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.context, "激活成功", 0).show();
            this.inputText.setValue("");
            this.loading.setValue(Boolean.FALSE);
            AuthSession authSession = this.session;
            // When session is null the token is left as it is, but onSuccess still runs.
            if (authSession != null) {
                this.tokenHandler.updateToken(authSession.getToken());
            }
            this.onSuccess.invoke();
        }
        return q3.y_2.a;
    }
}
