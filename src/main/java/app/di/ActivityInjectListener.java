/*
 * Runs MainActivity's injection once a context becomes available, by asking the activity for its
 * generated component and casting it to the empty activity entry point.
 */
package app.di;

import android.content.Context;

import com.privetro.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public final class ActivityInjectListener implements OnContextAvailableListener {
  public final MainActivity activity;

  public ActivityInjectListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context event) {
    // The flag is set before the component is resolved, so any later callback on the same activity
    // instance skips injection entirely.
    if (!activity.injected) {
      activity.injected = true;
      // The entry point declares no members, so resolving the component is all injection does
      ActivityEntryPoint entryPoint = (ActivityEntryPoint) activity.generatedComponent();
      MainActivity injectedActivity = (MainActivity) UnsafeCasts.unsafeCast(activity);
    }
  }
}
