/*
 * Top-level constants shared across the package: string keys and broadcast action names, plus one
 * Int limit and one Long limit.
 */
package com.ralvolio.naillibrary.util

const val KEY_ON_BOARDING_SHOWCASE = "com.ralvolio.showcase.onboarding"

const val LOAD_IMAGE_TIMEOUT = 10000
const val MAX_NAILS_TO_RETRIEVE = 10000L

const val LOCAL_BROADCAST_PURCHASE_COMPLETED = "com.ralvolio.naillibrary.broadcast.purchasecompleted"
const val LOCAL_BROADCAST_INIT_PRO_UNLOCK_PURCHASE = "com.ralvolio.naillibrary.broadcast.unlockpro"
