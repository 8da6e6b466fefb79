package com.unity3d.ads.core.domain

import t4.RequestPolicy

/** Gives the RequestPolicy of one kind of gateway request. */
fun interface GetRequestPolicy {
    /**
     * The operator form lets callers write getRequestPolicy() to get the policy.
     */
    operator fun invoke(): RequestPolicy
}
