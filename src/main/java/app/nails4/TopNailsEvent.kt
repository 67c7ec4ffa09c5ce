package app.nails4

/**
 * Events the top-nails screen sends to NailsViewModel.onEvent.
 */
sealed class TopNailsEvent

object RefreshEvent : TopNailsEvent()

/** The "show more" button over a locked tile: opens the pro-access offer. */
object ShowMore : TopNailsEvent()
