/*
 * Drawable.Callback that bridges a drawable to Compose state held by a PainterState. An
 * invalidation bumps a counter state and re-measures the painter into a size state, so readers of
 * either recompose. Scheduling and unscheduling go through a lazily created Handler.
 */
package app.ui.layout;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Size;

import kotlin.Lazy;

/**
 * Drawable更新回调
 */
public final class DrawableInvalidationCallback implements Drawable.Callback {
    public final PainterState owner;

    public DrawableInvalidationCallback(PainterState painterState) {
        owner = painterState;
    }

    @Override
    public void invalidateDrawable(Drawable d) {
        // getClass throws NullPointerException on a null drawable before any state is touched.
        d.getClass();
        PainterState painterState = owner;
        MutableState invalidations = painterState.invalidations;
        // The counter goes up by one on each invalidation, for example from 3 to 4, and writing it
        // makes readers of this state recompose.
        invalidations.setValue(((Number) invalidations.getValue()).intValue() + 1);
        long intrinsicSize = KSerializerObject.measure(painterState.painter);
        painterState.size.setValue(Size.box_impl(intrinsicSize));
    }

    @Override
    public void scheduleDrawable(Drawable d, Runnable what, long when) {
        d.getClass();
        // The Lazy creates the handler on first use, and when is passed through unchanged as an
        // uptime-based time.
        what.getClass();
        ((Handler) ((Lazy) KSerializerObject.handler).getValue()).postAtTime(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable d, Runnable what) {
        d.getClass();
        what.getClass();
        ((Handler) ((Lazy) KSerializerObject.handler).getValue()).removeCallbacks(what);
    }
}
