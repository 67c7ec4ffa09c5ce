package state

/**
 * Load state of one top-nails section: loading (keeping the items already shown, if any), loaded, or
 * failed with a message.
 */
sealed class LoadState

class LoadingState(val items: Any?) : LoadState()

class SuccessState(val items: Any?) : LoadState()

class ErrorState(val message: String) : LoadState()
