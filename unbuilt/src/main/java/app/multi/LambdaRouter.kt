/*
 * Routes a single-argument call to one of many unrelated behaviours chosen by the integer kind,
 * with target as the value each behaviour reads. invoke casts its argument and target to the types
 * the chosen kind expects, so a router given a kind and a target of another type fails with a
 * ClassCastException on its first call. Some kinds build on others: kind 7 makes a kind-6 router
 * for each session, kind 14 maps query results through a kind-13 router, kinds 12, 17, 18 and 19
 * defer to logParams, and kinds 2 and 3 defer to the Throwable overload. A kind with no branch of
 * its own falls to the else arm, which expects a LazyClass target.
 */
package app.multi

import actions.EntryAction
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.map
import annotations.AnnotationMapper
import builtins.ClassMapping
import builtintypes.BuiltIns
import catalog.CatalogItem
import com.appodeal.ads.ApdServiceInitializationListener
import com.appodeal.ads.a6_2
import com.appodeal.ads.ext.JsonArrayBuilder
import com.appodeal.ads.ext.JsonObjectBuilder
import com.appodeal.ads.ext.jsonObject
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.i5_2
import com.appodeal.ads.modules.common.internal.service.ServiceData
import com.appodeal.ads.modules.common.internal.service.ServiceInfo
import com.appodeal.ads.p2_2
import com.appodeal.ads.services.firebase.FirebaseService
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener
import com.google.android.material.chip.Chip
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.revenuecat.purchases.PurchasesError
import common.NailsDaoImpl
import common.NailsQuery
import common.ResolverContext
import descriptorimpl.SimpleFunction
import descriptors.CallableMember
import descriptors.ClassDescriptor
import descriptors.LoadedModule
import descriptors.MemberKind
import handlers.ResultHandler
import jobs.PendingJob
import kotlin.jvm.internal.Lambda
import lazydescriptors.LazyClass
import lazydescriptors.LazyMemberScope
import lazydescriptors.LazyTypeParameter
import lazydescriptors.MemberIndex
import lazyresolve.LazyAnnotations
import lazyresolve.ResolverComponents
import lazyresolve.TypeParameterScope
import names.QualifiedName
import navigator.NavigatorState
import org.json.JSONArray
import org.json.JSONObject
import reflection.ReflectClass
import reflection.ReflectClassifierType
import reflection.ReflectMethod
import reflection.ReflectTypeParameter
import reflection.ReflectValueParameter
import relations.NailWithTags
import resolve.DescriptorNames
import signatures.PackageValues
import signatures.SpecialSignatures
import storage.SqlQuery
import structure.AnnotationNode
import structure.ClassStructure
import structure.ClassifierType
import timer.TimerSetting
import ui.ResultHost
import app.gallery.callbacks.NailsViewModel
import java.lang.reflect.Method
import java.math.BigDecimal
import java.util.concurrent.CancellationException

/**
 * A single one-argument function whose behaviour is selected by [kind]; [target] is the captured value.
 */
