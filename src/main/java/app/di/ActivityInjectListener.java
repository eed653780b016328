package app.di;

import activity.ContextAvailableEvent;

import com.privetro.MainActivity;

import contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public final class ActivityInjectListener implements OnContextAvailableListener {
  public final MainActivity activity;

  public ActivityInjectListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(ContextAvailableEvent event) {
    if (!activity.injected) {
      activity.injected = true;
      // The entry point declares no members, so resolving the component is all injection does
      ActivityEntryPoint entryPoint = (ActivityEntryPoint) activity.generatedComponent();
      MainActivity injectedActivity = (MainActivity) UnsafeCasts.unsafeCast(activity);
    }
  }
}
