/*
 * Adapts event-dispatcher callbacks to a BackHandlerCompat. Cancel, complete, progress and start
 * each forward to the matching handle method. Progress events are wrapped in BackGestureEvent, and
 * the start event's data is dropped. Each new instance keeps the given info and begins with
 * enabled false.
 */
package app.navigation;

import app.backevent.BackEventCallback;
import app.backevent.BackEventInfo;
import app.backevent.GestureEvent;
import app.backpress.BackGestureEvent;

public final class NavigationBackCallback extends BackEventCallback {
    public final BackHandlerCompat navigationHandler;

    @Override
    public final void onCancel() {
        this.navigationHandler.handleCancel();
    }

    @Override
    public final void onComplete() {
        this.navigationHandler.handleComplete();
    }

    @Override
    public final void onProgress(GestureEvent event) {
        this.navigationHandler.handleProgress(new BackGestureEvent(event));
    }

    @Override
    public final void onStart(GestureEvent event) {
        this.navigationHandler.handleStart();
    }

    public NavigationBackCallback(BackHandlerCompat navigationHandler, BackEventInfo info) {
        this.navigationHandler = navigationHandler;
        this.info = info;
        this.enabled = false;
    }
}
