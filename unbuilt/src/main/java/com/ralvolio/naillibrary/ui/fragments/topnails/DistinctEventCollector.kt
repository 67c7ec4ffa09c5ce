/*
 * Implements one FlowCollector whose three untyped slots are cast on each emit to the types the
 * current mode needs. EventCollectionLambda builds mode 0 with a category, a coroutine scope and a
 * list state. The secondary constructor builds mode 2 from a downstream collector and a context.
 * Mode 1 expects a distinct flow, a reference holding the previous key, and the downstream
 * collector. The suppressions allow the internal kotlinx types and unchecked casts used here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ralvolio.naillibrary.ui.fragments.topnails

import androidx.compose.foundation.lazy.LazyListState
import com.ralvolio.naillibrary.viewmodel.CategoryEvent
import com.ralvolio.naillibrary.viewmodel.NailCategory
import com.ralvolio.naillibrary.viewmodel.TopNailsUiEvent
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

/**
 * Collector shared by several flows; [mode] selects what it does with each value:
 * 0 hands events of the matching category to [SectionEventLambda],
 * 1 skips values whose key is equivalent to the previous one,
 * 2 emits into the downstream collector within the given context.
 */
class DistinctEventCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val mode: Int,
) : FlowCollector<Any?> {

    /**
     * Stores the context, the result of threadContextElements for it, and a lambda forwarding to
     * collector, in that slot order.
     */
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) :
        this(context, threadContextElements(context), emitTo(collector), 2)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val event = value as TopNailsUiEvent
                // Slots of the wrong type throw ClassCastException; non-category events and other
                // categories are dropped.
                if (event is CategoryEvent && event.category.id == (first as NailCategory).id) {
                    com.google.android.play.core.oblanex.s0_2.D(
                        second as CoroutineScope,
                        null,
                        0,
                        SectionEventLambda(third as LazyListState, event, null),
                        3
                    )
                }
            }

            1 -> {
                val distinctFlow = first as DistinctFlowImpl<Any?>
                val key = distinctFlow.keySelector(value)
                val previousKey = second as Ref.ObjectRef<Any?>
                val previous = previousKey.element
                // NULL marks that no key has been seen, so the first value always passes; the key
                // is stored before emitting, so later equivalent values are skipped.
                if (previous === NULL || !distinctFlow.areEquivalent(previous, key)) {
                    previousKey.element = key
                    (third as FlowCollector<Any?>).emit(value)
                }
            }

            else -> withContextUndispatched(first as CoroutineContext, value, second as Any, third as suspend (Any?) -> Unit)
        }
    }
}

private fun emitTo(collector: FlowCollector<Any?>): suspend (Any?) -> Unit = { value -> collector.emit(value) }
