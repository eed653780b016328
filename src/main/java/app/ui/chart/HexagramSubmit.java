/*
 * Callback that either warns with a short Toast or starts a hexagram cast. When selected is true,
 * it copies the numbers out of the Compose SnapshotStateList. It then launches a coroutine in the
 * given scope that calls castFromLines with the context, loader, repository, the copied values and
 * the three MutableState holders.
 */
package app.ui.chart;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.feature.HexagramCastKt;

import divination.HexagramRepository;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The selected value is fixed when the object is built, so a new instance is needed for each change
 * in selection.
 */
public final class HexagramSubmit implements Function0 {
    public final boolean selected;
    public final Context context;
    public final SnapshotStateList numbers;
    public final CoroutineScope scope;
    public final Function1 loader;
    public final HexagramRepository repository;
    public final MutableState ganZhiState;
    public final MutableState questionState;
    public final MutableState resultState;

    public HexagramSubmit(boolean selected, Context context, SnapshotStateList numbers, CoroutineScope scope, Function1 loader, HexagramRepository repository, MutableState ganZhiState, MutableState questionState, MutableState resultState) {
        this.selected = selected;
        this.context = context;
        this.numbers = numbers;
        this.scope = scope;
        this.loader = loader;
        this.repository = repository;
        this.ganZhiState = ganZhiState;
        this.questionState = questionState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        boolean selected = this.selected;
        Context context = this.context;
        // When selected is false nothing is launched, and the toast is the only effect.
        if (!selected) {
            Toast.makeText(context, "请先选满六爻", Toast.LENGTH_SHORT).show();
        } else {
            Iterable numbers = this.numbers;
            // Presizes the list to the source's size, or to 10 if the source is not a Collection.
            ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(numbers, 10));
            for (Integer number : (Iterable<Integer>) numbers) {
                // Null entries become 0, so [7, null, 8] is passed on as [7, 0, 8].
                values.add(Integer.valueOf(number != null ? number.intValue() : 0));
            }
            // values is a separate list built before launching, so changes to numbers after this
            // call do not alter what the coroutine casts. The empty context means the coroutine
            // runs with the scope's own context.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HexagramCastKt.castFromLines(context, this.loader, this.repository, values, this.ganZhiState, this.questionState, this.resultState, (Continuation) continuation));
        }
        return Unit.INSTANCE;
    }
}
