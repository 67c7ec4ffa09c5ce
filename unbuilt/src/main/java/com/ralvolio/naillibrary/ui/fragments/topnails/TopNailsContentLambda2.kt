/*
 * Serves as one function object with two roles chosen by kind. With kind 0 it takes a j0_2 scope
 * and fills the top nails list: four fixed entries from TopNailsItemRenderer with indices 0 to 3,
 * then one entry per element of the day list and of the week list once each has loaded. With any
 * other kind it runs one animation frame, feeding the change in value into a b1_2 and stopping the
 * animation when a stop condition holds. The fields change meaning with kind, so callers must pass
 * the types each branch casts to.
 */
package com.ralvolio.naillibrary.ui.fragments.topnails

import androidx.lifecycle.m1_2
import i0.g1_2
import kotlinx.coroutines.flow.Flow
import loading.ErrorState
import loading.LoadingState
import loading.SuccessState
import app.nails4.UiState
import w.b1_2
import yc.a0_2
import app.core2.j0_2

/**
 * Shared lambda: kind 0 fills the top nails lazy column, any other kind is the snap animation step.
 */
class TopNailsContentLambda2(
    val flags: Int,
    val kind: Int,
    val state: Any?,
    val listState: Any?,
    val onSelect: Any?,
    val flow: Any?
) : kotlin.jvm.internal.r_2(1), Function1<Any?, Unit> {

    /**
     * No cast checks kind first. For example, a kind 0 instance built with a state that is not a
     * UiState throws ClassCastException at the first cast, before anything is added to the scope.
     */
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                val lazyScope = p1 as j0_2
                val stateValue = state as UiState
                val listStateValue = listState as g1_2
                @Suppress("UNCHECKED_CAST")
                val onSelectValue = onSelect as Function1<Any?, Unit>
                val flowValue = flow as Flow<*>
                // Entries are added in call order, so the four header entries always come before
                // both item lists. Each renderer gets the same state, list state, callback, flow
                // and flags and differs only by its final index.
                a0_2.a(
                    lazyScope,
                    j9.d_2.v(
                        -1248397372,
                        TopNailsItemRenderer(stateValue, listStateValue, onSelectValue, flowValue, flags, 0),
                        true
                    )
                )
                a0_2.a(
                    lazyScope,
                    j9.d_2.v(
                        -1475205125,
                        TopNailsItemRenderer(stateValue, listStateValue, onSelectValue, flowValue, flags, 1),
                        true
                    )
                )
                a0_2.a(
                    lazyScope,
                    j9.d_2.v(
                        -1305953540,
                        TopNailsItemRenderer(stateValue, listStateValue, onSelectValue, flowValue, flags, 2),
                        true
                    )
                )
                a0_2.a(
                    lazyScope,
                    j9.d_2.v(
                        -1136701955,
                        TopNailsItemRenderer(stateValue, listStateValue, onSelectValue, flowValue, flags, 3),
                        true
                    )
                )
                // run lets each branch return early. LoadingState, ErrorState and any other value
                // add no entries, so the section is absent until a later invoke sees a
                // SuccessState.
                run {
                    val loadingA = stateValue.nailsOfTheDay
                    if (loadingA is LoadingState) return@run
                    if (loadingA is SuccessState) {
                        val items = loadingA.value as List<*>
                        val arrangement = m1_2.C
                        val mapper = IndexedItemMapper(arrangement, items, 0)
                        val mapperKey = mapper
                        val keyFn = null
                        val itemRenderer = j9.d_2.v(
                            -632812321,
                            LocationItemsRenderer(items, onSelectValue, flowValue, flags),
                            true
                        )
                        // Adds items.size entries with no key function. An empty success list
                        // still reaches this call but adds zero entries.
                        lazyScope.a(
                            items.size,
                            keyFn,
                            mapperKey,
                            itemRenderer
                        )
                        return@run
                    }
                    if (loadingA is ErrorState) return@run
                    return@run
                }
                run {
                    val loadingB = stateValue.nailsOfTheWeek
                    if (loadingB is LoadingState) return@run
                    if (loadingB is SuccessState) {
                        // Unlike the day list's LocationItemsRenderer, the week list's
                        // ItemsRenderer also receives listStateValue.
                        val items = loadingB.value as List<*>
                        val flagsValue = flags
                        val arrangement = DefaultContentType.INSTANCE
                        val mapper = IndexedItemMapper(arrangement, items, 1)
                        val mapperKey = mapper
                        val keyFn = null
                        val itemRenderer = j9.d_2.v(
                            -632812321,
                            ItemsRenderer(items, listStateValue, onSelectValue, flowValue, flagsValue),
                            true
                        )
                        lazyScope.a(
                            items.size,
                            keyFn,
                            mapperKey,
                            itemRenderer
                        )
                        return@run
                    }
                    if (loadingB is ErrorState) return@run
                    return@run
                }
            }
            else -> {
                // In this branch state is a float holder with the previous frame's value,
                // listState is the b1_2 that takes the delta, onSelect is a second float holder
                // and flow is the tg.i_2 owner.
                val animation = p1 as u.i_2
                val floatValue = (animation.b() as Number).toFloat()
                val holder = state as kotlin.jvm.internal.e0_2
                // Example: a previous value of 120 and a current value of 130 give a delta of 10.
                // If decay.a returns 9.2, then 0.8 went unused, which is above 0.5 and stops the
                // animation.
                val delta = floatValue - holder.b
                val decay = listState as b1_2
                val consumed = decay.a(delta)
                // The holder is updated only after decay.a, so the next frame's delta is measured
                // from this frame.
                holder.b = (animation.b() as Number).toFloat()
                (onSelect as kotlin.jvm.internal.e0_2).b = (animation.c() as Number).toFloat()
                val owner = flow as tg.i_2
                val spec = owner.a.d()
                // Stop the animation when there is no snap target, the target was reached or scrolling was cut short
                if (spec == null) {
                    animation.a()
                } else if (tg.i_2.b(owner, animation, spec, flags, tg.f_2(decay, 1))) {
                    animation.a()
                } else if (Math.abs(delta - consumed) > 0.5f) {
                    animation.a()
                }
                return
            }
        }
    }
}
