package app.util

import kotlinx.coroutines.flow.MutableStateFlow

// App-wide loading flags that the home screen writes.
object LoadingState {
    val isLoading = MutableStateFlow(false)
    val count = MutableStateFlow(0)
}
