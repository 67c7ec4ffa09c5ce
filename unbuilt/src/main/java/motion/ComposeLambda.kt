/*
 * Wraps a target and a changed mask as a composable (Composer, Int) -> Unit, and kind picks which
 * screen or part it composes. invoke forwards to content, which casts target to the one type its
 * kind expects, so a mismatched target throws ClassCastException. Most kinds set the lowest bit of
 * changed and pass it through ComposeFunctions.updateChangedFlags. Kind 0 skips the update step.
 * Kinds 1 and 5 first check the incoming flags and may skip to the group end instead of composing.
 */
package motion

import appbar.AppBarParts
import appbar.AppBarState
import appbar.NavigationIcon
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.ui.fragments.topnails.TopNailsScreen
import components.Components
import compose.ComposeFunctions
import content.ContentScreen
import content.ContentState
import details.DetailsScreen
import details.DetailsState
import feature.FeatureState
import lambdas.ComposableLambdas
import material.AppBars
import runtime.Composer
import runtime.ComposerImpl
import viewmodel.TopNailsState

/**
 * changed is fixed when the object is built and is fed into each call. flags arrives fresh on
 * every invoke, and only kinds 1 and 5 read it.
 */
class ComposeLambda(val target: Any?, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {

    fun content(composer: Composer, flags: Int) {
        when (kind) {
            // Sets the lowest bit of changed but hands it to run without updateChangedFlags.
            0 -> (target as RetryCallback).run(composer, changed or 1)
            1 -> {
                // Skips only when the masked flags equal 2 and the composer reports skipping.
                // Flags 2 gives 2 and 0xb = 2, so it may skip. Flags 3 gives 3, so it always
                // composes.
                if ((flags and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                (target as androidx.compose.foundation.lazy.layout.o_2).e(changed, composer, 0)
            }
            2 -> (target as androidx.compose.ui.platform.e1_2).a(
                composer,
                ComposeFunctions.updateChangedFlags(changed or 1)
            )
            3 -> com.google.android.play.core.oblanex.q_2.b(
                target as FeatureState,
                composer,
                ComposeFunctions.updateChangedFlags(changed or 1)
            )
            4 -> Components.appBarContent(
                target as AppBarState,
                composer,
                ComposeFunctions.updateChangedFlags(changed or 1)
            )
            5 -> {
                // Same skip check as kind 1, made before any color lookup or app bar call.
                if ((flags and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Passes the colorPrimary resource id and the composer to s0_2.j, and the result
                // becomes the fifth topAppBar argument.
                val color = com.google.android.play.core.oblanex.s0_2.j(R.color.colorPrimary, composer)
                // The navigation slot gets a composable lambda built from NavigationIcon, which
                // receives changed and the target cast to Function1. The other slots take null, 0L
                // and 0.0f.
                AppBars.topAppBar(
                    AppBarParts.title,
                    null,
                    null,
                    ComposableLambdas.composableLambda(composer, 1712695468, NavigationIcon(changed, 0, target as Function1<*, *>)),
                    color,
                    0L,
                    0.0f,
                    composer,
                    3078,
                    102
                )
            }
            6 -> Components.actionContent(
                target as Function0<*>,
                composer,
                ComposeFunctions.updateChangedFlags(changed or 1)
            )
            7 -> ContentScreen.show(
                target as ContentState,
                composer,
                ComposeFunctions.updateChangedFlags(changed or 1)
            )
            8 -> DetailsScreen.show(
                target as DetailsState,
                composer,
                ComposeFunctions.updateChangedFlags(changed or 1)
            )
            else -> TopNailsScreen.content(
                target as TopNailsState,
                composer,
                ComposeFunctions.updateChangedFlags(changed or 1)
            )
        }
    }

    /**
     * Delegating lets the object serve wherever a (Composer, Int) -> Unit is expected.
     */
    override fun invoke(composer: Composer, flags: Int) {
        content(composer, flags)
    }
}
