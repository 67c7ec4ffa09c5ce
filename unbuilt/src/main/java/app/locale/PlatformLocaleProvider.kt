/*
 * Supplies the default locale list as an AndroidxLocaleList of LocaleWrapper items, caching the
 * built list and rebuilding it only when the platform returns another LocaleList object. The lock
 * keeps the cached list and the instance it came from updated together.
 */
package app.locale

import android.os.LocaleList
import java.util.Locale

internal class PlatformLocaleProvider : LocaleProvider {
    private var cachedLocaleList: AndroidxLocaleList? = null
    private var platformLocaleList: LocaleList? = null

    private val lock = Any()
    override fun getLocaleList(): AndroidxLocaleList {
        // Read outside the lock; only the comparison and the cache update are guarded.
        val platformLocaleList = LocaleList.getDefault()

        synchronized(lock) {
            var cachedLocaleList = this.cachedLocaleList
            // Rebuild only when the platform hands out a different list instance.
            if (cachedLocaleList == null || platformLocaleList !== this.platformLocaleList) {
                val newList = mutableListOf<LocaleWrapper>()

                for (i in 0 until platformLocaleList.size()) {
                    val locale = platformLocaleList[i]

                    newList.add(
                        LocaleWrapper(
                            PlatformLocale(locale)
                        )
                    )
                }

                cachedLocaleList = AndroidxLocaleList(newList)

                this.cachedLocaleList = cachedLocaleList
                this.platformLocaleList = platformLocaleList
            }
            return cachedLocaleList
        }
    }

    /**
     * Builds a new wrapper on every call with no caching; "fr-CA" yields a PlatformLocale for
     * French in Canada.
     */
    override fun forLanguageTag(languageTag: String): PlatformLocale {
        return PlatformLocale(
            Locale.forLanguageTag(languageTag)
        )
    }
}
