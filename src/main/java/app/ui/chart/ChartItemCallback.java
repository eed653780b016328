/*
 * Zero-argument callback that forwards a stored item to a stored function, with kind choosing how:
 * kind 0 hands the whole item to a one-argument function, and other kinds unpack a ToolItem into
 * name and url for a two-argument function.
 */
package app.ui.chart;

import app.cachedb.ToolItem;

import com.privetro.data.ChartRecordItem;

public final class ChartItemCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.Function source;
    public final Object item;

    public ChartItemCallback(kotlin.Function source, Object item, int kind) {
        this.kind = kind;
        this.source = source;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // source and item must match the kind; a mismatch throws ClassCastException at the casts
        // below.
        switch (this.kind) {
            case 0: {
                ((kotlin.jvm.functions.Function1) this.source).invoke((ChartRecordItem) this.item);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function2 callback = (kotlin.jvm.functions.Function2) this.source;
                ToolItem tool = (ToolItem) this.item;
                callback.invoke(tool.name, tool.url);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
