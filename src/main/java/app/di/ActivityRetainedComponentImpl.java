/*
 * Activity-retained component that sits under the singleton component and hands out activity
 * component builders. It keeps one lazily created retained lifecycle, and passes itself and its
 * parent to every builder it creates.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
  public final SingletonComponentImpl singletonComponent;

  /**
   * Self reference handed to child builders as their retained parent.
   */
  public final ActivityRetainedComponentImpl activityRetainedComponent = this;

  public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;

    initialize();

  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // DoubleCheck caches the first value, so getActivityRetainedLifecycle returns the same
    // lifecycle object on every call for this component.
    this.activityRetainedLifecycleProvider =
        DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // A fresh builder on each call, given both ancestor components.
    return new ActivityComponentBuilderImpl(singletonComponent, activityRetainedComponent);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return activityRetainedLifecycleProvider.get();
  }
}
