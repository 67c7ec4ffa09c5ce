/*
 * Gathers static helpers that callers use instead of writing inline code. They cover scrolling and
 * layout weight, animation timing from a spec, hash mixing, string building, protobuf field tags,
 * JSON pairs, argument null checks and logging. None of the helpers keep state between calls. The
 * StringBuilder helpers change the builder passed in, and the flush helpers hand back a fresh
 * builder for the next piece.
 */
package motion

import android.util.Log
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.inmobi.media.c5_2
import com.inmobi.media.la_2
import com.yandex.div.internal.Assert
import gestures.ScrollableState
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics
import layout.LayoutWeight
import layout.RowScope
import mutation.MutatePriority
import nodes.NodeHost
import nodes.NodeChild
import org.json.JSONObject
import runtime.Applier
import runtime.RememberManager
import runtime.SlotWriter
import ui.Modifier

abstract class Util {
    companion object {
        @JvmStatic
        suspend fun scroll(state: ScrollableState, block: Function2<*, *, *>): Any? {
            // Always scrolls with Default priority and returns whatever state.scroll returns.
            return state.scroll(MutatePriority.Default, block)
        }

        @JvmStatic
        fun weightModifier(): Modifier {
            // The check compares two constants, so it always passes.
            require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
            return LayoutWeight(true)
        }

        @JvmStatic
        fun rowWeight(scope: RowScope, modifier: Modifier): Modifier {
            require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
            // Appends the weight element after the existing chain, so earlier modifiers keep their
            // order.
            return modifier.then(LayoutWeight(true))
        }

        @JvmStatic
        fun durationNanos(
            spec: VectorizedDurationBasedSpec,
            initialValue: AnimationVector,
            targetValue: AnimationVector,
            initialVelocity: AnimationVector
        ): Long {
            val delay = spec.delayMillis
            // Converts milliseconds to nanoseconds after adding the delay. For example, 300 ms
            // plus a 50 ms delay gives 350,000,000 ns.
            return (spec.durationMillis + delay) * 1000000L
        }

        @JvmStatic
        fun endVelocity(
            spec: VectorizedAnimationSpec,
            initialValue: AnimationVector,
            targetValue: AnimationVector,
            initialVelocity: AnimationVector
        ): AnimationVector {
            // Asks the spec for its total duration, then for the velocity at that moment, which
            // gives the velocity at the end.
            return spec.getVelocityFromNanos(
                spec.getDurationNanos(initialValue, targetValue, initialVelocity),
                initialValue,
                targetValue,
                initialVelocity
            )
        }

        @JvmStatic
        fun attachNode(host: NodeHost, child: NodeChild) {
            host.attach(child, 1)
        }

        @JvmStatic
        fun combineHash(first: Int, factor: Int, addend: Int, multiplier: Int): Int {
            // Int arithmetic wraps on overflow. For example, (3*31+7)*31 = 3100.
            return (first * factor + addend) * multiplier
        }

        @JvmStatic
        fun combineSumHash(first: Int, second: Int, factor: Int, addend: Int, multiplier: Int): Int {
            // Sums before mixing, so swapping first and second gives the same hash. For example,
            // ((1+2)*31+0)*31 = 2883.
            return ((first + second) * factor + addend) * multiplier
        }

        @JvmStatic
        fun stringHash(text: String, offset: Int, multiplier: Int): Int {
            // Builds on String.hashCode, so equal strings with equal offset and multiplier always
            // match.
            return (text.hashCode() + offset) * multiplier
        }

        @JvmStatic
        fun protobufField(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
            // Builds a protobuf tag annotation, attaches it as a property of the descriptor
            // builder and then builds the descriptor.
            return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
        }

        @JvmStatic
        fun concatIntPair(prefix: String, first: Int, middle: String, second: Int, suffix: String): String {
            // For example, "(", 1, ", ", 2, ")" gives "(1, 2)".
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()
        }

        @JvmStatic
        fun concatLong(prefix: String, value: Long): String {
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun concatThree(first: String, second: String, third: String): String {
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun concatFour(first: String, second: String, third: String, fourth: String): String {
            return StringBuilder(first).append(second).append(third).append(fourth).toString()
        }

        @JvmStatic
        fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): String {
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
        }

        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, value: Int, end: Char): String {
            // Changes the builder passed in, and the returned string holds its whole content, not
            // just the appended part.
            builder.append(value)
            builder.append(end)
            return builder.toString()
        }

        @JvmStatic
        fun appendListAndChar(builder: StringBuilder, list: List<*>, end: Char): String {
            // The list is appended through its toString, so [1, 2] and ')' give "[1, 2])" after
            // any earlier content.
            builder.append(list)
            builder.append(end)
            return builder.toString()
        }

        @JvmStatic
        fun appendBooleanAndChar(builder: StringBuilder, value: Boolean, end: Char): String {
            builder.append(value)
            builder.append(end)
            return builder.toString()
        }

        @JvmStatic
        fun builderOfFive(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
            // Returns the builder unfinished so the caller can keep appending.
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
        }

        @JvmStatic
        fun flushIntToBuffer(
            builder: StringBuilder,
            value: Int,
            suffix: String,
            buffer: StringBuffer,
            next: String
        ): StringBuilder {
            // Finishes the current piece, moves it into the shared buffer and starts the next
            // piece with next. For example, builder "a=", 5, ";" and next "b=" add "a=5;" to the
            // buffer and return a builder holding "b=".
            builder.append(value)
            builder.append(suffix)
            buffer.append(builder.toString())
            return StringBuilder(next)
        }

        @JvmStatic
        fun flushIntToBuilder(builder: StringBuilder, value: Int, target: StringBuilder, next: String): StringBuilder {
            // Like flushIntToBuffer, but with no suffix and with a StringBuilder as the target.
            builder.append(value)
            target.append(builder.toString())
            return StringBuilder(next)
        }

        @JvmStatic
        fun flushStringsToBuffer(
            builder: StringBuilder,
            first: String,
            second: String,
            buffer: StringBuffer,
            next: String
        ): StringBuilder {
            // Both strings are appended in order before the whole piece moves to the buffer.
            builder.append(first)
            builder.append(second)
            buffer.append(builder.toString())
            return StringBuilder(next)
        }

        @JvmStatic
        fun jsonOfTwoInts(firstKey: String, firstValue: Int, secondKey: String, secondValue: Int): JSONObject {
            val json = JSONObject()
            // If both keys are equal, the second put replaces the first value.
            json.put(firstKey, firstValue)
            json.put(secondKey, secondValue)
            return json
        }

        @JvmStatic
        fun checkOperationArgs(
            applier: Applier?,
            applierName: String,
            slots: SlotWriter?,
            slotsName: String,
            rememberManager: RememberManager?,
            rememberManagerName: String
        ) {
            // Checks in the order applier, slots, rememberManager. The first null throws, and the
            // matching name string appears in the message.
            Intrinsics.checkNotNullParameter(applier, applierName)
            Intrinsics.checkNotNullParameter(slots, slotsName)
            Intrinsics.checkNotNullParameter(rememberManager, rememberManagerName)
        }

        @JvmStatic
        fun logWarning(message: String, value: Int, tag: String) {
            // The value is appended straight after the message, with no separator.
            Log.w(tag, StringBuilder(message).append(value).toString())
        }

        @JvmStatic
        fun failWithLong(prefix: String, value: Long, suffix: String) {
            // The message is prefix, value and suffix joined with no separators.
            Assert.fail(StringBuilder(prefix).append(value).append(suffix).toString())
        }

        @JvmStatic
        fun logCheckedValue(value: String?, expression: String, source: la_2, suffix: String, logger: c5_2, tag: String) {
            // Throws if value is null, naming expression, so the logger call runs only for a
            // non-null value.
            Intrinsics.checkNotNullExpressionValue(value, expression)
            logger.b(tag, Intrinsics.k(source, suffix))
        }

        // Fails when the context carries the element at all.
        @JvmStatic
        fun requireNoElement(element: CoroutineContext.Element?) {
            if (element != null) {
                // The ClassCastException carries no message, and null returns without effect.
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun logCheckedError(value: String?, expression: String, source: la_2, suffix: String, logger: c5_2, tag: String) {
            // Same null check as logCheckedValue, but it logs through logger.e.
            Intrinsics.checkNotNullExpressionValue(value, expression)
            logger.e(tag, Intrinsics.k(source, suffix))
        }
    }
}
