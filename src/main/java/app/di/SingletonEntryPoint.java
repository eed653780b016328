/*
 * Empty Hilt entry point installed in the singleton component for LunarApp; it declares no
 * accessors.
 */
package app.di;

import com.privetro.LunarApp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LunarApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface SingletonEntryPoint {
}
