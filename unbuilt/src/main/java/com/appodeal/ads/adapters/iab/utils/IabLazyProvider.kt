/*
 * Supplies, as a no-argument function, a ScopeFactory.create result for
 * ExecutionContexts.defaultContext, calling create on every invocation.
 */
package com.appodeal.ads.adapters.iab.utils

import execution.ExecutionContexts
import scope.ScopeFactory

object IabLazyProvider : () -> Any? {

    override fun invoke(): Any? {
        return ScopeFactory.create(ExecutionContexts.defaultContext)
    }
}
