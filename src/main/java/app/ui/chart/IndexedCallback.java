/*
 * Lets a one-argument callback be called with no arguments by binding a fixed string to it. kind
 * is stored and switched on, but all eight branches, the default included, make the same call, so
 * the result does not depend on kind.
 */
package app.ui.chart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Runs the stored one-argument callback with the stored argument and returns Unit.INSTANCE.
 */
public final class IndexedCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String argument;

    /**
     * The constructor takes argument before callback, the reverse of the field order.
     */
    public IndexedCallback(int kind, String argument, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Any int is accepted; values outside 0 to 6 go to the default branch, which acts the same
        // as the others.
        switch (kind) {
            case 0:
                // Whatever callback returns is discarded.
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
