/*
 * Gathers many unrelated roles behind four untyped slots: uploading crash reports over HTTP,
 * keeping and purging event batches, converting Java types to Kotlin types, forwarding action-mode
 * callbacks through cached wrappers, running Room statements, feeding a queue drained by a
 * coroutine, and ordering a dependency graph, among others. Each constructor stores the objects
 * one role needs, and that role's methods cast the slots back to those types, so calling a method
 * on an instance built for another role fails with ClassCastException or NullPointerException.
 * Within a role the calls chain: uploadFile hands bytes to uploadReport, which builds the URL,
 * opens the connection and checks the response. transformJavaType, computeSimpleType and
 * computeArguments recurse into one another over nested type arguments, and the flush and purge
 * methods keep the batch list and its byte total in step under this instance's monitor.
 */
@file:Suppress("UNCHECKED_CAST")

package app.crashreport

import actionmode.ActionModeCallback
import actionmode.SupportActionMode
import actionmode.SupportActionModeWrapper
import actor.ActorMessage
import actor.ConsumeLoop
import actor.MessageConsumer
import adsettings.AdSettings
import android.content.Context
import android.graphics.Typeface
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.x_2
import annotations.AnnotationsImpl
import annotationsupport.AnnotationConstants
import batches.BatchList
import batching.EventBatch
import batching.MergedEventBatch
import batching.PersistenceException
import builtins.PrimitiveType
import builtins.ReflectionTypes
import builtins.StandardNames
import callbacks.CompletionCallback
import classmap.JavaToKotlinClassMap
import classmapper.JavaToKotlinClassMapper
import collection.SimpleArrayMap
import com.appodeal.ads.NetworkInitializationListener
import com.appodeal.ads.i3_2
import com.appodeal.ads.i4_2
import com.appodeal.ads.m3_2
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.y3_2
import com.google.android.play.core.assetpacks.s0_2
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.logrocket.core.f0
import deserialization.DeserializedClassDescriptor
import descriptors.ClassDescriptor
import descriptors.ClassRequest
import descriptors.DescriptorLoader
import descriptors.ModuleDescriptor
import descriptorutil.DescriptorUtils
import enumentries.MemberNamesProvider
import errortypes.ErrorType
import errortypes.ErrorTypeKind
import errortypes.ErrorUtils
import executors.BackgroundExecutor
import flatbuffers.MetadataList
import grpc.HttpConnectProxiedSocketAddress
import grpc.Status
import grpcinternal.AutoConfiguredLoadBalancerFactory
import grpcinternal.LoadBalancerHelper
import grpcinternal.ManagedChannelImpl
import handlers.DefaultHandlers
import incremental.LookupLocation
import javastructure.JavaArrayType
import javastructure.JavaClass
import javastructure.JavaClassifierType
import javastructure.JavaPrimitiveType
import javastructure.JavaType
import javastructure.JavaWildcardType
import javatypes.DeferredUpperBound
import javatypes.JavaTypeAttributes
import javatypes.JavaTypeFlexibility
import javatypes.JavaTypeNames
import javatypes.RawTypeImpl
import jvmtypes.JvmPrimitiveType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import lazycontext.LazyJavaResolverContext
import lazyjava.JavaResolverComponents
import lazyjava.LazyJavaAnnotations
import lazyjava.TypeParameterResolver
import listenerregistry.ListenerRegistry
import listenerregistry.ListenerUpdate
import listeners.CompletionListener
import logging.Logger
import logging.TaggedLogger
import menus.SupportMenuItem
import nameresolution.NameResolver
import names.ClassId
import names.Name
import notify.NotifyRunnable
import nullability.NullabilityAnnotationNames
import options.Options
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pools.SimplePool
import pools.Variable
import preconditions.Preconditions
import projections.RawProjectionComputer
import protobuf.EnumEntry
import reflectstructure.ReflectJavaArrayType
import reflectstructure.ReflectJavaClass
import reflectstructure.ReflectJavaClassifierType
import reflectstructure.ReflectJavaPrimitiveType
import reflectstructure.ReflectJavaTypeParameter
import reflectstructure.ReflectJavaWildcardType
import resolveutil.DescriptorBuiltIns
import room.RoomDatabase
import scopes.MemberScope
import splitcompat.ExtractionCallback
import splitcompat.ExtractionTarget
import splitcompat.ZipExtractor
import splitcompat.ZipScanner
import splits.SplitContext
import storage.LazyValue
import storage.LockBasedMemoizedFunction
import storage.LockBasedStorageManager
import storage.MemoizedFunction
import storage.StorageManager
import support.MenuBuilder
import support.MenuItemWrapper
import support.MenuWrapper
import support.SharedStatement
import taskexecutor.TaskExecutor
import tasks.WrappedTask
import text.Strings
import typefactory.KotlinTypeFactory
import types.KotlinType
import types.LazyWrappedType
import types.SimpleType
import types.TypeConstructor
import types.TypeParameterUpperBoundEraser
import types.TypeProjectionImpl
import types.TypeUsage
import types.TypeUtils
import types.UnwrappedType
import types.Variance
import waiting.CompletableTask
import workdb.WorkEntity
import workdb.WorkInsertionAdapter
import workdb.WorkStatement
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.MalformedURLException
import java.net.SocketAddress
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipFile

/**
 * Shared holder whose four slots take a different meaning depending on the constructor
 * that filled them; every member reads the slots laid out by its matching constructor.
 */
class CrashReportUploader : ActionModeCallback, NetworkInitializationListener, ZipScanner {

    /**
     * Slot read as the crash-report base URL, the current session in the persistence methods, the
     * resolver context in type conversion, the platform callback for action modes, the coroutine
     * scope of the message queue, or the lock in setDelegate, depending on which constructor
     * filled it.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Slot read as the logger by the upload methods, the batch manager by the persistence methods,
     * the type-parameter resolver in computeSimpleType, the context for new wrappers, the executor
     * in executeTask, or the dependency map in visitNode.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Slot read as the session for the crash payload, the list of flushed batches, the projection
     * computer, the action-mode wrapper cache, the message channel, the recorded status, or the
     * statement used by runBoundStatement.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Slot read as the core object for the crash payload, the persistence logger, the upper-bound
     * eraser, the menu-wrapper cache, the queued-message counter, the managed channel, the
     * memoized class lookup, or the lock held by executeAndWait.
     */
    @JvmField
    var quaternary: Any? = null

    constructor(value: Any?)

