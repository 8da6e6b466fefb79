/*
 * Decides which HttpClient a suspended caller gets once a Google Play services task completes. On
 * success it builds a Cronet engine that keeps its storage and disk HTTP cache in the app's files
 * directory, and the caller resumes with a CronetClient on the SDK dispatchers. Each completion
 * resumes the continuation, and a CancellableContinuation may be resumed only once, so each
 * instance belongs to one task.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.network.core.CronetClient
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.network.core.OkHttp3Client
import kotlinx.coroutines.CancellableContinuation
import okhttp3.OkHttpClient
import org.chromium.net.CronetEngine
import kotlin.coroutines.resume

internal class BuildNetworkClientListener<TResult>(
    private val context: Context,
    private val continuation: CancellableContinuation<HttpClient>,
    private val dispatchers: ISDKDispatchers,
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            // 5L * 1024 * 1024 is 5,242,880 bytes of disk cache, and the QUIC hint lets requests
            // to the gateway host try QUIC on port 443 from the start.
            val cronetEngine = CronetEngine.Builder(context)
                .setStoragePath(context.filesDir.absolutePath)
                .enableHttpCache(CronetEngine.Builder.HTTP_CACHE_DISK, 5L * 1024 * 1024)
                .enableQuic(true)
                .addQuicHint("gateway.unityads.unity3d.com", 443, 443)
                .build()
            continuation.resume(CronetClient(cronetEngine, dispatchers))
        } else {
            // Whenever the task did not succeed, this falls back to OkHttp with default settings.
            continuation.resume(OkHttp3Client(dispatchers, OkHttpClient()))
        }
    }
}
