/*
 * One Provider class that builds every binding of the app's components, choosing what to create
 * from a scope and an id. Scope 0 covers the singleton bindings, whose dependencies are fetched
 * through the singleton component's cached providers; any other scope covers view models. The
 * singleton component wraps its instances in DoubleCheck, so this class caches nothing itself. Ids
 * must match the ones chosen in SingletonComponentImpl and ViewModelComponentBuilderImpl.
 */
package app.di;

import android.content.Context;

import app.cachedb.ApiClientHolder;
import app.feature.AuthRepository;
import app.feature.BaziRepository;
import app.feature.LunarRepository;
import app.feature.RemoteRepository;

import com.privetro.data.BackendApi;
import com.privetro.data.BaziRetrofitApi;
import com.privetro.data.local.LunarDatabase;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.TimeUnit;

import network.JsonConverter;
import network.LoggingInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.cache.CacheDao;

import androidx.room.Room;

@SuppressWarnings("unchecked")
public final class SwitchingProvider<T> implements Provider<T> {
  // 0 selects a singleton binding, anything else a view model binding
  public final int scope;

  /**
   * Source of all dependencies; its provider fields must be assigned before get() runs.
   */
  public final SingletonComponentImpl singletonComponent;

  /**
   * Selects the case within the scope's switch; an id with no case throws AssertionError from
   * get().
   */
  public final int id;

  public SwitchingProvider(SingletonComponentImpl singletonComponent, int id, int scope) {
    this.scope = scope;
    this.singletonComponent = singletonComponent;
    this.id = id;
  }

  @Override
  public T get() {
    switch (scope) {
      case 0:
        {
          // Shared by both HTTP clients built below, so every timeout number in this branch is in
          // seconds.
          TimeUnit unit = TimeUnit.SECONDS;
          switch (id) {
            case 0: // app.feature.LunarRepository 
              {
                // Going through the cached provider means LunarRepository, AuthRepository and
                // RemoteRepository all share one BackendApi instance.
                BackendApi backendApi = singletonComponent.provideBackendApiProvider.get();
                return (T) new LunarRepository(backendApi);
              }

            case 1: // com.privetro.data.BackendApi 
              {
                OkHttpClient okHttpClient = singletonComponent.provideOkHttpClientProvider.get();
                // The base URL is read once, when this binding first resolves, and the cached API
                // keeps it along with the shared OkHttp client.
                BackendApi backendApi = new Retrofit.Builder().baseUrl(ApiClientHolder.getBaseUrl())
                    .client(okHttpClient).addConverterFactory(JsonConverter.INSTANCE).build()
                    .create(BackendApi.class);
                return (T) Preconditions.checkNotNullFromProvides(backendApi);
              }

            case 2: // okhttp3.OkHttpClient 
              {
                // The shared client allows 15 s to connect, 30 s per write and 120 s per read,
                // while callTimeout bounds the whole call, so a response that keeps trickling in
                // under the read limit still ends at 120 s overall.
                return (T) Preconditions.checkNotNullFromProvides(new OkHttpClient.Builder()
                    .addInterceptor(new LoggingInterceptor()).connectTimeout(15L, unit).writeTimeout(30L, unit)
                    .readTimeout(120L, unit).callTimeout(120L, unit).build());
              }

            case 3: // app.feature.BaziRepository 
              {
                BaziRetrofitApi baziRetrofitApi = singletonComponent.provideBaziRetrofitApiProvider.get();
                LunarDatabase database = singletonComponent.provideDatabaseProvider.get();
                // The DAO comes from the single cached database, so every repository built this
                // way works on one Room instance.
                CacheDao lunarDao = Preconditions.checkNotNullFromProvides(database.cacheDao());
                return (T) new BaziRepository(baziRetrofitApi, lunarDao);
              }

            case 4: // com.privetro.data.BaziRetrofitApi 
              {
                // Unlike BackendApi, this API gets its own client rather than the shared one: no
                // logging interceptor, retry on connection failure, and shorter limits of 10, 15,
                // 30 and 45 s for connect, write, read and whole call.
                BaziRetrofitApi baziRetrofitApi = new Retrofit.Builder().baseUrl(ApiClientHolder.getBaseUrl())
                    .client(new OkHttpClient.Builder().retryOnConnectionFailure(true)
                    .connectTimeout(10L, unit).writeTimeout(15L, unit).readTimeout(30L, unit)
                    .callTimeout(45L, unit).build()).addConverterFactory(JsonConverter.INSTANCE).build()
                    .create(BaziRetrofitApi.class);
                return (T) Preconditions.checkNotNullFromProvides(baziRetrofitApi);
              }

            case 5: // com.privetro.data.local.LunarDatabase 
              {
                // The application context is used rather than an activity, so the database is not
                // tied to any screen's lifetime.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
                    singletonComponent.applicationContextModule);
                // The name "lunar_db" is the database file on disk; changing it would open a new,
                // empty database.
                return (T) Preconditions.checkNotNullFromProvides((LunarDatabase) Room
                    .databaseBuilder(context, LunarDatabase.class, "lunar_db").build());
              }

            case 6: // app.feature.AuthRepository 
              {
                BackendApi backendApi = singletonComponent.provideBackendApiProvider.get();
                return (T) new AuthRepository(backendApi);
              }

            case 7: // app.feature.RemoteRepository 
              {
                BackendApi backendApi = singletonComponent.provideBackendApiProvider.get();
                return (T) new RemoteRepository(backendApi);
              }

            default: throw new AssertionError(id);
          }
        }

      // No DoubleCheck wraps these providers, so each get() builds a new view model, while its
      // dependencies still come from the singleton caches; id 1, for example, yields a fresh
      // ChartController holding the one cached BaziRepository.
      default:
        switch (id) {
          case 1: // chartform.ChartController
          return (T) new chartform.ChartController(singletonComponent.provideBaziRepositoryProvider.get());

          case 3: // viewmodel.LoginViewModel
          return (T) new viewmodel.LoginViewModel(singletonComponent.provideAuthRepositoryProvider.get());

          // Ids 0 and 2 are the profile and the licence view model, which are AuthViewModel; its
          // calls need no repository, so one binding builds them.
          case 0: // viewmodel.AuthViewModel
          case 2: // viewmodel.AuthViewModel
          // Id 4 also lands here, and it is the id the view model component registers for
          // AuthViewModel.
          case 4: // viewmodel.AuthViewModel
          return (T) new viewmodel.AuthViewModel();

          // Unknown ids throw rather than return null.
          default: throw new AssertionError(id);
        }
    }
  }
}
