/*
 * Lets one class stand in for many lambdas: an integer selector picks the behaviour, and primary
 * and secondary hold the two captured values. The generic invoke(Any?) switches on selector and
 * casts arg, primary and secondary to whatever that branch expects. Each branch either does its
 * work directly or forwards to a typed method: resolveClassifier for selectors 14 and 18,
 * invoke(Boolean) for 5, and invoke(Throwable) for 19 and 20. The branches export preferences as
 * JSON, show ads and share sheets, build filter chips, and resolve classes, members and type
 * qualifiers. If a captured value does not match the chosen selector's cast, the call throws
 * ClassCastException.
 */
package com.appodeal.ads.regulator.shared

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.widget.p4_2
import androidx.appcompat.widget.q_2
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.util.AnalyticsLogger
import app.AppodealCallbacks
import app.util.ImageCache
import channels.UndeliveredHandler
import com.appodeal.ads.Appodeal
import com.appodeal.ads.ext.JsonArrayBuilder
import com.appodeal.ads.ext.JsonObjectBuilder
import com.appodeal.ads.ext.jsonObject
import com.bumptech.glide.e_2
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.ralvolio.naillibrary.R
import compat.ColorResources
import descriptorimpl.EnumEntryDescriptor
import descriptorimpl.PropertyOwner
import descriptors.ClassModel
import descriptors.SourceElements
import descriptorutil.DescriptorIds
import deserialization.DeserializerFunction
import deserializedclass.DeserializedClassModel
import deserializedclass.LazyAnnotations
import app.nails.picker.TopNailsDialogFragment
import app.annotations.ToStringHelper
import entities.NailImage
import app.entity.TagEntity
import enumentries.EnumEntryIndex
import events.ItemNameParamBuilder
import app.filter.NailsFilterDialog
import handlers.HandlerDispatcher
import header.HeaderKind
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import javamodel.JavaEnumField
import javamodel.RuntimeJavaClass
import javaresolve.ClassRequest
import javascope.ClassMemberScope
import javascope.ClassNotFound
import javascope.FoundClass
import javascope.LazyJavaClass
import javascope.Owner
import javascope.Request
import javascope.ScopeFunction
import javascope.SyntheticClassResult
import kotlinclass.KotlinClassLookup
import locks.LockOwner
import lookup.ClassLookupResult
import app.entity.NailsEntity
import nails.AllNailsSection
import app.nails4.NailImagesSection
import app.nails4.NailLocationsSection
import nails.NailLocationsSectionState
import app.nails4.NailSelectedEffect
import app.nails4.NailSelectedEvent
import app.nails4.NailsViewModel
import naming.ClassKey
import naming.Name
import params.InstagramParamsFunction
import proto.EnumEntryProto
import purchase.ProAccessDialog
import types.qualifiers.TypeAttributes
import qualifiers.TypeAttributesHolder
import types.qualifiers.TypeQualifiers
import reflection.ReflectClasses
import resolve.ResolverContext
import runtime.RuntimeBinaryClass
import storage.LazyValue
import storage.LockedLazyValue
import storage.LockingStorage
import app.core2.MultiModeTask
import texts.StringResources
import typesystem.NailsStore
import viewer.NailsImageViewer

// One callback class for many call sites: [selector] picks the behaviour, [primary] and [secondary] hold the captured values.
class DispatchFunction(val selector: Int, val primary: Any?, val secondary: Any?) : (Any?) -> Any? {
    /**
     * Fixes the selector at 1, so invoke exports the preferences as JSON; the listener is stored
     * as secondary, which selector 1's branch never reads.
     */
    constructor(listener: c_2, preferences: SharedPreferences) : this(1, preferences, listener)

