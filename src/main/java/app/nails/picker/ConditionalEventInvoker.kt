/*
 * Builds a picker event from a boolean and passes it to fn, choosing the timeout event only when
 * fast is false and toggle exceeds timeout.
 */
package app.nails.picker

class ConditionalEventInvoker(
    private val toggle: Int,
    private val timeout: Long,
    private val fn: (GalleryPickerEvent) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(fast: Boolean) {
        val event =
            when {
                fast -> app.nails.picker.PickerToggleEvent
                // With fast false, toggle 5 and timeout 3 give the timeout event, while toggle 3
                // gives a toggle event.
                toggle > timeout -> app.nails.picker.PickerTimeoutEvent
                else -> app.nails.picker.PickerToggleEvent
            }
        fn(event)
    }
}
