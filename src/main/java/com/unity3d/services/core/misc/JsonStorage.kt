package com.unity3d.services.core.misc

/** JSON settings storage; one instance for each StorageManager.StorageType. */
class JsonStorage
