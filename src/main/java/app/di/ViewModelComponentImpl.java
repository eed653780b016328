/*
 * Exposes the view model component's bindings to Hilt's factory as a map from fully qualified
 * class name to provider; the assisted map stays empty.
 */
package app.di;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
  public SwitchingProvider<chartform.ChartController> chartControllerProvider;

  public SwitchingProvider<viewmodel.LoginViewModel> authControllerProvider;

  public SwitchingProvider<viewmodel.AuthViewModel> authViewModelProvider;

  @Override
  public Map getHiltViewModelMap() {
    // Keys are class name strings, so renaming or moving a view model class means updating its key
    // here; the map is rebuilt on every call from the fields the builder set.
    return LazyClassKeyMap.of(MapBuilder.<String, Object>newMapBuilder(6).put("chartform.ChartController", chartControllerProvider).put("viewmodel.LoginViewModel", authControllerProvider).put("viewmodel.AuthViewModel", authViewModelProvider).build());
  }

  @Override
  public Map getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }
}
