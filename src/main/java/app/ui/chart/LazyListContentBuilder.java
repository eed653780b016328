/*
 * Fills a LazyColumn from a list: it asks for as many items as the list holds at call time and
 * renders each one through DropdownItemsContent wrapped in a composable lambda.
 */
package app.ui.chart;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.List;

/**
 * LazyColumn content that emits one item per list element. Each item is rendered by
 * DropdownItemsContent with the captured itemHeight, onSelect, formatter, suffix and expanded state.
 */
public final class LazyListContentBuilder implements Function1 {
    public final List $items;
    public final float $itemHeight;
    public final Function1 $onSelect;
    public final Function1 $formatter;
    public final String $suffix;
    public final MutableState $expanded;

    public LazyListContentBuilder(List list, float itemHeight, Function1 onSelect, Function1 formatter, String suffix, MutableState expanded) {
        this.$items = list;
        this.$itemHeight = itemHeight;
        this.$onSelect = onSelect;
        this.$formatter = formatter;
        this.$suffix = suffix;
        this.$expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        List list = this.$items;
        // The null key makes items be identified by position, ListIndexAction supplies the content
        // type for each index, and the item body is wrapped in a composable lambda tracked by a
        // fixed key. With three elements, indices 0 to 2 are requested.
        LazyColumn.items(list.size(), null, new ListIndexAction(list, 0), (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, new DropdownItemsContent(list, this.$itemHeight, this.$onSelect, this.$formatter, this.$suffix, this.$expanded)));
        return Unit.INSTANCE;
    }
}
