package com.privetro

import android.app.Application
import app.di.SingletonComponentImpl
import app.di.SingletonEntryPoint
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Application. It holds the singleton component, as Hilt's generated application base does;
 * the components are the written-out ones in app/di.
 */
class LunarApp : Application(), GeneratedComponentManagerHolder {
    private val componentManager = ApplicationComponentManager { SingletonComponentImpl(ApplicationContextModule(this)) }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // The entry point declares no members, so resolving the component is all injection does
        generatedComponent() as SingletonEntryPoint
        super.onCreate()
    }
}
