package app.text.precompute;

import java.util.concurrent.FutureTask;

/**
 * 文本预计算Future
 */
public final class PrecomputeFuture extends FutureTask {
    /**
     * Protected on a final class, so only code in this package can create instances.
     */
    protected PrecomputeFuture(PrecomputeCallable callable) {
        super(callable);
    }
}
