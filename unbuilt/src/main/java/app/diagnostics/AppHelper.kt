/*
 * Wraps one of many unrelated helpers in a single class, chosen by the integer kind, with two
 * untyped slots, primary and secondary, holding that helper's objects. Each constructor sets kind
 * and fills the slots. Each method casts the slots to the types its own role needs, so calling a
 * method on an instance built for another role fails with a ClassCastException. The roles include
 * a JSON writer front end, an HTTP/2 frame logger, crash-report file storage, a load-balancer
 * subchannel listener, a header list and request builder, a scope stack, poller control and device
 * queries through a Context. Only onSubchannelState and toString branch on kind.
 */
package app.diagnostics

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Environment
import android.os.StatFs

import androidx.core.app.s0_2

import app.buffer.ByteData
import app.buffer.DataBuffer

import app.crashreport.CrashReportUploader

import app.tasks2.DispatchRunnable

import backoff.BackoffPolicy

import balancer.HealthCheckState
import balancer.RoundRobinBalancer

import callbacks.HandlerCallback

import channel.AddressGroup
import channel.AttributeSet
import channel.ChannelState
import channel.ScheduledTask
import channel.StateInfo
import channel.StateListener
import channel.Subchannel

import collect.CollectionSizes
import collect.Joining

import enhancement.SignatureTable

import errors.ErrorCode

import handlers.HandlerSet

import headers.HeaderBlock

import http.HeaderList
import http.RequestHandler

import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.j1_2
import io.sentry.j4_2
import io.sentry.p4_2
import io.sentry.w1_2
import io.sentry.vendor.gson.stream.c_2 as JsonWriter

import logging.LogSink
import logging.TaggedLog

import motion.UtilKt

import request.RequestUrl

import settings.FrameSettings

import signature.ClassNameEscaper

import state.LoadingState

import text.StringConcat

import transport.ClientTransport
import transport.SettingId

import types.qualifiers.FunctionEnhancement
import types.qualifiers.FunctionSignatureBuilder
import types.qualifiers.TypeQualifiers

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.Writer
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.MalformedURLException
import java.net.URI
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Deque
import java.util.EnumMap
import java.util.Locale
import java.util.Properties
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import java.util.logging.Logger

class AppHelper : LoadingState, StateListener, w1_2 {
	/**
	 * Role selector. Apart from onSubchannelState and toString, no method checks it before casting
	 * primary or secondary.
	 */
	@JvmField
	var kind = 0

	@JvmField
	var primary: Any? = null

	@JvmField
	var secondary: Any? = null

	/**
	 * The second argument is ignored and both slots stay null. The no-arg constructor uses this to
	 * get kind 0, and the UtilKt constructor uses it to get kind 14.
	 */
	constructor(kind: Int, unused: Int) {
		this.kind = kind
	}

	/**
	 * The arguments are in the order secondary then primary, the reverse of the (primary,
	 * secondary, kind) constructor.
	 */
	constructor(kind: Int, secondary: Any?, primary: Any?) {
		this.kind = kind
		this.secondary = secondary
		this.primary = primary
	}

	constructor(table: SignatureTable?, className: String) {
		kind = 29
		secondary = table
		primary = className
	}

	constructor(secondary: Any?, kind: Int) {
		this.kind = kind
		this.secondary = secondary
	}

	constructor(primary: Any?, secondary: Any?, kind: Int) {
		this.kind = kind
		this.primary = primary
		this.secondary = secondary
	}

	/**
	 * Kind 10 gets a HashMap in primary and kind 17 gets an empty HeaderList in secondary for
	 * addHeader. Kind 19 gets the two AtomicLong counters that resetCounters clears; the
	 * ClickHandler constructor uses this kind. Every other kind gets a single-thread scheduled
	 * executor in primary.
	 */
	constructor(kind: Int) {
		this.kind = kind
		if (kind != 10) {
			if (kind != 17) {
				if (kind != 19) {
					primary = Executors.newSingleThreadScheduledExecutor()
				} else {
					primary = AtomicLong()
					secondary = AtomicLong()
				}
			} else {
				secondary = HeaderList(2)
			}
		} else {
			primary = HashMap<Any?, Any?>()
			secondary = null
		}
	}