    /**
     * Selector 14 looks in a Java member scope, and every other selector looks up an enum entry in
     * a deserialized index; invoke reaches this method with selectors 14 and 18.
     */
    fun resolveClassifier(name: Name): ClassModel? = when (selector) {
        // The three lookups run in a fixed order, and the first one that matches wins: real nested
        // classes, then synthetically generated classes, then enum entries.
        14 -> {
            val scope = primary as ClassMemberScope
            if ((scope.nestedClassNames.invoke() as Set<*>).contains(name)) {
                val owner = scope.owner
                val context = secondary as ResolverContext
                val classLookup = context.components.classLookup
                // Throws NullPointerException if the owner has no class id; otherwise the
                // requested name is appended as a nested segment.
                val nestedClassId = DescriptorIds.classIdOf(owner)!!.nested(name)
                val jClass = classLookup.find(ClassRequest(nestedClassId, scope.jClass, 2))
                if (jClass != null) LazyJavaClass(context, owner, jClass, null) else null
            } else if ((scope.generatedClassNames.invoke() as Set<*>).contains(name)) {
                val context = secondary as ResolverContext
                val generated = buildList<ClassModel> {
                    // The generator adds its results to the list through the builder receiver, so
                    // the list's size tells how many classes it produced for this name.
                    context.components.syntheticGenerator.generateNestedClass(context, scope.owner, name, this)
                }
                // No generated class gives null, and exactly one is returned. Two or more with the
                // same name is treated as an error rather than picking one.
                when (generated.size) {
                    0 -> null
                    1 -> generated.single()
                    else -> error("Multiple classes with same name are generated: $generated")
                }
            } else {
                // Enum entries are searched last, so a nested or generated class with the same
                // name shadows an enum entry.
                val field = (scope.enumEntries.invoke() as Map<*, *>)[name] as JavaEnumField?
                if (field != null) {
                    val context = secondary as ResolverContext
                    val storage = context.storage()
                    val computation = ScopeFunction(scope, 2)
                    // The entry's computation is wrapped in a locked lazy value, so this cast
                    // requires the context's storage to be a LockingStorage.
                    val lazyValue = LockedLazyValue(storage as LockingStorage, computation)
                    EnumEntryDescriptor.create(
                        context.storage(),
                        scope.owner,
                        name,
                        lazyValue,
                        e_2.Q0(context, field),
                        (context.components.sourceFactory as q_2).x0(field)
                    )
                } else {
                    null
                }
            }
        }
        else -> {
            // This is the deserialized path: the entry is found by name in the index's proto map,
            // and its annotations load lazily from that proto.
            val index = primary as EnumEntryIndex
            val proto = (index.entries as Map<*, *>)[name] as EnumEntryProto?
            if (proto != null) {
                val owner = secondary as DeserializedClassModel
                EnumEntryDescriptor.create(
                    owner.context.storage(),
                    owner,
                    name,
                    index.names as LazyValue,
                    LazyAnnotations(owner.context.storage(), DeserializerFunction(8, owner, proto)),
                    SourceElements.NONE
                )
            } else {
                null
            }
        }
    }

