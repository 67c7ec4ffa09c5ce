/*
 * Formats objects as "ClassName{name=value, ...}" or, depending on the constructor, holds context
 * for type nullability and qualifier resolution, with `state` saying which. The String
 * constructors set state 0 and create a head holder; addValue, addHolder, addLong and addBoolean
 * append holders after `tail`, and toString walks the chain from `head`. The four- and
 * five-argument constructors set state 1 and reuse the same fields for a type container, flags, a
 * ConfigManager and an ApplicabilityType, which getAnnotationsList reads. The companion adds
 * static helpers that work out nullability from type bounds, look up class names and collect a
 * tree depth-first.
 */
package app.annotations

import java.util.Arrays

import app.components.ResolverComponents
import app.containers.TypeContainer
import app.declarations.ClassDeclaration
import app.declarations.Classifier
import app.holder.ValueHolder
import app.javatypes.JavaTypeParameter
import app.markers.TypeMarker
import app.markers.TypeParameterMarker
import app.nails.db.ConfigManager
import app.names.QualifiedName
import app.naming.DescriptorNames
import types.qualifiers.Nullability
import app.qualifiers.QualifiedType
import types.qualifiers.TypeAttributes
import app.resolve.ApplicabilityType
import app.resolve.DefaultQualifiers
import app.types.BaseType
import app.types.ResolvedType
import app.types.TypeConstants

class ToStringHelper {
    @JvmField
    val className: Any?
    @JvmField
    var omitNullValues: Boolean
    @JvmField
    val omitEmptyValues: Boolean
    @JvmField
    val head: Any
    @JvmField
    var tail: Any?

    // 0: value holder chain, 1: nullability resolution
    @JvmField
    var state: Int

    /**
     * Sets state 1 and stores the arguments in fields shared with the string builder:
     * typeContainer in className, covariant in omitNullValues, the ConfigManager in head, the
     * applicability type in tail and skipRawTypes in omitEmptyValues. toString on such an instance
     * falls back to Any.toString.
     */
    constructor(
        typeContainer: TypeContainer?,
        covariant: Boolean,
        containerContext: ConfigManager,
        containerApplicabilityType: ApplicabilityType,
        skipRawTypes: Boolean
    ) {
        state = 1
        this.className = typeContainer
        this.omitNullValues = covariant
        this.head = containerContext
        this.tail = containerApplicabilityType
        this.omitEmptyValues = skipRawTypes
    }

    /**
     * The Int argument is ignored; this behaves exactly like the one-argument constructor.
     */
    constructor(className: String?, i: Int) : this(className)

    /**
     * The head holder is never printed; toString starts at head.next. Because head and tail begin
     * as the same node, the first append links straight after it.
     */
    constructor(className: String?) {
        state = 0
        val holder = ValueHolder()
        this.head = holder
        this.tail = holder
        this.omitNullValues = false
        this.omitEmptyValues = false
        this.className = className
    }

    /**
     * Same as the five-argument constructor with skipRawTypes set to false.
     */
    constructor(
        typeContainer: TypeContainer?,
        covariant: Boolean,
        containerContext: ConfigManager,
        containerApplicabilityType: ApplicabilityType
    ) : this(typeContainer, covariant, containerContext, containerApplicabilityType, false)

    /**
     * Appends a holder that toString may skip when its value is null or empty. Works only after a
     * String constructor, since `tail` must be a ValueHolder.
     */
    fun addValue(value: Any?, name: String?) {
        val holder = ValueHolder()
        (tail as ValueHolder).next = holder
        tail = holder
        holder.value = value
        holder.name = name
    }

    /**
     * Stores the number as text in an unconditional holder, so it is always printed.
     */
    fun addLong(value: Long, name: String?) {
        addHolder(value.toString(), name)
    }

    /**
     * Note the order is (name, value), unlike addLong; the boolean is stored as "true" or "false"
     * in an unconditional holder.
     */
    fun addBoolean(name: String?, value: Boolean) {
        addHolder(value.toString(), name)
    }

