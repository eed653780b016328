/*
 * FutureTask that runs a PrecomputedTextCallback, so the precomputed text can be awaited through
 * Future.get.
 */
package app.text.precompute;

import java.util.concurrent.FutureTask;

/**
 * 文本预计算Future
 */
public final class PrecomputedTextFutureTask extends FutureTask {
    protected PrecomputedTextFutureTask(PrecomputedTextCallback callable) {
        super(callable);
    }
}
