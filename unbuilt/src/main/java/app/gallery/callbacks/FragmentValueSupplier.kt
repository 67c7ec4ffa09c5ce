/*
 * Supplies a value on demand: for type 0, 1 or 2, the navigation entry at index from the
 * controller of the receiver fragment, and otherwise the value parameter at index of the receiver
 * CallableInfo.
 */
package app.gallery.callbacks

import androidx.fragment.app.Fragment
import app.multi.NavEntry
import nav.NavLookup
import reflection.CallableInfo
import reflection.ParameterInfo

class FragmentValueSupplier(private val receiver: Any?, private val index: Int, private val type: Int) : Function0<Any?> {
    fun getNavEntry(): NavEntry {
        val f = receiver
        val g = index
        return when (type) {
            0 -> NavLookup.controllerFor(f as Fragment).entryFor(g)
            1 -> NavLookup.controllerFor(f as Fragment).entryFor(g)
            else -> NavLookup.controllerFor(f as Fragment).entryFor(g)
        }
    }

    /**
     * Throws ClassCastException when the receiver does not match the chosen type.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> getNavEntry()
            1 -> getNavEntry()
            2 -> getNavEntry()
            else -> (receiver as CallableInfo).valueParameters[index] as ParameterInfo
        }
    }
}
