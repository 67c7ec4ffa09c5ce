/*
 * Builds the top nails screen in three layers. TopNailsScreen collects the view model's UI state,
 * starts an event launcher and a lifecycle effect, and passes the current state, an event callback
 * and the scroll-to-top event flow to TopNailsList. TopNailsList keeps one g1_2 state, hands it to
 * a click handler effect and a disposable effect, and fills a box with content from
 * TopNailsContentLambda2 using kind 0. TopNailsSection draws one section: a heading chosen by the
 * item's type, an optional handle row, and a snapping row of items once status is a SuccessState.
 * Each function ends by registering a restart block with its arguments.
 */
package com.ralvolio.naillibrary.ui.fragments.topnails

import android.content.Context
import androidx.compose.ui.platform.f1_2
import androidx.compose.ui.platform.k2_2
import androidx.compose.ui.platform.l0_2
import androidx.compose.ui.platform.n0_2
import com.google.android.play.core.assetpacks.s0_2
import com.ralvolio.naillibrary.R
import e0.j3_2
import e0.n1_2
import i0.a0_2
import i0.e2_2
import i0.g1_2
import i0.z_2
import kotlinx.coroutines.flow.Flow
import loading.ErrorState
import loading.LoadingState
import loading.SuccessState
import app.nails4.IdentifiedItem
import app.nails4.NailImagesSection
import app.nails4.NailLocationsSection
import app.nails4.NailsViewModel
import app.nails4.UiState
import nails.UiStateAffiliate
import nails.UiStateDay
import nails.UiStateMonth
import nails.UiStateWeek
import motion.i0_2
import app.ui.compose.f2_2
import w1.d0_2
import y.q0_2
import y.u0_2

/**
 * Passed with b1 to u0_2.d, so every TopNailsSection gets the same outer width.
 */
val itemWidth: Float = 225f

val itemHeight: Float = 175f

fun TopNailsScreen(
    viewModel: NailsViewModel,
    ui: i0.j_2,
    changed: Int
) {
    val composerImpl = ui as z_2
    composerImpl.Y(-1516559979)
    // Example: with changed 0 and e(viewModel) false, the expression becomes 2, and 2 and 0xb is
    // 2, so if y() is also true, S() runs and the body is skipped. When e(viewModel) is true it
    // becomes 4, and 4 and 0xb is 0, so the body runs.
    if (((if ((changed and 0xe) == 0) (if (composerImpl.e(viewModel)) 4 else 2) or changed else changed)
            and 0xb) == 2 && composerImpl.y()
    ) {
        composerImpl.S()
    } else {
        val traceInfo = a0_2.a
        // The Context is read from composerImpl rather than passed in, and only
        // LaunchEventSuspendLambda receives it.
        val context = composerImpl.k(n0_2.b) as Context
        val lifecycleOwner = composerImpl.k(n0_2.d) as androidx.lifecycle.x_2
        val state = b7.c_2.w(viewModel.uiState, composerImpl)
        // Uses the constant key Unit, unlike the lifecycle effect below, which is keyed on
        // lifecycleOwner.
        b7.k_2.c(
            Unit,
            LaunchEventSuspendLambda(
                viewModel,
                context,
                null
            ),
            composerImpl
        )
        // LifecycleObserverEffect gets the state holder itself, not state.value.
        val setup = LifecycleObserverEffect(lifecycleOwner, state, viewModel)
        b7.k_2.a(lifecycleOwner, setup, composerImpl)
        // Only state.value is read here. The 520 becomes TopNailsList's changed, which in turn
        // becomes the flags of the list lambda.
        TopNailsList(
            state.value as UiState,
            OnEventFunctionReference(viewModel),
            viewModel.scrollToTop.events,
            composerImpl,
            520
        )
    }
    // Restarts this composable with the same arguments on recomposition
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = i0_2(viewModel, changed, 9)
    }
}

