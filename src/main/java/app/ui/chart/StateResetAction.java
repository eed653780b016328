/*
 * Zero-argument actions for several screens, picked by kind and sharing generic fields whose types
 * change per kind. The first constructor always makes kind 0 and the second kind 1. The third
 * takes the kind as an argument and stores four states, with scope and chartHolder then holding
 * states rather than a scope or a chart. invoke casts each field back to the type its branch
 * expects, so a kind must be paired with the constructor that stored those types.
 */
package app.ui.chart;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.privetro.data.AppVersionInfo;
import com.privetro.data.AuthSession;
import com.privetro.data.ChartResult;
import com.privetro.data.GanZhiInfo;

import app.cachedb.PrefsHolder;

import app.report.AnalysisUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class StateResetAction implements Function0 {
    public final int kind;
    /**
     * Holds a session, a snapshot list, version info or a prefs holder, depending on kind.
     */
    public final Object sessionHolder;
    public final Object scope;
    public final MutableState stateOne;
    public final Object chartHolder;
    public final MutableState stateTwo;

    public StateResetAction(AuthSession authSession, CoroutineScope coroutineScope, ChartResult chartResult, MutableState mutableState, MutableState mutableState2) {
        this.kind = 0;
        this.sessionHolder = authSession;
        this.scope = coroutineScope;
        this.chartHolder = chartResult;
        this.stateOne = mutableState;
        this.stateTwo = mutableState2;
    }

    public StateResetAction(SnapshotStateList snapshotStateList, CoroutineScope coroutineScope, MutableState mutableState, Function1 composableSelector, MutableState mutableState2) {
        this.kind = 1;
        this.sessionHolder = snapshotStateList;
        this.scope = coroutineScope;
        this.stateOne = mutableState;
        this.chartHolder = composableSelector;
        this.stateTwo = mutableState2;
    }

    public StateResetAction(Object obj, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.kind = i;
        this.sessionHolder = obj;
        this.stateOne = mutableState;
        this.stateTwo = mutableState2;
        this.scope = mutableState3;
        this.chartHolder = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                AuthSession authSession = (AuthSession)this.sessionHolder;
                CoroutineScope coroutineScope = (CoroutineScope)this.scope;
                ChartResult chartResult = (ChartResult)this.chartHolder;
                MutableState mutableState = this.stateOne;
                MutableState mutableState2 = this.stateTwo;
                if (authSession != null) {
                    // Kind 0 has no caller (the chart's 删除此记录 goes through UiActionJob.deleteRecord),
                    // and the app has no job for it to launch with a session.
                    throw new UnsupportedOperationException("StateResetAction kind 0 has no job to launch");
                }
                // With a null session, the action only writes false to stateTwo; the scope, the
                // chart and stateOne are not used on that path.
                mutableState2.setValue(Boolean.FALSE);
                break;
            case 1:
                SnapshotStateList snapshotStateList = (SnapshotStateList)this.sessionHolder;
                CoroutineScope coroutineScope2 = (CoroutineScope)this.scope;
                State mutableState3 = this.stateOne;
                Function1 composableSelector = (Function1)this.chartHolder;
                MutableState mutableState4 = this.stateTwo;
                // A load is launched only when the list is empty and stateOne holds no GanZhiInfo
                // yet, so reopening with data already present starts no new job.
                if (snapshotStateList.isEmpty()) {
                    if ((GanZhiInfo)mutableState3.getValue() == null) {
                        BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new viewmodel.StateLoadLambda(composableSelector, mutableState3, null, 5));
                    }
                }
                // stateTwo is set to true in every case, without waiting for any launched job to
                // finish.
                mutableState4.setValue(Boolean.TRUE);
                break;
            case 2:
                AppVersionInfo appVersionInfo = (AppVersionInfo)this.sessionHolder;
                MutableState statusState = this.stateOne;
                MutableState mutableState5 = this.stateTwo;
                MutableState mutableState6 = (MutableState)this.scope;
                MutableState mutableState7 = (MutableState)this.chartHolder;
                // Any negative status meets this test, -2 included. With status -2 and forceUpdate
                // false, the three other states become null and status becomes -1; a forced
                // update, or a status of 0 or more, leaves every state as it is.
                if (((Number)statusState.getValue()).intValue() < 0 || ((Number)statusState.getValue()).intValue() == -2) {
                    if (!appVersionInfo.getForceUpdate()) {
                        mutableState5.setValue(null);
                        mutableState6.setValue(null);
                        statusState.setValue(-1);
                        mutableState7.setValue(null);
                    }
                }
                return Unit.INSTANCE;
            default:
                PrefsHolder prefsHolder = (PrefsHolder)this.sessionHolder;
                MutableState mutableState8 = this.stateOne;
                MutableState mutableState9 = this.stateTwo;
                MutableState mutableState10 = (MutableState)this.scope;
                MutableState mutableState11 = (MutableState)this.chartHolder;
                // The null check comes first, so a null holder throws before authKey or any state
                // is touched.
                prefsHolder.getClass();
                // authKey is reset and every stored preference removed, and only then are the four
                // states set to null.
                AnalysisUtils.authKey = "";
                prefsHolder.preferences.edit().clear().apply();
                mutableState8.setValue(null);
                mutableState9.setValue(null);
                mutableState10.setValue(null);
                mutableState11.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