    open override fun invoke(arg: Any?): Any? = when (selector) {
        // Copies every preference whose key starts with the prefix in secondary into the JSON
        // object. For example, with prefix "ad_", the keys "ad_id" and "ad_on" are copied and
        // "user" is skipped.
        0 -> {
            val builder = arg as JsonObjectBuilder
            val target = (primary as SharedPreferences).all
            val caps = (secondary as String)
            val filtered = target.filterKeys { it.startsWith(caps) }
            for ((it, values) in filtered) {
                builder.hasValue(it, values)
            }
            Unit
        }
        // Adds one nested object per (group, prefix) pair, each filled by a selector-0 instance.
        // takeIf drops a group that copied no keys, so an empty group passes null instead of an
        // empty object.
        1 -> {
            val target = arg as JsonObjectBuilder
            val erased = f_2.a.value as Array<Pair<String, String>>
            val join = primary as SharedPreferences
            for (p in erased) {
                val (grouping, targets) = p
                target.hasObject(
                    grouping,
                    jsonObject(DispatchFunction(0, join, targets) as JsonObjectBuilder.() -> Unit).takeIf { it.length() > 0 }
                )
            }
            Unit
        }
        // Sets both the atomic flag in primary and the value held by secondary to false.
        2 -> {
            val item = primary as AtomicBoolean
            item.set(false)
            val entity = secondary as com.appodeal.ads.services.appsflyer.purchasable.d_2
            entity.c.value = false
            Unit
        }
        // Turns each history entry into one JSON object. An empty history leaves the array
        // untouched instead of adding an empty batch.
        3 -> {
            val response = arg as JsonArrayBuilder
            val history = primary as List<com.appodeal.ads.utils.session.d_2>
            val generator = history.map { jsonObject(com.appodeal.ads.utils.session.u_2(it)) }
            if (generator.isNotEmpty()) {
                response.putValues(generator)
            }
            Unit
        }
        // Uses the same prefix filter as selector 0, but over the preference map reached through
        // primary.
        4 -> {
            val item = arg as JsonObjectBuilder
            val target = (primary as com.appodeal.consent.cache.f_2).b.all
            val caps = (secondary as String)
            val filtered = target.filterKeys { it.startsWith(caps) }
            for ((it, values) in filtered) {
                item.hasValue(it, values)
            }
            Unit
        }
        // Forwards to invoke(Boolean), where the ad-or-continue decision is made.
        5 -> {
            invoke(arg as Boolean)
            Unit
        }
        // Shares a cached nail image through the system chooser and then logs a share event.
        6 -> {
            val builder = arg as NailImage
            val view = Intent(Intent.ACTION_SEND)
            val result = primary as NailsImageViewer
            // The read-grant flag lets the receiving app open the content URI that FileProvider
            // builds below.
            view.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val join = result.context
            val imagePath = ImageCache.factory.forContext(join).pathFor(builder.fileName)
            val imageFile = File(imagePath)
            // FileProvider only builds this URI if the file lies inside a path configured for this
            // authority; otherwise it throws IllegalArgumentException.
            val contentUri = FileProvider.getUriForFile(result.context, "com.example.naillibrary", imageFile)
            val resource = StringResources.get("share_link")
            view.setDataAndType(contentUri, "image/jpeg")
            view.putExtra(Intent.EXTRA_STREAM, contentUri)
            view.putExtra(Intent.EXTRA_TEXT, "Download the FREE Styles4Nailz app to see more nails like this. $resource")
            (secondary as TopNailsDialogFragment).startActivity(Intent.createChooser(view, "Share"))
            AnalyticsLogger.logEvent("share", ItemNameParamBuilder(1, view))
            Unit
        }
        // Converts the number to an index and calls primary with that index and the element at it
        // in secondary. An index outside the list throws IndexOutOfBoundsException.
        7 -> {
            val tag = arg as Number
            val data = tag.toInt()
            (primary as (Int, Any?) -> Any?).invoke(data, (secondary as List<*>).get(data))
        }
        // Rebuilds the filter chips from the tag list. Each chip keeps its TagEntity as its tag,
        // and it starts checked only if its title is in the selected-filter argument.
        8 -> {
            val entity = arg as List<TagEntity>
            val result = primary as NailsFilterDialog
            val childNodeNames = result.arguments?.getStringArray("FRAGMENT_ARG_SELECTED_FILTERS")
            val select = result.context
            // If the dialog has no context, nothing happens and the existing chips stay as they
            // are.
            if (select != null) {
                val views = secondary as p4_2
                (views.c as ChipGroup).removeAllViews()
                for (args in entity) {
                    val list = Chip(select, null)
                    list.isCheckable = true
                    list.setChipBackgroundColor(ColorResources.getColorStateList(select, R.color.chip_color_state_list))
                    list.text = args.title
                    list.tag = args
                    if (childNodeNames != null) {
                        list.isChecked = childNodeNames.contains(args.title)
                    }
                    (views.c as ChipGroup).addView(list)
                }
            }
            Unit
        }
        // Selector 9 is built in src/main/java (same path).
        13 -> {
            // If the property's own name matches, the result is just that property. Otherwise
            // supertype methods come first in the list, followed by the scope's own methods with
            // that name.
            val builder = arg as Name
            val that = primary as PropertyOwner
            if (that.name == builder) {
                listOf(that)
            } else {
                val other = secondary as ClassMemberScope
                val methods = ClassMemberScope.methodsByName(other, builder)
                ClassMemberScope.supertypeMethodsByName(other, builder) + methods
            }
        }
        14 -> resolveClassifier(arg as Name)
        // Resolves a top-level class by name in primary's package. It tries the compiled binary
        // first and falls back to a Java class.
        15 -> {
            val resource = arg as Request
            val index = primary as Owner
            val classId = ClassKey(index.packageFragment.packageName, resource.name)
            val context = secondary as ResolverContext
            var jClass = resource.jClass
            // With a Java class already supplied, its qualified name is loaded through the
            // finder's class loader; without one, the binary finder searches by class id. A class
            // with no qualified name gives no lookup.
            val lookup: KotlinClassLookup? = if (jClass != null) {
                val finder = context.components.binaryClassFinder
                val qualifiedName = (jClass as RuntimeJavaClass).qualifiedName()
                if (qualifiedName != null) {
                    val loaded = e_2.b1(finder.classLoader, qualifiedName.asString())
                    if (loaded != null) ReflectClasses.create(loaded)?.let { KotlinClassLookup(it) } else null
                } else {
                    null
                }
            } else {
                context.components.binaryClassFinder.find(classId)
            }
            val binaryClass = lookup?.binaryClass
            val foundId = if (binaryClass != null) (binaryClass as RuntimeBinaryClass).classId() else null
            var found: Any? = null
            // A binary class whose id is nested or local is never resolved here and yields null.
            // Only a missing id or a top-level id continues.
            if (foundId == null || !foundId.isNested() && !foundId.isLocal) {
                var result: ClassLookupResult = ClassNotFound
                if (binaryClass != null) {
                    val kotlinClass = binaryClass as RuntimeBinaryClass
                    // Only a binary whose header kind is CLASS is deserialized into a descriptor.
                    // Any other kind becomes SyntheticClassResult and resolves to null.
                    if (kotlinClass.header.kind == HeaderKind.CLASS) {
                        val deserializer = index.context.components.deserializer
                        val classData = deserializer.readClassData(binaryClass)
                        val descriptor = if (classData == null) {
                            null
                        } else {
                            deserializer.components().classDeserializer.deserialize(kotlinClass.classId(), classData)
                        }
                        if (descriptor != null) {
                            result = FoundClass(descriptor)
                        }
                    } else {
                        result = SyntheticClassResult
                    }
                }
                found = when (result) {
                    is FoundClass -> result.descriptor
                    is SyntheticClassResult -> null
                    is ClassNotFound -> {
                        // Only a ClassNotFound outcome reaches the Java fallback. A request that
                        // did not supply a Java class gets one looked up by class id.
                        if (jClass == null) {
                            jClass = context.components.classLookup.find(ClassRequest(classId, null, 4))
                        }
                        val javaClass = jClass
                        if (javaClass != null) {
                            val packagePath = (javaClass as RuntimeJavaClass).qualifiedName()
                            // The Java class is accepted only if its qualified name's parent is
                            // exactly this package. A root name or one in another package gives
                            // null.
                            if (packagePath != null && !packagePath.isRoot() &&
                                packagePath.parent() == index.packageFragment.packageName
                            ) {
                                LazyJavaClass(context, index.packageFragment, javaClass, null)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                }
            }
            found
        }
        // Qualifiers come from the attributes map first, then from the array by index. An index
        // outside the array gives DEFAULT; for example, with a 2-element array, indices -1 and 5
        // both give DEFAULT.
        16 -> {
            val source = arg as Number
            val nextArgument = source.toInt()
            val nextList = primary as TypeAttributesHolder?
            nextList?.map?.get(nextArgument)
                ?: (secondary as Array<TypeQualifiers>).let {
                    if (nextArgument >= 0 && nextArgument <= it.lastIndex) it[nextArgument] else TypeQualifiers.DEFAULT
                }
        }
        // Builds attributes for each type argument of a type, pairing it with its declared
        // parameter.
        17 -> {
            val builder = arg as TypeAttributes
            val parts = primary as ToStringHelper
            // When flexibility is forced and the annotated type has a raw form, no argument
            // attributes are produced.
            if (parts.forceFlexibility &&
                builder.annotations?.let { (secondary as NailsStore).lookupNode(it) }
                    ?.let { (secondary as NailsStore).rawTypeOf(it) } != null
            ) {
                null
            } else {
                val type = builder.annotations
                if (type != null) {
                    val store = secondary as NailsStore
                    val constructor = store.constructorOf(type)
                    if (constructor != null) {
                        // zip stops at the shorter of the two lists, so parameters and arguments
                        // of different lengths never fail. A type without parameters gives null.
                        store.parametersOf(constructor)?.zip(store.argumentsOf(type)) { parameter, argument ->
                            if (store.isStarProjection(argument)) {
                                // A star projection has no type of its own, so it keeps the outer
                                // qualifiers unchanged.
                                TypeAttributes(null, builder.qualifiers, parameter)
                            } else {
                                val argumentType = store.typeOf(argument)
                                val resolver = (parts.context as ResolverContext).components.qualifierResolver
                                TypeAttributes(
                                    argumentType,
                                    resolver.mergeDefaults(builder.qualifiers, argumentType.annotations),
                                    parameter
                                )
                            }
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }
        // Selector 18 reaches the enum-entry branch of resolveClassifier, because that method
        // checks only for 14.
        18 -> resolveClassifier(arg as Name)
        // The error cause is not used; invoke(Throwable) acts only on the captured values.
        19 -> {
            invoke(arg as Throwable)
            Unit
        }
        20 -> {
            invoke(arg as Throwable)
            Unit
        }
        else -> {
            // Every selector not matched above ends up here. The task is released while holding
            // primary's monitor, so it runs under the same lock as other code that synchronizes on
            // that owner.
            val index = primary as LockOwner
            synchronized(index) {
                (secondary as MultiModeTask).release()
            }
            Unit
        }
    }

    /**
     * Selector 5 chooses between showing an ad and continuing right away; every other selector
     * does nothing.
     */
    open operator fun invoke(value: Boolean): Unit = when (selector) {
        5 -> {
            // On true, the continuation is handed to AppodealCallbacks and an interstitial is
            // shown; on false, the continuation is called right away.
            if (value) {
                val target = secondary as () -> Unit
                Appodeal.setInterstitialCallbacks(AppodealCallbacks(target))
                Appodeal.show(primary as Activity, Appodeal.INTERSTITIAL)
            } else {
                (secondary as () -> Unit)()
            }
            Unit
        }
        else -> Unit
    }

    /**
     * Selector 19 removes the captured Runnable from the handler. Every other selector, such as
     * 20, reports secondary as undelivered.
     */
    fun invoke(cause: Throwable): Unit = when (selector) {
        19 -> {
            (primary as HandlerDispatcher).handler.removeCallbacks(secondary as Runnable)
            Unit
        }
        else -> {
            (primary as UndeliveredHandler).onUndelivered(secondary)
            Unit
        }
    }
}
