/*
 * Starts asset loading away from the caller's thread. A kind-0 instance only creates a pool and
 * submits a kind-1 copy carrying the same context. The kind-1 instance calls
 * KSerializerObject.loadAssets with the default lifecycle and an executor that runs work inline.
 */
package app.asset;

import android.content.Context;

import androidx.lifecycle.k0_2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundInitTask implements Runnable {
    public final int kind;
    public final Context context;

    public BackgroundInitTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    // Kind 0 reschedules itself as kind 1 on a single background thread, which then loads the assets.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // A core size of 0, a maximum of 1 and an unbounded queue mean the pool runs at
                // most one thread. With zero keep-alive, that thread can end once idle.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
                Context context = this.context;
                executor.execute(new BackgroundInitTask(context, 1));
                return;
            default:
                // Kind 0 runs submitted work directly, so loadAssets' executor work stays on this
                // background thread.
                DirectOrMainExecutor directOrMainExecutor = new DirectOrMainExecutor(0);
                k0_2 lifecycle = KSerializerObject.defaultLifecycle;
                KSerializerObject.loadAssets(this.context, directOrMainExecutor, lifecycle, false);
                return;
        }
    }
}
