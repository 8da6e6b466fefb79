package com.unity3d.services.core.properties

import android.content.Context

/** Holds the application context that the app hands to the SDK before it starts. */
object ClientProperties {
    private lateinit var context: Context

    /**
     * Throws UninitializedPropertyAccessException until setApplicationContext has been called.
     */
    fun getApplicationContext(): Context = context

    fun setApplicationContext(context: Context) {
        this.context = context
    }
}
