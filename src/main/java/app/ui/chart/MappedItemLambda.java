/*
 * Maps an index to mapper(list.get(index)). Both kinds run the same steps.
 */
package app.ui.chart;

import java.util.List;

public final class MappedItemLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 mapper;
    public final List list;

    public MappedItemLambda(int kind, kotlin.jvm.functions.Function1 mapper, List list) {
        this.kind = kind;
        this.mapper = mapper;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument may be any Number and is truncated by intValue, so 2.9 reads
                // element 2. An index outside list throws IndexOutOfBoundsException.
                int intValue = ((Number) obj).intValue();
                return this.mapper.invoke(this.list.get(intValue));
            default:
                int intValue2 = ((Number) obj).intValue();
                return this.mapper.invoke(this.list.get(intValue2));
        }
    }
}
