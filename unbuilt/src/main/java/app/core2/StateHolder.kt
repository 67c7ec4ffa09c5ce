package app.core2

/**
 * A plain holder of one IndexCountState with no behaviour of its own.
 */
class StateHolder(val state: IndexCountState) {

}
