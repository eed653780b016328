/*
 * Fragment component that keeps only its parent component, delegating view model factory lookup to
 * it and creating view-with-fragment builders on demand.
 */
package app.di;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends FragmentComponentBase {
  public final HiltComponent parentComponent;

  public FragmentComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, HiltComponent parentComponent) {
    this.parentComponent = parentComponent;

  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegating to the parent means this component adds no view model bindings of its own.
    return parentComponent.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // A new builder per call, of the same class the singleton component returns for service
    // components.
    return new ServiceViewComponentBuilderImpl();
  }
}
