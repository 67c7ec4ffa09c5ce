/*
 * Acts as one multipurpose object whose integer kind picks which behavior several interface
 * methods provide: enum lookups by protocol number, creation of crypto engines, and calls that
 * pass class loaders and files on to external helpers. The companion holds two global switches
 * that gate the prefixed logging in logWithLevel. The boolean constructor sets those switches, so
 * creating such an instance changes logging for all later logWithLevel calls. getDatabase keeps
 * one NailsDatabase in a static slot, and preloadNailTypes relies on it to seed tags. The
 * remaining methods forward messages to android.util.Log under a fixed tag or hand work to the
 * main thread.
 */
package app.nails2

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import app.api.ApiEnum
import app.api.LabelValueType
import app.api.MetricKind
import app.api.PathTranslation
import app.util.ImageCache
import app.diagnostics.ProviderAction
import app.dbinit.DatabaseCallback
import app.dbinit.NailMigrations
import app.entity.TagEntity
import app.firestore.bundle.LimitType
import app.follower.interfaces.HaircutSubmitExecutor
import app.index.QueryScope
import app.logging.Logger
import app.query.Direction
import app.storage.DatabaseFactory
import app.tags.DialogMode
import app.tags.TagManagerDialog
import app.tasks.RunnableWrapper
import app.util.DexInstaller
import app.work.Request
import app.network2.RequestBuilder

import com.facebook.appevents.d_2
import com.facebook.appevents.g_2
import com.google.protobuf.Internal
import com.ralvolio.naillibrary.data.database.NailsDatabase

import java.io.File
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

import javax.crypto.KeyAgreement

