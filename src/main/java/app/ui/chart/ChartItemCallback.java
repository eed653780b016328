package app.ui.chart;

import app.cachedb.ToolItem;

import com.privetro.data.ChartRecordItem;

public final class ChartItemCallback implements e4.a_2 {
    public final int kind;
    public final q3.d_2 source;
    public final Object item;

    public ChartItemCallback(q3.d_2 source, Object item, int kind) {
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
                ((e4.c_2) this.source).invoke((ChartRecordItem) this.item);
                return q3.y_2.a;
            }
            default: {
                e4.e_2 callback = (e4.e_2) this.source;
                ToolItem tool = (ToolItem) this.item;
                callback.invoke(tool.first, tool.second);
                return q3.y_2.a;
            }
        }
    }
}
