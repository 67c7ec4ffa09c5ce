/*
 * A modifier element carrying an IndexCountState: foldIn applies the operation once to this
 * element, while then and all hand this element to external helpers.
 */
package app.core2

import app.modifier.ModifierChain
import app.modifier.ModifierElement

class StateElement(val state: IndexCountState) : ModifierElement {

    override fun foldIn(initial: Any?, operation: (Any?, ModifierElement) -> Any?): Any? {
        return operation.invoke(initial, this)
    }

    override fun then(other: ModifierChain): ModifierChain {
        return org.bidon.admob.impl.a_2.d(this, other)
    }

    override fun all(function: (ModifierElement) -> Boolean): Boolean {
        return org.bidon.admob.impl.a_2.a(this, function)
    }
}
