/*
 * A single LoadState instance whose progress stays fixed at zero.
 */
package app.image

object Loading: LoadState() {
    val progress: Float = 0f
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Loading) return false
        // progress is the constant 0f, so this check never fails between Loading values.
        if (progress != other.progress) return false

        return true
    }

    override fun hashCode(): Int {
        return progress.hashCode()
    }

    override fun toString(): String {
        return "Loading(progress=$progress)"
    }

}
