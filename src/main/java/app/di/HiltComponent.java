/*
 * Activity-level Hilt component that holds the singleton and activity-retained components and
 * passes them to every child builder it creates. Fragment, view-model and view builders are new on
 * each call. The view-model factory pairs a new builder with the set of view-model class names
 * that Hilt may inject.
 */
package app.di;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

public final class HiltComponent extends ActivityComponentBase {

    public final SingletonComponentImpl component;

    public final ActivityRetainedComponentImpl factory;

    /**
     * Always the same object as this. It is passed to fragment builders as their parent activity
     * component.
     */
    public final HiltComponent self = this;

    public HiltComponent(SingletonComponentImpl component, ActivityRetainedComponentImpl factory) {
        this.component = component;
        this.factory = factory;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {

        HiltComponent self = this.self;
        SingletonComponentImpl component = this.component;
        ActivityRetainedComponentImpl factory = this.factory;

        return new FragmentComponentBuilderImpl(component, factory, self, 14);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new key map and a new ViewModelComponentBuilderImpl.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                new ViewModelComponentBuilderImpl(component, factory));
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(component, factory);
    }

    @Override
    public final Map getViewModelKeys() {

        // 6 is only the builder's expected size; three entries are added.
        MapBuilder builder = MapBuilder.newMapBuilder(6);

        Boolean trueValue = Boolean.TRUE;
        builder.put("chartform.ChartController", trueValue);
        builder.put("viewmodel.LoginViewModel", trueValue);
        builder.put("viewmodel.AuthViewModel", trueValue);

        // The keys stay class-name strings, and LazyClassKeyMap lets callers look entries up by
        // Class.
        return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // Unlike the other builders, this one is given no components.
        return new ServiceViewComponentBuilderImpl();
    }
}