fun TopNailsList(
    state: UiState,
    onSelect: Function1<*, *>,
    flow: Flow<*>,
    ui: i0.j_2,
    changed: Int
) {
    val composerImpl = ui as z_2
    composerImpl.Y(-1464100694)
    val traceInfo = a0_2.a
    composerImpl.X(-492369756)
    // This read-then-build pattern recurs throughout the file. The value from B() is compared with
    // the sentinel empty, and only on a match is a new one made, here with b7.c_2.d0(true), and
    // handed to i0.
    var remembered = composerImpl.B()
    val empty = w6.c_2.d
    if (remembered == empty) {
        remembered = b7.c_2.d0(true)
        composerImpl.i0(remembered)
    }
    composerImpl.r(false)
    val row = remembered as g1_2
    val unit = Unit
    composerImpl.X(1157296644)
    val rowChanged = composerImpl.e(row)
    var effect = composerImpl.B()
    // ItemClickHandler is rebuilt when e(row) reports a change or when nothing is stored yet. It
    // is then passed to b7.k_2.c under the constant key Unit.
    if (rowChanged || effect == empty) {
        effect = ItemClickHandler(row, null)
        composerImpl.i0(effect)
    }
    composerImpl.r(false)
    b7.k_2.c(unit, effect as Function2<*, *, *>, composerImpl)
    composerImpl.X(1157296644)
    val rowChanged2 = composerImpl.e(row)
    var disposable = composerImpl.B()
    if (rowChanged2 || disposable == empty) {
        // The same rule applies to the l0_2 object built from row and 4, which b7.k_2.a takes as a
        // Function1.
        disposable = l0_2(row, 4)
        composerImpl.i0(disposable)
    }
    composerImpl.r(false)
    b7.k_2.a(unit, disposable as Function1<*, *>, composerImpl)
    val b1 = t0.i_2.b
    val modifier1 = u0_2.b(b1)
    // R.color.colorPrimaryDark is resolved through s0_2.j and combined with the full-size
    // modifier, and w0 then applies 8 to the result.
    val painter2 = com.bumptech.glide.d_2.p(modifier1, s0_2.j(
        R.color.colorPrimaryDark,
        composerImpl
    ))
    val modifier = com.facebook.internal.a0_2.w0(painter2, 8)
    composerImpl.X(733328855)
    val alignment = kn.a_2.h
    val measurePolicy = y.s_2.c(alignment, false, composerImpl)
    composerImpl.X(-1323940314)
    val density = composerImpl.k(f1_2.e) as e2.b_2
    val layoutDirection = composerImpl.k(f1_2.k) as e2.i_2
    val viewConfiguration = composerImpl.k(f1_2.p) as k2_2
    n1.h_2.G1.javaClass
    val constructor = n1.g_2.b
    val measureBlock = androidx.compose.ui.layout.a_2.i(modifier)
    // This node setup recurs for every layout in the file. If composerImpl.a is not an i0.d_2,
    // b7.c_2.U() runs and a NullPointerException is thrown. Otherwise l(constructor) runs when L
    // is true and k0() when it is false, followed by the o0 calls with setMeasurePolicy,
    // setDensity, setLayoutDirection and setViewConfiguration in that order.
    val isComposer = composerImpl.a is i0.d_2
    if (!isComposer) {
        b7.c_2.U()
        throw NullPointerException()
    }
    composerImpl.a0()
    if (composerImpl.L) {
        composerImpl.l(constructor)
    } else {
        composerImpl.k0()
    }
    composerImpl.x = false
    val setMeasurePolicy: f2_2 = n1.g_2.e
    b7.c_2.o0(composerImpl, measurePolicy, setMeasurePolicy)
    val setDensity: f2_2 = n1.g_2.d
    b7.c_2.o0(composerImpl, density, setDensity)
    val setLayoutDirection: f2_2 = n1.g_2.f
    b7.c_2.o0(composerImpl, layoutDirection, setLayoutDirection)
    val setViewConfiguration: f2_2 = n1.g_2.g
    b7.c_2.o0(composerImpl, viewConfiguration, setViewConfiguration)
    composerImpl.q()
    val u = e2_2(composerImpl)
    measureBlock.invoke(u, composerImpl, 0)
    composerImpl.X(2058660585)
    val modifier2 = u0_2.b(b1)
    val changed3 = 6
    // kind 0 selects the list-filling branch. row is passed as the list state, so the header
    // renderers and the week items get the same g1_2 that ItemClickHandler and l0_2 received.
    val lambda = TopNailsContentLambda2(changed, 0, state, row, onSelect, flow)
    ac.a_2.j(modifier2, null, null, false, null, null, null, false, lambda, composerImpl, changed3, 254)
    composerImpl.r(false)
    composerImpl.r(true)
    composerImpl.r(false)
    composerImpl.r(false)
    val scope = composerImpl.t()
    if (scope != null) {
        // Unlike the block in TopNailsScreen, this restart block carries state, onSelect and flow
        // as well as changed.
        scope.d = v.q_2(changed, 8, state, onSelect, flow)
    }
}

