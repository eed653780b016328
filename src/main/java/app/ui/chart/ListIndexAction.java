/*
 * Casts source to a List and reads the element at the integer argument when kind is 0, 1 or 2,
 * then returns null on every path. The element read is not kept, so the visible effect is a
 * ClassCastException or IndexOutOfBoundsException on bad input. Any other kind skips the list
 * entirely.
 */
package app.ui.chart;

import java.util.List;

public final class ListIndexAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object source;

    public ListIndexAction(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                int index = ((Number) arg).intValue();
                ((List) source).get(index);
                return null;
            }
            case 1: {
                int index = ((Number) arg).intValue();
                ((List) source).get(index);
                return null;
            }
            case 2: {
                int index = ((Number) arg).intValue();
                ((List) source).get(index);
                return null;
            }
        }
        return null;
    }
}
