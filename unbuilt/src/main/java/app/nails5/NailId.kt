package app.nails5

/**
 * Always true, whatever nailsId holds.
 */
class NailId(val nailsId: String) {
    val isValid: Boolean = true
}
