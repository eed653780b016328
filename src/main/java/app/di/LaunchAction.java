package app.di;

import androidx.compose.runtime.MutableState;

import app.ui.chart.LoadDataJob;

import async.Builders;

import compose.NodeFactory;

public final class LaunchAction implements NodeFactory {

    public final int action;

    public final p4.v scope;

    public final MutableState state;

    public LaunchAction(p4.v scope, MutableState state, int action) {
        this.action = action;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {

        // Only action 0 is distinguished. Every other value launches job variant 2 against the
        // same state.
        switch (action) {

            case 0:
                Builders.launch(scope, null, null, new LoadDataJob(state, null, 1), 3);
                break;

            default:
                Builders.launch(scope, null, null, new LoadDataJob(state, null, 2), 3);
                break;
        }

        return q3.y_2.a;
    }
}