    /**
     * Fills the slots in rotated order: the first argument goes to quaternary and the other three
     * move down one slot, so arguments (a, b, c, d) end up as primary b, secondary c, tertiary d,
     * quaternary a.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        quaternary = first
        primary = second
        secondary = third
        tertiary = fourth
    }

    /**
     * Fills the slots in plain argument order, the same order in which buildProxiedAddress reads
     * them back.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        primary = first
        secondary = second
        tertiary = third
        quaternary = fourth
    }

    constructor(key: String, packageName: String, packageVersion: String, value: String?) {
        primary = key
        secondary = packageName
        tertiary = packageVersion
        quaternary = value
    }

    /**
     * Sets up a message queue drained on [scope]; when the scope's job completes, the
     * completion callback receives the listener and the undelivered-element handler.
     */
    constructor(scope: CoroutineScope, onComplete: CompletionListener, consumeMessage: MessageConsumer) {
        val onUndeliveredElement = DefaultHandlers.ON_UNDELIVERED_ELEMENT
        primary = scope
        secondary = consumeMessage
        // An unlimited channel makes trySend in receiveOrRethrow fail only once the channel is
        // closed, never for lack of room.
        tertiary = Channel<ActorMessage>(Channel.UNLIMITED)
        // Counts sent messages; receiveOrRethrow launches a consumer only for the send that finds
        // this counter at zero.
        quaternary = AtomicInteger(0)
        // If the scope's context holds no Job, no completion callback is registered, so nothing is
        // notified when the scope ends.
        val job = (primary as CoroutineScope).coroutineContext[Job]
        job?.invokeOnCompletion(CompletionCallback(onComplete, this, onUndeliveredElement, 6))
    }

    constructor(options: Options?)

    /**
     * Upload layout: primary is the base URL for buildReportUrl, secondary the logger for upload
     * warnings, tertiary the session whose fields go into the crash payload, and quaternary the
     * core object that supplies the payload URL.
     */
    constructor(core: com.logrocket.core.h_2?, baseUrl: String?, session: f0?) {
        secondary = TaggedLogger("crash-report-uploader")
        quaternary = core
        primary = baseUrl
        tertiary = session
    }

    /**
     * Persistence layout: primary is the current session, replaced by updateSession; secondary is
     * the batch manager; tertiary is the list of flushed batches with their byte total; quaternary
     * is the logger used by the purge and flush methods.
     */
    constructor(session: f0?, batchList: BatchList?, batchManager: x_2?) {
        quaternary = TaggedLogger("persistence")
        primary = session
        tertiary = batchList
        secondary = batchManager
    }

    constructor(target: ExtractionCallback?, callback: ExtractionCallback?, splitContext: SplitContext?) {
        quaternary = Any()
        primary = target
        secondary = callback
        tertiary = splitContext
    }

    /** Kind 3 prepares the dependency-graph slots, kind 10 the list slots, any other kind the pools. */
    constructor(kind: Int) {
        if (kind != 3) {
            if (kind != 10) {
                // Any kind other than 3 or 10 takes this layout: three SimplePools built with the
                // same arguments, plus an empty array of 32 Variable slots.
                primary = SimplePool(256, 0)
                secondary = SimplePool(256, 0)
                tertiary = SimplePool(256, 0)
                quaternary = arrayOfNulls<Variable>(32)
                return
            }
            // Kind 10 puts a collection only in secondary; primary and tertiary stay null.
            primary = null
            secondary = ArrayList<Any?>()
            tertiary = null
            quaternary = ""
            return
        }
        // Kind 3 is the layout visitNode relies on: secondary maps each node to its list of
        // dependencies, and the other slots start empty.
        primary = SimplePool(10, 1)
        secondary = SimpleArrayMap<Any?, Any?>()
        tertiary = ArrayList<Any?>()
        quaternary = HashSet<Any?>()
    }

    /**
     * Both memoized functions run over the same lock-based storage manager, and the cast throws if
     * any other StorageManager is passed. tertiary wraps DescriptorLoader built with argument 1
     * and quaternary one built with 0; findClass reads only quaternary.
     */
    constructor(storageManager: StorageManager, module: ModuleDescriptor) {
        primary = storageManager
        secondary = module
        tertiary = (storageManager as LockBasedStorageManager).createMemoizedFunction(DescriptorLoader(this, 1))
        val manager = primary as StorageManager
        quaternary = (manager as LockBasedStorageManager).createMemoizedFunction(DescriptorLoader(this, 0))
    }

    constructor(context: LazyJavaResolverContext?, parent: CrashReportUploader?, descriptor: android.support.v4.media.d_2?) {
        secondary = context
        tertiary = parent
        quaternary = descriptor
    }

    constructor(adapter: com.appodeal.ads.adapters.iab.unified.h_2?, settings: AdSettings?) {
        tertiary = HashMap<Any?, Any?>()
        quaternary = HashMap<Any?, Any?>()
        primary = adapter
        secondary = settings
    }

    /**
     * Room layout: secondary holds the insertion adapter, tertiary the statement used by
     * runBoundStatement and quaternary the one used by runStatement. Each is built with this
     * instance and the same database.
     */
    constructor(database: RoomDatabase?) {
        primary = database
        secondary = WorkInsertionAdapter(this, database, 4)
        tertiary = WorkStatement(this, database, 0)
        quaternary = WorkStatement(this, database, 1)
    }

    /**
     * Type-conversion layout: primary is the resolver context, secondary resolves Java type
     * parameters, and the eraser in quaternary is built around the same projection computer kept
     * in tertiary. computeArguments uses both when it erases arguments.
     */
    constructor(c: LazyJavaResolverContext, typeParameterResolver: TypeParameterResolver) {
        primary = c
        secondary = typeParameterResolver
        val projectionComputer = RawProjectionComputer()
        tertiary = projectionComputer
        quaternary = TypeParameterUpperBoundEraser(projectionComputer)
    }

    /**
     * The four constraint trackers receive the application context rather than the passed one, so
     * this instance keeps no reference to, for example, an Activity. getInstance builds its shared
     * instance with this constructor.
     */
    constructor(context: Context, taskExecutor: TaskExecutor?) {
        val applicationContext = context.applicationContext
        primary = BatteryChargingTracker(applicationContext, taskExecutor)
        secondary = BatteryNotLowTracker(applicationContext, taskExecutor)
        tertiary = NetworkStateTracker(applicationContext, taskExecutor)
        quaternary = StorageNotLowTracker(applicationContext, taskExecutor)
    }

