package app.ui.chart;

import app.cachedb.ToolItem;

import com.privetro.data.ChartRecordItem;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChartItemCallback implements Function0 {
    public final int kind;
    public final Function source;
    public final Object item;

    public ChartItemCallback(Function source, Object item, int kind) {
        this.kind = kind;
        this.source = source;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Kind decides how source and item are cast: 0 passes the record to a one-argument
        // callback, and any other kind passes both halves of the tool item.
        switch (this.kind) {
            case 0: {
                ((Function1) this.source).invoke((ChartRecordItem) this.item);
                return Unit.INSTANCE;
            }
            default: {
                Function2 callback = (Function2) this.source;
                ToolItem tool = (ToolItem) this.item;
                callback.invoke(tool.first, tool.second);
                return Unit.INSTANCE;
            }
        }
    }
}
