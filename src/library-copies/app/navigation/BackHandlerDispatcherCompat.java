/*
 * Connects a BackHandlerCompat to whichever of two dispatchers was supplied, preferring the
 * navigation-event dispatcher. The constructor rejects the case where both are null, and the
 * fields are final. As a result, register and unregister choose by the same precedence, and a
 * register/unregister pair acts on the same dispatcher.
 */
package app.navigation;

import app.backevent.EventDispatcher;
import app.backpress.BackEventHandler;
import app.backpress.BackPressedCallback;
import app.backpress.BackPressedDispatcher;
import app.backpress.CallbackAdapter;
import app.backpress.EventBackCallback;
import app.util.IllegalStateHelper;

public final class BackHandlerDispatcherCompat {
    public final BackPressedDispatcher backPressedDispatcher;
    public final EventDispatcher navigationDispatcher;

    public BackHandlerDispatcherCompat(EventDispatcher navigationDispatcher, BackPressedDispatcher backPressedDispatcher) {
        this.navigationDispatcher = navigationDispatcher;
        this.backPressedDispatcher = backPressedDispatcher;
        // The ternary yields null only when both dispatchers are null, so passing either one is
        // enough.
        if ((navigationDispatcher != null ? navigationDispatcher : backPressedDispatcher) == null) {
            IllegalStateHelper.failCheck("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            throw null;
        }
    }

    // Uses the navigation-event dispatcher when present, otherwise the back-pressed one.
    public final void register(BackHandlerCompat navigationHandler) {
        EventDispatcher dispatcher = this.navigationDispatcher;
        if (dispatcher != null) {
            // The handler's backCallback is cast to NavigationBackCallback, so a handler holding
            // another type fails here with ClassCastException.
            EventDispatcher.addCallback(dispatcher, (NavigationBackCallback) navigationHandler.backCallback);
            return;
        }
        BackPressedDispatcher pressedDispatcher = this.backPressedDispatcher;
        if (pressedDispatcher != null) {
            EventBackCallback onBackPressedCallback = (BackPressedCallback) navigationHandler.onBackPressedCallback;
            // In the fallback path, the back-pressed callback is wrapped in a CallbackAdapter and
            // turned into an event handler. That handler is added to the event dispatcher owned by
            // the back-pressed dispatcher, so both paths end in EventDispatcher.addCallback.
            BackEventHandler callback = onBackPressedCallback.createNavigationEventHandler$activity(new CallbackAdapter(null, onBackPressedCallback));
            EventDispatcher.addCallback(pressedDispatcher.getEventDispatcher(), callback);
            return;
        }
        IllegalStateHelper.fail("Unreachable");
    }

    public final void unregister(BackHandlerCompat navigationHandler) {
        // The checks follow the same order as register, so this removes the kind of callback that
        // register attached for this dispatcher setup.
        if (this.navigationDispatcher != null) {
            ((NavigationBackCallback) navigationHandler.backCallback).remove();
            return;
        }
        if (this.backPressedDispatcher != null) {
            ((BackPressedCallback) navigationHandler.onBackPressedCallback).remove();
            return;
        }
        IllegalStateHelper.fail("Unreachable");
    }
}
