package com.ralvolio

/**
 * The clean-up worker under the name HomeFragment schedules it by.
 */
typealias CleanImagesWorker = com.ralvolio.naillibrary.workers.CleanImagesWorker
