package app.util

import java.io.File

// Get the cache size as a coroutine function
suspend fun cacheSize(cache: ImageCache): Long =
    cache.imageDir.walkTopDown().filter(File::isFile).map(File::length).sum()
