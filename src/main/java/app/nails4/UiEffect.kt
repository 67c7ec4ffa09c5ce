package app.nails4

/**
 * One-off effects NailsViewModel sends to the screen and fragment through uiEvents.
 */
sealed class UiEffect

object RefreshEffect : UiEffect()

/** Outcome of saving a nail to the gallery. */
class ActionResult(val success: Boolean) : UiEffect()

/** Shows or hides the fragment's progress dialog. */
class LoadingState(val isLoading: Boolean) : UiEffect()
