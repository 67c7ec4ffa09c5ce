/*
 * Relays MRAID inline view ad events to the UnifiedViewAdCallback that the MultimapI base holds as
 * owner. Load error codes map the same way as in the fullscreen listener, and browser links open
 * with the context of the view that raised them. Show, expand and close are empty overrides that
 * subclasses may replace. It also runs a statement cycle: executeWithStatement acquires a
 * statement, lets the subclass bind the value, executes it and then releases it.
 */
package com.appodeal.ads.adapters.iab.mraid.unified

import androidx.emoji2.text.t_2
import browser.BrowserCallback
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedViewAdCallback
import db.Database
import app.dispatch.TaggedDispatcher
import errors.MraidError
import mraid.NailsUiState
import mraid.ViewAdListener
import shared.MultimapI
import sql.Statement

abstract class MraidViewListener : ViewAdListener, MultimapI {

    constructor(
        callback: UnifiedViewAdCallback,
        resourceProvider: IabOptionalResourceProvider
    ) : super(callback, resourceProvider)

    // kind does not change how the base is built
    constructor(
        database: Database,
        kind: Int
    ) : super(database)

    override fun onShown(view: NailsUiState) {

    }

    override fun onExpand(view: NailsUiState) {

    }

    override fun onClose(view: NailsUiState) {

    }

    override fun onOpenBrowser(
        view: NailsUiState,
        url: String,
        callback: BrowserCallback
    ) {
        val provider = inUse as IabOptionalResourceProvider
        (lazyStatement as t_2).c(
            view.context,
            url,
            provider.browserParam,
            provider.browserExtra,
            TaggedDispatcher(this, callback, 17)
        )
    }

    override fun onPlayVideo(view: NailsUiState, data: String) {

    }

    override fun onShowFailed(view: NailsUiState, error: MraidError) {
        (owner as UnifiedViewAdCallback).printError(error.message, error.code)
        (owner as UnifiedViewAdCallback).onAdShowFailed()
    }

    /**
     * Unlisted codes such as 4 fall through to NoFill, while 0 and 6 both give InternalError.
     */
    override fun onLoadFailed(view: NailsUiState, error: MraidError) {
        (owner as UnifiedViewAdCallback).printError(error.message, error.code)
        (owner as UnifiedViewAdCallback).onAdLoadFailed(
            when (error.code) {
                0 -> LoadingError.InternalError
                1 -> LoadingError.ConnectionError
                2 -> LoadingError.IncorrectAdunit
                3 -> LoadingError.IncorrectCreative
                5 -> LoadingError.TimeoutError
                6 -> LoadingError.InternalError
                else -> LoadingError.NoFill
            }
        )
    }

    open fun executeWithStatement(value: Any?) {
        val statement = acquireStatement()
        // The finally block makes the release run even when bindStatement or execute throws.
        try {
            bindStatement(statement, value)

            statement.execute()
        } finally {
            releaseStatement(statement)
        }
    }

    /**
     * Subclasses put value into the acquired statement here. This runs before execute and inside
     * the try, so an exception thrown here still releases the statement.
     */
    abstract fun bindStatement(statement: Statement, value: Any?)
}
