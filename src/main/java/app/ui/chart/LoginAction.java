package app.ui.chart;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.privetro.data.AuthSession;

import divination.HexagramRepository;

import app.feature.UiActionJob;

/**
 * Three actions share these fields, each field holding a different type per kind. The constructor
 * used sets kind, so the casts in invoke must match that constructor.
 */
public final class LoginAction implements e4.a_2 {
    public final int kind;
    public final Object session;
    public final Context context;
    public final Object onUnauthorized;
    public final p4.v scope;
    public final MutableState loading;
    public final MutableState input;
    public final Object savedValue;
    public final Object onSuccess;

    public LoginAction(AuthSession session, Context context, e4.a_2 onUnauthorized, p4.v scope, MutableState loading, MutableState input, MutableState mutableStateValue, MutableState savedValue) {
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

    public LoginAction(p4.v scope, MutableState loading, Context context, HexagramRepository repository, MutableState input, MutableState resultState, MutableState infoState, MutableState nameState) {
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

    public LoginAction(Context context, MutableState loading, MutableState input, AuthSession session, e4.a_2 onUnauthorized, e4.a_2 onSuccess, Long savedValue, p4.v scope) {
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
        switch (this.kind) {
            case 0: {
                AuthSession session = (AuthSession) this.session;
                e4.a_2 onUnauthorized = (e4.a_2) this.onUnauthorized;
                Long savedValue = (Long) this.savedValue;
                e4.a_2 onSuccess = (e4.a_2) this.onSuccess;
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
                    p4.x_2.v(this.scope, null, null, new UiActionJob(this.input, session, savedValue, context, onSuccess, loading, null, 2), 3);
                }
                return q3.y_2.a;
            }
            case 1: {
                AuthSession session = (AuthSession) this.session;
                e4.a_2 onUnauthorized = (e4.a_2) this.onUnauthorized;
                MutableState onSuccessState = (MutableState) this.onSuccess;
                MutableState savedValue = (MutableState) this.savedValue;
                Context context = this.context;
                MutableState loading = this.loading;
                if (session == null) {
                    loading.setValue(false);
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    onUnauthorized.invoke();
                } else {
                    State input = this.input;
                    // When this check on the input holds, only the toast asking for the code is
                    // shown. Loading stays as it is and no job starts.
                    if (m4.l_2.P0((String) input.getValue())) {
                        Toast.makeText(context, "请输入激活码", Toast.LENGTH_SHORT).show();
                    } else {
                        p4.x_2.v(this.scope, null, null, new UiActionJob(onSuccessState, session, input, context, loading, savedValue, null, 1), 3);
                    }
                }
                return q3.y_2.a;
            }
            default: {
                HexagramRepository repository = (HexagramRepository) this.session;
                MutableState resultState = (MutableState) this.onUnauthorized;
                MutableState infoState = (MutableState) this.onSuccess;
                MutableState nameState = (MutableState) this.savedValue;
                MutableState loading = this.loading;
                // Nothing happens while loading is true, so repeated calls do not start
                // overlapping loads.
                if (!((Boolean) loading.getValue()).booleanValue()) {
                    p4.x_2.v(this.scope, null, null, new LunarDateLoader(this.context, repository, loading, this.input, resultState, infoState, nameState, null), 3);
                }
                return q3.y_2.a;
            }
        }
    }
}
