/*
 * Each instance() call builds a new u7_2, starts it, then calls a().
 */
package app.singletons

import com.ironsource.u7_2

object ManagersThreadProvider {
    val instance: () -> u7_2 = {
        u7_2("managersThread").apply {
            start()
            a()
        }
    }
}
