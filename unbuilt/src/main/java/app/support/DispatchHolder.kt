/*
 * Pairs an integer kind with a target object, and each method casts target to the type it needs,
 * so a method only works on an instance built with the matching target. Some paths branch on kind
 * itself: apply chooses between an installation-id pair and a zipper call, and onUserEarnedReward
 * chooses between two ad handlers. The other paths build a list, rebalance byte ropes on a stack,
 * download a URL to a file, enhance types with nullability and mutability qualifiers, start a
 * client stream, digest a byte buffer and pick a crypto provider. The companion joins header
 * values and prepares a session store with a shared trash cleaner.
 */
package app.support

import android.os.ParcelFileDescriptor

import annotations.Annotations
import annotations.CompositeAnnotations

import bounds.FlexibleBounds

import builtins.BuiltInsLookup

import bytes.ByteSequence
import bytes.RopeSequence

import calls.CallConverter
import calls.CallFuture
import calls.CallbackBridge
import calls.RemoteCall

import channels.ChannelSource

import cleanup.TrashCleaner

import com.appodeal.ads.regulator.shared.a_2
import com.bumptech.glide.f_2
import com.facebook.appevents.i_2
import com.facebook.appevents.k_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.play.core.assetpacks.r_2
import com.google.android.play.core.assetpacks.s0_2
import com.google.firebase.inappmessaging.internal.InstallationIdResult
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.perf.network.FirebasePerfUrlConnection

import conversions.CollectionConversions

import crypto.EngineProvider
import crypto.EngineStrategy

import descriptors.ClassDescriptor
import descriptors.ClassifierDescriptor

import downloads.ConnectionFactory
import downloads.DownloadClient

import encoding.Base64Codec

import enhancement.ComponentPosition
import enhancement.EnhancementAnnotations
import types.qualifiers.Mutability
import enhancement.NotNullType
import types.qualifiers.Nullability
import types.qualifiers.TypeQualifiers

import errors.NoBranchMatchedException

import functions.Mapper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.Type
import java.net.URL
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.Arrays
import java.util.Collections
import java.util.Stack
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream

import javax.crypto.NoSuchPaddingException
import javax.net.ssl.HttpsURLConnection

import logging.Logger

import mapping.ClassMap

import metadata.RequestHeaders

import names.FqName

import org.json.JSONObject

import pool.PoolDelegate

import raw.RawTypeImpl

import resolve.DescriptorUtils

import responses.DownloadResponse

import results.TypeResult

import rewarded.RewardedAdHandler

import rewardedinterstitial.RewardedInterstitialHandler

import scheduling.TaskScheduler

import sessions.SessionStore

import settings.ResolverSettings

import tasks.NamedThreadFactory
import tasks.RepeatingTask

import text.StringUtils

import tracing.Tracer

import transport.ClientStream
import transport.TransportState

import typeresults.SimpleTypeResult

import types.FlexibleType
import types.KotlinType
import types.RawType
import types.SimpleType
import types.TypeAttributes
import types.TypeConstructor
import types.TypeProjection
import types.TypeUtils
import types.UnwrappedType

import typing.Checks
import typing.TypeFactory

import zip.ZipCoordinator