	/**
	 * The directory in primary is where checkStorageSpace measures space and createTempFile
	 * creates files.
	 */
	constructor(directory: File?) {
		kind = 7
		secondary = TaggedLog("crash-report-file-system")
		primary = directory
	}

	/**
	 * The JsonWriter in primary does the raw output for the write methods. The j1_2 built from
	 * depth in secondary handles writeValue.
	 */
	constructor(writer: Writer, depth: Int) {
		kind = 22
		primary = JsonWriter(writer)
		secondary = j1_2(depth)
	}

	constructor(value: p4_2?) {
		kind = 24
		primary = value
		secondary = null
	}

	/**
	 * requireNonNull rejects a null url before the !! runs. A MalformedURLException from toURL is
	 * rethrown as IllegalArgumentException.
	 */
	constructor(url: String?, headers: HashMap<*, *>?) {
		kind = 23
		io.sentry.util.Objects.requireNonNull(url, "url is required")
		try {
			primary = URI.create(url!!).toURL()
		} catch (e: MalformedURLException) {
			throw IllegalArgumentException("Failed to compose the Sentry's server URL.", e)
		}
		secondary = headers
	}

	/**
	 * The unused argument only separates this from other overloads; the request copy constructor
	 * does the work.
	 */
	constructor(other: AppHelper, unused: Int) : this(other)

	constructor(level: Level?) : this(level, Logger.getLogger(ClientTransport::class.java.name))

	/**
	 * The Logger in primary and the Level in secondary are what isLoggable2 and every log method
	 * read.
	 */
	constructor(level: Level?, logger: Logger?) {
		kind = 16
		com.bumptech.glide.f_2.k0(level, "level")
		secondary = level
		com.bumptech.glide.f_2.k0(logger, "logger")
		primary = logger
	}

	/**
	 * Expects other to hold a RequestUrl in primary and a HeaderList in secondary, as a kind-17
	 * instance does. The headers are wrapped in a HeaderBlock for the request.
	 */
	constructor(other: AppHelper) {
		kind = 18
		primary = other.primary as RequestUrl?
		val headers = other.secondary as HeaderList
		secondary = HeaderBlock(headers, 0)
	}

	constructor() : this(0, 0)

	/**
	 * push adds at the head of the deque, so the root ends up at the tail and peekScope returns
	 * the newest item.
	 */
	constructor(logger: ILogger?, rootItem: j4_2?) {
		kind = 27
		primary = LinkedBlockingDeque<Any?>()
		io.sentry.util.Objects.requireNonNull(logger, "logger is required")
		secondary = logger
		(primary as Deque<Any?>).push(rootItem)
	}

	/**
	 * Deep-copies another scope stack in the same order. If other holds head-to-tail [C, B, A],
	 * the root is a copy of A. The descending walk skips A, then pushes copies of B and C, giving
	 * [C', B', A'].
	 */
	constructor(other: AppHelper, unused: Any?) : this(
		other.secondary as ILogger?,
		j4_2((other.primary as Deque<*>).last as j4_2)
	) {
		val iterator = (other.primary as Deque<*>).descendingIterator()
		// The oldest item was already copied as the root.
		if (iterator.hasNext()) {
			iterator.next()
		}
		while (iterator.hasNext()) {
			val item = j4_2(iterator.next() as j4_2)
			(primary as Deque<Any?>).push(item)
		}
	}

	constructor(source: UtilKt?) : this(14, 0)

	/**
	 * The Context serves the device queries, and the Context with the HandlerSet goes to
	 * createRequestHandler.
	 */
	constructor(context: Context?, list: List<*>?, callback: HandlerCallback?) {
		kind = 9
		primary = context
		secondary = HandlerSet(list, callback)
	}

	constructor(task: ScheduledTask?, future: ScheduledFuture<*>?, unused: Int) : this(task, future)

	/**
	 * Pairs a task with its future so cancelFuture can mark one and cancel the other.
	 */
	constructor(task: ScheduledTask?, future: ScheduledFuture<*>?) {
		kind = 15
		primary = task
		com.bumptech.glide.f_2.k0(future, "future")
		secondary = future
	}

	constructor(handler: ClickHandler?) : this(19)

