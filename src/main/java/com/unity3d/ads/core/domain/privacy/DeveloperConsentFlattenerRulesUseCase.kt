package com.unity3d.ads.core.domain.privacy

/** The flattener rules of developer consent. */
class DeveloperConsentFlattenerRulesUseCase : FlattenerRulesUseCase
