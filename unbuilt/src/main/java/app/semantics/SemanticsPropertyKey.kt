/*
 * A typed key with a name and a merge policy; when used as a property delegate, each assignment
 * stores the value in the receiver, which must be a SemanticsConfig.
 */
package app.semantics

import kotlin.reflect.KProperty

class SemanticsPropertyKey<T>(@JvmField val name: String, @JvmField val mergePolicy: (T, T) -> T) {
    operator fun setValue(thisRef: SemanticsReceiver, property: KProperty<*>, value: T) {
        (thisRef as SemanticsConfig).set(this, value)
    }

    override fun toString() = "SemanticsPropertyKey: $name"
}
