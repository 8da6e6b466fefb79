package com.unity3d.ads.core.data.repository

/** Keeps the SDK's diagnostic events, each a name and its tags, in the order they came. */
class DiagnosticEventRepository {
    private val events = mutableListOf<Pair<String, Map<String, String>>>()

    /**
     * Returns a copy taken under the lock, so callers can iterate it while other threads add
     * events.
     */
    val diagnosticEvents: List<Pair<String, Map<String, String>>>
        get() = synchronized(events) { events.toList() }

    fun addDiagnosticEvent(event: String, tags: Map<String, String>) {
        synchronized(events) { events.add(event to tags) }
    }
}
