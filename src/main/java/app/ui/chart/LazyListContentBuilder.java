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
 * DropdownItemsContent with the captured spacing, header, footer, title and selection state.
 */
public final class LazyListContentBuilder implements Function1 {
    public final List $items;
    public final float $itemSpacing;
    public final Function1 $headerContent;
    public final Function1 $footerContent;
    public final String $title;
    public final MutableState $selectedState;

    public LazyListContentBuilder(List list, float f, Function1 function1, Function1 function12, String str, MutableState mutableState) {
        this.$items = list;
        this.$itemSpacing = f;
        this.$headerContent = function1;
        this.$footerContent = function12;
        this.$title = str;
        this.$selectedState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        List list = this.$items;
        // A null key means items are identified by position, and ListIndexAction supplies the
        // content type. The list size is read once per content pass.
        LazyColumn.items(list.size(), null, new ListIndexAction(list, 0), (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, new DropdownItemsContent(list, this.$itemSpacing, this.$headerContent, this.$footerContent, this.$title, this.$selectedState)));
        return Unit.INSTANCE;
    }
}
