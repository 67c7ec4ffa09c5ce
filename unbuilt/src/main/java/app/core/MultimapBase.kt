/*
 * Serves as the base for several helpers that share three untyped fields, owner, lazyStatement and
 * inUse, whose meaning depends on the constructor used. Each method casts those fields to the type
 * it needs, so it works only on an instance built by the matching constructor. wrapMenuItem needs
 * a Context owner, putAllToKey a map of collections, and statement and releaseStatement the
 * database constructor. Subclasses supply the abstract collection, query and index members.
 */
package app.core

import android.content.Context
import android.view.MenuItem
import com.appodeal.ads.unified.UnifiedAdCallback
import e4.e0_2
import e4.o0_2
import java.util.concurrent.atomic.AtomicBoolean
import app.core.w_2
import s.k_2

abstract class MultimapBase {

    @JvmField
    var owner: Any? = null

    @JvmField
    var lazyStatement: Any? = null

    @JvmField
    var inUse: Any? = null

    /**
     * Only type 4 fills owner. Any other type leaves all three fields null.
     */
    constructor(type: Int) {
        if (type == 4) {
            owner = com.google.common.collect.d0_2()
        }
    }

    constructor(
        callback: UnifiedAdCallback,
        listener: com.appodeal.ads.adapters.iab.mraid.unified.f_2
    ) {
        this.lazyStatement = androidx.emoji2.text.t_2()
        this.owner = callback
        this.inUse = listener
    }

    constructor(context: Context) {
        this.owner = context
    }

    constructor(database: e0_2) {
        this.owner = database
        // inUse marks whether the single lazily built statement is handed out, and it starts free.
        this.inUse = AtomicBoolean(false)
        this.lazyStatement = hi.j_2.b(o0_2(this, 0))
    }

    abstract fun clear()

    /**
     * Only t2.b_2 items are wrapped. The wrapper is cached in a map created in inUse on first use,
     * so later calls with the same item return the same w_2. Other items come back unchanged.
     */
    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is t2.b_2) {
            if (inUse == null) {
                inUse = k_2<Any?, Any?>()
            }
            var wrapped = (inUse as k_2<Any?, Any?>).getOrDefault(item, null) as MenuItem?
            if (wrapped == null) {
                wrapped = w_2(owner as Context, item)
                (inUse as k_2<Any?, Any?>).put(item, wrapped)
            }
            return wrapped
        }
        return item
    }

    open fun createCollection(): MutableCollection<Any?> {
        return ArrayList()
    }

    open fun putAllToKey(values: Iterable<Any?>, key: Any?) {
        // A null key throws after listing the values. For example, values 1 and 2 give the message
        // "null key in entry: null=[1, 2]".
        if (key == null) {
            val iterator = values.iterator()
            val builder = StringBuilder("[")
            var first = true
            while (iterator.hasNext()) {
                if (!first) {
                    builder.append(", ")
                }
                builder.append(iterator.next())
                first = false
            }
            throw NullPointerException("null key in entry: null=" + builder.append(']').toString())
        }
        val valueStatement = (owner as MutableMap<Any?, MutableCollection<Any?>>)[key]
        // An existing collection gets every value appended, each after the key and value are
        // passed to i_2.x.
        if (valueStatement != null) {
            for (value in values) {
                com.facebook.appevents.i_2.x(key, value)
                valueStatement.add(value)
            }
            return
        }
        val newCollection: MutableCollection<Any?>

        val valueIterator = values.iterator()
        // Empty values store nothing, so a missing key is never given an empty new collection.
        if (!valueIterator.hasNext()) {
            return
        }
        newCollection = createCollection()
        while (valueIterator.hasNext()) {
            val value = valueIterator.next()
            com.facebook.appevents.i_2.x(key, value)
            newCollection.add(value)
        }
        (owner as MutableMap<Any?, Any?>)[key] = newCollection
    }

    abstract fun createKeyView(): s.b_2<Any?, Any?>

    abstract fun size(): Int

    abstract fun valueAt(index: Int, column: Int): Any?

    abstract fun indexOf(key: Any?): Int

    abstract fun lastIndexOf(value: Any?): Int

    abstract fun put(key: Any?, value: Any?)

    abstract fun setValue(index: Int, value: Any?): Any?

    abstract fun removeAt(index: Int)

    abstract fun createQuery(): String

    // Hands out the shared statement while it is free, otherwise compiles a fresh one.
    val statement: i4.h_2
        get() {
            (owner as e0_2).a()
            // compareAndSet lets one caller at a time take the shared statement. A caller that
            // finds it taken gets a statement newly compiled from createQuery instead.
            return if ((inUse as AtomicBoolean).compareAndSet(false, true)) {
                (lazyStatement as Lazy<*>).value as i4.h_2
            } else {
                val query = createQuery()
                val database = owner as e0_2
                database.a()
                database.b()
                database.g().getWritableDatabase().compileStatement(query)
            }
        }

    fun fillArray(column: Int, array: Array<Any?>): Array<Any?> {
        var array = array
        val size: Int = size()
        if (array.size < size) {
            // Like Collection.toArray(T[]), a too-small array is replaced by a new one with the
            // same element type and exactly size slots.
            array = java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        }
        for (i in 0 until size) {
            array[i] = valueAt(i, column)
        }
        // A longer array gets null right after the last value. For example, size 3 and length 5
        // fill indices 0 to 2, set 3 to null and leave 4 as it was.
        if (array.size > size) {
            array[size] = null
        }
        return array
    }

    fun releaseStatement(statement: i4.h_2) {
        // Only the shared statement clears the flag, so it stays taken until it is passed back
        // here. A freshly compiled statement leaves the flag alone.
        if (statement === (lazyStatement as Lazy<*>).value) {
            (inUse as AtomicBoolean).set(false)
        }
    }


    companion object {
        /**
         * Removes each key of m that c doesn't contain, using the key iterator, and returns true
         * only if the map shrank.
         */
        @JvmStatic
        fun retainMapKeys(c: Collection<*>, m: MutableMap<*, *>): Boolean {
            val oldCount = m.size
            val it = m.keys.iterator()
            while (it.hasNext()) {
                if (!c.contains(it.next())) {
                    it.remove()
                }
            }
            return oldCount != m.size
        }

        @JvmStatic
        fun setEquals(s: Set<*>, other: Any?): Boolean {
            if (s === other) {
                return true
            }
            // Sets of equal size are equal when s contains all of other. A NullPointerException or
            // ClassCastException from these calls counts as not equal.
            if (other is Set<*>) {
                try {
                    val sizeEqual = s.size == other.size
                    if (sizeEqual) {
                        val allContained = s.containsAll(other)
                        return allContained
                    } else {
                        return false
                    }
                } catch (npe: NullPointerException) {
                    return false
                } catch (cce: ClassCastException) {
                    return false
                }
            }
            return false
        }

    }
}