    override fun toString(): String {
        when (state) {
            0 -> {
                val skipNulls = this.omitNullValues
                val sb = StringBuilder(32)
                sb.append(this.className as String?)
                sb.append('{')
                // Skips the head holder, which only anchors the chain.
                var current = (this.head as ValueHolder).next as ValueHolder?
                var separator = ""
                while (current != null) {
                    val holder: ValueHolder = current
                    // Moves to the next holder before any `continue`, so skipping an entry still
                    // advances the loop.
                    current = holder.next as ValueHolder?
                    val value = holder.value
                    // Holders made by addHolder, addLong and addBoolean bypass both the null and
                    // the empty checks.
                    if (holder !is UnconditionalValueHolder) {
                        if (value == null) {
                            if (skipNulls) {
                                continue
                            }
                        } else if (this.omitEmptyValues) {
                            // Examples of empty: "" (length 0), an empty list or map, an
                            // OptionalValue that is not present, or an array of length 0. Anything
                            // else counts as not empty.
                            val isEmpty: Boolean = when (value) {
                                is CharSequence -> {
                                    value.length == 0
                                }
                                is Collection<*> -> {
                                    value.isEmpty()
                                }

                                is Map<*, *> -> {
                                    value.isEmpty()
                                }

                                is OptionalValue -> {
                                    !value.isPresent()
                                }

                                else -> value.javaClass.isArray && java.lang.reflect.Array.getLength(value) == 0
                            }
                            if (isEmpty) {
                                continue
                            }
                        }
                    }
                    // The separator stays empty until the first entry is printed, so skipped
                    // leading entries leave no stray ", ".
                    sb.append(separator)
                    val name = holder.name as String?
                    if (name != null) {
                        sb.append(name)
                        sb.append('=')
                    }
                    // Wraps the array in a one-element array so deepToString handles every array
                    // type, then cuts off the outer brackets. For example, intArrayOf(1, 2) gives
                    // "[[1, 2]]", which becomes "[1, 2]"; nested arrays are printed in full.
                    if (value != null && value.javaClass.isArray) {
                        val deepToString: String = Arrays.deepToString(arrayOf<Any?>(value))
                        sb.append(deepToString, 1, deepToString.length - 1)
                    } else {
                        sb.append(value)
                    }
                    separator = ", "
                }
                return sb.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Shared by addLong and addBoolean. It has the same linking steps as addValue but uses an
     * UnconditionalValueHolder.
     */
    fun addHolder(value: String?, name: String?) {
        val holder: ValueHolder = UnconditionalValueHolder()
        (tail as ValueHolder).next = holder
        tail = holder
        holder.value = value
        holder.name = name
    }

    companion object {
        @JvmStatic
        fun getNullabilityInfo(typeParameter: TypeParameterMarker): TypeAttributes? {
            // Only Java type parameters are examined; any other marker gives null.
            if (typeParameter is JavaTypeParameter) {
                val upperBounds: List<TypeMarker> = com.facebook.appevents.k_2.Z(typeParameter)
                // Returns null if every upper bound passes k_2.p0. Otherwise it uses the bounds as
                // they are when at least one has a nullability of its own, or the J0 results of
                // the bounds when none does.
                if (!upperBounds.all {
                            com.facebook.appevents.k_2.p0(
                                it
                            )
                        }) {
                    val any: Boolean = upperBounds.any {
                        getNullability(
                            it
                        ) != null
                    }
                    var nullability: List<TypeMarker> = upperBounds
                    if (!any) {
                        if (upperBounds.none { com.bumptech.glide.f_2.J0(it as ResolvedType) != null }) {
                            return null
                        }
                        nullability =
                            upperBounds.mapNotNull { com.bumptech.glide.f_2.J0(it as ResolvedType) }
                    }
                    // The result is NULLABLE only if every bound in the chosen list passes x0. The
                    // second TypeAttributes argument is true exactly when the J0-mapped list was
                    // used instead of the original bounds.
                    val allNullable = nullability.all {
                        com.facebook.appevents.k_2.x0(
                            it
                        )
                    }
                    return TypeAttributes(
                        if (allNullable) Nullability.NULLABLE else Nullability.NOT_NULL,
                        nullability !== upperBounds
                    )
                }
            }
            return null
        }

        @JvmStatic
        fun getClassDescriptor(type: BaseType): QualifiedName? {
            TypeConstants.placeholder
            // Only a ClassDeclaration classifier yields a name; any other classifier, or none,
            // gives null.
            val classifier: Classifier? = type.typeConstructor().declaration()
            val declaration: ClassDeclaration? = if (classifier is ClassDeclaration) classifier else null
            if (declaration != null) {
                return DescriptorNames.qualifiedNameOf(declaration)
            }
            return null
        }

        @JvmStatic
        fun getNullability(type: TypeMarker): Nullability? {
            // Takes the lower bound through j and L0 when j gives a result; otherwise it uses
            // l(type), which must not be null or `!!` throws.
            val lowerBound: BaseType = com.facebook.appevents.k_2.j(type)
                ?.let { com.facebook.appevents.k_2.L0(it) }
                ?: com.facebook.appevents.k_2.l(type)!!
            if (com.facebook.appevents.k_2.u0(
                    lowerBound
                )
            ) {
                // If the lower bound passes u0 the type counts as nullable. If only the upper
                // bound passes, the result is null, meaning undecided. If neither passes, the
                // result is NOT_NULL.
                return Nullability.NULLABLE
            }
            val upperBound: BaseType = com.facebook.appevents.k_2.j(type)
                ?.let { com.facebook.appevents.k_2.g1(it) }
                ?: com.facebook.appevents.k_2.l(type)!!
            if (com.facebook.appevents.k_2.u0(
                    upperBound
                )
            ) {
                return null
            }
            return Nullability.NOT_NULL
        }

        @JvmStatic
        fun collectAll(
            obj: Any?,
            arrayList: ArrayList<Any?>,
            function: com.appodeal.ads.regulator.shared.a_2
        ) {
            // Pre-order depth-first: each node is added before its children. A null from
            // `function` ends that branch.
            arrayList.add(obj)
            val iterable = function.invoke(obj) as Iterable<*>?
            if (iterable != null) {
                for (obj2 in iterable) {
                    collectAll(obj2, arrayList, function)
                }
            }
        }
    }

    /**
     * Needs a helper built with one of the state-1 constructors, because `head` is cast to
     * ConfigManager. Reading the Lazy's value computes the default qualifiers on first use. These
     * are merged with the type's own annotations, wrapped in a QualifiedType, and that root plus
     * everything `function` reaches from it goes into the returned list, root first.
     */
    fun getAnnotationsList(type: TypeMarker): ArrayList<Any?> {
        val source = androidx.appcompat.widget.q_2.j
        val containerContext = head as ConfigManager
        val value = (containerContext.defaultQualifiers as Lazy<*>).value as DefaultQualifiers?

        val resolver = (containerContext.components as ResolverComponents).qualifierResolver
        val qualifiers = resolver.mergeDefaultQualifiers(value, (type as ResolvedType).annotations)
        val qualifiedType = QualifiedType(type, qualifiers, null)
        val function = com.appodeal.ads.regulator.shared.a_2(17, this, source)
        val arrayList = ArrayList<Any?>(1)
        collectAll(qualifiedType, arrayList, function)
        return arrayList
    }
}
