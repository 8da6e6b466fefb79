// Stand-in for Google Play services' OnCompleteListener.
package com.google.android.gms.tasks

/** Called once a Task has finished. */
fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}
