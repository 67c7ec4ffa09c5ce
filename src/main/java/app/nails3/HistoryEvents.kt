package app.nails3

/** What the history screen reports: a nail tapped (ShowNails), an image not found, close, more. */
sealed class ItemClickHandler

object BackClicked : ItemClickHandler()

object PremiumClicked : ItemClickHandler()

/** What the history view model asks of the fragment and the screen (MultiCollector type 2, PickerCollector kind 1). */
sealed class ActionResult

object NavigateBack : ActionResult()

object OpenPremium : ActionResult()

data class SaveResult(val success: Boolean) : ActionResult()

class SaveFinished : ActionResult()
