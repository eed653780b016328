/*
 * Builder that collects a saved-state handle and a view model lifecycle, then creates a view model
 * component whose three providers are SwitchingProviders for view model ids 1, 3 and 4.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle lifecycle;

  public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // Null is rejected at once, in the setter, rather than later in build().
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.lifecycle = Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // Both setters must have run before build(); a missing value throws IllegalStateException
    // naming the missing type.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(lifecycle, ViewModelLifecycle.class);
    ViewModelComponentImpl viewModelComponent = new ViewModelComponentImpl();
    // Scope 1 selects SwitchingProvider's view model branch, where the ids resolve as 1 to
    // ChartController, 3 to LoginViewModel and 4 to AuthViewModel.
    viewModelComponent.chartControllerProvider = new SwitchingProvider<>(singletonComponent, 1, 1);
    viewModelComponent.authControllerProvider = new SwitchingProvider<>(singletonComponent, 3, 1);
    viewModelComponent.authViewModelProvider = new SwitchingProvider<>(singletonComponent, 4, 1);
    return viewModelComponent;
  }
}
