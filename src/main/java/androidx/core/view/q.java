package androidx.core.view;

import android.app.Service;
import android.view.View;

import app.di.ServiceViewComponentImpl;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Builds the service, view and view-with-fragment components; all three are one class,
 * ServiceViewComponentImpl, which holds nothing.
 */
public final class q implements ServiceComponentBuilder, ViewComponentBuilder,
    ViewWithFragmentComponentBuilder {

  @Override
  public q service(Service service) {
    return this;
  }

  @Override
  public q view(View view) {
    return this;
  }

  @Override
  public ServiceViewComponentImpl build() {
    return new ServiceViewComponentImpl();
  }
}
