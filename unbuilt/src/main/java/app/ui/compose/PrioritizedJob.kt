/*
 * Pairs a q1_2 priority with a coroutine Job, both fixed at construction.
 */
package app.ui.compose

import kotlinx.coroutines.Job

class PrioritizedJob(@JvmField val priority: q1_2, @JvmField val job: Job)