	/**
	 * Only valid on kind 19, where both slots hold AtomicLong counters.
	 */
	fun resetCounters() {
		(primary as AtomicLong).set(0L)
		(secondary as AtomicLong).set(0L)
	}

	companion object {
		@JvmStatic
		@Throws(IOException::class)
		fun readFileToString(file: File): String {
			val stringBuilder = StringBuilder()
			val fileInputStream = FileInputStream(file)
			val inputStreamReader = InputStreamReader(fileInputStream, StandardCharsets.UTF_8)
			val chars = CharArray(1024)
			try {
				while (true) {
					val read = inputStreamReader.read(chars, 0, 1024)
					if (read > 0) {
						stringBuilder.append(chars, 0, read)
					} else {
						break
					}
				}
			} finally {
				inputStreamReader.close()
			}
			return stringBuilder.toString()
		}

		@JvmStatic
		@Throws(IOException::class)
		fun deleteCrashReport(file: File) {
			// File.delete reports failure by returning false, so this turns it into an
			// IOException.
			if (!file.delete()) {
				throw IOException("Failed to delete crash report file ${file.name}")
			}
		}

		@JvmStatic
		fun bufferPreview(buffer: DataBuffer): String {
			val size = buffer.size
			if (size <= 64L) {
				return buffer.readAll().hex()
			}
			return buffer.read(Math.min(size, 64L).toInt()).hex() + "..."
		}

		@JvmStatic
		fun createStorageInfo(): AppHelper {
			val statFs = StatFs(Environment.getDataDirectory().path)
			val availableGb = Math.round(
				statFs.availableBlocksLong.toDouble() * statFs.blockSizeLong / 1.073741824E9 * 100.0
			) / 100.0
			val totalGb = Math.round(
				statFs.blockCountLong.toDouble() * statFs.blockSizeLong / 1.073741824E9 * 100.0
			) / 100.0
			return AppHelper("$totalGb GB", "$availableGb GB", 6)
		}
	}

	/**
	 * Logs the failure, then hands the reason to the uploader's task queue.
	 */
	fun onAuthenticationFailure(str: String) {
		com.facebook.appevents.i_2.E("HSEvntPrxy", "Authentication failure, reason: $str", null as Throwable?)
		(secondary as CrashReportUploader).submitTask(DispatchRunnable(5, this, str))
	}

	fun onEventOccurred(str: String?, hashMap: HashMap<*, *>?) {
		com.facebook.appevents.i_2.E("HSEvntPrxy", "Event occurred: $str", null as Throwable?)
		(secondary as CrashReportUploader).submitTask(app.dispatch3.DispatchRunnable(this, str, hashMap, 20))
	}

	/**
	 * Runs only when "should_poll" (default false) is true and k() is false. The controller's flag
	 * a ensures a(0) is called once per start, even if startPoller is called repeatedly. Both
	 * poller methods are synchronized, so start and stop do not interleave.
	 */
	@Synchronized
	fun startPoller() {
		if ((secondary as android.support.v4.media.d_2).i(false, "should_poll") as Boolean && !(secondary as android.support.v4.media.d_2).k()) {
			com.facebook.appevents.i_2.E("ConvPolr", "Starting poller.", null as Throwable?)
			val controller = primary as s0_2
			controller.b = false
			if (!controller.a) {
				controller.a(0)
				controller.a = true
			}
			return
		}
		com.facebook.appevents.i_2.E("ConvPolr", "Not starting poller, shouldPoll false or push is synced.", null as Throwable?)
	}

	/**
	 * Clearing a lets the next startPoller call a(0) again. The backoff restarts at its initial
	 * delay and pending tasks are dropped from the executor queue. An error while clearing is
	 * logged, not thrown.
	 */
	@Synchronized
	fun stopPoller() {
		com.facebook.appevents.i_2.E("ConvPolr", "Stopping poller.", null as Throwable?)
		val controller = primary as s0_2
		controller.b = true
		controller.a = false
		val policy = controller.e as BackoffPolicy
		policy.currentDelay = policy.initialDelay
		try {
			(controller.d as ScheduledThreadPoolExecutor).queue.clear()
		} catch (e: Exception) {
			com.facebook.appevents.i_2.F("PolerCntlr", "Error in clearing the polling queue.", e)
		}
	}

