package app.ui.navigation;

import core.Unit;

import compose.NodeFactory;

/**
 * Wraps one action. Every index, listed or not, runs it exactly once and returns Unit.INSTANCE, so
 * the index does not change behaviour. MineScreenContent passes 0.
 */
public final class InvokeThenAction implements NodeFactory {
    public final int index;
    public final NodeFactory action;

    public InvokeThenAction(int index, NodeFactory action) {
        this.index = index;
        this.action = action;
    }

    @Override // compose.NodeFactory
    public final Object invoke() {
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
