/*
 * Sends Firebase Analytics events through one shared FirebaseAnalytics instance obtained when the
 * object is first initialized. Callers pass one of the string constants below as the event name.
 * logEvent lets them attach any parameters through a builder lambda. logError covers failures by
 * attaching a record id and an exception message under the standard item-id and value parameter
 * keys. Neither method catches anything, and neither holds state besides the analytics instance.
 */
package com.ralvolio.naillibrary.services

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ralvolio.naillibrary.model.NailRecord

object AnalyticsService {
  /**
   * Fetched through the Firebase KTX accessor during object initialization, so the default
   * Firebase app must exist before logEvent, logError or this property is first reached; reading a
   * const val is inlined and does not start that initialization.
   */
  val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
  /**
   * Firebase accepts event names of at most 40 letters, digits and underscores starting with a
   * letter; the longest name here has 39 characters, so new names should stay within that form.
   */
  const val EVENT_APPLIED_TAG = "applied_tag"
  const val EVENT_RUNNING_CLEAN_WORKER = "running_clean_worker"
  const val EVENT_RUNNING_CACHE_CLEANER = "running_cache_cleaner"
  const val EVENT_CLEAN_WORKER_DELETED = "clean_worker_deleted"

  /**
   * From here on the names cover user actions, retries and failures; any of them may be sent
   * through logEvent or logError, since both take a plain string.
   */
  const val EVENT_FAILED_NETWORK_ERROR = "failed_network_error"
  const val EVENT_SWIPE_RIGHT = "swipe_right"
  const val EVENT_SWIPE_LEFT = "swipe_left"
  const val EVENT_SAVE_TOP_NAILS = "save_top_nails"
  const val EVENT_SUBSCRIBED_TO_NAILS_OF_THE_WEEK = "subscribed_to_nails_of_the_week"
  const val EVENT_UNSUBSCRIBED_FROM_NAILS_OF_THE_WEEK = "unsubscribed_from_nails_of_the_week"
  const val EVENT_CREATED_TAG = "created_tag"
  const val EVENT_UPDATE_SETTING_DAYS_TO_KEEP_SAVED_NAILS =
    "update_setting_days_to_keep_saved_nails"
  const val EVENT_UPDATE_SETTING_AUTO_DELETE_NAILS = "update_setting_auto_delete_nails"
  const val EVENT_TUTORIAL_SKIPPED = "tutorial_skipped"
  const val EVENT_RETRY_SAVE_NAILS = "retry_save_nails"
  const val EVENT_FAILED_WORKER_WRONG_SAVE_NAILS_PARAMS = "failed_worker_wrong_save_nails_params"
  const val EVENT_RETRY_SAVE_NAILS_SUCCESS = "retry_save_nails_success"
  const val EVENT_FAILED_TO_SAVE_NAILS = "failed_to_save_nails"
  const val EVENT_SKIPPING_VOTE_ALREADY_VOTED = "skipping_vote_already_voted"
  const val EVENT_REACHED_SAVE_NAILS_RETRY_LIMIT = "reached_save_nails_retry_limit"
  const val EVENT_SHOWED_REVIEW_REQUEST_PLAY = "showed_review_request_play"
  const val EVENT_SHOWED_REVIEW_REQUEST_INAPP = "showed_review_request_inapp"
  const val EVENT_FAILED_TO_LOAD_NAILS_OF_THE_WEEK = "failed_to_load_nails_of_the_week"
  const val EVENT_FAILED_TO_LOAD_NAILS_OF_THE_DAY = "failed_to_load_nails_of_the_day"
  const val EVENT_FAILED_TO_LOAD_NAILS_OF_THE_MONTH = "failed_to_load_nails_of_the_month"
  const val EVENT_FAILED_TO_LOAD_CMS_NAILS = "failed_to_load_cms_nails"
  const val EVENT_FAILED_TO_LOAD_NAILS = "failed_to_load_nails"
  const val EVENT_FAILED_TO_LOAD_NAILS_IMAGE = "failed_to_load_nails_image"
  const val EVENT_DELETE_NAILS = "delete_nails"
  const val EVENT_FAILED_TO_DELETE_NAILS = "failed_to_delete_nails"
  const val EVENT_DELETE_ALL_NAILS = "delete_all_nails"
  const val EVENT_DELETE_MULTIPLE_NAILS = "delete_multiple_nails"
  const val EVENT_FAILED_TO_DELETE_ALL_NAILS = "failed_to_delete_all_nails"
  const val EVENT_FAILED_TO_DELETE_CACHE_FILE = "failed_to_delete_cache_file"
  const val EVENT_FAILED_INCREMENT = "failed_increment"
  const val EVENT_FAILED_DECREMENT = "failed_decrement"
  const val EVENT_FAILED_TO_PURCHASE_PACKAGE = "failed_to_purchase_package"
  const val EVENT_FAILED_TO_RESTORE_PURCHASES = "failed_to_restore_purchases"
  const val EVENT_FAILED_TO_START_PRO_ACCESS_PURCHASE = "failed_to_start_pro_access_purchase"
  const val EVENT_FAILED_TO_GET_OFFERINGS = "failed_to_get_offerings"
  const val EVENT_SHOW_PRO_ACCESS_INFO_DIALOG = "show_pro_access_info_dialog"
  const val EVENT_FAILED_TO_LOG_LIKE = "failed_to_log_like"
  const val EVENT_FAILED_TO_CALCULATE_GALLERY_STORAGE = "failed_to_calculate_gallery_storage"
  const val EVENT_FAILED_TO_GET_PURCHASER_INFO = "failed_to_get_purchaser_info"
  const val EVENT_GALLERY_STORAGE_CALCULATED = "gallery_storage_calculated"

  /**
   * Creates a Bundle only when a builder is given: the lambda runs against a fresh
   * ParametersBuilder and its bundle becomes the event parameters; for example
   * logEvent(EVENT_SWIPE_LEFT) { param("k", "v") } sends one string parameter.
   */
  fun logEvent(eventType: String, builder: (ParametersBuilder.() -> Unit)? = null) {
    if (builder != null) {
      val paramBuilder = ParametersBuilder()
      builder.invoke(paramBuilder)
      firebaseAnalytics.logEvent(eventType, paramBuilder.bundle)
    } else {
      // Without a builder the event goes out with a null Bundle, meaning no parameters at all.
      firebaseAnalytics.logEvent(eventType, null)
    }
  }

  /**
   * Always sends the event, even when both nailRecord and ex are null, in which case the Bundle is
   * empty.
   */
  fun logError(eventType: String, nailRecord: NailRecord? = null, ex: Exception? = null) {
    val params = ParametersBuilder()
    if (nailRecord != null) {
      // Only the record id is sent, under ITEM_ID; url, shards and weight_total are left out.
      params.param(FirebaseAnalytics.Param.ITEM_ID, nailRecord.id)
    }
    // An exception with a null message adds nothing, so the event then carries at most the id.
    ex?.message?.let {
      params.param(FirebaseAnalytics.Param.VALUE, it)
    }
    firebaseAnalytics.logEvent(eventType, params.bundle)
  }
}
