package com.unity3d.services.core.domain.task

/** Reads the SDK configuration file kept in local storage. */
class ConfigFileFromLocalStorage
