// Stand-in for Firestore's FieldValue (see FirebaseFirestore.kt): the numeric increment sentinel.
package com.google.firebase.firestore

abstract class FieldValue internal constructor() {

    internal class NumericIncrement(val operand: Number) : FieldValue()

    companion object {
        @JvmStatic
        fun increment(l: Long): FieldValue = NumericIncrement(l)

        @JvmStatic
        fun increment(d: Double): FieldValue = NumericIncrement(d)

        /** The value a field takes when [value] is written over [current]. */
        internal fun applyTo(current: Any?, value: Any?): Any? {
            if (value !is NumericIncrement) return value
            val base = current as? Number ?: 0L
            val operand = value.operand
            return if (base is Long && operand is Long) base + operand else base.toDouble() + operand.toDouble()
        }
    }
}
