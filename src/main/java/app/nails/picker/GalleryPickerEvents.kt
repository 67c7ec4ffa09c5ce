package app.nails.picker

/**
 * What the shuffle picker's dialog asks of its view model; ShufflePickerEventHandler routes them.
 */
sealed class GalleryPickerEvent

object PickerToggleEvent : GalleryPickerEvent()

object PickerTimeoutEvent : GalleryPickerEvent()

object PickerCancelEvent : GalleryPickerEvent()

/**
 * One-off effects the view model sends to the dialog through its events channel.
 */
sealed class GalleryPickerEffect

object PickerHideEffect : GalleryPickerEffect()

object PickerDismissEffect : GalleryPickerEffect()
