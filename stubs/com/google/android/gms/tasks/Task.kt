// Stand-in for Google Play services' Task: a task that has already finished, as it is here.
package com.google.android.gms.tasks

/** A finished task; isSuccessful tells whether it succeeded. */
class Task<TResult>(val isSuccessful: Boolean) {
    /**
     * Runs the listener inline; Play services schedules it.
     */
    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
        listener.onComplete(this)
        return this
    }
}
