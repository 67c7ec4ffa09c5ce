package app.nails3

import app.model.IdentifiedLink
import com.bumptech.glide.c_2
import com.google.android.play.core.assetpacks.s0_2
import il.m0_2
import il.s1_2

/**
 * Id 0 launches ShareNailLambda; any other id marks the state as loading and launches
 * SaveNailLambda.
 */
class NailImageHandler(private val fragment: NailFragment, private val id: Int) : (IdentifiedLink) -> Unit {
    override fun invoke(nail: IdentifiedLink) {
        when (id) {
            0 -> {
                val vm = fragment.viewModel
                s0_2.D(c_2.v(vm), m0_2.b, 0, ShareNailLambda(nail, vm), 2)
            }
            else -> {
                val vm = fragment.viewModel
                // Loading is set before the launch, so the state shows it while the save coroutine
                // runs.
                vm.uiState.value = vm.uiState.value.copy(loading = true)
                s0_2.D(c_2.v(vm), s1_2.b, 0, SaveNailLambda(nail, vm), 2)
            }
        }
    }
}
