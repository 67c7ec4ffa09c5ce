/*
 * Wraps one value tagged with an integer kind and implements many callback interfaces, each method
 * casting value to the type it needs. Constructors choose the kind from the argument type, e.g. a
 * Field gives kind 2 and the no-argument form a count-1 CountDownLatch with kind 1. Only
 * onAdLoaded and toString read kind; any other method called on a value of the wrong type throws
 * ClassCastException.
 */
package app.network

import adregistry.AdRegistry
import ads.AdId
import ads.AdListener
import bannerad.BannerAd
import blocks.BlockAction
import channel.ChannelConfig
import collectors.NailsUiState
import com.facebook.appevents.i_2
import com.facebook.appevents.k_2
import converters.Converter
import app.crashreport.CrashReportUploader
import app.diagnostics.CipherBackend
import app.diagnostics.ProviderAction
import crypto.ProviderFinder
import app.dispatch3.DispatchRunnable
import errors.AuthErrorType
import errors.AuthException
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Field
import java.nio.channels.FileChannel
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.Collections
import java.util.Comparator
import java.util.Optional
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import mapping.ValueMapper
import nativead.NativeAd
import org.chromium.net.c_2
import payloads.Payload
import requests.AuthCodes
import requests.AuthTokenSource
import responses.AuthResult
import safety.SafeRunnable
import sources.ChannelSource
import tasks.FailureListener
import tasks.SuccessListener
import threading.Submitter
import tokens.TokenList

class TaggedHolder : FileCollector, SuccessListener, FailureListener, ProviderFinder, Submitter, AuthTokenSource, AdListener, ChannelSource, ValueMapper, c_2, Converter {

    /**
     * Read only by onAdLoaded, where 7 means native ad, and by toString, where 10 means pair
     * formatting.
     */
    @JvmField
    var kind = 0
    @JvmField
    var value: Any? = null

    // only kind 13 starts out holding a fresh set
    constructor(kind: Int) : this(if (kind == 13) HashSet<Any?>() else null, kind)

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(block: BlockAction) : this(block, 12)

    constructor() : this(CountDownLatch(1), 1)

    /**
     * dummy is ignored.
     */
    constructor(value: TokenList, dummy: Int) : this(value)

    /**
     * Kind 10 marks the entries array, which toString reads as alternating name and value strings.
     */
    constructor(value: TokenList) : this(value.entries.toTypedArray(), 10)

    constructor(providerAction: ProviderAction) : this(providerAction, 3)

    constructor(value: HashSet<*>) : this(value, 13)

    constructor(field: Field, dummy: Int) : this(field)

    /**
     * The cast to Any selects the (value, kind) constructor; without it the call would resolve to
     * (field, dummy) and recurse back here.
     */
    constructor(field: Field) : this(field as Any, 2) {
        field.isAccessible = true
    }

    constructor(channelConfig: ChannelConfig) : this(channelConfig, 9)

    override fun checkAuthToken(cache: NailsUiState): AuthResult {
        // Two GENERIC messages, matched ignoring case, become AuthExceptions; any other result is
        // returned unchanged.
        val authResult = (value as AuthTokenSource).checkAuthToken(cache)
        if (authResult.code == AuthCodes.GENERIC && !k_2.m0(authResult.message as String?)) {
            if ("missing user auth token".equals(authResult.message as String?, ignoreCase = true)) {
                throw AuthException.create(
                    null,
                    AuthErrorType.AUTH_TOKEN_NOT_PROVIDED,
                    null
                )
            }
            if ("invalid user auth token".equals(authResult.message as String?, ignoreCase = true)) {
                throw AuthException.create(
                    null,
                    AuthErrorType.INVALID_AUTH_TOKEN,
                    null
                )
            }
        }
        return authResult
    }

    override fun apply(items: Any?): Any? {
        // Sorts the caller's list in place and returns that same list.
        Collections.sort(items as MutableList<Any?>, value as Comparator<Any?>)
        return items
    }

    override fun openChannel(): FileChannel {
        // Opens a new stream on each call; a missing file throws FileNotFoundException.
        return FileInputStream(value as File).channel
    }

    override fun c(): Int {
        val scheme = (value as ChannelConfig).scheme
        // Depends on enum order: constant 0 gives 443, constant 1 gives 80, and any later one
        // throws, so reordering the constants changes the ports.
        return when (scheme.ordinal) {
            0 -> 443
            1 -> 80
            else -> throw AssertionError("$scheme not handled")
        }
    }

    override fun convert(payload: Payload): Optional<Any> {
        // A null from the delegate becomes Optional.empty().
        return Optional.ofNullable((value as Converter).convert(payload))
    }

    override fun addFile(entry: FileEntry, file: File, existed: Boolean) {
        val cacheService = value as CrashReportUploader
        // Every file joins the uploader's secondary set; only a file that did not already exist
        // clears the session flag.
        val backupIndex = cacheService.secondary as MutableSet<File>
        backupIndex.add(file)
        if (!existed) {
            (cacheService.session as AtomicBoolean).set(false)
        }
    }

    override fun onAdLoaded() {
        // Kind 7 stores the runnable's secondary as a NativeAd, and any other kind as a BannerAd,
        // under the tertiary AdId's id.
        when (kind) {
            7 -> {
                val metadata = value as DispatchRunnable
                (metadata.primary as AdRegistry).adsById[(metadata.tertiary as AdId).id] = metadata.secondary as NativeAd
            }
            else -> {
                val metadata = value as DispatchRunnable
                (metadata.primary as AdRegistry).adsById[(metadata.tertiary as AdId).id] = metadata.secondary as BannerAd
            }
        }
    }

    /**
     * Failure and success both count down, so either outcome releases a waiter; once at zero,
     * further calls do nothing.
     */
    override fun onFailure(exception: Exception) {
        (value as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (value as CountDownLatch).countDown()
    }

    override fun findGoodProvider(): Any? {
        val cipherBackend = CipherBackend.DEFAULT
        val providers = mutableListOf<Provider>()
        // Tries GmsCore_OpenSSL, AndroidOpenSSL, then Conscrypt, skipping uninstalled ones.
        for (i in 0..2) {
            val provider = Security.getProvider(arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var error: Exception? = null
        // Returns the first result an action yields without throwing; only the first failure
        // becomes the cause, which is null when no provider is installed.
        for (provider in providers) {
            try {
                return (value as ProviderAction).apply(provider)
            }
            catch (e: Exception) {
                if (error == null) {
                    error = e
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", error)
    }

    override fun submit(runnable: Runnable) {
        // A submit failure, such as RejectedExecutionException from a shut-down executor, goes to
        // i_2.F instead of propagating.
        try {
            (value as ExecutorService).submit(SafeRunnable(runnable, 1))
        }
        catch (e: Exception) {
            i_2.F("HSThreader", "Error while submitting request.", e)
        }
    }

    override fun toString(): String {
        if (kind != 10) {
            return super.toString()
        }

        // one "name: value" line per pair
        val sb = StringBuilder()
        val params = value as Array<String>
        // Integer division pairs the entries: [Host, x, Accept, y] yields the lines Host: x and
        // Accept: y, and a fifth element would be ignored.
        val len: Int = params.size / 2
        for (i in 0 until len) {
            val key = params.get(i * 2)
            val value = params.get(i * 2 + 1)
            sb.append(key)
            sb.append(": ")
            sb.append(value)
            sb.append("\n")
        }
        return sb.toString()
    }
}