class LambdaRouter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * A JSONObject given alone makes a kind-5 router, which turns keys into key-value pairs read
     * from that object.
     */
    constructor(jsonObject: JSONObject): this(jsonObject, 5)

    /**
     * For kind 21, the result is true only for a member of DECLARATION kind whose containing
     * class's unsafe fully qualified name is a key of mutableToReadOnly. Every other kind,
     * including 24 from invoke, ignores the descriptor and looks up the value b0 returns for
     * target, cast to SimpleFunction, in signatureToName.
     */
    fun isMutableCollectionDeclaration(descriptor: CallableMember): Boolean {
        return when (kind) {
            21 -> {
                if (descriptor.kind == MemberKind.DECLARATION) {
                    // The cast assumes that a declaration's container is a class, and any other
                    // container throws ClassCastException.
                    val container = descriptor.container() as ClassDescriptor
                    ClassMapping.mutableToReadOnly.containsKey(DescriptorNames.fqNameUnsafe(container))
                } else {
                    false
                }
            }

            else -> SpecialSignatures.signatureToName.containsKey(
                com.bumptech.glide.e_2.b0(target as SimpleFunction)
            )
        }
    }

    /**
     * Adds analytics parameters read from target: kind 12 expects a Long, 17 a CatalogItem and 18
     * a TimerSetting. Every other kind expects an ArrayList and sends its size as quantity, so
     * three elements give quantity 3.
     */
    fun logParams(builder: ParametersBuilder) {
        when (kind) {
            12 -> {
                builder.param("value", (target as Long).toLong())
            }

            17 -> {
                builder.param(
                    "item_id",
                    (target as CatalogItem).id
                )
            }

            18 -> {
                builder.param("value", (target as TimerSetting).value)
                // target is already smart-cast to TimerSetting by the cast on the line above.
                builder.param("delay", target.delay)
            }

            else -> {
                builder.param("quantity", (target as ArrayList<*>).size.toLong())
            }
        }
    }

    /**
     * Branches that run only for their side effects return Unit. The others return the computed
     * value: a Boolean, Pair, List, LiveData, descriptor or null.
     */
    override fun invoke(p1: Any?): Any? {
        val o1 = p1
        // A result flag shared by kinds 23 and 28, which starts false and is set only when a
        // method is accepted.
        var z1 = false
        val f1 = target
        return when (kind) {
            0 -> {
                val key = o1 as String
                val w = f1 as LinkPattern
                val d = w.pathArgNames
                val mappedValues =
                    (w.queryParams.value as Map<*, *>).values.flatMap { (it as QueryParam).argNames } + d
                // True when no argument uses key: it is not a fragment arg, not an arg of any
                // query param and not a path arg. With path args [id], key "id" gives false, while
                // key "page" used nowhere gives true.
                !((w.fragmentArgs.value as List<*>) + mappedValues).contains(key)
            }

            1 -> EntryAction(
                1,
                f1 as NavigatorState,
                o1 as StackEntry
            )
            // Kinds 2 and 3 pass the throwable, which may be null, to the overload at the end,
            // which chooses by the same kind.
            2 -> Unit.also {
                invoke(o1 as Throwable?)
            }

            3 -> Unit.also {
                invoke(o1 as Throwable?)
            }

            4 -> Unit.also {
                (f1 as ApdServiceInitializationListener).onInitializationFinished()
            }

            5 -> {
                val key = o1 as String
                val json = f1 as JSONObject
                runCatching {
                    // opt gives null for an absent key, which falls to else. Only String, Int,
                    // BigDecimal, Boolean, JSONObject and JSONArray values make a pair, so Long,
                    // Double and other types give null. With {"n": 5} and key "n" the result is
                    // ("n", 5), and runCatching turns any exception into null.
                    when (val value = json.opt(key)) {
                        is String -> json.getString(key)
                        is Int -> json.getInt(key)
                        is BigDecimal -> value.toDouble()
                        is Boolean -> json.getBoolean(key)
                        is JSONObject -> json.getJSONObject(key)
                        is JSONArray -> json.getJSONArray(key)
                        else -> null
                    }?.let { key to it }
                }.getOrNull()
            }

            6 -> Unit.also {
                val builder = o1 as JsonObjectBuilder
                val d = f1 as com.appodeal.ads.utils.session.d_2
                builder.hasValue("session_uuid", d.b)
                builder.hasValue("session_id", d.a)
                // Fields e and c are integer-divided by 1000, so 1999 becomes 1, while the _m
                // entries carry f and d unscaled.
                builder.hasValue("session_uptime", d.e / 1000L)
                builder.hasValue("session_uptime_m", d.f)
                builder.hasValue("session_start_ts", d.c / 1000L)
                builder.hasValue("session_start_ts_m", d.d)
            }

            7 -> Unit.also {
                // These bare casts smart-cast f1 and o1 for the lines below.
                f1 as p2_2
                o1 as JsonArrayBuilder

                // One JSON object is built for each session, filled by a kind-6 router over that
                // session. A null anywhere in the chain, or an empty list, gives null, and then
                // nothing is added.
                val sessions = f1.e.e()?.c?.map { session ->
                    @Suppress("UNCHECKED_CAST")
                    jsonObject(LambdaRouter(session, 6) as JsonObjectBuilder.() -> Unit)
                }?.takeIf { it.isNotEmpty() }

                if (sessions != null) {
                    o1.putValues(sessions)
                }
            }

            8 -> Unit.also {
                val builder = o1 as JsonObjectBuilder
                val serviceInfo = f1 as ServiceInfo
                builder.hasValue("ver", serviceInfo.buildVersion)
                builder.hasValue("sdk", serviceInfo.sdkVersion)
                builder.hasValue("initialized", serviceInfo.isInitialized)
            }

            9 -> Unit.also {
                val builder = o1 as JsonObjectBuilder
                val a = f1 as com.appodeal.ads.networking.binders.a_2
                builder.hasValue("ver", a.a)
                builder.hasValue("sdk", a.b)
            }

            10 -> Unit.also {
                val appInstanceId = o1 as String?
                if (appInstanceId.isNullOrBlank()) {
                    logInternal("FirebaseService", "firebaseAppInstanceId is null or empty")
                }

                val firebaseService = f1 as FirebaseService
                // Existing data is copied with the new id, and when e is null a new Firebase entry
                // with an empty map is made. A null id is stored as an empty string, and a blank
                // id is logged but still stored.
                val firebase = firebaseService.e?.copy(
                    appInstanceId ?: "",
                ) ?: ServiceData.Firebase(appInstanceId ?: "", emptyMap())
                firebaseService.e = firebase
                // f is told only after e is updated, so a listener that reads e sees the new data,
                // and nothing is sent when f is null.
                firebaseService.f?.onServiceDataUpdated(firebase)
            }

            11 -> Unit.also {
                val listener = o1 as UnifiedAdCallbackClickTrackListener
                val a6 = f1 as a6_2

                i5_2.c().c(
                    a6.a.a,
                    a6.a,
                    a6.a.r,
                    listener,
                )
            }

            12 -> Unit.also {
                val builder = o1 as ParametersBuilder
                logParams(builder)
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                val nailsWithTags = o1 as List<NailWithTags>
                @Suppress("UNCHECKED_CAST")
                val filterTags = f1 as Array<String>
                // An entry is kept only when every requested tag is among the titles of its tags,
                // and only its nails are returned. A filter of [red, matte] drops an entry tagged
                // only red, while an empty filter keeps every entry because all on an empty array
                // is true.
                nailsWithTags.filter { nwt ->
                    filterTags.all { tag -> nwt.tags.map { it.title }.contains(tag) }
                }.map { it.nails }
            }

            14 -> {
                @Suppress("UNCHECKED_CAST")
                val filterTags = o1 as Array<String>?
                if (filterTags.isNullOrEmpty()) {
                    // With a null or empty filter, the LiveData watches only nails_table and lists
                    // nails newest first.
                    val nailsDAO = (f1 as NailsViewModel).nailsDao as NailsDaoImpl
                    val query = SqlQuery.acquire(0, "SELECT * FROM nails_table ORDER BY created DESC")
                    nailsDAO.database.invalidationTracker.createLiveData(
                        arrayOf("nails_table"),
                        NailsQuery(nailsDAO, query, 1)
                    )
                } else {
                    val nailsDAO = (f1 as NailsViewModel).nailsDao as NailsDaoImpl
                    val query = SqlQuery.acquire(0, "SELECT * FROM nails_table ORDER BY created DESC")
                    // With a filter, the LiveData also watches nails_tag_table and tags_table, so
                    // a change there runs the query again.
                    val tracked = nailsDAO.database.invalidationTracker.createLiveData(
                        arrayOf("nails_tag_table", "tags_table", "nails_table"),
                        NailsQuery(nailsDAO, query, 3)
                    )
                    // keeps only the nails carrying every requested tag
                    tracked.map(LambdaRouter(filterTags, 13))
                }
            }

            // Kind 15 is built in src/main/java (same path).

            16 -> Unit.also {
                val state = o1 as Boolean
                (f1 as Chip).isChecked = state
            }

            17 -> Unit.also {
                val builder = o1 as ParametersBuilder
                logParams(builder)
            }

            18 -> Unit.also {
                val builder = o1 as ParametersBuilder
                logParams(builder)
            }

            // Kind 19 has no case of its own in logParams, so it takes the ArrayList path.
            19 -> Unit.also {
                val builder = o1 as ParametersBuilder
                logParams(builder)
            }

            20 -> Unit.also {
                // toInt truncates wider numbers such as a Long, and no callback runs when listener
                // is null.
                val resultCode = (o1 as Number).toInt()
                ((f1 as ResultHost).delegate as ResultHandler).listener?.onResult(resultCode)
            }

            // Kinds 21 and 24 both call isMutableCollectionDeclaration, which treats each kind in
            // its own way.
            21 -> isMutableCollectionDeclaration(o1 as CallableMember)
            22 -> {
                val module = o1 as LoadedModule
                // The element type comes from target's BuiltIns, while the array type comes from
                // the module's own built-ins.
                module.builtIns().arrayTypeOf((f1 as BuiltIns).stringType())
            }

            23 -> {
                val method = o1 as Method
                // Synthetic methods are always rejected. Only the exact enum signatures are
                // dropped, so valueOf(int) or values(String) would be kept.
                if (!method.isSynthetic) {
                    if ((f1 as ReflectClass).isEnum()) {
                        // the compiler-generated enum members values() and valueOf(String) are skipped
                        val isEnumMember = when (method.name) {
                            "values" -> method.parameterTypes.isEmpty()
                            "valueOf" -> method.parameterTypes.contentEquals(
                                arrayOf(String::class.java),
                            )

                            else -> false
                        }
                        if (!isEnumMember) {
                            z1 = true
                        }
                    } else {
                        z1 = true
                    }
                }
                z1
            }

            24 -> isMutableCollectionDeclaration(o1 as CallableMember)
            25 -> {
                val c = o1 as QualifiedName
                @Suppress("UNCHECKED_CAST")
                ((f1 as PackageValues).byPackage as Map<QualifiedName, Any?>).filterKeys {
                    // The candidates are the entry for c itself and, unless c is the root, the
                    // entry for its parent.
                    it == c || (!c.isRoot() && it == c.parent())
                }.let {
                    // Of the candidates, the one whose S0(key, c) string is shortest wins. Because
                    // the test is a strict <, the earlier entry wins a tie, and no candidates give
                    // null.
                    it.entries.fold<Map.Entry<QualifiedName, Any?>, Map.Entry<QualifiedName, Any?>?>(null) { minEntry, entry ->
                        val entryDistance = com.facebook.internal.a0_2.S0(entry.key, c).asString().length
                        if (minEntry == null ||
                            entryDistance < com.facebook.internal.a0_2.S0(minEntry.key, c).asString().length
                        ) {
                            entry
                        } else {
                            minEntry
                        }
                    }?.value
                }
            }

            26 -> {
                val annotation = o1 as AnnotationNode
                f1 as LazyAnnotations
                AnnotationMapper.mapAnnotation(f1.context, annotation, f1.isDeclaration)
            }

            27 -> {
                val typeParameter = o1 as ReflectTypeParameter
                val c = f1 as TypeParameterScope
                // A type parameter missing from indexByParameter gives null instead of a
                // descriptor.
                val index = c.indexByParameter.get(typeParameter) as Int?
                if (index == null) null else {
                    val context = c.context
                    // The child context reuses the parent's components and default qualifiers and
                    // adds the scope c.
                    val childContext = ResolverContext(
                        context.components as ResolverComponents,
                        c,
                        context.defaultQualifiers as Lazy<*>
                    )
                    val container = c.container
                    // The position is shifted by the scope's indexOffset, so offset 2 and index 1
                    // give 3.
                    LazyTypeParameter(
                        com.facebook.internal.a0_2.E(childContext, container.annotations),
                        typeParameter,
                        c.indexOffset + index,
                        container
                    )
                }
            }

            28 -> {
                f1 as MemberIndex
                o1 as ReflectMethod

                // A method that memberFilter rejects stays false with no further checks.
                if (f1.memberFilter.invoke(o1) as Boolean) {
                    val declaringClass = (o1.member() as Method).declaringClass
                    // equals, hashCode and toString of java.lang.Object declared again in an interface
                    val isObjectMethodInInterface = if (declaringClass.isInterface) {
                        when (o1.name().asString()) {
                            "equals" -> {
                                // equals matches only with exactly one parameter whose classifier
                                // is a class named java.lang.Object, so equals(String) declared in
                                // an interface is kept.
                                val parameter = o1.valueParameters().singleOrNull() as ReflectValueParameter?
                                val parameterType = parameter?.type as? ClassifierType
                                if (parameterType == null) {
                                    false
                                } else {
                                    val classifier = (parameterType as ReflectClassifierType).classifier
                                    classifier is ClassStructure &&
                                        (classifier as ReflectClass).fqName()?.asString() == "java.lang.Object"
                                }
                            }

                            "hashCode" -> (o1.valueParameters() as ArrayList<*>).isEmpty()
                            "toString" -> (o1.valueParameters() as ArrayList<*>).isEmpty()
                            else -> false
                        }
                    } else {
                        false
                    }
                    // The interface redeclarations matched above are excluded, while the same
                    // methods declared in a class are accepted.
                    if (!isObjectMethodInInterface) z1 = true
                }
                z1
            }

            else -> {
                f1 as LazyClass
                // Reached by every kind without a branch of its own, and passes whether the class
                // has an outer.
                LazyMemberScope(f1.context, f1, f1.sourceClass, f1.outer != null, f1.parentScope)
            }
        }
    }

    /**
     * Kind 2 settles c from the outcome. Any other kind, including 3 from invoke, calls
     * cancel(false) on target as a PendingJob, whatever e is.
     */
    fun invoke(e: Throwable?) {
        when (kind) {
            2 -> {
                val c = (target as androidx.work.p_2).c
                if (e == null) {
                    // A normal finish requires c to be done already, or require throws
                    // IllegalArgumentException.
                    require(c.isDone)
                } else if (e is CancellationException) {
                    // A cancellation cancels c, passing true.
                    c.cancel(true)
                } else {
                    // Other errors are unwrapped one level: a throwable with a cause sets that
                    // cause, and one without sets itself.
                    c.setException(e.cause ?: e)
                }
            }

            else -> {
                (target as PendingJob).cancel(false)
            }
        }
    }
}
