/*
 * One callable class whose constructor argument picks one of many unrelated behaviours. invoke
 * casts the input to the type that case expects and returns that case's result, sometimes through
 * helper methods that also switch on arity. Most helpers give the same result in every branch or
 * change only one argument or step. An input of the wrong type makes the cast throw
 * ClassCastException before any work is done.
 */
package com.ralvolio.naillibrary.ui.fragments.topnails

import actions.ActionEvent
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import org.bidon.sdk.adapter.AdAuctionParamSource
import sizing.SizeSource

/** Several unrelated one-argument callbacks in one class; [arity] selects which one runs. */
class SwitchedFunction(private val arity: Int) : (Any?) -> Any? {

    /**
     * Shared prebuilt instances, one per case number. Each holds no state besides arity, so
     * reusing them is enough and new instances are not needed.
     */
    companion object {
        val factory0 = SwitchedFunction(0)
        val factory1 = SwitchedFunction(1)
        val factory2 = SwitchedFunction(2)
        val factory3 = SwitchedFunction(3)
        val factory4 = SwitchedFunction(4)
        val factory5 = SwitchedFunction(5)
        val factory6 = SwitchedFunction(6)
        val factory7 = SwitchedFunction(7)
        val factory8 = SwitchedFunction(8)
        val factory9 = SwitchedFunction(9)
        val factory10 = SwitchedFunction(10)
        val factory11 = SwitchedFunction(11)
        val factory12 = SwitchedFunction(12)
        val factory13 = SwitchedFunction(13)
        val factory14 = SwitchedFunction(14)
        val factory15 = SwitchedFunction(15)
        val factory16 = SwitchedFunction(16)
        val factory17 = SwitchedFunction(17)
        val factory18 = SwitchedFunction(18)
        val factory19 = SwitchedFunction(19)
        val factory20 = SwitchedFunction(20)
        val factory21 = SwitchedFunction(21)
        val factory23 = SwitchedFunction(23)
        val factory24 = SwitchedFunction(24)
        val factory25 = SwitchedFunction(25)
        val factory26 = SwitchedFunction(26)
        val factory27 = SwitchedFunction(27)
        val factory28 = SwitchedFunction(28)
        val factory29 = SwitchedFunction(29)
    }

    /**
     * Case 8 passes false as the third argument and every other case passes true; the other
     * arguments are the same.
     */
    fun createType(c: Class<*>) = when (arity) {
        8 -> bj.b_2.a(dj.b_2.a(c), emptyList(), false, emptyList())
        else -> bj.b_2.a(dj.b_2.a(c), emptyList(), true, emptyList())
    }

    fun formatEntry(entry: Map.Entry<*, *>): CharSequence = when (arity) {
        20 -> {
            val key = entry.key as String
            // Primitive and object arrays are printed element by element, because their own
            // toString shows only an identity string. For example, an IntArray of 1 and 2 under
            // key "n" gives n=[1, 2].
            val text = when (val value = entry.value) {
                is BooleanArray -> value.contentToString()
                is CharArray -> value.contentToString()
                is ByteArray -> value.contentToString()
                is ShortArray -> value.contentToString()
                is IntArray -> value.contentToString()
                is FloatArray -> value.contentToString()
                is LongArray -> value.contentToString()
                is DoubleArray -> value.contentToString()
                is Array<*> -> value.contentToString()
                else -> value.toString()
            }
            "$key=$text"
        }

        else -> {
            // The key must be a String and the value a vl.j_2, or the casts throw. The key is
            // passed to wl.k0_2.a with the builder before ':' and the value are appended.
            val key = entry.key as String
            val value = entry.value as vl.j_2
            val builder = StringBuilder()
            wl.k0_2.a(key, builder)
            builder.append(':').append(value).toString()
        }
    }

    fun renderParameterType(parameter: jj.f1_2): CharSequence = when (arity) {
        17 -> dj.w1_2.d((parameter as mj.a1_2).type)
        else -> dj.w1_2.d((parameter as mj.a1_2).type)
    }

