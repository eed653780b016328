package app.di;

import android.app.Service;
import android.view.View;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Builds the service, view and view-with-fragment components; all three are one class,
 * ServiceViewComponentImpl, which holds nothing.
 */
public final class ServiceViewComponentBuilderImpl implements ServiceComponentBuilder, ViewComponentBuilder,
    ViewWithFragmentComponentBuilder {

  @Override
  public ServiceViewComponentBuilderImpl service(Service service) {
    return this;
  }

  @Override
  public ServiceViewComponentBuilderImpl view(View view) {
    return this;
  }

  @Override
  public ServiceViewComponentImpl build() {
    return new ServiceViewComponentImpl();
  }
}
