/*
 * A singleton factory with no dependencies that returns a new
 * LegacyUserConsentFlattenerRulesUseCase on each call. It is registered as "legacy_privacy_rules".
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.ads.core.domain.privacy.LegacyUserConsentFlattenerRulesUseCase

internal object LegacyPrivacyRulesFactory : () -> FlattenerRulesUseCase {
    override fun invoke(): FlattenerRulesUseCase {
        return LegacyUserConsentFlattenerRulesUseCase()
    }
}
