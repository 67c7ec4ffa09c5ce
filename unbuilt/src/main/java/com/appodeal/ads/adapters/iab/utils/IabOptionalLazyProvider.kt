package com.appodeal.ads.adapters.iab.utils

import execution.ExecutionContexts
import loader.ContextLoader
import scope.ScopeFactory

/**
 * Every call builds a new scope on the loaded context rather than on the default one.
 */
object IabOptionalLazyProvider : () -> Any? {

    override fun invoke(): Any? {
        // Touches ExecutionContexts so it is initialised before the loaded context is used
        val primary = ExecutionContexts.primaryContext
        return ScopeFactory.create(ContextLoader.loadedContext)
    }
}
