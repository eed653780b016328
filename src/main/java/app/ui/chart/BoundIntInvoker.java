/*
 * Stores an int and a one-argument callback as a no-argument function: invoke boxes the stored
 * value, passes it to action and returns Unit. Both switch branches do the same thing, so kind
 * does not change the result.
 */
package app.ui.chart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BoundIntInvoker implements Function0 {
    public final int kind;
    public final Function1 action;
    public final int value;

    public BoundIntInvoker(int value, int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Integer boxed = value;
                action.invoke(boxed);
                return Unit.INSTANCE;
            }
            default: {
                Integer boxed = value;
                action.invoke(boxed);
                return Unit.INSTANCE;
            }
        }
    }
}
