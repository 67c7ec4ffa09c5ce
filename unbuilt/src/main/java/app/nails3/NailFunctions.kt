/*
 * Helpers for snap positions and serializer lookup. The three offset functions give where an
 * item's leading edge sits when snapped to the start, centre or end of a Snapper layout. They are
 * derived from endScrollOffset and the item size. compareOrZero treats an undefined ordering as 0.
 * The two serializer functions resolve serializers for the type arguments, then build the class's
 * parameterised serializer; the second wraps it as nullable.
 */
package app.nails3

import dev.chrisbanes.snapper.SnapperLayoutInfo
import dev.chrisbanes.snapper.SnapperLayoutItemInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import ordering.OrderedValue
import ordering.compareOrdered
import kotlin.reflect.KClass
import kotlin.reflect.KType

object NailFunctions {

    // rowKey and CloseButtonIcon are built in src/main/java (same path); these are Snapper and
    // kotlinx.serialization internals.
    fun startOffset(layout: SnapperLayoutInfo, item: SnapperLayoutItemInfo): Int {
        return 0
    }

    fun computeOffset(layout: SnapperLayoutInfo, item: SnapperLayoutItemInfo): Int {
        // For example, an endScrollOffset of 1000 and an item size of 200 give 400, leaving 400 on
        // each side. Integer division rounds an odd gap down.
        return (layout.endScrollOffset - item.size) / 2
    }

    fun endOffset(layout: SnapperLayoutInfo, item: SnapperLayoutItemInfo): Int {
        return layout.endScrollOffset - item.size
    }

    fun compareOrZero(first: OrderedValue, second: OrderedValue): Int {
        // A null result from compareOrdered is reported as equal.
        return compareOrdered(first, second) ?: 0
    }

    fun isEqual(first: Any?, second: Any?): Boolean {
        return first == second
    }

    fun createType(kClass: KClass<Any>, types: List<KType>): KSerializer<out Any>? {
        // The !! throws a NullPointerException if the lookup for the type arguments returns null.
        val serializers = EmptySerializersModule.serializersForParameters(types, true)!!
        return kClass.parametrizedSerializerOrNull(types, serializers)
    }

    @Suppress("UNCHECKED_CAST")
    fun createNullableType(kClass: KClass<Any>, types: List<KType>): KSerializer<Any?>? {
        val serializers = EmptySerializersModule.serializersForParameters(types, true)!!
        // This is null when the class has no parameterised serializer. In that case the function
        // returns null instead of a nullable wrapper.
        val serializer = kClass.parametrizedSerializerOrNull(types, serializers) as KSerializer<Any>?
        return serializer?.nullable
    }
}
