/*
 * Hands each of four nail-list requests straight to the injected Styles4NailzService and returns
 * its result unchanged, so any exception it throws reaches the caller, inside a coroutine.
 */
package com.ralvolio.naillibrary.data.repo

import com.ralvolio.naillibrary.data.api.interfaces.Styles4NailzService
import com.ralvolio.naillibrary.data.api.model.Nails

class NailsRepository(private val styles4NailzService: Styles4NailzService) {

  suspend fun getNails(): List<Nails> {
    return styles4NailzService.getNails()
  }

  suspend fun getNailsOfTheDay(): List<Nails> {
    return styles4NailzService.getNailsOfTheDay()
  }

  suspend fun getNailsOfTheWeek(): List<Nails> {
    return styles4NailzService.getNailsOfTheWeek()
  }

  suspend fun getNailsOfTheMonth(): List<Nails> {
    return styles4NailzService.getNailsOfTheMonth()
  }

}
