/*
 * CreationExtras whose map starts as a copy of the given extras' entries and can be read and
 * written by key.
 */
package app.viewmodel

class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {
    init {
        mMap.putAll(initialExtras.mMap)
    }

    operator fun get(key: Key<*>) = mMap[key]
    operator fun <T> set(key: Key<T>, value: T) {
        // Writes go to this instance's own map, so initialExtras is not changed.
        mMap[key] = value
    }
}
