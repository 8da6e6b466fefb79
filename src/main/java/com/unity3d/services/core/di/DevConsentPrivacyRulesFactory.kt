/*
 * Builds a new DeveloperConsentFlattenerRulesUseCase on each call, and the developer consent data
 * source resolves it under the key dev_consent_privacy_rules.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.privacy.DeveloperConsentFlattenerRulesUseCase
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase

internal object DevConsentPrivacyRulesFactory : () -> FlattenerRulesUseCase {
    override fun invoke(): FlattenerRulesUseCase {
        return DeveloperConsentFlattenerRulesUseCase()
    }
}