	@Throws(IOException::class)
	fun writeLong(l: Long): AppHelper {
		val writer = primary as JsonWriter
		writer.s()
		writer.d()
		writer.b.write(l.toString())
		return this
	}

	@Throws(IOException::class)
	fun writeValue(logger: ILogger?, value: Any?): AppHelper {
		(secondary as j1_2).a(this, logger, value)
		return this
	}

	@Throws(IOException::class)
	fun writeBooleanValue(value: Boolean?): AppHelper {
		if (value == null) {
			(primary as JsonWriter).j()
		} else {
			val writer = primary as JsonWriter
			writer.s()
			writer.d()
			writer.b.write(if (value) "true" else "false")
		}
		return this
	}

	@Throws(IOException::class)
	fun writeNumber(number: Number?): AppHelper {
		val writer = primary as JsonWriter
		if (number == null) {
			writer.j()
		} else {
			writer.s()
			val string = number.toString()
			if (string == "-Infinity" || string == "Infinity" || string == "NaN") {
				throw IllegalArgumentException("Numeric values must be finite, but was $number")
			}
			writer.d()
			writer.b.append(string)
		}
		return this
	}

	@Throws(IOException::class)
	fun writeString(s: String?): AppHelper {
		val writer = primary as JsonWriter
		if (s == null) {
			writer.j()
		} else {
			writer.s()
			writer.d()
			writer.p(s)
		}
		return this
	}

	@Throws(IOException::class)
	fun writeBool(z: Boolean): AppHelper {
		val writer = primary as JsonWriter
		writer.s()
		writer.d()
		writer.b.write(if (z) "true" else "false")
		return this
	}

	/**
	 * Kind 20 records the raw state and forwards it only while no health check is active.
	 * Otherwise the instance is a round-robin listener. It ignores updates from a subchannel that
	 * is no longer the one registered for its addresses. The lookup key uses empty attributes, so
	 * attributes do not affect the match.
	 */
	override fun onSubchannelState(info: StateInfo) {
		when (kind) {
			20 -> {
				val healthState = secondary as HealthCheckState
				healthState.rawState = info
				if (!healthState.healthCheckActive) {
					(primary as StateListener).onSubchannelState(info)
				}
			}
			else -> {
				val roundRobin = secondary as RoundRobinBalancer
				val subchannel = primary as Subchannel
				val group = subchannel.getAddressGroup()
				if (roundRobin.subchannels[AddressGroup(group.addresses, AttributeSet.EMPTY)] === subchannel) {
					val state = info.state
					val transientFailure = ChannelState.TRANSIENT_FAILURE
					val idle = ChannelState.IDLE
					// Either TRANSIENT_FAILURE or IDLE asks for fresh name resolution. IDLE also
					// asks for a reconnect just below.
					if (state == transientFailure || state == idle) {
						roundRobin.helper.refreshNameResolution()
					}
					val newState = info.state
					if (newState == idle) {
						subchannel.requestConnection()
					}
					val ref = RoundRobinBalancer.stateRef(subchannel)
					// A failed subchannel ignores CONNECTING and IDLE updates.
					if ((ref.value as StateInfo).state != transientFailure || newState != ChannelState.CONNECTING && newState != idle) {
						// For example, if the stored state is TRANSIENT_FAILURE and an IDLE update
						// arrives, a reconnect is still requested but the stored state stays
						// failed. A READY update is stored and the balancing state is recomputed.
						ref.value = info
						roundRobin.updateBalancingState()
					}
				}
			}
		}
	}

	@Throws(IOException::class)
	fun beginObject(): AppHelper {
		val writer = primary as JsonWriter
		writer.s()
		writer.d()
		val stackSize = writer.d
		val stack = writer.c
		if (stackSize == stack.size) {
			writer.c = Arrays.copyOf(stack, stackSize * 2)
		}
		// 3 marks an empty object on the nesting stack.
		writer.c[writer.d++] = 3
		writer.b.write('{'.code)
		return this
	}

	/**
	 * Only valid on kind 9, which holds a Context and a HandlerSet.
	 */
	fun createRequestHandler(): RequestHandler {
		return RequestHandler(primary as Context, secondary as HandlerSet)
	}

