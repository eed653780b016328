/*
 * Error handler for a flow, called with the collector and the thrown error: it sets the loading
 * state to -2 and puts the error's message, or the fixed fallback 下载失败, into the message state.
 * invoke makes a fresh instance holding the throwable in L$0 and runs its body at once, since the
 * body never suspends.
 */
package app.ui.chart;

import androidx.compose.runtime.MutableState;

import app.di.EmptySet;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Set;

public final class ErrorMessageCollector extends SuspendLambda implements Function3 {
    /**
     * Throwable handed from invoke to invokeSuspend on the fresh instance.
     */
    public Throwable L$0;
    /**
     * Picks how -2 is written: kind 0 through MineScreenKt.setIntValue, other kinds by setting the
     * value directly.
     */
    public final int kind;
    public final MutableState $loadingState;
    public final MutableState $messageState;

    public ErrorMessageCollector(MutableState loadingState, MutableState messageState, Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.$loadingState = loadingState;
        this.$messageState = messageState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                FlowCollector flowCollector = (FlowCollector) obj;
                // The collector argument is cast but not passed on; only the throwable and the
                // continuation reach the new instance.
                ErrorMessageCollector errorMessageCollector = new ErrorMessageCollector(this.$loadingState, this.$messageState, (Continuation) obj3, 0);
                errorMessageCollector.L$0 = (Throwable) obj2;
                errorMessageCollector.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                FlowCollector flowCollector2 = (FlowCollector) obj;
                ErrorMessageCollector errorMessageCollector2 = new ErrorMessageCollector(this.$loadingState, this.$messageState, (Continuation) obj3, 1);
                errorMessageCollector2.L$0 = (Throwable) obj2;
                errorMessageCollector2.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Throwable th = this.L$0;
                // Rethrows if the resume value carries a failure, before any state is touched.
                ResultKt.throwOnFailure(obj);
                MineScreenKt.setIntValue(this.$loadingState, -2);
                String message = th.getMessage();
                // A throwable with a null message, such as a bare RuntimeException, shows the
                // fallback text instead.
                this.$messageState.setValue(message != null ? message : "下载失败");
                break;
            default:
                Throwable th2 = this.L$0;
                ResultKt.throwOnFailure(obj);
                Set set = EmptySet.INSTANCE;
                // The literal is autoboxed to an Integer before being stored.
                this.$loadingState.setValue(-2);
                String message2 = th2.getMessage();
                this.$messageState.setValue(message2 != null ? message2 : "下载失败");
                break;
        }
        return unit;
    }
}
