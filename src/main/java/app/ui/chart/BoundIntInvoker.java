package app.ui.chart;

/**
 * Both kinds box value, pass it to action, drop action's result and return unit.
 */
public final class BoundIntInvoker implements e4.a_2 {
    public final int kind;
    public final e4.c_2 action;
    public final int value;

    public BoundIntInvoker(int value, int kind, e4.c_2 action) {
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
                return q3.y_2.a;
            }
            default: {
                Integer boxed = value;
                action.invoke(boxed);
                return q3.y_2.a;
            }
        }
    }
}
