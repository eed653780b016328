/*
 * Application-wide component that owns the singleton bindings: a shared OkHttp client, two
 * Retrofit APIs, the Room database and four repositories. Each binding is a SwitchingProvider
 * chosen by a numeric id and wrapped in DoubleCheck, so it is built on first use and then reused.
 * SwitchingProvider resolves dependencies by reading this component's provider fields at call
 * time, which is how bindings reach each other. It also creates builders for activity-retained and
 * service components.
 */
package app.di;

import app.feature.AuthRepository;
import app.feature.BaziRepository;
import app.feature.LunarRepository;
import app.feature.RemoteRepository;

import com.privetro.data.BackendApi;
import com.privetro.data.BaziRetrofitApi;
import com.privetro.data.local.LunarDatabase;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Set;

import okhttp3.OkHttpClient;

public final class SingletonComponentImpl extends SingletonComponentBase {
  /**
   * Kept so the database binding can obtain the application context through it.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Self reference passed to every SwitchingProvider and child builder.
   */
  public final SingletonComponentImpl singletonComponent = this;

  public Provider<AuthRepository> provideAuthRepositoryProvider;

  public Provider<BackendApi> provideBackendApiProvider;

  public Provider<BaziRepository> provideBaziRepositoryProvider;

  public Provider<BaziRetrofitApi> provideBaziRetrofitApiProvider;

  public Provider<OkHttpClient> provideOkHttpClientProvider;

  public Provider<LunarDatabase> provideDatabaseProvider;

  public Provider<RemoteRepository> provideRemoteRepositoryProvider;

  public Provider<LunarRepository> provideRepositoryProvider;

  public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);

  }

  /**
   * Assignment order here does not matter, because SwitchingProvider reads sibling fields only
   * inside get() and nothing calls get() during construction. For example, id 3 builds
   * BaziRepository from ids 4 and 5 whichever line runs first.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // The third argument 0 picks SwitchingProvider's singleton branch; changing an id here without
    // changing the matching case there would hand back an object of another type through the
    // unchecked cast, failing only where it is used.
    this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonComponent, 2, 0));
    this.provideBackendApiProvider = DoubleCheck.provider(new SwitchingProvider<BackendApi>(singletonComponent, 1, 0));
    this.provideAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonComponent, 6, 0));
    this.provideRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LunarRepository>(singletonComponent, 0, 0));
    this.provideBaziRetrofitApiProvider = DoubleCheck.provider(new SwitchingProvider<BaziRetrofitApi>(singletonComponent, 4, 0));
    this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<LunarDatabase>(singletonComponent, 5, 0));
    this.provideBaziRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BaziRepository>(singletonComponent, 3, 0));
    this.provideRemoteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RemoteRepository>(singletonComponent, 7, 0));
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // No flags are contributed, so this set is always empty.
    return Collections.<Boolean>emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // A new builder on each call, wired to this component as its parent.
    ActivityRetainedComponentBuilderImpl builder = new ActivityRetainedComponentBuilderImpl();
    builder.singletonComponent = singletonComponent;
    return builder;
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceViewComponentBuilderImpl();
  }
}
