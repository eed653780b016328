/*
 * Side-effect coroutine that reacts to a non-zero checkStatus in the auth state: it ends the
 * checking indicator, then either stores the received AppVersionInfo in two states or shows a
 * Toast. Each launch runs on a fresh instance made by create.
 */
package app.ui.chart;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.auth.AuthState;
import app.util.ListFactory;
import com.privetro.data.AppVersionInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VersionCheckEffect extends SuspendLambda implements Function2 {
    public final Context $context;
    public final State $uiState;
    /**
     * Set to false once checkStatus is non-zero, whichever outcome follows.
     */
    public final MutableState $isCheckingState;
    public final MutableState $versionInfoState;
    public final MutableState $latestVersionState;

    public VersionCheckEffect(Context context, State state, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$uiState = state;
        this.$isCheckingState = mutableState;
        this.$versionInfoState = mutableState2;
        this.$latestVersionState = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VersionCheckEffect(this.$context, this.$uiState, this.$isCheckingState, this.$versionInfoState, this.$latestVersionState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VersionCheckEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Status 0 returns before any state is touched, so the checking flag stays as it was.
        if (((AuthState) this.$uiState.getValue()).checkStatus == 0) {
            return Unit.INSTANCE;
        }
        this.$isCheckingState.setValue(Boolean.FALSE);
        AppVersionInfo appVersionInfo = ((AuthState) this.$uiState.getValue()).versionInfo;
        // A null info or a version name rejected by isVersionValid takes the Toast path;
        // versionCheckFailed then picks between the 版本检查失败 retry message and the 已是最新版本 message.
        if (appVersionInfo == null || !ListFactory.isVersionValid(appVersionInfo.getVersionName())) {
            Toast.makeText(this.$context, ((AuthState) this.$uiState.getValue()).versionCheckFailed ? "版本检查失败，请稍后重试" : "已是最新版本", Toast.LENGTH_SHORT).show();
        } else {
            // Both states get the same object, so they refer to one AppVersionInfo.
            this.$versionInfoState.setValue(appVersionInfo);
            this.$latestVersionState.setValue(appVersionInfo);
        }
        return Unit.INSTANCE;
    }
}
