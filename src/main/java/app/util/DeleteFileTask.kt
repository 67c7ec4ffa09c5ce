package app.util

import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Deletes one saved nail image of the cache; run it with withContext(Dispatchers.IO, task).
 */
class DeleteFileTask(private val cache: ImageCache, private val fileName: String) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = File(cache.getImagePath(fileName)).delete()
}
