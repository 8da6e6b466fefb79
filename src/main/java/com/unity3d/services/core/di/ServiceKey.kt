package com.unity3d.services.core.di

import kotlin.reflect.KClass

/** Identifies a service in the ServicesRegistry by its name ("" when unnamed) and its type. */
data class ServiceKey(val name: String, val type: KClass<*>)