	/**
	 * Reflectively calls a no-arg constructor. An exception thrown by the constructor itself is
	 * unwrapped from InvocationTargetException and attached as the cause. An access failure
	 * becomes an AssertionError.
	 */
	override fun construct(): Any {
		try {
			return (primary as Constructor<Any>).newInstance() as Any
		} catch (e: InstantiationException) {
			throw RuntimeException(
				"Failed to invoke ${(primary as Constructor<Any>)} with no args",
				e
			)
		} catch (e2: InvocationTargetException) {
			throw RuntimeException(
				"Failed to invoke ${(primary as Constructor<Any>)} with no args",
				e2.targetException
			)
		} catch (e3: IllegalAccessException) {
			throw AssertionError(e3)
		}
	}

	/**
	 * Marks the task cancelled before cancelling the future. cancel(false) does not interrupt a
	 * run already in progress.
	 */
	fun cancelFuture() {
		(primary as ScheduledTask).cancelled = true;
		(secondary as ScheduledFuture<*>).cancel(false);
	}

	@Throws(IOException::class)
	fun checkStorageSpace() {
		val availableBytes = (primary as File).usableSpace
		val totalBytes = (primary as File).totalSpace
		val availablePercent = (primary as File).usableSpace.toDouble() / totalBytes
		if (availableBytes <= 10L * 1024 * 1024 || availablePercent <= 0.1) {
			throw IOException("Not enough storage remaining - availableBytes: $availableBytes, availablePercent: $availablePercent")
		}
		(secondary as LogSink).info("availableBytes: $availableBytes, availablePercent: $availablePercent")
	}

	@Throws(IOException::class)
	fun createTempFile(): File {
		val uuid: String = UUID.randomUUID().toString()
		val tempFile = File(primary as File, uuid)
		if (!tempFile.createNewFile()) {
			throw IOException("UUID Collision! This should never happen.")
		}
		return tempFile
	}

	@Throws(IOException::class)
	fun endObject(): AppHelper {
		(primary as JsonWriter).g(3, 5, '}')
		return this
	}

	/**
	 * Registers qualifier data under a key made of the class name and a JVM-style method
	 * descriptor. The class name comes from this.primary through the builder's owner, as set by
	 * the SignatureTable constructor. For example, class "java/util/List", function "size", no
	 * parameters and return "I" give the key "java/util/List.size()I". Registering the same key
	 * again replaces the earlier entry.
	 */
	fun defineFunction(name: String, block: Function1<FunctionSignatureBuilder, Unit>) {
		val signatures = (secondary as SignatureTable).signatures
		val builder = FunctionSignatureBuilder(this, name)
		block.invoke(builder)
		val className = builder.owner.primary as String
		val parameters = builder.parameters
		val parameterTypes = ArrayList<String?>(CollectionSizes.sizeOrDefault(parameters, 10))
		for (pair in parameters as ArrayList<kotlin.Pair<*, *>>) {
			parameterTypes.add(pair.first as String?)
		}
		val returnType = builder.returnType.first as String
		val functionName = builder.functionName
		// JVM descriptor: name(parameters)return, class names written as L...;
		val descriptor = StringBuilder()
			.append(functionName)
			.append('(')
			.append(Joining.join(parameterTypes, "", null, null, ClassNameEscaper.INSTANCE, 30))
			.append(')')
			.append(if (returnType.length > 1) StringConcat.concat("L", returnType, ';') else returnType)
			.toString()
		val key = "$className.$descriptor"
		val returnQualifiers = builder.returnType.second as TypeQualifiers?
		val parameterQualifiers = ArrayList<TypeQualifiers?>(CollectionSizes.sizeOrDefault(parameters, 10))
		for (pair in parameters as ArrayList<kotlin.Pair<*, *>>) {
			parameterQualifiers.add(pair.second as TypeQualifiers?)
		}
		signatures[key] = FunctionEnhancement(returnQualifiers, parameterQualifiers)
	}

	/**
	 * Any failure is logged and the name falls back to "Support".
	 */
	fun getAppName(): String {
		var appName: String?
		try {
			appName = (primary as Context).packageManager.getApplicationLabel(
				(primary as Context).applicationInfo
			).toString()
		} catch (e: Exception) {
			com.facebook.appevents.i_2.E("Device", "Error getting application name", e)
			appName = null
		}
		return appName ?: "Support"
	}

