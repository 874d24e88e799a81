package com.pelleren.sdk.action

import android.app.Application

/**
 * The application base: onCreate hands over to onCreateApplication, where the app sets up the
 * sdk (ServiceUtils.initialBzbsApplication) and its own services.
 */
abstract class BzApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        onCreateApplication()
    }

    abstract fun onCreateApplication()
}
