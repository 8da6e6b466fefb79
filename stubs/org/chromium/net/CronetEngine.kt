// Stand-in for Chromium's CronetEngine: keeps the settings its Builder is given and sends nothing.
package org.chromium.net

import android.content.Context

/** A Cronet engine with the settings that its Builder collected. */
class CronetEngine private constructor(val builder: Builder) {
    /** Collects a CronetEngine's settings. */
    class Builder(val context: Context) {
        var storagePath: String? = null
        var httpCacheMode = 0
        var httpCacheMaxSize = 0L
        var quicEnabled = false
        val quicHints = mutableListOf<Triple<String, Int, Int>>()

        fun setStoragePath(value: String) = apply { storagePath = value }

        fun enableHttpCache(cacheMode: Int, maxSize: Long) = apply {
            httpCacheMode = cacheMode
            httpCacheMaxSize = maxSize
        }

        fun enableQuic(value: Boolean) = apply { quicEnabled = value }

        fun addQuicHint(host: String, port: Int, alternatePort: Int) = apply { quicHints.add(Triple(host, port, alternatePort)) }

        fun build() = CronetEngine(this)

        companion object {
            const val HTTP_CACHE_DISK = 1
        }
    }
}
