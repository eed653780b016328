/*
 * Click action that checks an entered activation code and starts its submission in the view
 * model's scope. With no session it sets submitting to false and calls the cancel function. With a
 * blank code it only shows a toast. Otherwise it sets the error state to true and launches
 * StateLoadLambda with the session token and the entered code.
 */
package app.ui.chart;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import auth.AuthViewModel;

import chart.ListUtils;

import com.privetro.data.AuthSession;

import coroutines.Builders;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import util.StringUtils;

/**
 * Three behaviours chosen by the constructor: kind 0 launches a job with the session token and
 * entered code, kind 1 launches RecordDeleteJob, kind 2 launches ResultPostCoroutine. scope,
 * context and repository are typed Object because what they hold depends on kind.
 * (Kinds 1 and 2, the records screen's, are RecordButtonAction now.)
 */
public final class ActivationCodeAction implements Function0 {
    public final int kind;
    public final AuthSession session;
    public final Object scope;
    public final MutableState submitting;
    public final MutableState code;
    public final Object context;
    public final MutableState error;
    public final Object repository;

    public ActivationCodeAction(AuthSession session, Function0 scope, Context context, AuthViewModel repository, MutableState submitting, MutableState code, MutableState error) {
        // The only constructor fixes kind at 0, so invoke reaches case 0, and the default branch
        // just returns Unit.
        this.kind = 0;
        this.session = session;
        this.scope = scope;
        this.context = context;
        this.repository = repository;
        this.submitting = submitting;
        this.code = code;
        this.error = error;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 onCancel = (Function0) this.scope;
                AuthViewModel authViewModel = (AuthViewModel) this.repository;
                Boolean falseValue = Boolean.FALSE;
                MutableState submittingState = this.submitting;
                AuthSession authSession = this.session;
                // With a null session, submitting is set to false and onCancel runs, and nothing
                // is sent.
                if (authSession == null) {
                    submittingState.setValue(falseValue);
                    onCancel.invoke();
                    return Unit.INSTANCE;
                }
                Context context = (Context) this.context;
                MutableState codeState = this.code;
                // A blank code returns before any state changes, so submitting, error and the
                // launch are left untouched.
                if (StringUtils.isBlank((String) codeState.getValue())) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, "请输入激活码", 0).show();
                    return Unit.INSTANCE;
                }
                Boolean trueValue = Boolean.TRUE;
                MutableState errorState = this.error;
                // This sets the state held in the error field to true before the launch, and
                // nothing here resets it.
                errorState.setValue(trueValue);
                String token = authSession.getToken();
                String enteredCode = (String) codeState.getValue();
                // getClass throws NullPointerException if token or enteredCode is null, so the
                // launch happens only when both are present.
                token.getClass();
                enteredCode.getClass();
                // The job runs in viewModelScope, so its lifetime is tied to the view model's and
                // not to this composable.
                Builders.launch(ViewModelKt.getViewModelScope(authViewModel), null, null, new viewmodel.StateLoadLambda(authViewModel, token, enteredCode, null, 7), 3);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
