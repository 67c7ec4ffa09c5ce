/*
 * Lazy property delegate that can be reset: the first read after creation or reset runs init and
 * registers with the manager, which can reset it later.
 */
package com.ralvolio.naillibrary.util

import kotlin.reflect.KProperty

fun <PROPTYPE> resettableLazy(manager: ResettableLazyManager, init: () -> PROPTYPE) =
    ResettableLazy(manager, init)

class ResettableLazy<PROPTYPE>(val manager: ResettableLazyManager, val init: () -> PROPTYPE):
    Resettable {

    @Volatile
    var lazyHolder = makeInitBlock()

    operator fun getValue(thisRef: Any?, property: KProperty<*>): PROPTYPE {
        return lazyHolder.value
    }

    override fun reset() {
        lazyHolder = makeInitBlock()
    }

    fun makeInitBlock() = lazy {
        manager.register(this)
        init()
    }
}
