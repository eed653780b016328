/*
 * Takes a fragment through fragment(), then build() creates the fragment component from the
 * singleton, retained and activity components passed at construction. fragment() must come before
 * build().
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds a fragment component under the activity component. The int is a kind that nothing reads:
 * this builder is the only one.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final HiltComponent activityComponent;

  public Fragment fragment;

  public FragmentComponentBuilderImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, HiltComponent activityComponent, int id) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    // checkNotNull throws on a null fragment at once, so build() never sees a null that was passed
    // in.
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public FragmentComponent build() {
    // Calling build() before fragment() throws here.
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    // Each build() call returns a new component that shares the same three enclosing components.
    return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent);
  }
}