    /**
     * Case 23 returns the lookup result as it is. Other cases pass a non-null result to
     * com.bumptech.glide.c_2.p and yield null when the lookup gives null.
     */
    fun findSerializer(kClass: KClass<*>) = when (arity) {
        23 -> zg.j0_2.r(kClass)
        else -> zg.j0_2.r(kClass)?.let { com.bumptech.glide.c_2.p(it) }
    }

    /**
     * Case 25 leaves the builder unchanged; every other case adds five named entries in this
     * order.
     */
    fun buildDescriptor(builder: sl.a_2) {
        when (arity) {
            25 -> Unit
            else -> {
                sl.a_2.a(builder, "JsonPrimitive", vl.l_2(t7.a_2.E))
                sl.a_2.a(builder, "JsonNull", vl.l_2(t7.a_2.F))
                sl.a_2.a(builder, "JsonLiteral", vl.l_2(t7.a_2.G))
                sl.a_2.a(builder, "JsonObject", vl.l_2(t7.a_2.H))
                sl.a_2.a(builder, "JsonArray", vl.l_2(t7.a_2.I))
            }
        }
    }

    /**
     * Case 0 ignores its input. Cases 1 and 7 cast it even though their result does not depend on
     * it, so a wrong type still fails there.
     */
    override fun invoke(input: Any?): Any? = when (arity) {
        0 -> null
        1 -> {
            input as ActionEvent
            Unit
        }
        2, 3, 4, 5, 6 -> Unit
        7 -> {
            input as SizeSource
            Float.MAX_VALUE
        }
        8 -> createType(input as Class<*>)
        9 -> {
            input as Class<*>
            ConcurrentHashMap<Any, Any>()
        }
        10 -> createType(input as Class<*>)
        11 -> dj.y_2(input as Class<*>)
        12 -> dj.r0_2(input as Class<*>)
        13 -> pj.d_2.b((input as Method).returnType)
        // Cases 14 and 19 cast to Class and call the CharSequence overload below, which Kotlin
        // picks because Class<*> is more specific than Any?.
        14 -> invoke(input as Class<*>)
        15 -> {
            val descriptor = input as jj.x_2
            "${jk.w_2.d.w(descriptor)} | ${dj.x1_2.c(descriptor).a()}"
        }
        16 -> {
            val descriptor = input as jj.q0_2
            "${jk.w_2.d.w(descriptor)} | ${dj.x1_2.b(descriptor).a()}"
        }
        17 -> renderParameterType(input as jj.f1_2)
        18 -> renderParameterType(input as jj.f1_2)
        19 -> invoke(input as Class<*>)
        20 -> formatEntry(input as Map.Entry<*, *>)
        21 -> input
        22 -> {
            // The Throwable is dropped and the result is null.
            input as Throwable
            null
        }
        23 -> findSerializer(input as KClass<*>)
        24 -> findSerializer(input as KClass<*>)
        25 -> {
            buildDescriptor(input as sl.a_2)
            Unit
        }
        26 -> {
            buildDescriptor(input as sl.a_2)
            Unit
        }
        27 -> formatEntry(input as Map.Entry<*, *>)
        28 -> {
            val source = input as AdAuctionParamSource
            val activity = source.activity
            val bannerFormat = source.bannerFormat
            val json = source.json
            // requireNotNull throws IllegalArgumentException with this message when json is null
            // or optString yields null.
            val slotUuid = requireNotNull(json?.optString("slot_uuid")) {
                "SlotUid is required for Amazon banner ad"
            }
            val pricefloor = source.pricefloor
            // Only case 28 passes the banner format. Case 29 and any other unlisted number reach
            // the else branch, which leaves it out.
            org.bidon.amazon.impl.l_2(bannerFormat, activity, slotUuid, pricefloor)
        }
        else -> {
            val source = input as AdAuctionParamSource
            val activity = source.activity
            val json = source.json
            val slotUuid = requireNotNull(json?.optString("slot_uuid")) {
                "SlotUid is required for Amazon banner ad"
            }
            val pricefloor = source.pricefloor
            org.bidon.amazon.impl.m_2(activity, slotUuid, pricefloor)
        }
    }

    /**
     * Both branches make the same call; cases 14 and 19 reach it.
     */
    fun invoke(c: Class<*>): CharSequence = when (arity) {
        14 -> pj.d_2.b(c)
        else -> pj.d_2.b(c)
    }
}
