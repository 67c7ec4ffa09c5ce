/*
 * Reports through the callback whether the nail's loaded tags include tagId. A failed lookup sends
 * an error status instead of calling back.
 */
package app.tags

import timber.log.Timber

suspend fun ElsaLixViewModel.tagPresenceCheck(nailId: String, nailsTagCrossRef: (Boolean) -> Unit, tagId: Int) {
    try {
        nailsDao.findNailWithTags(nailId).tags.apply {
            nailsTagCrossRef(this.find {
                it.tagId == tagId
            } != null)
        }
    } catch (e: Exception) {
        Timber.d(e)
        sendEvent(StatusMessage("Error occurred."))
    }
}
