/*
 * Item content for a lazy list of chart records. For each index it looks up the record, reads the
 * user, the selection mode and the selected-id set from shared states, builds four click callbacks
 * and draws one ChartRecordRow. The callbacks are remembered, so a row keeps the same callback
 * objects across recompositions until the record or a wrapped function changes.
 */
package app.ui.chart;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.privetro.data.ChartRecordItem;
import com.privetro.data.UserInfo;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class LazyRecordItemLambda implements Function4 {
    public final List records;
    public final Function1 onAnalyze;
    public final Function2 onOpen;
    public final MutableState user;
    public final MutableState selectionMode;
    public final MutableState selectedIds;
    public final MutableState openError;

    public LazyRecordItemLambda(List list, Function1 onAnalyze, Function2 onOpen, MutableState state, MutableState state2, MutableState state3, MutableState state4) {
        this.records = list;
        this.onAnalyze = onAnalyze;
        this.onOpen = onOpen;
        this.user = state;
        this.selectionMode = state2;
        this.selectedIds = state3;
        this.openError = state4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope items = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        // Bits 2 and 4 (mask 6) record whether items changed. Zero means unknown, so the composer
        // is asked and 4 (changed) or 2 (same) is filled in.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(items) ? 4 : 2;
        }
        // The same applies to index in bits 16 and 32: 32 when it changed, 16 when it is the same.
        if ((intValue & 48) == 0) {
            intValue |= composer.changed(index) ? 32 : 16;
        }
        // Skipping is possible only when the masked value is exactly 146: items the same (2),
        // index the same (16), bit 128 set and no force bit. Any change or a force bit makes the
        // row run.
        if (!composer.shouldExecute((intValue & 147) != 146, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(802480018, intValue, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
        }
        // An index outside records throws IndexOutOfBoundsException.
        ChartRecordItem chartRecordItem = (ChartRecordItem) this.records.get(index);
        // The replace group opened here is closed after ChartRecordRow, and all four remember
        // steps sit inside it.
        composer.startReplaceGroup(414400974);
        UserInfo userInfo = (UserInfo) this.user.getValue();
        // A null user counts as zero balance, and the flag is true only for a positive balance.
        boolean hasCredits = (userInfo != null ? userInfo.getCredits() : 0) > 0;
        UserInfo userInfo2 = (UserInfo) this.user.getValue();
        int creditCount = userInfo2 != null ? userInfo2.getCredits() : 0;
        boolean selectionMode = ((Boolean) this.selectionMode.getValue()).booleanValue();
        // Membership is checked by record id, so a record whose id is in the set shows as
        // selected.
        boolean selected = ((Set) this.selectedIds.getValue()).contains(chartRecordItem.getId());
        boolean changed = composer.changed(this.onAnalyze) | composer.changed(chartRecordItem);
        // The four remembered values are read in this fixed order on every run. Composition
        // matches them by position, so adding one, removing one or making one conditional would
        // mix up the stored callbacks.
        Object rememberedValue = composer.rememberedValue();
        // A new callback is built when onAnalyze or the record changed, or on the first
        // composition when nothing is stored yet.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ChartItemCallback(this.onAnalyze, chartRecordItem, 0);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 onAnalyze = (Function0) rememberedValue;
        boolean changed2 = composer.changed(chartRecordItem);
        MutableState state = this.selectionMode;
        MutableState state2 = this.selectedIds;
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // The two toggles take the two states in opposite orders and with different kinds (0
            // here, 1 below), so they are not interchangeable.
            rememberedValue2 = new ChartSelectionToggle(chartRecordItem, state, state2, 0);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 onLongPress = (Function0) rememberedValue2;
        boolean changed3 = composer.changed(chartRecordItem);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new ChartSelectionToggle(chartRecordItem, state2, state, 1);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function0 onToggle = (Function0) rememberedValue3;
        MutableState state3 = this.openError;
        // items counts as changed when its bits say so, or when the bits are uncertain and the
        // composer reports a change. The record or onOpen changing also rebuilds the callback.
        boolean changed4 = ((((intValue & 14) ^ 6) > 4 && composer.changed(items)) || (intValue & 6) == 4) | composer.changed(chartRecordItem) | composer.changed(this.onOpen);
        Object rememberedValue4 = composer.rememberedValue();
        if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
            rememberedValue4 = new ParseResultAction(items, chartRecordItem, this.onOpen, state3);
            composer.updateRememberedValue(rememberedValue4);
        }
        // The ninth argument is the open callback remembered just above, and 0 is passed as the
        // row's changed flags.
        PlaceholderScreensKt.ChartRecordRow(chartRecordItem, hasCredits, creditCount, selectionMode, selected, onAnalyze, onLongPress, onToggle, (Function0) rememberedValue4, composer, 0);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