    /** Builds the codepoint index from the flatbuffer metadata list. */
    constructor(typeface: Typeface?, metadataList: MetadataList?) {
        quaternary = typeface
        primary = metadataList
        tertiary = androidx.emoji2.text.z_2(1024)
        val list = primary as MetadataList
        // A zero result from offset(6) means the vector is absent and the count is zero. Otherwise
        // the vector start is the relative offset stored at that position plus the position
        // itself, and the first int there is the element count.
        val listOffset = list.offset(6)
        val slotCount: Int
        if (listOffset != 0) {
            val position = listOffset + list.position
            val vectorStart = list.buffer.getInt(position) + position
            slotCount = list.buffer.getInt(vectorStart)
        } else {
            slotCount = 0
        }
        // Two chars per entry leave room for a supplementary code point's surrogate pair at
        // index*2; for example, 3 entries give a 6-char array.
        secondary = CharArray(slotCount * 2)
        // The length is read a second time the same way, so the loop bound matches the size of the
        // char array allocated above.
        val entries = primary as MetadataList
        val entriesOffset = entries.offset(6)
        val count: Int
        if (entriesOffset != 0) {
            val position = entriesOffset + entries.position
            val vectorStart = entries.buffer.getInt(position) + position
            count = entries.buffer.getInt(vectorStart)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val metadata = androidx.emoji2.text.c0_2(this, index)
            val table = metadata.c()
            val idOffset = table.offset(4)
            // Writes each entry's id code point at index*2, or code point 0 when the id field is
            // absent. A code point in the basic plane fills only the first of its two chars.
            Character.toChars(
                if (idOffset != 0) table.buffer.getInt(idOffset + table.position) else 0,
                secondary as CharArray,
                index * 2
            )
            // An entry with a length of zero or less stops construction here, before it reaches
            // the index in tertiary. The index then receives that entry for positions 0 to
            // length-1.
            Preconditions.checkArgument(metadata.b() > 0, "invalid metadata codepoint length")
            (tertiary as androidx.emoji2.text.z_2).a(metadata, 0, metadata.b() - 1)
        }
    }

    constructor(factory: AutoConfiguredLoadBalancerFactory, helper: LoadBalancerHelper?) {
        quaternary = factory
        primary = helper
        val registry = factory.registry
        val policy = factory.defaultPolicy
        // The provider is looked up by the factory's default policy name; when none is registered,
        // construction throws IllegalStateException and no load balancer is created.
        val provider = registry.getProvider(policy)
        tertiary = provider
        if (provider == null) {
            throw IllegalStateException(
                "Could not find policy '" + policy +
                    "'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files."
            )
        }
        secondary = provider.newLoadBalancer(helper)
    }

    /**
     * Action-mode layout: primary is the platform callback that every support callback forwards
     * to, secondary the context for new wrappers, tertiary the cache of mode wrappers, and
     * quaternary the cache of menu wrappers keyed by MenuBuilder.
     */
    constructor(context: Context?, callback: ActionMode.Callback?) {
        secondary = context
        primary = callback
        tertiary = ArrayList<SupportActionModeWrapper?>()
        quaternary = SimpleArrayMap<Any?, Any?>()
    }

    constructor(classDescriptor: DeserializedClassDescriptor) {
        quaternary = classDescriptor
        val enumEntries = classDescriptor.classProto.enumEntryList
        val owner = quaternary as DeserializedClassDescriptor
        // Indexes the proto's enum entries by their resolved names; if two entries resolve to the
        // same name, associateBy keeps the later one.
        primary = (enumEntries as Iterable<EnumEntry>).associateBy {
            com.bumptech.glide.d_2.K(owner.context.nameResolver as NameResolver, it.name)
        }
        val storageManager = (quaternary as DeserializedClassDescriptor).context.storageManager
        // The memoized function is created on the descriptor's own lock-based storage manager, so
        // its results are computed on demand per key rather than up front.
        secondary = (storageManager as LockBasedStorageManager).createNullableMemoizedFunction(
            com.appodeal.ads.regulator.shared.a_2(18, this, quaternary as DeserializedClassDescriptor)
        )
        val lazyStorageManager = (quaternary as DeserializedClassDescriptor).context.storageManager
        val computation = MemberNamesProvider(this, 7)
        // The value is computed lazily, on first access, through the same storage manager.
        tertiary = LazyValue(lazyStorageManager as LockBasedStorageManager, computation)
    }

    /**
     * Channel layout: primary is a private lock for setDelegate, secondary a set whose emptiness
     * decides whether shutdown runs at once, and quaternary the managed channel itself.
     */
    constructor(channel: ManagedChannelImpl?) {
        quaternary = channel
        primary = Any()
        secondary = HashSet<Any?>()
    }

    /**
     * A merged batch is handled by recursing into its children, which works because the instance
     * monitor is reentrant. A single batch is purged from storage, removed from the list in
     * tertiary, and its byte size is subtracted from the total. A purge error is only logged and
     * the batch is still dropped, so the list and total stay in step.
     */
    @Synchronized
    fun purgeBatch(batch: EventBatch) {
        if (batch is MergedEventBatch) {
            (quaternary as Logger).debug("Purging a MergedEventBatch")
            for (child in batch.batches as List<EventBatch>) {
                purgeBatch(child)
            }
        } else {
            (quaternary as Logger).debug("Purging a single EventBatch " + batch.info.toString())
            try {
                batch.purge()
            } catch (e: Throwable) {
                (quaternary as Logger).error("Failed to purge batch", e)
            }
            val batchList = tertiary as BatchList
            (batchList.batches as MutableList<Any?>).remove(batch)
            batchList.totalSize -= batch.byteSize()
        }
    }

    /**
     * The batch returned by h() on the batch manager is purged but not removed from anything. Then
     * every stored batch whose session matches is purged, removed and subtracted from the byte
     * total. Purge errors are logged and do not stop the loop.
     */
    @Synchronized
    fun purgeBatchesForSession(session: f0) {
        val current = (secondary as x_2).h()
        if (current != null) {
            try {
                current.purge()
            } catch (e: Throwable) {
                (quaternary as Logger).error("Failed to purge current batch", e)
            }
        }
        // Removing through the iterator lets the list shrink during the walk without a
        // ConcurrentModificationException.
        val iterator = ((tertiary as BatchList).batches as MutableList<Any?>).iterator()
        while (iterator.hasNext()) {
            val batch = iterator.next() as EventBatch
            if (batch.info.session.matches(session)) {
                try {
                    batch.purge()
                } catch (e: Throwable) {
                    (quaternary as Logger).error("Failed to purge batch", e)
                }
                iterator.remove()
                (tertiary as BatchList).totalSize -= batch.byteSize()
            }
        }
    }

