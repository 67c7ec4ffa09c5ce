/*
 * Packs many unrelated one-argument behaviours into one function object. The selector fixes which
 * branch runs and how the three untyped fields are cast, so each call site must put values of the
 * right types in the right slots. Selectors 0 and 1 go through createDisposable. Selectors 6 and
 * 10, and every unlisted selector such as 5, cast the input to Throwable and continue in the
 * Throwable overload. Branch 3 returns a Boolean, branch 7 a back-stack entry or null, and the
 * side-effect branches return Unit.
 */
package app.ui.compose

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import com.ralvolio.naillibrary.ui.fragments.settings.SettingsFragment
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Package
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// One function object serving several call sites; [selector] picks the behaviour.
class MultiPurposeLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val selector: Int,
) : (Any?) -> Any? {

    /**
     * Puts conditionState in first, container in second and handleState in third, with selector 1,
     * which is the slot order the non-zero branch of createDisposable casts to.
     */
    constructor(
        container: androidx.compose.foundation.lazy.layout.s_2?,
        conditionState: i0.g1_2<Any?>,
        handleState: i0.g1_2<Any?>,
    ) : this(conditionState, container, handleState, 1)

    /**
     * Selector 0 only builds an o_2 from the three fields. Any other selector first checks s0_2.d
     * on first; when that is true, it calls b() on the container and stores the container, even a
     * null one, in handleState. It then always returns a u.o1_2 over handleState.
     */
    fun createDisposable(scope: i0.s0_2): i0.r0_2 {
        return when (selector) {
            0 -> o_2(first as i0.g1_2<Any?>, second as Map<*, *>, third as x.m_2?, 0)

            else -> {
                if (s0_2.d(first as i0.g1_2<Any?>)) {
                    val handleState = third as i0.g1_2<Any?>
                    val container = second as androidx.compose.foundation.lazy.layout.s_2?
                    container?.b()
                    handleState.value = container
                }
                u.o1_2(third as i0.g1_2<Any?>, 1)
            }
        }
    }

    override fun invoke(input: Any?): Any? {
        when (selector) {
            0 -> {
                return createDisposable(input as i0.s0_2)
            }

            1 -> {
                return createDisposable(input as i0.s0_2)
            }

            2 -> {
                val delta = (input as Number).toFloat()
                // The sign flips the delta before a() and flips the result back, so consumption is
                // in delta's own sign and compared by magnitude. Example: delta 10 with the flag false passes -10;
                // a return of -4 gives 4, and 4 < 10 cancels the job.
                val direction = if ((first as w.e_2).e) 1f else -1f
                val multipliedValue = direction * delta
                val scrollConsumed = (second as w.b1_2).a(multipliedValue) * direction
                // Equal magnitudes keep the job running: consuming all 10 of a delta of 10 does
                // not cancel it, and a zero delta never cancels.
                if (abs(scrollConsumed) < abs(delta)) {
                    (third as Job).cancel(
                        com.bumptech.glide.e_2.H(
                            "Scroll animation cancelled because scroll was not consumed " +
                                    "($scrollConsumed < $delta)",
                            null
                        )
                    )
                }
                return Unit
            }

            3 -> {
                val index = (input as Number).toInt()
                val itemProvider = first as androidx.compose.foundation.lazy.layout.o_2
                // Valid indices run from 0 to itemCount minus one. With itemCount 5, index 5
                // throws, and an empty provider rejects every index.
                if (index < 0 || index >= itemProvider.itemCount) {
                    throw IllegalArgumentException(
                        "Can't scroll to index $index, it is out of " +
                                "bounds [0, ${itemProvider.itemCount})"
                    )
                }
                com.google.android.play.core.oblanex.s0_2.D(
                    second as CoroutineScope,
                    null,
                    0,
                    androidx.compose.foundation.lazy.layout.e0_2(
                        third as androidx.compose.foundation.lazy.layout.a0_2,
                        index,
                        null
                    ),
                    3
                )
                return true
            }

            4 -> {
                val receiver = input as p1.s_2
                val description = first as String
                p1.o_2.d.a(receiver, p1.q_2.a[2], description)
                val drawerState = second as e0.n0_2
                // The description is set on every call. The extra g entry, whose t_2 action is
                // built from the drawer state and scope, is added only while drawerState.a.d()
                // equals Open.
                if (drawerState.a.d() as e0.o0_2 == e0.o0_2.Open) {
                    val action = t_2(3, drawerState, third as CoroutineScope)
                    (receiver as p1.h_2).g(p1.g_2.n, p1.a_2(null, action))
                }
                return Unit
            }

            6 -> {
                invoke(input as Throwable)
                return Unit
            }

            7 -> {
                val backStackEntry = input as u3.j_2
                // An entry whose c is not a u3.z_2 yields null, as does a null answer from
                // navigator.c.
                val destination = backStackEntry.c as? u3.z_2 ?: return null
                val navigator = first as u3.q0_2<u3.z_2>
                val bundle = backStackEntry.a()
                val navOptions = second as u3.f0?
                aj.x_2.v(third)
                val trans = navigator.c(destination, bundle, navOptions) ?: return null
                // If navigator.c returns a value equal to the destination, the original entry is
                // reused. Otherwise navigator.b().b builds a new entry from that value and its f
                // applied to a fresh backStackEntry.a() result.
                return if (trans == destination) {
                    backStackEntry
                } else {
                    navigator.b().b(trans, trans.f(backStackEntry.a()))
                }
            }

            8 -> {
                // A null input does nothing. The observer made by handleOwner.h from third is
                // added only when y over handleOwner.m() and the fragment tag is false, and the
                // view lifecycle state passes the a check against CREATED.
                if (input as androidx.lifecycle.x_2? != null) {
                    val handleOwner = first as w3.j_2
                    val owner = second as Fragment
                    if (!ii.j0_2.y(handleOwner.m() as Iterable<*>, owner.tag)) {
                        val lifecycle = owner.viewLifecycleOwner.lifecycle
                        if ((lifecycle as androidx.lifecycle.z_2).d.a(androidx.lifecycle.p_2.CREATED)) {
                            val observer =
                                (handleOwner.h as (Any?) -> Any?).invoke(third as u3.j_2) as androidx.lifecycle.w_2
                            lifecycle.a(observer)
                        }
                    }
                }
                return Unit
            }

            9 -> {
                val customerInfo = input as CustomerInfo
                val all: Map<String, EntitlementInfo> = customerInfo.entitlements.all
                val preference = first as Preference
                // An active entitlement whose productIdentifier equals preference.m switches to
                // the managing text and click target. An empty entitlement map, or one holding
                // only inactive or other products, falls to the Package branch.
                if (all.values.any {
                        it.productIdentifier == preference.m && it.isActive
                    }
                ) {
                    // Comparing first means i() runs only when the text really changes; the
                    // package title below uses the same guard.
                    if (!TextUtils.equals("Manage Subscription", preference.i)) {
                        preference.i = "Manage Subscription"
                        preference.i()
                    }
                    val fragment = third as SettingsFragment
                    preference.g = com.google.android.exoplayer2.analytics.i_2(10, customerInfo, fragment)
                } else {
                    val packages = second as Package
                    val title = packages.product.title
                    if (!TextUtils.equals(title, preference.i)) {
                        preference.i = title
                        preference.i()
                    }
                    val description = packages.product.description
                    preference.x(description)
                    val fragment = third as SettingsFragment
                    preference.g = rb.a_2(fragment, 8)
                }
                return Unit
            }

            10 -> {
                invoke(input as Throwable)
                return Unit
            }

            else -> {
                invoke(input as Throwable)
                return Unit
            }
        }
    }

    operator fun invoke(th: Throwable) {
        when (selector) {
            6 -> {
                val callback = first as (Any?) -> Any?
                callback.invoke(th)

                val obj = second as z4.h_2
                (obj.d as kl.g_2).l(th)

                // Hand every element still left to the handler until none remains
                do {
                    var nextChild: Any? = (obj.d as kl.g_2).i()
                    // A kl.i_2 counts as nothing left, so the loop stops at the first null or
                    // kl.i_2 returned by i(). Each element before that goes to third together with
                    // th.
                    if (nextChild is kl.i_2) {
                        nextChild = null
                    }
                    val handled = if (nextChild == null) {
                        null
                    } else {
                        (third as (Any?, Any?) -> Any?).invoke(nextChild, th)
                        Unit
                    }
                } while (handled != null)
            }

            10 -> {
                if (first !== kl.e_2.l) {
                    (second as kl.c_2).c
                    aj.x_2.v(third)
                    throw NullPointerException()
                }
            }

            else -> {
                val obj = first as (Any?) -> Any?
                val obj2 = third as CoroutineContext
                // For every selector except 6 and 10, the result of s on first and second is
                // passed, only when not null, to ac.a_2.T along with the CoroutineContext held in
                // third.
                val awaitClose = com.facebook.appevents.i_2.s(obj, second, null)
                if (awaitClose != null) {
                    ac.a_2.T(obj2, awaitClose)
                }
            }
        }
    }
}