	/**
	 * Returns null when the package lookup fails. The versionName field itself may also be null.
	 */
	fun getAppVersion(): String? {
		try {
			val packageName: String = (primary as Context).packageName;
			return (primary as Context).packageManager.getPackageInfo(packageName, 0).versionName
		} catch (e: Exception) {
			com.facebook.appevents.i_2.E("Device", "Error getting app version", e)
			return null
		}
	}

	/**
	 * Registering a null receiver returns the sticky battery broadcast without subscribing; if
	 * there is none, the result is "". The percentage is truncated toward zero: level 1 with scale
	 * 3 gives 33.3, so "33%".
	 */
	fun getBatteryLevel(): String {
		val registerReceiver = (primary as Context).registerReceiver(
			null,
			IntentFilter("android.intent.action.BATTERY_CHANGED")
		) ?: return ""
		return ((registerReceiver.getIntExtra(
			"level",
			-1
		) / registerReceiver.getIntExtra(
			"scale",
			-1
		).toFloat()) * 100.0f).toInt().toString() + "%"
	}

	@Throws(Exception::class)
	fun getBytes(): ByteArray {
		if (primary as ByteArray? == null) {
			val source = secondary as Callable<ByteArray>?
			if (source != null) {
				primary = source.call()
			}
		}
		return primary as ByteArray? ?: ByteArray(0)
	}

	/**
	 * When m0 accepts the stored "hs_did" value, a new random UUID is generated and written back
	 * under the same key.
	 */
	fun getDeviceId(): String {
		var deviceId = (secondary as com.appodeal.ads.adapters.iab.unified.h_2).r("hs_did")
		if (com.facebook.appevents.k_2.m0(deviceId)) {
			deviceId = UUID.randomUUID().toString()
			(secondary as com.appodeal.ads.adapters.iab.unified.h_2).w("hs_did", deviceId)
		}
		return deviceId
	}

	/**
	 * Both name and value may contain only characters from 0x20 to 0x7E, so a tab is rejected too.
	 * The name is checked before the null test on the value.
	 */
	fun addHeader(name: String, value: String?) {
		val headers = secondary as HeaderList

		if (name.isEmpty()) {
			throw IllegalArgumentException("name is empty")
		}
		for (i in name.indices) {
			val c = name[i]
			if (c <= '\u001F' || c >= '\u007F') {
				throw IllegalArgumentException(
					String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", c.code, i, name)
				)
			}
		}
		if (value == null) {
			throw IllegalArgumentException("value == null")
		}
		for (i in value.indices) {
			val c = value[i]
			if (c <= '\u001F' || c >= '\u007F') {
				throw IllegalArgumentException(
					String.format(
						Locale.US,
						"Unexpected char %#04x at %d in header value: %s",
						c.code,
						i,
						value
					)
				)
			}
		}

		// Names and values alternate; drop every existing pair with this name.
		val namesAndValues = headers.namesAndValues
		// After a pair is removed, i -= 2 cancels the step, so the pair that moved into slot i is
		// checked next. For example, ["Accept","a","X","b"] plus ("accept","c") becomes
		// ["X","b","accept","c"].
		var i = 0
		while (i < namesAndValues.size) {
			if (name.equals(namesAndValues[i] as String?, ignoreCase = true)) {
				namesAndValues.removeAt(i)
				namesAndValues.removeAt(i)
				i -= 2
			}
			i += 2
		}
		namesAndValues.add(name)
		namesAndValues.add(value.trim())
	}

	/**
	 * Every frame-logging method checks this first, so no message is built while the level is
	 * disabled.
	 */
	fun isLoggable2(): Boolean {
		return (primary as Logger).isLoggable(secondary as Level)
	}

	/**
	 * Any exception while querying connectivity is logged and reported as no network.
	 */
	fun isNetworkAvailable(): Boolean {
		try {
			val activeNetworkInfo = ((primary as Context).getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
			if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
				return true
			}
		} catch (e: Exception) {
			com.facebook.appevents.i_2.F("Device", "Exception while getting system connectivity service", e)
		}
		return false
	}

