// Stand-in for Chromium's CronetEngine: a network stack that is not rebuilt here; it sends nothing.
package org.chromium.net

import android.content.Context

/** A Cronet engine, built by its Builder. */
class CronetEngine private constructor() {
    /** Takes a CronetEngine's settings and builds it. */
    class Builder(val context: Context) {
        /**
         * These setters ignore their arguments, unlike Cronet.
         */
        fun setStoragePath(value: String) = this

        fun enableHttpCache(cacheMode: Int, maxSize: Long) = this

        fun enableQuic(value: Boolean) = this

        fun addQuicHint(host: String, port: Int, alternatePort: Int) = this

        fun build() = CronetEngine()

        companion object {
            const val HTTP_CACHE_DISK = 1
        }
    }
}