fun TopNailsSection(
    item: IdentifiedItem,
    status: com.bumptech.glide.c_2,
    selected: Boolean,
    onSelect: Function1<*, *>,
    flow: Flow<*>,
    title: String?,
    images: List<*>?,
    ui: i0.j_2,
    changed: Int,
    changed1: Int
) {
    val composerImpl = ui as z_2
    composerImpl.Y(-1130299620)
    // Bits 0x20 and 0x40 of changed1 mark title and images as left at their defaults
    val title2 = if ((changed1 and 0x20) != 0) null else title
    val images2: List<*>? = if ((changed1 and 0x40) != 0) null else images
    val traceInfo = a0_2.a
    // Each branch wraps its work between its own X key and r(false). The four UiState kinds take a
    // string resource, the two section types take item.title, and any other item gets an empty
    // title.
    val sectionTitle: String?
    if (item is UiStateDay) {
        composerImpl.X(-985555977)
        sectionTitle = ac.a_2.u0(R.string.nails_of_the_day, composerImpl)
        composerImpl.r(false)
    } else if (item is UiStateWeek) {
        composerImpl.X(-985555890)
        sectionTitle = ac.a_2.u0(R.string.nails_of_the_week, composerImpl)
        composerImpl.r(false)
    } else if (item is UiStateMonth) {
        composerImpl.X(-985555801)
        sectionTitle = ac.a_2.u0(R.string.nails_of_the_month, composerImpl)
        composerImpl.r(false)
    } else if (item is UiStateAffiliate) {
        composerImpl.X(-985555709)
        sectionTitle = ac.a_2.u0(R.string.press_on_nails, composerImpl)
        composerImpl.r(false)
    } else if (item is NailLocationsSection) {
        composerImpl.X(-985555613)
        composerImpl.r(false)
        sectionTitle = item.title
    } else if (item is NailImagesSection) {
        composerImpl.X(-985555558)
        composerImpl.r(false)
        sectionTitle = item.title
    } else {
        composerImpl.X(-487450544)
        composerImpl.r(false)
        sectionTitle = ""
    }
    val b1 = t0.i_2.b
    val modifier4 = u0_2.d(b1, itemWidth)
    val modifier2 = u0_2.c(modifier4)
    composerImpl.X(733328855)
    val alignment2 = kn.a_2.h
    val measurePolicy = y.s_2.c(alignment2, false, composerImpl)
    composerImpl.X(-1323940314)
    val density = composerImpl.k(f1_2.e) as e2.b_2
    val layoutDirection = composerImpl.k(f1_2.k) as e2.i_2
    val viewConfiguration = composerImpl.k(f1_2.p) as k2_2
    n1.h_2.G1.javaClass
    val constructor = n1.g_2.b
    val measureBlock = androidx.compose.ui.layout.a_2.i(modifier2)
    val isComposer = composerImpl.a is i0.d_2
    if (!isComposer) {
        b7.c_2.U()
        throw NullPointerException()
    }
    composerImpl.a0()
    if (composerImpl.L) {
        composerImpl.l(constructor)
    } else {
        composerImpl.k0()
    }
    composerImpl.x = false
    val setMeasurePolicy: f2_2 = n1.g_2.e
    b7.c_2.o0(composerImpl, measurePolicy, setMeasurePolicy)
    val setDensity: f2_2 = n1.g_2.d
    b7.c_2.o0(composerImpl, density, setDensity)
    val setLayoutDirection: f2_2 = n1.g_2.f
    b7.c_2.o0(composerImpl, layoutDirection, setLayoutDirection)
    val setViewConfiguration: f2_2 = n1.g_2.g
    b7.c_2.o0(composerImpl, viewConfiguration, setViewConfiguration)
    composerImpl.q()
    val u = e2_2(composerImpl)
    measureBlock.invoke(u, composerImpl, 0)
    composerImpl.X(2058660585)
    composerImpl.X(-483455358)
    val columnPolicy = y.i_2.a
    val rowPolicy = y.z_2.a(kn.a_2.m, composerImpl)
    composerImpl.X(-1323940314)
    val density3 = composerImpl.k(f1_2.e) as e2.b_2
    val layoutDirection3 = composerImpl.k(f1_2.k) as e2.i_2
    val viewConfiguration3 = composerImpl.k(f1_2.p) as k2_2
    val measureBlock2 = androidx.compose.ui.layout.a_2.i(b1)
    if (!isComposer) {
        b7.c_2.U()
        throw NullPointerException()
    }
    composerImpl.a0()
    if (composerImpl.L) {
        composerImpl.l(constructor)
    } else {
        composerImpl.k0()
    }
    composerImpl.x = false
    b7.c_2.o0(composerImpl, rowPolicy, setMeasurePolicy)
    b7.c_2.o0(composerImpl, density3, setDensity)
    b7.c_2.o0(composerImpl, layoutDirection3, setLayoutDirection)
    b7.c_2.o0(composerImpl, viewConfiguration3, setViewConfiguration)
    composerImpl.q()
    com.google.android.gms.ads.internal.client.a_2.r(0, measureBlock2, e2_2(composerImpl), composerImpl, 2058660585)
    val centerVertically = kn.a_2.l
    val verticalArrangement2 = y.i_2.f
    val modifier3 = u0_2.c(b1)
    composerImpl.X(693286680)
    val rowPolicy2 = q0_2.a(verticalArrangement2, centerVertically, composerImpl)
    composerImpl.X(-1323940314)
    val density5 = composerImpl.k(f1_2.e) as e2.b_2
    val layoutDirection5 = composerImpl.k(f1_2.k) as e2.i_2
    val viewConfiguration5 = composerImpl.k(f1_2.p) as k2_2
    val measureBlock3 = androidx.compose.ui.layout.a_2.i(modifier3)
    if (!isComposer) {
        b7.c_2.U()
        throw NullPointerException()
    }
    composerImpl.a0()
    if (composerImpl.L) {
        composerImpl.l(constructor)
    } else {
        composerImpl.k0()
    }
    composerImpl.x = false
    b7.c_2.o0(composerImpl, rowPolicy2, setMeasurePolicy)
    b7.c_2.o0(composerImpl, density5, setDensity)
    b7.c_2.o0(composerImpl, layoutDirection5, setLayoutDirection)
    b7.c_2.o0(composerImpl, viewConfiguration5, setViewConfiguration)
    composerImpl.q()
    com.google.android.gms.ads.internal.client.a_2.r(0, measureBlock3, e2_2(composerImpl), composerImpl, 2058660585)
    // A null title from either section type is shown as an empty string.
    val titleText = sectionTitle ?: ""
    val color = y0.q_2.e
    val fontSize = s0_2.z(16)
    // padding is reused below as the row's item spacing and as the row modifier's padding, so
    // changing it shifts all three places.
    val padding = 8f
    j3_2.b(titleText, com.facebook.internal.a0_2.x0(b1, 0.0f, padding, 1), color, fontSize, null, null, null, 0L, null, null,
        0L, 0, false, 1, 0, null, null, composerImpl, 3504, 3072, 122864)
    composerImpl.X(-1264274400)
    // Instagram handle row, shown only when a handle is given
    if (title2 != null) {
        val context = composerImpl.k(n0_2.b) as Context
        val modifier5 = ca.u0_2.p(b1, v.t_2(23, title2, context))
        composerImpl.X(693286680)
        val rowPolicy3 = q0_2.a(y.i_2.a, centerVertically, composerImpl)
        composerImpl.X(-1323940314)
        val density7 = composerImpl.k(f1_2.e) as e2.b_2
        val layoutDirection7 = composerImpl.k(f1_2.k) as e2.i_2
        val viewConfiguration7 = composerImpl.k(f1_2.p) as k2_2
        val measureBlock4 = androidx.compose.ui.layout.a_2.i(modifier5)
        if (!isComposer) {
            b7.c_2.U()
            throw NullPointerException()
        }
        composerImpl.a0()
        if (composerImpl.L) {
            composerImpl.l(constructor)
        } else {
            composerImpl.k0()
        }
        composerImpl.x = false
        b7.c_2.o0(composerImpl, rowPolicy3, setMeasurePolicy)
        b7.c_2.o0(composerImpl, density7, setDensity)
        b7.c_2.o0(composerImpl, layoutDirection7, setLayoutDirection)
        b7.c_2.o0(composerImpl, viewConfiguration7, setViewConfiguration)
        composerImpl.q()
        com.google.android.gms.ads.internal.client.a_2.r(0, measureBlock4, e2_2(composerImpl), composerImpl, 2058660585)
        val painter = ca.u0_2.A(R.drawable.instagram, composerImpl)
        val modifier9 = com.facebook.internal.a0_2.x0(b1, 4f, 0.0f, 2)
        ac.a_2.d(painter, "", modifier9, null, null, 0.0f, null, composerImpl, 440, 120)
        val sp5 = s0_2.z(14)
        // The handle is shown with @ in front, so title2 is expected without one. An empty string
        // still produces the row, showing only @.
        j3_2.b("@" + title2, null, color, sp5, null, d0_2.k, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
            composerImpl, 200064, 3072, 122834)
        com.google.android.gms.ads.internal.client.a_2.v(composerImpl, false, true, false, false)
    }
    com.google.android.gms.ads.internal.client.a_2.v(composerImpl, false, false, true, false)
    composerImpl.r(false)
    val modifier10 = u0_2.b(b1)
    composerImpl.X(733328855)
    val measurePolicy2 = y.s_2.c(alignment2, false, composerImpl)
    composerImpl.X(-1323940314)
    val density9 = composerImpl.k(f1_2.e) as e2.b_2
    val layoutDirection9 = composerImpl.k(f1_2.k) as e2.i_2
    val viewConfiguration9 = composerImpl.k(f1_2.p) as k2_2
    val measureBlock5 = androidx.compose.ui.layout.a_2.i(modifier10)
    if (!isComposer) {
        b7.c_2.U()
        throw NullPointerException()
    }
    composerImpl.a0()
    if (composerImpl.L) {
        composerImpl.l(constructor)
    } else {
        composerImpl.k0()
    }
    composerImpl.x = false
    b7.c_2.o0(composerImpl, measurePolicy2, setMeasurePolicy)
    b7.c_2.o0(composerImpl, density9, setDensity)
    b7.c_2.o0(composerImpl, layoutDirection9, setLayoutDirection)
    b7.c_2.o0(composerImpl, viewConfiguration9, setViewConfiguration)
    composerImpl.q()
    com.google.android.gms.ads.internal.client.a_2.r(0, measureBlock5, e2_2(composerImpl), composerImpl, 2058660585)
    // status decides what the lower box holds: LoadingState shows n1_2.a with colorPrimary at
    // centerAlignment, SuccessState builds the item row, and ErrorState or any other value leaves
    // the box empty.
    if (status is LoadingState) {
        composerImpl.X(1154458986)
        val centerAlignment = kn.a_2.j
        val modifier11 = y.l_2(centerAlignment, false)
        n1_2.a(modifier11, s0_2.j(R.color.colorPrimary, composerImpl), 0.0f, 0L, 0, composerImpl, 0, 28)
        composerImpl.r(false)
    } else if (status is SuccessState) {
        composerImpl.X(1154459275)
        val row = com.bumptech.glide.d_2.c0(composerImpl)
        composerImpl.X(773894976)
        composerImpl.X(-492369756)
        var rememberedScope = composerImpl.B()
        val empty = w6.c_2.d
        if (rememberedScope == empty) {
            // The holder is built only when nothing is stored yet, from b7.k_2.p(li.k_2.b), and
            // its b field is the coroutine scope later given to CoroutineBase.
            val coroutineContext = b7.k_2.p(li.k_2.b, composerImpl)
            val obj = i0.i0_2(coroutineContext)
            composerImpl.i0(obj)
            rememberedScope = obj
        }
        composerImpl.r(false)
        val coroutineScope = (rememberedScope as i0.i0_2).b
        composerImpl.r(false)
        // CoroutineBase receives the flow, the item, the stored coroutine scope and the row state,
        // under the constant key Unit.
        b7.k_2.c(
            Unit,
            CoroutineBase(
                flow,
                item,
                coroutineScope,
                row,
                null
            ),
            composerImpl
        )
        val spacing = padding
        val itemSpacing = y.g_2(spacing)
        val snapMetrics = nb.n_2.h
        composerImpl.X(-632873826)
        val zeroDp = 0f
        val snapState = t.g_2.a(composerImpl)
        val snapSpec = tg.j_2.a
        val snapIndex = tg.j_2.c
        composerImpl.X(-632875505)
        composerImpl.X(-1050829310)
        composerImpl.X(-3686552)
        // The snap layout info is rebuilt when e() reports a change for row or for snapMetrics.
        val layoutInfoChanged = composerImpl.e(row) or composerImpl.e(snapMetrics)
        var rememberedLayoutInfo = composerImpl.B()
        if (layoutInfoChanged || rememberedLayoutInfo == empty) {
            rememberedLayoutInfo = tg.b_2(row, snapMetrics)
            composerImpl.i0(rememberedLayoutInfo)
        }
        composerImpl.r(false)
        val layoutInfo = rememberedLayoutInfo as tg.b_2
        val endContentPadding = (composerImpl.k(f1_2.e) as e2.b_2).z(zeroDp)
        // c.value is set on every pass, not only when layoutInfo is rebuilt, so it always holds
        // zeroDp as converted by z through the current e2.b_2.
        layoutInfo.c.value = endContentPadding
        composerImpl.r(false)
        composerImpl.X(-632874525)
        val argsArray = arrayOf(layoutInfo, snapState, snapSpec, snapIndex)
        composerImpl.X(-3685570)
        var argsChanged = false
        // or does not short-circuit, so e() is called for all four arguments even after one
        // reports a change.
        for (arg in argsArray) {
            argsChanged = argsChanged or composerImpl.e(arg)
        }
        var rememberedFling = composerImpl.B()
        if (argsChanged || rememberedFling == empty) {
            // Built only when e() reported a change for layoutInfo, snapState, snapSpec or
            // snapIndex, or when nothing is stored yet.
            rememberedFling = tg.i_2(
                layoutInfo,
                snapState,
                snapSpec,
                snapIndex
            )
            composerImpl.i0(rememberedFling)
        }
        composerImpl.r(false)
        val snapFling = rememberedFling as tg.i_2
        composerImpl.r(false)
        composerImpl.r(false)
        composerImpl.r(false)
        val modifier12 = com.facebook.internal.a0_2.x0(u0_2.b(b1), 0.0f, spacing, 1)
        // The row gets row as its state, itemSpacing from padding, centerVertically and snapFling.
        // SectionRowContent draws its items from status, selected, onSelect, item and changed.
        ac.a_2.k(modifier12, row, null, false, itemSpacing, centerVertically, snapFling, false,
            SectionRowContent(status, selected, onSelect, item, changed), composerImpl, 221190, 140)
        composerImpl.r(false)
    } else if (status is ErrorState) {
        // ErrorState and unknown statuses each open and close an empty group under its own key, so
        // nothing is drawn in the box.
        composerImpl.X(1154465326)
        composerImpl.r(false)
    } else {
        composerImpl.X(1154465346)
        composerImpl.r(false)
    }
    com.google.android.gms.ads.internal.client.a_2.v(composerImpl, false, true, false, false)
    com.google.android.gms.ads.internal.client.a_2.v(composerImpl, false, true, false, false)
    com.google.android.gms.ads.internal.client.a_2.v(composerImpl, false, true, false, false)
    val traceInfo2 = a0_2.a
    val scope = composerImpl.t()
    if (scope != null) {
        // The restart block receives title2 and images2 after the default bits have been applied,
        // together with both changed masks.
        scope.d = TopNailsSectionRestart(item, status, selected, onSelect, flow, title2, images2, changed, changed1)
    }
}
