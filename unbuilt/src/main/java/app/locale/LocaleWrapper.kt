/*
 * Wraps a platform locale so that equality, hashing and toString all use its language tag; two
 * wrappers for separate Locale objects tagged "en-US" are equal.
 */
package app.locale

class LocaleWrapper(
    val platformLocale: PlatformLocale,
) {
    val languageTag: String
        get() {
            return platformLocale.javaLocale.toLanguageTag()
        }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false

        if (other !is LocaleWrapper) return false
        if (this === other) return true
        return languageTag == other.languageTag
    }

    override fun hashCode(): Int {
        return languageTag.hashCode()
    }

    override fun toString(): String {
        return languageTag
    }

    companion object
}
