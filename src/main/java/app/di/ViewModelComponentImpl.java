package app.di;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
  public SwitchingProvider<h3.b_2> lunarViewModelProvider;

  public SwitchingProvider<j3.b_2> chartControllerProvider;

  public SwitchingProvider<h3.b_2> lunarViewModelProvider2;

  public SwitchingProvider<i3.b_2> authControllerProvider;

  public SwitchingProvider<l3.b_2> authViewModelProvider;

  public SwitchingProvider<h3.b_2> lunarViewModelProvider3;

  @Override
  public Map getHiltViewModelMap() {
    return LazyClassKeyMap.of(MapBuilder.<String, Object>newMapBuilder(6).put("h3.b", lunarViewModelProvider).put("j3.b", chartControllerProvider).put("h3.b", lunarViewModelProvider2).put("i3.b", authControllerProvider).put("l3.b", authViewModelProvider).put("h3.b", lunarViewModelProvider3).build());
  }

  @Override
  public Map getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }
}
