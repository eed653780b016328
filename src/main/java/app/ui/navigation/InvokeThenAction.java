/*
 * Wraps a callback in a Function0 that calls it once and returns Unit.
 */
package app.ui.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class InvokeThenAction implements Function0 {
    public final int index;
    public final Function0 action;

    public InvokeThenAction(int index, Function0 action) {
        this.index = index;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every case, including the default for indices outside 0 to 8, calls action exactly once,
        // so the index has no effect on the result. A null action throws NullPointerException
        // here.
        switch (index) {
            case 0:
                action.invoke();
                break;
            case 1:
                action.invoke();
                break;
            case 2:
                action.invoke();
                break;
            case 3:
                action.invoke();
                break;
            case 4:
                action.invoke();
                break;
            case 5:
                action.invoke();
                break;
            case 6:
                action.invoke();
                break;
            case 7:
                action.invoke();
                break;
            case 8:
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
