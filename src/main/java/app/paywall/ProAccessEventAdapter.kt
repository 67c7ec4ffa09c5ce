package app.paywall

/**
 * Forwards each ProAccessEvent to the paywall view model, which emits the matching UI event.
 */
internal class ProAccessEventAdapter(
	private val receiver: PaywallViewModel,
) : (ProAccessEvent) -> Unit {
	/**
	 * Event types not matched below are ignored without any emission.
	 */
	override fun invoke(event: ProAccessEvent) {
		if (event is DismissEvent) {
			receiver.emit(DismissEventHolder)
			return
		}
		if (event is RestoreEvent) {
			receiver.emit(RestoreEventHolder)
			return
		}
		if (event is ContinueEvent) {
			receiver.emit(ContinueEventHolder)
			return
		}
		if (event is PurchaseClickedEvent) {
			// A purchase is only requested once a package has been selected
			val pkg = receiver.selectedPackage
			// With no selection the click is dropped silently, emitting nothing.
			if (pkg != null) {
				receiver.emit(PurchaseRequestedEvent(pkg))
			}
			return
		}
	}
}