    fun executeWrapped(runnable: Runnable) {
        (secondary as BackgroundExecutor).submit(WrappedTask(6, this, runnable))
    }

    fun executeTask(runnable: Runnable) {
        (secondary as BackgroundExecutor).submit(runnable)
    }

    /**
     * Holds the monitor of quaternary while the copied task is submitted and awaited, so calls to
     * executeAndWait on one instance run one at a time. The submitted work must not need that same
     * monitor while the caller waits.
     */
    fun executeAndWait(task: CompletableTask) {
        val copy = CompletableTask(task)
        synchronized(quaternary!!) {
            executeTask(copy)
            copy.await()
        }
    }

    /**
     * Hands the session to the batch manager, records it in primary, then flushes or persists. An
     * IOException from that last step is rethrown as PersistenceException with the message
     * persistenceError.
     */
    @Throws(PersistenceException::class)
    fun updateSession(session: f0) {
        (quaternary as Logger).verbose("Updating session in PersistenceManager")
        val batchManager = secondary as x_2
        // Takes the manager's own lock and then the lock of its b field; other code taking both
        // must use the same order to avoid deadlock.
        synchronized(batchManager) {
            synchronized(batchManager.b) {
                (batchManager.f as Logger).verbose("Updating session in EventBatchManager")
                batchManager.a = session
            }
        }
        primary = session
        try {
            flushOrPersist()
        } catch (e: IOException) {
            throw PersistenceException("persistenceError")
        }
    }

    /**
     * Converts a Java array type. A non-void primitive component maps to the built-in primitive
     * array (int[] becomes IntArray); any other component becomes Array of the converted
     * component. Outside annotation parameters the result is flexible with a nullable upper bound;
     * for object arrays that upper bound also uses out variance.
     */
    fun transformArrayType(arrayType: JavaArrayType, attr: JavaTypeAttributes, isVararg: Boolean): UnwrappedType {
        val componentType = (arrayType as ReflectJavaArrayType).componentType
        val primitiveComponent = componentType as? JavaPrimitiveType
        val primitiveType: PrimitiveType? = if (primitiveComponent != null) {
            val reflectType = (primitiveComponent as ReflectJavaPrimitiveType).reflectType
            // void is excluded, so a void component gets no primitive mapping and takes the
            // object-array path.
            if (reflectType != Void.TYPE) JvmPrimitiveType.get(reflectType.name).primitiveType else null
        } else {
            null
        }
        val annotations = LazyJavaAnnotations(primary as LazyJavaResolverContext, arrayType, true)
        val isForAnnotationParameter = attr.isForAnnotationParameter
        if (primitiveType != null) {
            val primitiveArrayType = (primary as LazyJavaResolverContext).module.builtIns.getPrimitiveArrayKotlinType(primitiveType)
            // The array's own annotations are merged with those of the built-in array type; an
            // empty merge passes the shared empty constant instead of a new AnnotationsImpl.
            val merged = annotations + primitiveArrayType.annotations
            val unwrapped = com.facebook.appevents.i_2.q0(primitiveArrayType, if (merged.isEmpty()) AnnotationConstants.EMPTY else AnnotationsImpl(merged, 0)) as SimpleType
            return if (!isForAnnotationParameter) {
                KotlinTypeFactory.flexibleType(unwrapped, unwrapped.makeNullableAsSpecified(true))
            } else {
                unwrapped
            }
        }
        // The component is converted with common usage while keeping the annotation-parameter
        // flag, so nested arrays follow the same rules.
        val componentKotlinType = transformJavaType(componentType, s0_2.T(TypeUsage.COMMON, isForAnnotationParameter, false, null, 6))
        val outVariance = Variance.OUT_VARIANCE
        val invariant = Variance.INVARIANT
        if (isForAnnotationParameter) {
            // Inside an annotation parameter the result is not flexible: a vararg gets out
            // variance and anything else stays invariant.
            val projectionKind = if (!isVararg) invariant else outVariance
            return (primary as LazyJavaResolverContext).module.builtIns.getArrayType(projectionKind, componentKotlinType, annotations)
        }
        // Example: String[] as a method parameter gives a lower bound Array<String> and an upper
        // bound Array<out String>?, both built over the converted component.
        val arrayKotlinType = (primary as LazyJavaResolverContext).module.builtIns.getArrayType(invariant, componentKotlinType, annotations)
        return KotlinTypeFactory.flexibleType(
            arrayKotlinType,
            (primary as LazyJavaResolverContext).module.builtIns.getArrayType(outVariance, componentKotlinType, annotations)
                .makeNullableAsSpecified(true)
        )
    }

    fun transformJavaType(javaType: JavaType?, attr: JavaTypeAttributes): KotlinType {
        val result: KotlinType
        if (javaType is JavaPrimitiveType) {
            val reflectType = (javaType as ReflectJavaPrimitiveType).reflectType
            val primitiveType = if (reflectType != Void.TYPE) JvmPrimitiveType.get(reflectType.name).primitiveType else null
            result = if (primitiveType != null) {
                (primary as LazyJavaResolverContext).module.builtIns.getPrimitiveKotlinType(primitiveType)
            } else {
                (primary as LazyJavaResolverContext).module.builtIns.unitType
            }
        } else if (javaType is JavaClassifierType) {
            // Outside annotations and supertypes a classifier type becomes a flexible type.
            var useFlexible = false
            if (!attr.isForAnnotationParameter) {
                if (attr.howThisTypeIsUsed != TypeUsage.SUPERTYPE) {
                    useFlexible = true
                }
            }
            val classifierType = javaType as ReflectJavaClassifierType
            val isRaw = classifierType.isRaw
            // With neither rawness nor flexibility, only one simple type is built; an unresolved
            // type parameter yields an error type instead of null.
            if (!isRaw && !useFlexible) {
                result = computeSimpleType(classifierType, attr, null) ?: unresolvedClassType(classifierType)
            } else {
                // The lower bound is computed first and passed to the upper-bound call so it can
                // be reused there; a null in either bound gives the error type. When the mapped
                // class is a read-only collection such as List, the lower bound becomes the
                // mutable class and the upper bound stays read-only and nullable.
                val lower = computeSimpleType(classifierType, attr.withFlexibility(JavaTypeFlexibility.FLEXIBLE_LOWER_BOUND), null)
                if (lower == null) {
                    result = unresolvedClassType(classifierType)
                } else {
                    val upper = computeSimpleType(classifierType, attr.withFlexibility(JavaTypeFlexibility.FLEXIBLE_UPPER_BOUND), lower)
                    result = if (upper == null) {
                        unresolvedClassType(classifierType)
                    } else if (isRaw) {
                        RawTypeImpl(lower, upper)
                    } else {
                        KotlinTypeFactory.flexibleType(lower, upper)
                    }
                }
            }
        } else if (javaType is JavaArrayType) {
            result = transformArrayType(javaType, attr, false)
        } else if (javaType is JavaWildcardType) {
            // A wildcard converts to its bound with the same attributes; an unbounded wildcard
            // falls back to the module's default bound.
            result = (javaType as ReflectJavaWildcardType).bound?.let { transformJavaType(it, attr) }
                ?: (primary as LazyJavaResolverContext).module.builtIns.defaultBound
        } else {
            // A null type is treated like an unbounded wildcard; any other unhandled kind throws
            // UnsupportedOperationException.
            if (javaType != null) {
                throw UnsupportedOperationException("Unsupported type: $javaType")
            }
            result = (primary as LazyJavaResolverContext).module.builtIns.defaultBound
        }
        return result
    }