	/**
	 * primary is a file path here. A path that is missing, not a regular file or unreadable gives
	 * null without logging. The use block closes the stream even on the early return.
	 */
	fun loadProperties(): Properties? {
		try {
			val file = File(primary as String)
			if (file.isFile && file.canRead()) {
				BufferedInputStream(FileInputStream(file)).use { inputStream ->
					val props = Properties()
					props.load(inputStream)
					return props
				}
			}
			return null
		} catch (e: IOException) {
			(secondary as ILogger).log(
				SentryLevel.ERROR,
				e,
				"Failed to load Sentry configuration from file: %s",
				primary as String
			)
			return null
		}
	}

	/**
	 * Returns the head of the deque, which is the most recently pushed scope, or null when the
	 * deque is empty.
	 */
	fun peekScope(): j4_2? {
		return (primary as Deque<*>).peek() as j4_2?
	}

	fun logData(direction: Int, streamId: Int, buffer: DataBuffer, length: Int, endStream: Boolean) {
		if (isLoggable2()) {
			(primary as Logger).log(
				secondary as Level,
				"${androidx.work.a_2.D(direction)} DATA: streamId=$streamId endStream=$endStream length=$length bytes=${bufferPreview(
					buffer
				)}"
			)
		}
	}

	/**
	 * The debug data is copied into a new DataBuffer so bufferPreview can format it. A null
	 * errorCode prints as "null".
	 */
	fun logGoAway(direction: Int, lastStreamId: Int, errorCode: ErrorCode?, debugData: ByteData) {
		if (isLoggable2()) {
			val logger = primary as Logger;
			val level = secondary as Level;

			val directionName: String = androidx.work.a_2.D(direction)
			val errorName: String = errorCode.toString()
			val length = debugData.size()
			val buffer = DataBuffer()
			buffer.write(debugData)
			logger.log(
				level,
				"$directionName GO_AWAY: lastStreamId=$lastStreamId errorCode=$errorName length=$length bytes=${bufferPreview(
					buffer
				)}"
			)
		}
	}

	/**
	 * Kind 12 prints the string in primary and kind 18 prints its URL. Every other kind uses the
	 * default Object form.
	 */
	override fun toString(): String {
		when (kind) {
			12 -> return primary as String

			18 -> return "Request{url=${primary as RequestUrl?}}"

			else -> return super.toString()
		}
	}

	fun logPing(direction: Int, data: Long) {
		if (isLoggable2()) {
			(primary as Logger).log(secondary as Level, "${androidx.work.a_2.D(direction)} PING: ack=false bytes=$data")
		}
	}

	fun logRstStream(direction: Int, streamId: Int, errorCode: ErrorCode?) {
		if (isLoggable2()) {
			(primary as Logger).log(
				secondary as Level,
				"${androidx.work.a_2.D(direction)} RST_STREAM: streamId=$streamId errorCode=$errorCode"
			)
		}
	}

	/**
	 * Only ids set in frameSettings are included. EnumMap iterates in declaration order, so
	 * settings always print in the same order.
	 */
	fun logSettings(direction: Int, frameSettings: FrameSettings) {
		if (isLoggable2()) {
			val logger = primary as Logger;
			val level = secondary as Level;

			val builder =
				StringBuilder().append(androidx.work.a_2.D(direction)).append(" SETTINGS: ack=false settings=")
			val enumMap = EnumMap<SettingId, Int>(SettingId::class.java)
			for (id in SettingId.values()) {
				if (frameSettings.isSet(id.index)) {
					enumMap[id] = (frameSettings.values as IntArray)[id.index]
				}
			}
			logger.log(level, builder.append(enumMap.toString()).toString())
		}
	}

	fun logWindowUpdate(direction: Int, streamId: Int, increment: Long) {
		if (isLoggable2()) {
			(primary as Logger).log(
				secondary as Level,
				"${androidx.work.a_2.D(direction)} WINDOW_UPDATE: streamId=$streamId windowSizeIncrement=$increment"
			)
		}
	}

	@Throws(IOException::class)
	fun name(str: String?): AppHelper {
		val writer = primary as JsonWriter;
		if (str == null) {
			throw NullPointerException("name == null")
		} else if (writer.g != null) {
			throw IllegalStateException()
		} else if (writer.d != 0) {
			writer.g = str
			return this
		} else {
			throw IllegalStateException("JsonWriter is closed.")
		}
	}
}