// The pro-dialog factory (newConfig) is built in src/main/java/app/nails2/NailHelper.kt.
class NailHelper(@JvmField var kind: Int) : PrefixMatcher, Internal.EnumLiteMap<Internal.EnumLite>,
    ProviderAction,
    Logger, DexInstaller, RequestBuilder, HaircutSubmitExecutor {

    companion object {
        /**
         * Shared by all instances. When false, logWithLevel drops only level 1 debug messages;
         * warnings and errors still log while loggingEnabled is true.
         */
        @JvmField
        var verboseEnabled = false

        /**
         * Master switch read first by logWithLevel; while it is false nothing is logged at any
         * level.
         */
        @JvmField
        var loggingEnabled = false

        // Level 1 is debug (only when verbose), 2 is warning, 3 is error
        @JvmStatic
        @Suppress("LogsUsedInProductionCode")
        fun logWithLevel(level: Int, tag: String, message: String, throwable: Exception?) {
            if (!loggingEnabled) {
                return
            }
            // Android log tags are limited to 23 characters on older platform versions, so the
            // prefixed tag is cut. A tag of "db" gives a 7-character tag kept whole, while a
            // 30-character tag keeps only its first 18 characters after the 5-character prefix.
            val logTag = "hsft_$tag".take(23)

            // Levels other than 0 to 3 match no branch and log nothing.
            when (level) {
                0 -> throw NullPointerException()
                1 -> {
                    if (verboseEnabled) {
                        Log.d(logTag, message, throwable)
                    }
                }
                2 -> Log.w(logTag, message, throwable)
                3 -> Log.e(logTag, message, throwable)
            }
        }

        @JvmStatic
        suspend fun preloadNailTypes(helper: NailHelper, context: Context) {
            // Goes through the locked singleton, so seeding writes to the same database instance
            // that other getDatabase callers receive.
            val db = helper.getDatabase(context)
            val tagDao = db.getTagDao()

            // Insert predefined nail types
            val nailTypes = listOf(
                "French Nails",
                "Long Nails",
                "Short Nails",
                "Stiletto Nails",
                "Coffin Nails"
            )

            // Each call upserts all five names in list order, one call per tag and each with id 0;
            // running it again repeats the same five upserts.
            nailTypes.forEach { type ->
                val tag = TagEntity(0, type)
                tagDao.upsertTag(tag)
            }
        }

        @JvmStatic
        fun newSelectionFragment(initiallySelected: List<String>?, mode: DialogMode): TagManagerDialog {
            val args = Bundle().apply {
                // A null list stores a null array under the key rather than an empty array.
                putStringArray("arg_nail_ids", initiallySelected?.toTypedArray())
                // Stores the enum constant's name, not its ordinal.
                putString("arg_mode", mode.name)
            }
            return TagManagerDialog().apply { arguments = args }
        }
    }

    // Kinds outside the supported set fall back to 14; the second argument is ignored
    constructor(
        level: Int,
        flags: Int,
    ) : this(
        when (level) {
            // For example, level 17 keeps kind 17, while level 22 or 14 both end up as kind 14.
            15, 16, 17, 18, 19, 20, 21, 28, 29 -> level
            else -> 14
        }
    )


    /**
     * Kind 24 matches no kind-specific branch in this class, so such an instance takes each
     * method's fallback branch. The flags it writes are companion-wide and persist after the
     * instance is gone.
     */
    constructor(verbose: Boolean, logging: Boolean) : this(24) {
        verboseEnabled = verbose
        loggingEnabled = logging
    }

    /**
     * These fixed-tag loggers ignore loggingEnabled and verboseEnabled, so they log regardless of
     * the companion switches. The CharSequence is converted with toString because Log takes a
     * String.
     */
    override fun logErrorWithThrowable(message: CharSequence, throwable: Throwable?) {
        Log.e("LogRocket", message.toString(), throwable)
    }

    override fun logWarningWithThrowable(message: CharSequence, throwable: Throwable?) {
        Log.w("LogRocket", message.toString(), throwable)
    }

    override fun installDexFiles(
        cl: ClassLoader?,
        dex: File?,
        optimizedDirectory: File?,
        suppressedExceptions: Boolean
    ): Boolean {
        // Kind 0 and every other kind pass the same first six arguments and differ only in the
        // last one.
        return when (kind) {
            0 -> d_2.y(
                cl,
                dex,
                optimizedDirectory,
                suppressedExceptions,
                d_2(26),
                "path",
                d_2(29)
            )
            else -> d_2.y(
                cl,
                dex,
                optimizedDirectory,
                suppressedExceptions,
                d_2(26),
                "path",
                androidx.work.u_2(0)
            )
        }
    }

    override fun logDebugWithThrowable(message: CharSequence, throwable: Throwable?) {
        Log.d("LogRocket", message.toString(), throwable)
    }

    override fun installLoaders(
        cl: ClassLoader?,
        dexDumpFiles: HashSet<File?>?
    ) {
        when (kind) {
            0 -> d_2.v(cl, dexDumpFiles, g_2(28))
            else -> d_2.v(cl, dexDumpFiles, g_2(28))
        }
    }

    override fun logError(message: CharSequence) {
        Log.e("LogRocket", message.toString())
    }


    // Each kind resolves protocol numbers against a different enum
    override fun findValueByNumber(number: Int): Internal.EnumLite? {
        // Unknown numbers return null rather than throwing. For example, kind 4 with number 3
        // gives MetricKind.CUMULATIVE, kind 11 with number 2 gives null, and kinds 0 and 7 fall
        // through to the Direction table.
        return when (kind) {
            2 -> when (number) {
                0 -> PathTranslation.PATH_TRANSLATION_UNSPECIFIED
                1 -> PathTranslation.CONSTANT_ADDRESS
                2 -> PathTranslation.APPEND_PATH_TO_ADDRESS
                else -> null
            }

            3 -> when (number) {
                0 -> LabelValueType.STRING
                1 -> LabelValueType.BOOL
                2 -> LabelValueType.INT64
                else -> null
            }

            4 -> when (number) {
                0 -> MetricKind.METRIC_KIND_UNSPECIFIED
                1 -> MetricKind.GAUGE
                2 -> MetricKind.DELTA
                3 -> MetricKind.CUMULATIVE
                else -> null
            }

            // Kind 5 delegates to the enum's own forNumber instead of an inline table.
            5 -> ApiEnum.forNumber(number)

            10 -> when (number) {
                0 -> QueryScope.QUERY_SCOPE_UNSPECIFIED
                1 -> QueryScope.COLLECTION
                2 -> QueryScope.COLLECTION_GROUP
                else -> null
            }

            11 -> when (number) {
                0 -> LimitType.FIRST
                1 -> LimitType.LAST
                else -> null
            }
            else -> when (number) {
                0 -> Direction.DIRECTION_UNSPECIFIED
                1 -> Direction.ASCENDING
                2 -> Direction.DESCENDING
                else -> null
            }
        }

    }

    override fun logVerboseWithThrowable(message: CharSequence, throwable: Throwable?) {
        Log.v("LogRocket", message.toString(), throwable)
    }

    /**
     * Case-sensitive comparison through String.startsWith; the result does not depend on kind.
     */
    override fun hasPrefix(value: String, prefix: String): Boolean {
        return value.startsWith(prefix)
    }

    override fun logWarning(message: CharSequence) {
        Log.w("LogRocket", message.toString())
    }

    override fun logDebug(message: CharSequence) {
        Log.d("LogRocket", message.toString())
    }

    override fun logVerbose(message: CharSequence) {
        Log.v("LogRocket", message.toString())

    }

    /**
     * Each setter returns the same builder so calls can be chained.
     */
    override fun setHeaders(headers: HashMap<String?, String?>?): RequestBuilder {
        return this
    }
    override fun setUrl(url: String?): RequestBuilder {
        return this
    }

    override fun setMethod(method: String?): RequestBuilder {
        return this
    }

    override fun build(): Request {
        return androidx.work.u_2(26)
    }

    override fun logInfo(message: CharSequence) {
        Log.i("LogRocket", message.toString())
    }

    override fun setBody(body: String?): RequestBuilder {
        return this
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun apply(t: Provider?): Any {
        // A null provider lets the platform choose the first registered provider that supports the
        // algorithm. Kind 7 returns an ECDH KeyAgreement, kind 8 an EC KeyPairGenerator, and any
        // other kind a SHA-512 MessageDigest.
        return when (kind) {
            7 -> if (t == null)  KeyAgreement.getInstance("ECDH") else KeyAgreement.getInstance("ECDH", t)
            8 -> if (t == null)  KeyPairGenerator.getInstance("EC") else KeyPairGenerator.getInstance("EC", t)
            else -> if (t == null)  MessageDigest.getInstance("SHA-512") else MessageDigest.getInstance("SHA-512", t)
        }
    }

    fun getDatabase(context: Context): NailsDatabase {
        // Locks on the class object, not the instance, so every NailHelper shares one lock,
        // matching the single static NailsDatabase.instance slot. A second caller waiting here
        // finds the instance already set and skips building.
        return synchronized(NailHelper::class.java) {
            NailsDatabase.instance ?: run {
                // The application context is passed so the long-lived singleton holds no reference
                // to an Activity.
                val builder = DatabaseFactory.databaseBuilder(
                    context.applicationContext,
                    NailsDatabase::class.java,
                    "nail_library_database"
                )
                builder.requireMigration = false
                builder.allowDestructiveMigrationOnDowngrade = true
                // Arrays.copyOf takes the first four migrations, padding with nulls if the array
                // holds fewer than four.
                builder.addMigrations(*Arrays.copyOf(NailMigrations.MIGRATIONS_Nails, 4))
                builder.callbacks.add(DatabaseCallback(context))
                (builder.build() as NailsDatabase).also {
                    NailsDatabase.instance = it
                }
            }
        }
    }

    override fun submit(task: Runnable) {
        val wrapped = RunnableWrapper(task, 1)
        // On the main thread the task runs at once, before submit returns. From any other thread
        // it is queued and runs later, so callers must not assume it has finished.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            wrapped.run()
        } else {
            Handler(Looper.getMainLooper()).post(wrapped)
        }
    }

    fun getCache(context: Context): ImageCache {
        // Each call constructs a new ImageCache from the application context. The lock on this
        // only serialises construction per instance, and nothing is kept between calls.
        return synchronized(this) {
            ImageCache(context.applicationContext)
        }
    }
}