    /**
     * Reads the file into an array sized from its length and uploads the bytes. Read errors
     * propagate as IOException, while upload failures come back as false from uploadReport.
     */
    @Throws(IOException::class)
    fun uploadFile(file: File, reportId: String): Boolean {
        val bytes = ByteArray(file.length().toInt())
        val stream = FileInputStream(file)
        stream.read(bytes)
        stream.close()
        return uploadReport(bytes, reportId)
    }

    /**
     * Posting to the registry's handler means listeners are notified on that handler's thread, not
     * the caller's, and after this method returns.
     */
    fun scheduleRefresh(state: Int) {
        val registry = quaternary as ListenerRegistry
        val update = primary as ListenerUpdate
        registry.handler.post(NotifyRunnable(registry, update, 6, state))
    }

    /**
     * The extractor in quaternary receives the entries for the target in primary, along with a
     * callback built from this instance.
     */
    @Throws(IOException::class)
    override fun scanZipFiles(zipFile: ZipFile, entries: HashSet<*>) {
        val extractor = quaternary as ZipExtractor
        val target = primary as ExtractionTarget
        val callback = ExtractionCallback(this, 0)
        extractor.extract(target, entries, callback)
    }

    /**
     * Each action-mode callback forwards to the platform callback in primary. Modes and menus are
     * converted through the caches, so one support object keeps one wrapper; menu items get a
     * fresh wrapper on each click.
     */
    override fun onActionItemClicked(mode: SupportActionMode, item: MenuItem): Boolean {
        return (primary as ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            MenuItemWrapper(secondary as Context, item as SupportMenuItem)
        )
    }

    override fun onDestroyActionMode(mode: SupportActionMode) {
        (primary as ActionMode.Callback).onDestroyActionMode(getActionModeWrapper(mode))
    }

    override fun onPrepareActionMode(mode: SupportActionMode, menu: MenuBuilder): Boolean {
        return (primary as ActionMode.Callback).onPrepareActionMode(getActionModeWrapper(mode), getMenuWrapper(menu))
    }

    override fun onCreateActionMode(mode: SupportActionMode, menu: MenuBuilder): Boolean {
        return (primary as ActionMode.Callback).onCreateActionMode(getActionModeWrapper(mode), getMenuWrapper(menu))
    }

    /**
     * Appends /reports/ and the id to the base URL; for example, base B and id 42 give
     * B/reports/42. A null base produces a string starting with null, which URL rejects with
     * MalformedURLException.
     */
    @Throws(MalformedURLException::class)
    fun buildReportUrl(reportId: String): URL {
        return URL((primary as String?) + "/reports/" + reportId)
    }

    /**
     * Reading responseCode carries out the request. A code of 0 throws IOException, any code from
     * 200 to 299 counts as success, and any other code logs a warning and returns false.
     */
    @Throws(IOException::class)
    fun checkResponse(connection: HttpURLConnection): Boolean {
        val responseCode = connection.responseCode
        if (responseCode == 0) {
            throw IOException("Invalid server response code.")
        }
        if (responseCode in 200..299) {
            return true
        }
        (secondary as Logger).warn("Could not upload crash report. Persisting to disk to upload at next startup")
        return false
    }

