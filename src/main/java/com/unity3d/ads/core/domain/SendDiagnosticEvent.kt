/*
 * Passes each diagnostic event and its tags on to the repository unchanged.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository

/** Records a diagnostic event in the DiagnosticEventRepository. */
class SendDiagnosticEvent(val diagnosticEventRepository: DiagnosticEventRepository) {
    /**
     * Every call appends one entry, and repeated events are kept.
     */
    operator fun invoke(event: String, tags: Map<String, String>) {
        diagnosticEventRepository.addDiagnosticEvent(event, tags)
    }
}
