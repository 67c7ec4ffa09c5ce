package app.util

// Set a LoadingState count
suspend fun setValue(value: Int) = LoadingState.count.emit(value)