    /**
     * Malformed URLs and IO errors, including the IOException thrown by checkResponse, are logged
     * and returned as false rather than thrown. Once a connection is opened it is disconnected in
     * every case, and a failure while disconnecting is only logged.
     */
    fun uploadReport(bytes: ByteArray, reportId: String): Boolean {
        var connection: HttpURLConnection? = null
        try {
            connection = openUploadConnection(buildReportUrl(reportId))
            val outputStream = connection.outputStream
            outputStream.write(bytes)
            outputStream.flush()
            return checkResponse(connection)
        } catch (e: MalformedURLException) {
            (secondary as Logger).warn("Failed to create a valid crash report upload URL", e)
            return false
        } catch (e: IOException) {
            (secondary as Logger).warn("Failed to upload crash report", e)
            return false
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect()
                } catch (e: Throwable) {
                    (secondary as Logger).warn("Failed to terminate crash report uploader connection", e)
                }
            }
        }
    }

    /**
     * Reads the slots in primary-to-quaternary order, so they must hold a socket address, an inet
     * socket address and two strings, or nulls; any other content fails the casts.
     */
    fun buildProxiedAddress(): HttpConnectProxiedSocketAddress {
        return HttpConnectProxiedSocketAddress(
            primary as SocketAddress?,
            secondary as InetSocketAddress?,
            tertiary as String?,
            quaternary as String?
        )
    }

    /**
     * Builds a JSON array holding one crash event. age is the current time in milliseconds, and
     * recordingID joins two session fields with a slash (fields s and 7 give s/7). The result is
     * UTF-8 bytes ready for uploadReport.
     */
    @Throws(JSONException::class)
    fun buildCrashPayload(): ByteArray {
        val array = JSONArray()
        val report = JSONObject()
        report.put("url", (quaternary as com.logrocket.core.h_2).b.a())
        report.put("type", "crash")
        report.put("age", System.currentTimeMillis())
        report.put("recordingID", "${(tertiary as f0).b}/${(tertiary as f0).c}")
        report.put("appID", (tertiary as f0).a)
        val body = JSONObject()
        body.put("reason", "uncaught exception")
        report.put("body", body)
        array.put(report)
        return array.toString().toByteArray(StandardCharsets.UTF_8)
    }

    /** Flushes the current batch when it holds events, otherwise lets the batch manager persist. */
    @Synchronized
    @Throws(IOException::class)
    fun flushOrPersist() {
        val current = (secondary as x_2).h()
        // A batch that exists but holds zero events also goes to o(), so empty batches are never
        // added to the flushed list.
        if (current != null && current.eventCount != 0) {
            flushEventBatch()
        } else {
            (secondary as x_2).o()
        }
    }

    /**
     * Builds the type arguments for the constructor. Raw types, and non-raw types written without
     * arguments for a generic constructor, get erased arguments. For each parameter this is a star
     * projection when i_2.V returns true; otherwise the computer in tertiary builds a projection
     * over an erased upper bound that is computed lazily.
     */
    fun computeArguments(type: JavaClassifierType, attr: JavaTypeAttributes, constructor: TypeConstructor): List<TypeProjectionImpl> {
        val classifierType = type as ReflectJavaClassifierType
        val eraseTypeParameters = if (!classifierType.isRaw) {
            classifierType.typeArguments.isEmpty() && constructor.parameters.isNotEmpty()
        } else {
            true
        }
        val parameters = constructor.parameters
        if (eraseTypeParameters) {
            return parameters.map { parameter ->
                if (com.facebook.appevents.i_2.V(parameter, null, attr.visitedTypeParameters)) {
                    TypeUtils.makeStarProjection(parameter, attr)
                } else {
                    val erasedUpperBound = LazyWrappedType(
                        (primary as LazyJavaResolverContext).storageManager,
                        DeferredUpperBound(this, parameter, attr, constructor, classifierType)
                    )
                    val rawAttr = attr.copy(isRaw = classifierType.isRaw)
                    (tertiary as RawProjectionComputer).computeProjection(
                        parameter,
                        rawAttr,
                        quaternary as TypeParameterUpperBoundEraser,
                        erasedUpperBound
                    )
                }
            }
        }
        // When the argument count differs from the parameter count, every parameter gets a
        // MISSED_TYPE_ARGUMENT error type; for example, one argument against two parameters yields
        // two error projections.
        if (parameters.size != classifierType.typeArguments.size) {
            return parameters.map { parameter ->
                TypeProjectionImpl(
                    ErrorUtils.createErrorType(ErrorTypeKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER, parameter.name.asString())
                )
            }.toList()
        }
        // Otherwise each argument is paired with the parameter at the same index.
        return classifierType.typeArguments.withIndex().map { (index, javaTypeArgument) ->
            val parameter = parameters[index]
            val argumentAttr = s0_2.T(TypeUsage.COMMON, false, false, null, 7)
            val invariant = Variance.INVARIANT
            if (javaTypeArgument is JavaWildcardType) {
                val wildcard = javaTypeArgument as ReflectJavaWildcardType
                val bound = wildcard.bound
                // A wildcard whose only upper bound is Object is read as a super wildcard and gets
                // in variance; any other bound list gets out variance. Example: ? extends Number
                // gives out, ? super Integer gives in.
                val projectionKind = if (wildcard.reflectType.upperBounds.singleOrNull() != Any::class.java) {
                    Variance.OUT_VARIANCE
                } else {
                    Variance.IN_VARIANCE
                }
                // The bound is kept only when the parameter is invariant or declares the same
                // variance; a conflicting variance, or an unbounded wildcard, becomes a star
                // projection.
                if (bound != null && (parameter.variance == invariant || projectionKind == parameter.variance)) {
                    require(wildcard.bound != null) { "Nullability annotations on unbounded wildcards aren't supported" }
                    // Only the first nullability annotation found on the wildcard is carried over
                    // to the converted bound.
                    val nullabilityAnnotation = LazyJavaAnnotations(primary as LazyJavaResolverContext, wildcard, false)
                        .firstOrNull { annotation -> NullabilityAnnotationNames.names.any { annotation.fqName == it } }
                    var boundType = transformJavaType(bound, s0_2.T(TypeUsage.COMMON, false, false, null, 7))
                    if (nullabilityAnnotation != null) {
                        val merged = boundType.annotations + nullabilityAnnotation
                        boundType = com.facebook.appevents.i_2.q0(
                            boundType,
                            if (merged.isEmpty()) AnnotationConstants.EMPTY else AnnotationsImpl(merged, 0)
                        )
                    }
                    com.facebook.appevents.i_2.D(boundType, projectionKind, parameter)
                } else {
                    TypeUtils.makeStarProjection(parameter, argumentAttr)
                }
            } else {
                // A non-wildcard argument converts with common usage and an invariant projection.
                TypeProjectionImpl(transformJavaType(javaTypeArgument, argumentAttr), invariant)
            }
        }.toList()
    }

    /**
     * Resolves the classifier to a type constructor and builds a simple type with the computed
     * arguments. It returns null only when a type parameter cannot be resolved; a missing
     * classifier or an unresolvable class throws instead.
     */
    fun computeSimpleType(type: JavaClassifierType, attr: JavaTypeAttributes, lowerResult: SimpleType?): SimpleType? {
        // A lower bound that was already computed lends its attributes, so both flexible bounds
        // share them; otherwise they come from the Java type's annotations.
        val attributes = lowerResult?.attributes
            ?: s0_2.U(LazyJavaAnnotations(primary as LazyJavaResolverContext, type, false))
        val classifierType = type as ReflectJavaClassifierType
        val classifier = classifierType.classifier ?: throwTypeNotFound(type)
        val supertype = TypeUsage.SUPERTYPE
        val lowerBound = JavaTypeFlexibility.FLEXIBLE_LOWER_BOUND
        val usage = attr.howThisTypeIsUsed
        val flexibility = attr.flexibility
        val isForAnnotationParameter = attr.isForAnnotationParameter
        val constructor: TypeConstructor?
        if (classifier is JavaClass) {
            val javaClassifier = classifier as JavaClass
            val fqName = (javaClassifier as ReflectJavaClass).fqName
                ?: throw AssertionError("Class type should have a FQ name: $classifier")
            var descriptor: ClassDescriptor?
            if (isForAnnotationParameter && fqName == JavaTypeNames.JAVA_LANG_CLASS) {
                val reflectionTypes = ((primary as LazyJavaResolverContext).components as JavaResolverComponents).reflectionTypes
                val property = ReflectionTypes.delegatedProperties[0]
                val classLookup = reflectionTypes.classLookup
                val className = Strings.capitalize(property.name)
                val typeParameterCount = classLookup.numberOfTypeParameters
                val name = Name.identifier(className)
                val classifierDescriptor = (reflectionTypes.kotlinReflectScope.value as MemberScope)
                    .getContributedClassifier(name, LookupLocation.FROM_REFLECTION)
                descriptor = classifierDescriptor as? ClassDescriptor
                if (descriptor == null) {
                    val classId = ClassId(StandardNames.KOTLIN_REFLECT_FQ_NAME, name)
                    descriptor = reflectionTypes.notFoundClasses.findClass(classId, listOf(typeParameterCount))
                }
            } else {
                descriptor = JavaToKotlinClassMapper.mapJavaToKotlin(fqName, (primary as LazyJavaResolverContext).module.builtIns)
                if (descriptor != null) {
                    // For a read-only collection, a flexible lower bound or a supertype always
                    // becomes the mutable class. Otherwise it becomes mutable only when the first
                    // argument is a bounded super wildcard and the mutable class's first parameter
                    // is not declared out.
                    val readOnlyToMutable = JavaToKotlinClassMap.readOnlyToMutable
                    if (readOnlyToMutable.containsKey(DescriptorUtils.getFqName(descriptor))) {
                        if (flexibility != lowerBound && usage != supertype) {
                            val wildcardArgument = classifierType.typeArguments.firstOrNull() as? JavaWildcardType
                            val isSuperWildcard = if (wildcardArgument != null) {
                                val wildcard = wildcardArgument as ReflectJavaWildcardType
                                if (wildcard.bound != null) {
                                    wildcard.reflectType.upperBounds.singleOrNull() == Any::class.java
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                            val mutableParameterNotOut = if (isSuperWildcard) {
                                val mutableFqName = readOnlyToMutable[DescriptorUtils.getFqName(descriptor)]
                                    ?: throw IllegalArgumentException("Given class $descriptor is not a read-only collection")
                                val mutableClass = DescriptorBuiltIns.getBuiltIns(descriptor).getBuiltInClassByFqName(mutableFqName)
                                val parameter = mutableClass.typeConstructor.parameters.firstOrNull()
                                if (parameter != null) {
                                    val variance = parameter.variance
                                    variance != null && variance != Variance.OUT_VARIANCE
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                            if (mutableParameterNotOut) {
                                descriptor = JavaToKotlinClassMapper.convertReadOnlyToMutable(descriptor)
                            }
                        } else {
                            descriptor = JavaToKotlinClassMapper.convertReadOnlyToMutable(descriptor)
                        }
                    }
                }
            }
            // A class with no built-in mapping is resolved through the module class resolver; if
            // that also fails, throwTypeNotFound throws.
            if (descriptor == null) {
                val moduleClassResolver = ((primary as LazyJavaResolverContext).components as JavaResolverComponents).moduleClassResolver
                descriptor = moduleClassResolver.resolver.resolveClass(javaClassifier)
            }
            if (descriptor == null) {
                throwTypeNotFound(type)
            }
            constructor = descriptor.typeConstructor ?: throwTypeNotFound(type)
        } else {
            if (classifier !is ReflectJavaTypeParameter) {
                throw IllegalStateException("Unknown classifier kind: $classifier")
            }
            // A type parameter the resolver cannot find leaves the constructor null, which is the
            // only case that returns null.
            val typeParameter = (secondary as TypeParameterResolver).resolveTypeParameter(classifier)
            constructor = typeParameter?.typeConstructor
        }
        if (constructor == null) {
            return null
        }
        // A lower bound is never nullable; any other bound is nullable unless it is used in an
        // annotation parameter or as a supertype.
        val isNullable = if (flexibility == lowerBound) {
            false
        } else {
            !isForAnnotationParameter && usage != supertype
        }
        // When the upper-bound call shares the lower result's constructor, the type is not raw and
        // the result must be nullable, the lower result is reused in nullable form and argument
        // computation is skipped.
        if (lowerResult?.constructor == constructor && !classifierType.isRaw && isNullable) {
            return lowerResult!!.makeNullableAsSpecified(true)
        }
        return KotlinTypeFactory.simpleType(attributes, constructor, computeArguments(type, attr, constructor), isNullable, null)
    }

    /**
     * The failure is not handled on the calling thread: a runnable carrying the owner from
     * primary, the request from secondary and the error is posted.
     */
    override fun onInitializationFailed(error: LoadingError) {
        val owner = primary as m3_2
        val request = secondary as i4_2
        val runnable = androidx.emoji2.text.n_2(owner, request, error, 24)
        y3_2.a.post(runnable)
    }

    /**
     * Does nothing once c.s on the state in quaternary is set. Otherwise both branches end by
     * posting a single runnable; which one depends on whether f, computed from b, is null.
     */
    override fun onInitializationFinished(result: Any) {
        val state = quaternary as i3_2
        if (state.c.s == null) {
            state.f = state.a(state.b)
            val current = quaternary as i3_2
            val runnable: Runnable
            if (current.f == null) {
                val owner = primary as m3_2
                val request = secondary as i4_2
                runnable = com.applovin.impl.sdk.nativeAd.g_2(11, owner, request)
            } else {
                current.g = current.f()
                val latest = quaternary as i3_2
                latest.h = latest.e()
                val contextProvider = tertiary as ContextProvider
                val owner = primary as m3_2
                val request = secondary as i4_2
                runnable = com.applovin.impl.a.a.e_2(this, contextProvider, result, owner, request, 2)
            }
            y3_2.a.post(runnable)
        }
    }

    /**
     * Binds the id, or SQL NULL when it is null, to the first parameter and runs the update inside
     * a transaction. If execution throws, the transaction is never marked successful, so
     * endTransaction rolls it back; the statement is released in either case.
     */
    fun runBoundStatement(id: String?) {
        (primary as RoomDatabase).assertNotSuspendingTransaction()
        val statement = (tertiary as SharedStatement).acquire()
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, id)
        }
        (primary as RoomDatabase).beginTransaction()
        try {
            statement.executeUpdateDelete()
            (primary as RoomDatabase).setTransactionSuccessful()
        } finally {
            (primary as RoomDatabase).endTransaction()
            (tertiary as SharedStatement).release(statement)
        }
    }

    /**
     * Same transaction pattern as runBoundStatement, with no binding, using the statement in
     * quaternary.
     */
    fun runStatement() {
        (primary as RoomDatabase).assertNotSuspendingTransaction()
        val statement = (quaternary as SharedStatement).acquire()
        (primary as RoomDatabase).beginTransaction()
        try {
            statement.executeUpdateDelete()
            (primary as RoomDatabase).setTransactionSuccessful()
        } finally {
            (primary as RoomDatabase).endTransaction()
            (quaternary as SharedStatement).release(statement)
        }
    }

    /** Depth-first visit that appends every node after the nodes it depends on. */
    fun visitNode(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // Nodes already in the result are skipped, so a shared dependency appears only once.
        // Example: A depends on B and C, and B depends on C, which gives C, B, A.
        if (result.contains(node)) {
            return
        }
        // A node met again while it is still on the current path means a cycle. With edges A to B
        // and B to A, the visit starts at A, descends to B, finds A in visiting and throws.
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        val edges = (secondary as SimpleArrayMap<Any?, Any?>).getOrDefault(node, null) as ArrayList<Any?>?
        if (edges != null) {
            val size = edges.size
            for (i in 0 until size) {
                visitNode(edges[i], result, visiting)
            }
        }
        // The node leaves visiting before it is appended, so later paths reach it through the
        // result check instead of the cycle check.
        visiting.remove(node)
        result.add(node)
    }

    /**
     * Appends the batch returned by l() to the list in tertiary and adds its byte size to the
     * total; the purge methods subtract the same amount when they remove it.
     */
    @Synchronized
    @Throws(IOException::class)
    fun flushEventBatch() {
        val batch = (secondary as x_2).l()
        if (batch != null) {
            (quaternary as Logger).verbose("Flushing event batch.")
            val batchList = tertiary as BatchList
            (batchList.batches as MutableList<Any?>).add(batch)
            val totalSize = batchList.totalSize
            batchList.totalSize = batch.byteSize() + totalSize
        } else {
            (quaternary as Logger).verbose("Flushing skipped, no new event batch.")
        }
    }

    /**
     * Looks up the wrapper by identity; on a miss it creates one and caches it, so later callbacks
     * for the same mode receive the same wrapper object.
     */
    fun getActionModeWrapper(mode: SupportActionMode): SupportActionModeWrapper {
        val wrappers = tertiary as ArrayList<SupportActionModeWrapper?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.wrappedMode === mode) {
                return wrapper
            }
        }
        val wrapper = SupportActionModeWrapper(secondary as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Goes through the memoized function in quaternary, keyed by a ClassRequest built from the id
     * and the parameter counts.
     */
    fun findClass(classId: ClassId, typeParametersCount: List<Int>): ClassDescriptor {
        val classes = quaternary as MemoizedFunction
        return (classes as LockBasedMemoizedFunction).invoke(ClassRequest(classId, typeParametersCount)) as ClassDescriptor
    }

    /**
     * Menus are wrapped once and cached by MenuBuilder, so repeated prepare calls pass the same
     * Menu object to the platform callback.
     */
    fun getMenuWrapper(menu: MenuBuilder): Menu {
        var wrapper = (quaternary as SimpleArrayMap<Any?, Any?>).getOrDefault(menu, null) as Menu?
        if (wrapper == null) {
            wrapper = MenuWrapper(secondary as Context, menu)
            (quaternary as SimpleArrayMap<Any?, Any?>).put(menu, wrapper)
        }
        return wrapper
    }

    /**
     * Inserts the entity through the adapter in secondary inside a transaction; if the insert
     * throws, the transaction is not marked successful and is rolled back.
     */
    fun insertItem(entity: WorkEntity) {
        (primary as RoomDatabase).assertNotSuspendingTransaction()
        (primary as RoomDatabase).beginTransaction()
        try {
            (secondary as com.appodeal.ads.adapters.iab.mraid.unified.m_2).v(entity)
            (primary as RoomDatabase).setTransactionSuccessful()
        } finally {
            (primary as RoomDatabase).endTransaction()
        }
    }

    /** Queues the message and starts the consuming coroutine when the queue was idle. */
    fun receiveOrRethrow(message: ActorMessage) {
        // A closed channel rethrows its close cause, or ClosedSendChannelException when it was
        // closed without one.
        val result = (tertiary as SendChannel<ActorMessage>).trySend(message)
        if (result.isClosed) {
            throw result.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
        }
        // Because the channel is unlimited, a send that did not fail as closed has succeeded; this
        // check enforces that assumption.
        check(result.isSuccess)
        // Only the send that finds the counter at zero launches ConsumeLoop in the scope; later
        // sends rely on that loop to drain them.
        if ((quaternary as AtomicInteger).getAndIncrement() == 0) {
            s0_2.D(primary as CoroutineScope, null, 0, ConsumeLoop(this, null), 3)
        }
    }

    /**
     * Keeps the first status only: under the lock in primary, a status already stored makes later
     * calls return at once. Shutdown of the delayed transport with that status runs outside the
     * lock, and only when the set in secondary was empty at that moment.
     */
    fun setDelegate(status: Status?) {
        val empty = synchronized(primary!!) {
            if ((tertiary as Status?) != null) {
                return
            }
            tertiary = status
            (secondary as Collection<*>).isEmpty()
        }
        if (empty) {
            (quaternary as ManagedChannelImpl).delayedTransport.shutdown(status)
        }
    }

    companion object {
        /**
         * Instance shared by getInstance, which creates it and reads it under the companion's
         * monitor.
         */
        @JvmField
        var sharedInstance: CrashReportUploader? = null

        @JvmStatic
        fun unresolvedClassType(type: JavaClassifierType): ErrorType {
            return ErrorUtils.createErrorType(
                ErrorTypeKind.UNRESOLVED_JAVA_CLASS,
                (type as ReflectJavaClassifierType).reflectType.toString()
            )
        }

        /**
         * Builds a POST with a JSON content type, redirects followed, and connect and read
         * timeouts of 5000 ms each. doOutput lets the caller write the request body, and the
         * connection is wrapped with Firebase Performance instrumentation.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openUploadConnection(url: URL): HttpURLConnection {
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/json")
            connection.instanceFollowRedirects = true
            connection.doOutput = true
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            return connection
        }

        /**
         * Returns Nothing, so callers can use it after ?: or as the last step of a branch.
         */
        @JvmStatic
        fun throwTypeNotFound(type: JavaClassifierType): Nothing {
            val classifierType = type as ReflectJavaClassifierType
            throw UnsupportedOperationException("Type not found: " + classifierType.reflectType)
        }

        /**
         * The companion monitor makes the null check and creation atomic, so concurrent first
         * calls build a single instance; later calls ignore their arguments and return that first
         * instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, taskExecutor: TaskExecutor?): CrashReportUploader {
            if (sharedInstance === null) {
                sharedInstance = CrashReportUploader(context, taskExecutor)
            }
            return sharedInstance!!
        }
    }
}
