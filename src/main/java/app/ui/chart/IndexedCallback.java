package app.ui.chart;

/**
 * Runs the stored one-argument callback with the stored argument and returns q3.y_2.a.
 */
public final class IndexedCallback implements e4.a_2 {
    public final int kind;
    public final e4.c_2 callback;
    public final String argument;

    public IndexedCallback(int kind, String argument, e4.c_2 callback) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Every case, including default, makes the same call, so kind does not change the result
        // and any int value is accepted.
        switch (kind) {
            case 0:
                this.callback.invoke(this.argument);
                return q3.y_2.a;
            case 1:
                this.callback.invoke(this.argument);
                return q3.y_2.a;
            case 2:
                this.callback.invoke(this.argument);
                return q3.y_2.a;
            case 3:
                this.callback.invoke(this.argument);
                return q3.y_2.a;
            case 4:
                this.callback.invoke(this.argument);
                return q3.y_2.a;
            case 5:
                this.callback.invoke(this.argument);
                return q3.y_2.a;
            case 6:
                this.callback.invoke(this.argument);
                return q3.y_2.a;
            default:
                this.callback.invoke(this.argument);
                return q3.y_2.a;
        }
    }
}
