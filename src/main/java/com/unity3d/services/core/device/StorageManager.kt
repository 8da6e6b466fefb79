package com.unity3d.services.core.device

/** The device storages of the SDK; each StorageType names one JsonStorage in the registry. */
object StorageManager {
    /**
     * Factories use a constant's name as the registry qualifier, so renaming a constant changes
     * its lookup key.
     */
    enum class StorageType { PRIVATE, PUBLIC }
}
