package app.core2

/**
 * Each invocation returns a new IndexCountState built from the stored index and count.
 */
class StateFactory(private val index : Int, private val count : Int) : () -> IndexCountState {
    override fun invoke(): IndexCountState {
        return IndexCountState(index, count)
    }
}
