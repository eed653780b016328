package app.asset;

import app.executor.TaskExecutors;

import java.util.concurrent.Executor;

public final class DirectOrMainExecutor implements Executor {
    public final int kind;

    public DirectOrMainExecutor(int kind) {
        this.kind = kind;
    }

    // Kind 0 runs the task inline; any other kind hands it to the shared main executor.
    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                // This runs synchronously on the caller's thread, so exceptions reach the caller.
                runnable.run();
                return;
            default:
                // The task runs later, and execute returns before it does.
                TaskExecutors.getInstance().delegate.mainExecutor.execute(runnable);
                return;
        }
    }
}
