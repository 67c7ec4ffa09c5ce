/*
 * Builds the composable body of a lazy layout from a measure policy and a state holding an item
 * provider. It remembers one item content factory, which keeps item state in the given
 * SaveableStateHolder. It also remembers one SubcomposeLayoutState, whose reuse policy is built
 * from that factory. When a prefetch state is given, a prefetcher uses the same factory and layout
 * state to compose items ahead of time. Measuring runs the policy inside a measure scope that
 * wraps the factory and the subcompose scope.
 */
package app.nails3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutItemReusePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetcher
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.ralvolio.naillibrary.R

// NailListContent is built in src/main/java (same path); this is a copy of Compose foundation's
// internal lazy layout content.
// Content of a lazy layout: keeps the item factory and the subcompose state across
// recompositions and prefetches items when a prefetch state is given.
@OptIn(ExperimentalFoundationApi::class)
fun lazyLayoutContent(
    prefetchState: LazyLayoutPrefetchState?,
    modifier: Modifier,
    measurePolicy: LazyLayoutMeasureScope.(Constraints) -> MeasureResult,
    itemProvider: State<LazyLayoutItemProvider>
): @Composable (SaveableStateHolder) -> Unit = { saveableStateHolder ->
    val itemContentFactory = remember {
        // The provider is read inside the lambda, not captured here. This lets the factory, though
        // remembered only once, see later values of itemProvider.
        LazyLayoutItemContentFactory(saveableStateHolder) { itemProvider.value }
    }
    val subcomposeLayoutState = remember {
        // Remembered once, so subcomposed item slots and their reuse policy survive recomposition.
        SubcomposeLayoutState(LazyLayoutItemReusePolicy(itemContentFactory))
    }
    if (prefetchState != null) {
        // Skipped when prefetchState is null, so no items are composed ahead of need.
        LazyLayoutPrefetcher(prefetchState, itemContentFactory, subcomposeLayoutState)
    }
    SubcomposeLayout(
        subcomposeLayoutState,
        modifier,
        remember(itemContentFactory, measurePolicy) {
            { constraints ->
                with(LazyLayoutMeasureScopeImpl(itemContentFactory, this)) {
                    // The enclosing lambda is rebuilt only when the factory or measurePolicy
                    // changes. Inside it, `this` is the subcompose measure scope handed to the
                    // wrapper.
                    measurePolicy(constraints)
                }
            }
        }
    )
}