class DispatchHolder : ResultHandler, ChannelSource, DownloadClient, EngineStrategy, OnUserEarnedRewardListener, Mapper,
    org.chromium.net.c_2, CallConverter {
    /**
     * Selects behaviour in apply and onUserEarnedReward, and each constructor sets it: for example
     * 14 for the list, 2 for the byte buffer and 18 for a pool delegate.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Every method casts this to its own expected type, so calling a method on an instance built
     * with another target fails at the cast with ClassCastException.
     */
    @JvmField
    var target: Any? = null

    /**
     * Default form: kind 15, with the type factory's default settings as target.
     */
    constructor() {
        kind = 15
        target = TypeFactory.defaultSettings
    }

    /**
     * Only kinds 8, 16 and 18 get a target here: a logger, an empty stack or a pool delegate timed
     * in minutes. Any other kind leaves target null, and extra is ignored.
     */
    constructor(kind: Int, extra: Int) {
        this.kind = kind
        if (kind == 8) {
            target = Logger("persistence")
        } else if (kind == 16) {
            target = Stack<Any?>()
        } else if (kind == 18) {
            target = PoolDelegate(TaskScheduler.shared, TimeUnit.MINUTES)
        }
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Resolves to the PoolDelegate constructor, so the result has kind 18 and uses the given unit.
     */
    constructor(unit: TimeUnit) : this(PoolDelegate(TaskScheduler.shared, unit))

    constructor(match: kotlin.text.f_2) {
        kind = 17
        target = match
    }

    constructor(delegate: PoolDelegate) {
        kind = 18
        target = delegate
    }

    /**
     * The slice starts at the buffer's current position and has its own position and limit, so
     * later moves of the caller's position do not shift this view; the bytes stay shared.
     */
    constructor(buffer: ByteBuffer) {
        kind = 2
        target = buffer.slice()
    }

    /**
     * Kind 14 holds the growable list used by addItem, addAllElements, size2 and toArray2;
     * capacity only presizes it.
     */
    constructor(capacity: Int) {
        kind = 14
        target = ArrayList<Any?>(capacity)
    }

    constructor(field: Field) {
        kind = 5
        target = field
    }

    /**
     * Goes through the target-and-kind constructor and gives kind 4, with the provider that
     * createEngine casts target to.
     */
    constructor(engine: EngineProvider) : this(engine, 4)

    /**
     * The argument is ignored; the result is kind 16 with the empty stack that pushNode needs.
     */
    constructor(o: Any?) : this(16, 0)

    /**
     * Kind 12 turns a two-element array into an installation id result, taking the first element
     * as the id string and the second as the token result. Any other kind wraps the single input
     * in a one-element array, hands it to the zipper of a ZipCoordinator target and rejects a null
     * result with an exception.
     */
    override fun apply(o: Any?): Any? {
        when (kind) {
            12 -> {
                val objects = o as Array<Any?>
                if (objects.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + objects.size)
                }
                target as com.google.android.exoplayer2.util.b_2
                return InstallationIdResult.create(objects[0] as String?, objects[1] as InstallationTokenResult?)
            }
            else -> {
                val t: Any? = ((target as ZipCoordinator).zipper as Mapper).apply(arrayOf(o))
                Checks.requireNonNull(t, "The zipper returned a null value")
                return t
            }
        }
    }

    @Throws(IOException::class)
    override fun openChannel(): FileChannel {

        // A stat size of -1 means the descriptor is not a regular file, so it is closed here
        // before throwing and the caller never receives a channel for it.
        val fd: ParcelFileDescriptor = target as ParcelFileDescriptor
        if (fd.statSize == -1L) {
            fd.close()
            throw IllegalArgumentException("Not a file: $fd")
        }
        // Closing the returned channel closes the wrapping stream, and with it the descriptor.
        return ParcelFileDescriptor.AutoCloseInputStream(fd).channel
    }

    fun addItem(o: Any?) {
        (target as ArrayList<Any?>).add(o)
    }

    /**
     * Null is a no-op. Arrays, collections, other iterables and iterators are appended in their
     * own order, and any other value throws UnsupportedOperationException; for example, an
     * iterator over 1, 2 appends 1 and then 2.
     */
    fun addAllElements(o: Any?) {

        if (o == null) {
            return
        }
        if (o is Array<*>) {
            if (o.size > 0) {
                val list = target as ArrayList<Any?>
                // Grows the backing array once for the whole array instead of repeatedly during
                // the add; an empty array skips this step.
                list.ensureCapacity(list.size + o.size)
                Collections.addAll(target as ArrayList<Any?>, *o)
            }
        } else if (o is Collection<*>) {
            (target as ArrayList<Any?>).addAll(o)
        } else if (o is Iterable<*>) {
            for (e in o) {
                (target as ArrayList<Any?>).add(e)
            }
        } else {
            if (o !is Iterator<*>) {
                throw UnsupportedOperationException("Don't know how to spread " + o.javaClass.toString())
            }
            while (o.hasNext()) {
                (target as ArrayList<Any?>).add(o.next())
            }
        }
    }

    /**
     * Feeds one node into the rebalancing stack held in target. A balanced node is pushed,
     * possibly after being merged with smaller nodes from the stack top. An unbalanced rope node
     * is split, and its halves are pushed recursively, so bytes stay in left-to-right order across
     * the stack.
     */
    fun pushNode(f: ByteSequence) {

        if (f.isBalanced()) {
            val leftLength = f.size()
            val minLengths = RopeSequence.minLengthByDepth
            // Depth of the largest minimum length not above the node's length
            var minLengthIndex = Arrays.binarySearch(minLengths, leftLength)
            // On a miss, binarySearch returns minus the insertion point minus one, and these two
            // steps turn that into the insertion point minus one. In a table 1, 2, 3, 5, 8, a
            // length of 4 gives -4, then -3, then 2, which points at 3.
            if (minLengthIndex < 0) {
                minLengthIndex++
                minLengthIndex = -minLengthIndex - 1
            }
            // The next larger minimum length. A stack top shorter than this is too small to stand
            // beside the new node, so it must be merged first.
            val maxLength = minLengths[minLengthIndex + 1]
            val stack = target as Stack<ByteSequence>
            if (!stack.isEmpty() && stack.peek().size() < maxLength) {
                val minLength = minLengths[minLengthIndex]
                var newTree: ByteSequence = stack.pop()
                // Gathers every top node shorter than the node's own minimum length into one left
                // subtree; each popped node is joined on the left, so earlier bytes stay first.
                while (!stack.isEmpty() && stack.peek().size() < minLength) {
                    val left: ByteSequence = stack.pop()
                    newTree = RopeSequence(left, newTree)
                }
                var rope = RopeSequence(newTree, f)
                // After the new node is attached, the loop keeps absorbing the stack top while it
                // is shorter than the minimum length one depth above the rope's current depth. It
                // stops at the first top that is at least that long.
                while (!stack.isEmpty()) {
                    val depths = RopeSequence.minLengthByDepth
                    var treeDepth = Arrays.binarySearch(depths, rope.totalLength)
                    if (treeDepth < 0) {
                        treeDepth++
                        treeDepth = -treeDepth - 1
                    }
                    treeDepth++
                    val nextLength = depths[treeDepth]
                    if (stack.peek().size() >= nextLength) {
                        break
                    }
                    val left: ByteSequence = stack.pop()
                    rope = RopeSequence(left, rope)
                }
                stack.push(rope)
                return
            }
            // Reached when the stack is empty or its top is long enough, so the node is pushed
            // unmerged.
            stack.push(f)
        } else {
            // Only RopeSequence may be unbalanced here; any other unbalanced type throws
            // IllegalArgumentException.
            if (f !is RopeSequence) {
                val className = f.javaClass.toString()
                throw IllegalArgumentException(
                    StringUtils.concat(
                        StringBuilder(className.length + 49),
                        "Has a new type of ByteString been created? Found ",
                        className
                    )
                )
            }
            val binaryTree: RopeSequence = f

            // Pushing left before right keeps the stack in byte order.
            pushNode(binaryTree.left)
            pushNode(binaryTree.right)
        }
    }

    /**
     * Downloads url into file over HTTPS and returns the status code, all response headers as
     * JSON, the first ETag, the content type and a success flag. No exception escapes: any failure
     * is logged and shows only through the flag.
     */
    fun downloadResource(url: String, file: File, headers: MutableMap<String, String>): DownloadResponse {

        var etag = ""
        val res = JSONObject()

        // Stays 404 if the request fails before a status is read, for example on a malformed URL
        // or a connection that is not HTTPS and fails the cast.
        var responseCode = 404
        var contentType: String? = ""
        var downloadSuccess = false
        var fileOutputStream: FileOutputStream? = null
        var inputStream: InputStream? = null
        var connection: HttpsURLConnection? = null

        try {
            target as ConnectionFactory
            val httpURLConnection =
                FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpsURLConnection
            connection = httpURLConnection

            // Written into the caller's map, so the caller sees this header afterwards, and it is
            // sent with every request.
            headers.put("Accept-Encoding", "gzip")
            for (entry in headers.entries) {
                httpURLConnection.setRequestProperty(entry.key, entry.value)
            }

            responseCode = httpURLConnection.responseCode
            val contentEncoding: String? = httpURLConnection.contentEncoding
            contentType = httpURLConnection.contentType

            val headerFields = httpURLConnection.headerFields
            for ((key, values) in headerFields) {
                // The connection reports the status line under a null key, and it is stored under
                // an empty JSON key. An entry with neither key nor values is dropped.
                if (key == null && values == null) {
                    continue
                }
                if (key == null) {
                    res.put("", joinWithSemicolons(values))
                    continue
                }
                res.put(key, joinWithSemicolons(values))
                // Whatever the server sent, this header's value in the returned JSON is replaced
                // with a wildcard.
                if (key.equals("Access-Control-Allow-Origin", ignoreCase = true)) {
                    res.put(key, "*")
                }
            }

            // Only the exact lowercase key is looked up and only its first value is kept; when it
            // is absent, etag stays empty.
            val etags = headerFields["etag"]
            if (etags != null && etags.isNotEmpty()) {
                etag = etags[0]
            }

            // A body is written only for codes 200 through 300. A 304 writes nothing but still
            // counts as success below, and in that case the file is left untouched.
            if (responseCode in 200..300) {
                var `is`: InputStream = httpURLConnection.inputStream

                // A gzip content encoding is decompressed while copying, matching the gzip that
                // was requested above.
                if (k_2.v0(contentEncoding) && contentEncoding!!.contains("gzip")) {
                    `is` = GZIPInputStream(`is`)
                }
                inputStream = `is`
                fileOutputStream = FileOutputStream(file)
                // Copies in 8192-byte chunks until read returns -1 at end of stream.
                val buffer = ByteArray(8192)
                while (true) {
                    val bytesRead = `is`.read(buffer)
                    if (bytesRead == -1) {
                        break
                    }
                    fileOutputStream.write(buffer, 0, bytesRead)
                }
            }

            if (responseCode in 200..300 || responseCode == 304) {
                i_2.E("dwnldrNet", "Successfully downloaded the resource with Url: $url headers: $headers", null)
                downloadSuccess = true
            }
        } catch (ex: Exception) {
            i_2.F("dwnldrNet", "Error downloading resource: $url", ex)
            downloadSuccess = false
        } finally {
            // Runs even after a failure. An IOException from closing the input is swallowed, so
            // the connection is still disconnected.
            k_2.s(fileOutputStream)
            try {
                inputStream?.close()
            } catch (e: IOException) {
            }
            connection?.disconnect()
        }

        return DownloadResponse(responseCode, res, etag, contentType, downloadSuccess)
    }

    /**
     * Enhances one simple type whose qualifiers sit at position index in a preorder numbering of
     * the whole type, and methodContext maps each position to its TypeQualifiers. The type takes
     * index, and its arguments follow from index + 1. For Map<String, List<Int>> at 0, String is
     * 1, List is 2 and Int is 3, for a subtree size of 4. The result holds the new type, or null
     * when nothing changed.
     */
    fun enhanceTypeArguments(
        simpleType: SimpleType,
        methodContext: a_2,
        index: Int,
        effectiveQualifiers: ComponentPosition,
        isCovariant: Boolean,
        isToplevelType: Boolean
    ): SimpleTypeResult {

        // When false, the arguments are not visited and take no positions, so the subtree size is
        // 1.
        val nested = !isToplevelType || !isCovariant
        // An inflexible type without arguments cannot change here, and it occupies one position.
        if (effectiveQualifiers == ComponentPosition.INFLEXIBLE && simpleType.getArguments().isEmpty()) {
            return SimpleTypeResult(null, 1, false)
        }
        // A type with no declaration descriptor is left unchanged and also counts as one position.
        val constructor: ClassifierDescriptor = simpleType.getConstructor().getDeclarationDescriptor()
            ?: return SimpleTypeResult(null, 1, false)
        val method = methodContext.invoke(index) as TypeQualifiers

        // Collection mutability is switched only on a flexible bound. A read-only qualifier maps a
        // mutable class to its read-only counterpart on the lower bound, and a mutable qualifier
        // maps a read-only class to its mutable counterpart on the upper bound; every other case
        // keeps the class.
        val mutabilityForFirstArgument: ClassifierDescriptor? =
            if (effectiveQualifiers != ComponentPosition.INFLEXIBLE && constructor is ClassDescriptor) {
                if (method.mutability == Mutability.READ_ONLY &&
                    effectiveQualifiers == ComponentPosition.FLEXIBLE_LOWER &&
                    ClassMap.mutableToReadOnly.containsKey(DescriptorUtils.getFqName(constructor))
                ) {
                    val readOnlyName = ClassMap.mutableToReadOnly[DescriptorUtils.getFqName(constructor)] as FqName?
                        ?: throw IllegalArgumentException("Given class $constructor is not a mutable collection")
                    BuiltInsLookup.builtIns(constructor).getBuiltInClassByFqName(readOnlyName)
                } else if (method.mutability == Mutability.MUTABLE &&
                    effectiveQualifiers == ComponentPosition.FLEXIBLE_UPPER &&
                    ClassMap.readOnlyToMutable.containsKey(DescriptorUtils.getFqName(constructor))
                ) {
                    CollectionConversions.toMutable(constructor)
                } else {
                    null
                }
            } else {
                null
            }

        // Nullable gives true and not-null gives false. Any other qualifier, and every inflexible
        // type, leaves nullability as it is (null).
        val nullabilityForFirstArgument: Boolean? =
            if (effectiveQualifiers != ComponentPosition.INFLEXIBLE) {
                when (method.nullability) {
                    Nullability.NULLABLE -> true
                    Nullability.NOT_NULL -> false
                    else -> null
                }
            } else {
                null
            }

        // A swapped class, if any, supplies the constructor and the parameters that the arguments
        // are matched against.
        val effectiveType: TypeConstructor =
            mutabilityForFirstArgument?.getTypeConstructor() ?: simpleType.getConstructor()
        var typeArgumentIndex = index + 1

        val originalArguments = simpleType.getArguments()
        val parameters = effectiveType.getParameters()
        val argumentIterator = originalArguments.iterator()
        val parameterIterator = parameters.iterator()
        // Arguments and parameters are paired by position, and extra items on either side are
        // dropped.
        val arguments = ArrayList<TypeProjection?>(minOf(originalArguments.size, parameters.size))
        while (argumentIterator.hasNext() && parameterIterator.hasNext()) {
            val typeArgument = argumentIterator.next()
            val typeParameter = parameterIterator.next()

            // Each argument is enhanced recursively unless it is a star projection. A star with
            // forced flexibility becomes a flexible type from its not-null lower bound to its
            // nullable upper bound, any other star is left alone, and each star uses one position.
            val enhancedArgument: TypeResult = if (!nested) {
                TypeResult(null, 0)
            } else if (!typeArgument.isStarProjection()) {
                enhanceType(typeArgument.getType().unwrap(), methodContext, typeArgumentIndex, isToplevelType)
            } else if ((methodContext.invoke(typeArgumentIndex) as TypeQualifiers).nullability ==
                Nullability.FORCE_FLEXIBILITY
            ) {
                val argument: UnwrappedType = typeArgument.getType().unwrap()
                TypeResult(
                    TypeFactory.flexibleType(
                        FlexibleBounds.lowerIfFlexible(argument).makeNullableAsSpecified(false),
                        FlexibleBounds.upperIfFlexible(argument).makeNullableAsSpecified(true)
                    ),
                    1
                )
            } else {
                TypeResult(null, 1)
            }
            // Advancing by the child's subtree size keeps the next sibling's position correct: a
            // child List<Int> at 2 has size 2, so the following argument reads position 4.
            typeArgumentIndex += enhancedArgument.subtreeSize

            val kotlinType = enhancedArgument.type as KotlinType?
            val enhancedArgument1: TypeProjection? = if (kotlinType != null) {
                i_2.D(kotlinType, typeArgument.getProjectionKind(), typeParameter)
            } else if (mutabilityForFirstArgument != null && !typeArgument.isStarProjection()) {
                i_2.D(typeArgument.getType(), typeArgument.getProjectionKind(), typeParameter)
            } else if (mutabilityForFirstArgument != null) {
                TypeUtils.starProjection(typeParameter)
            } else {
                null
            }
            arguments.add(enhancedArgument1)
        }

        val subtreeSize = typeArgumentIndex - index
        // If neither the class, the nullability nor any argument changed, the caller gets null
        // plus the subtree size and keeps the original type.
        if (mutabilityForFirstArgument == null && nullabilityForFirstArgument == null) {
            if (arguments.all { it == null }) {
                return SimpleTypeResult(null, subtreeSize, false)
            }
        }

        // Mutability and nullability annotation sets are added only for the qualifiers that were
        // applied. Several sets are merged into one composite before they become type attributes.
        val annotations: List<Annotations> = listOfNotNull<Annotations>(
            simpleType.getAnnotations(),
            if (mutabilityForFirstArgument == null) null else EnhancementAnnotations.mutabilityAnnotations,
            if (nullabilityForFirstArgument == null) null else EnhancementAnnotations.nullabilityAnnotations
        )
        if (annotations.isEmpty()) {
            throw IllegalStateException("At least one Annotations object expected")
        }
        val attributes: TypeAttributes = s0_2.U(
            if (annotations.size != 1) CompositeAnnotations(annotations.toList(), 1) else annotations.single()
        )

        // Unenhanced (null) slots fall back to the original argument at the same position.
        val currentArguments = simpleType.getArguments()
        val enhancedIterator = arguments.iterator()
        val currentIterator = currentArguments.iterator()
        val newArguments = ArrayList<TypeProjection>(minOf(arguments.size, currentArguments.size))
        while (enhancedIterator.hasNext() && currentIterator.hasNext()) {
            val enhanced = enhancedIterator.next()
            val original = currentIterator.next()
            newArguments.add(enhanced ?: original)
        }

        // Without a nullability qualifier, the original marked nullability is kept.
        var newType1: SimpleType = TypeFactory.simpleType(
            attributes,
            effectiveType,
            newArguments,
            nullabilityForFirstArgument ?: simpleType.isMarkedNullable(),
            null
        )
        if (method.definitelyNotNull) {
            target as ResolverSettings
            newType1 = NotNullType(newType1)
        }

        // The result is flagged for warnings only when a nullability qualifier was applied and
        // that qualifier is marked as warning-level.
        val forWarnings = nullabilityForFirstArgument != null && method.isNullabilityQualifierForWarning
        return SimpleTypeResult(newType1, subtreeSize, forWarnings)
    }

    /**
     * Dispatches on the type's shape: a flexible type has both bounds enhanced from the same
     * position, and a simple type is enhanced as inflexible. The result holds the new type, or
     * null when unchanged, plus the number of positions consumed.
     */
    fun enhanceType(
        type: UnwrappedType, methodContext: a_2, index: Int, isCovariant: Boolean
    ): TypeResult {
        // When this check holds, the type is left unchanged and counts as one position.
        if (k_2.q0(type)) {
            return TypeResult(null, 1)
        }

        val enhancementResult: TypeResult
        if (type is FlexibleType) {
            val isRaw = type is RawType
            // The raw flag is passed as isCovariant, and this call's isCovariant is passed as
            // isToplevelType. So arguments are skipped only for a raw type reached with
            // isCovariant true.
            val enhancedLowerBound: SimpleTypeResult =
                enhanceTypeArguments(
                    type.lowerBound,
                    methodContext,
                    index,
                    ComponentPosition.FLEXIBLE_LOWER,
                    isRaw,
                    isCovariant
                )
            val enhancedUpperBound: SimpleTypeResult =
                enhanceTypeArguments(
                    type.upperBound,
                    methodContext,
                    index,
                    ComponentPosition.FLEXIBLE_UPPER,
                    isRaw,
                    isCovariant
                )

            var enhanced: UnwrappedType? = null
            val lowerType: SimpleType? = enhancedLowerBound.type
            if (lowerType != null || enhancedUpperBound.type != null) {
                // With no warning flags, the enhanced bounds replace the originals. An unchanged
                // bound keeps its original, and a raw type stays raw.
                if (!enhancedLowerBound.forWarnings && !enhancedUpperBound.forWarnings) {
                    val upperType: SimpleType? = enhancedUpperBound.type
                    enhanced = if (isRaw) {
                        RawTypeImpl(lowerType ?: type.lowerBound, upperType ?: type.upperBound)
                    } else {
                        TypeFactory.flexibleType(lowerType ?: type.lowerBound, upperType ?: type.upperBound)
                    }
                } else {
                    // For warning-level results, the enhancement is a flexible type over the
                    // enhanced bounds when the upper bound changed, and otherwise the enhanced
                    // lower bound. It is passed to f_2.S1 together with the original type rather
                    // than replacing it.
                    val upperType: SimpleType? = enhancedUpperBound.type
                    val enhancement: UnwrappedType =
                        (if (upperType != null) TypeFactory.flexibleType(lowerType ?: upperType, upperType) else null)
                            ?: enhancedLowerBound.type!!
                    enhanced = f_2.S1(type, enhancement)
                }
            }
            // Both bounds start at the same position, so the lower bound's subtree size gives the
            // number of positions consumed.
            enhancementResult = TypeResult(enhanced, enhancedLowerBound.subtreeSize)
        } else {
            if (type !is SimpleType) {
                throw NoBranchMatchedException()
            }

            // isCovariant is false here, so the arguments of a simple type are always visited,
            // whatever this call's isCovariant is.
            val eb: SimpleTypeResult =
                enhanceTypeArguments(
                    type,
                    methodContext,
                    index,
                    ComponentPosition.INFLEXIBLE,
                    isCovariant = false,
                    isToplevelType = isCovariant
                )
            // Warning-level results pair the original type with the enhanced one through the same
            // f_2.S1 call used for flexible types.
            enhancementResult =
                TypeResult(if (eb.forWarnings) f_2.S1(type, eb.type) else eb.type, eb.subtreeSize)
        }
        return enhancementResult
    }

    /**
     * The target holds the response Type reported by this converter.
     */
    override fun responseType(): Type? {

        return target as Type?
    }

    /**
     * Enqueues the remote call with a callback bridge tied to a new CallFuture, and returns that
     * future for the caller to observe the result.
     */
    override fun subscribeTo(observer: RemoteCall): Any? {

        val queue = CallFuture(observer)
        observer.enqueue(CallbackBridge(0, this, queue))
        return queue
    }

    fun size2(): Int {
        return (target as ArrayList<*>).size
    }

    /**
     * Follows ArrayList.toArray: the given array is filled if it is large enough, and otherwise a
     * new array of the same runtime type is returned.
     */
    fun toArray2(array: Array<Any?>): Array<Any?> {
        return (target as ArrayList<Any?>).toArray(array)
    }

    /**
     * The path is "/" plus the full method name. When a payload is given, the stream switches to
     * GET and the payload, Base64-encoded, is appended as the query.
     */
    fun sendRequest(metadata: RequestHeaders, byteBuffer: ByteArray?) {
        Tracer.begin()
        var query: String =
            "/" + (target as ClientStream).methodDescriptor.fullMethodName
        if (byteBuffer != null) {
            (target as ClientStream).useGet = true
            query = StringUtils.startBuilder(query, "?").append(Base64Codec.standard.encode(byteBuffer)).toString()
        }
        try {
            // The stream starts under the state's lock, and Tracer.end runs in finally, so begin
            // and end stay paired even when starting fails.
            synchronized((target as ClientStream).state.lock) {
                TransportState.startStream((target as ClientStream).state, metadata, query)
            }
        } finally {
            Tracer.end()
        }
    }

    override fun onSuccess(o: Any?) {

        // For each file listed by the storage target, r_2.g is called unless the file's name is in
        // the given list or r_2.b matches the version read from storage.b.a().
        val storage = target as r_2
        val obsoletePacks = o as List<*>
        val version: Int = storage.b.a()
        for (f in storage.e() as ArrayList<File>) {
            if (!obsoletePacks.contains(f.name) && r_2.b(f, true) != version) {
                r_2.g(f)
            }
        }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {

        // Kind 9 means a RewardedAdHandler target, and every other kind is treated as a
        // RewardedInterstitialHandler; rewardItem itself is not used.
        when (kind) {
            9 -> {
                (target as RewardedAdHandler).listener.onUserEarnedReward()
            }
            else -> {
                (target as RewardedInterstitialHandler).listener.onUserEarnedReward()
            }
        }
    }

    /**
     * Tries the two named providers in order, skipping any that are not installed, and returns the
     * first engine created without an exception. If none is available or all of them fail, it
     * creates an engine with a null provider, and any exception from that call propagates.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createEngine(): Any? {

        val preferredProviders = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val providers = ArrayList<Provider>()
        for (i in 0 until 2) {
            val provider = Security.getProvider(preferredProviders[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var exception: Exception? = null

        for (provider in providers) {
            try {
                return (target as EngineProvider).create(provider)
            } catch (exc: Exception) {
                if (exception == null) {
                    exception = exc
                }
            }
        }
        return (target as EngineProvider).create(null)
    }

    /**
     * Since the constructor sliced the buffer, capacity equals the bytes that remained when this
     * object was built.
     */
    override fun length(): Long {
        return (target as ByteBuffer).capacity().toLong()
    }

    /**
     * Feeds length bytes starting at offset into each digest; for example, offset 10 and length 4
     * give bytes 10 to 13 to every digest. Limit and position on the shared buffer are changed
     * under its lock, so concurrent callers cannot interleave. Limit is set before position, so a
     * start beyond the old limit is not rejected.
     */
    override fun updateDigests(messageDigests: Array<MessageDigest>, offset: Long, length: Int) {
        val slice: ByteBuffer = synchronized(target as ByteBuffer) {
            val start = offset.toInt()
            (target as ByteBuffer).limit(start + length)
            (target as ByteBuffer).position(start)
            (target as ByteBuffer).slice()
        }
        for (messageDigest in messageDigests) {
            // Each update consumes the slice, so it is rewound to 0 before the next digest.
            slice.position(0)
            messageDigest.update(slice)
        }
    }

    companion object {

        @JvmField
        var instance: DispatchHolder? = null

        /**
         * Joins with ';' and no trailing separator: ["a", "b", "c"] gives "a;b;c", and null or
         * empty gives "".
         */
        @JvmStatic
        fun joinWithSemicolons(values: List<String>?): String {
            if (values == null || values.isEmpty()) {
                return ""
            }

            val builder = StringBuilder(values[0])
            for (i in 1 until values.size) {
                builder.append(";").append(values[i])
            }
            return builder.toString()
        }

        /**
         * Prepares "sessions" and "trash" under storage, makes sure one shared trash cleaner
         * exists with its repeating task scheduled once, then trims the store and returns a new
         * SessionStore built from the trimmed one.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openSessionStore(storage: File): SessionStore {
            val sessions = File(storage, "sessions")
            val trash = File(storage, "trash")

            k_2.C(sessions)
            k_2.C(trash)
            val sessionStore = SessionStore(sessions, trash)
            val trashDir = sessionStore.trashDir as File
            // The cleaner is created once and reused by later calls, even for another storage
            // directory, so it keeps the trash directory from the first call.
            if (TrashCleaner.instance == null) {
                TrashCleaner.instance = TrashCleaner(
                    trashDir,
                    Executors.newSingleThreadScheduledExecutor(NamedThreadFactory("lr-trash-cleaner"))
                )
            }
            val cleaner = TrashCleaner.instance!!
            (cleaner.logger as Logger).info("Starting cleaner.")
            val task = cleaner.task as RepeatingTask
            // compareAndSet lets only the first caller schedule the task; later calls only log.
            if (task.started.compareAndSet(false, true)) {
                task.schedule(task.initialDelay)
            }
            // Trimming runs on every call, after the cleaner has been started.
            sessionStore.trim(0.15, 104857600L)
            return SessionStore(sessionStore)
        }
    }
}
