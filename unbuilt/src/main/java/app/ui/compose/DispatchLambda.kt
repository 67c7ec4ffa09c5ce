/*
 * Packs many small zero-argument callbacks into one Function0 class whose branch is chosen by the
 * integer kind, with first and second holding the two captured values each branch casts to its own
 * types. invoke is the single entry point: kinds 0, 1 and 3 go to evaluate and return a Boolean,
 * kinds 5 to 13 and 19 to 24 go to perform and return Unit, and the rest compute and return a
 * value inline. A kind must be paired with the first and second types its branch expects,
 * otherwise the casts throw ClassCastException. Kind and captured values are fixed at
 * construction, so each instance always runs the same branch.
 */
package app.ui.compose

import actions.OpenNailById
import actions.PageChangeListener
import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import builtins.BuiltInClassFactory
import builtins.InterfaceScope
import builtins.PlatformBuiltIns
import builtins.SettingsHolder
import checks.Checks
import com.appodeal.ads.a6_2
import com.appodeal.ads.inapp.InAppPurchase
import com.appodeal.ads.l6_2
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.modules.common.internal.domain.ParsePriceUseCase
import com.appodeal.ads.q4_2
import com.appodeal.ads.unified.UnifiedNativeAd
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.ui.fragments.gallery.GalleryFragment
import com.ralvolio.naillibrary.ui.fragments.topnails.SwitchedFunction
import com.ralvolio.naillibrary.ui.fragments.topnails.TopNailsClickCallback
import com.ralvolio.naillibrary.ui.fragments.topnails.TopNailsFragment
import commands.Commands
import compat.ColorLookup
import descriptors.DeclKind
import descriptors.DeclarationParent
import descriptors.FunctionDecl
import descriptors.ModalityKind
import draw.DrawNode
import events.ImageBinder
import events.OpenNailEvent
import events.SelectionState
import gallery.GalleryImageItem
import app.nails.gallery.GalleryListItem
import galleryactions.GalleryClickHandler
import galleryactions.GalleryDeleteHandler
import galleryactions.GalleryImageBinder
import galleryactions.GalleryPageListener
import geometry.Bounds
import graphics.DrawSurface
import identity.IdentityValues
import impl.SyntheticClass
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import layoutholder.LayoutHolder
import lookups.ClassLookup
import nails.AffiliateNail
import nails.NailItem
import names.SimpleName
import nav.Entry
import nav.EntryTracker
import nav.TaggedCallback
import nodes.NodeController
import nodes.ValueSource
import overlay.NailOverlayView
import reflect.FunctionImpl
import reflect.ReflectionError
import reflect.SignatureMapper
import render.DrawParams
import render.LayerNode
import saved.SavedNail
import scale.ScaleController
import scale.ZoomState
import sections.CreatorSection
import sections.CustomSection
import sections.DaySection
import sections.MonthSection
import sections.OpenNailViewer
import sections.PressOnSection
import sections.WeekSection
import sheet.EntryFilter
import sheet.SheetCloseJob
import sheet.SheetEntries
import sheet.SheetState
import sheet.SheetValue
import sizes.SizeMath
import snapshots.ObserverRegistry
import splash.SplashController
import state.MutableValue
import state.ScopeImpl
import state.StateHost
import storage.Storage
import suppliers.TaggedSupplier
import tasks.FunctionRunnable
import viewer.ViewerBuilder

/**
 * Zero-argument callback whose behaviour is selected by [kind];
 * [first] and [second] are the values it captured.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(val kind: Int, val first: Any?, val second: Any?) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds a kind 1 callback; state goes into first and controller into second, matching the
     * casts in evaluate's kind 1 branch.
     */
    constructor(controller: NodeController, state: MutableValue) : this(1, state, controller)

    /**
     * Any kind not listed, including negatives and values above 28, falls to the final else
     * branch, which expects a SettingsHolder and a Storage.
     */
    override fun invoke(): Any? = when (kind) {
        0, 1, 3 -> evaluate()
        2 -> {
            // Kind 2 returns the captured bounds when present; otherwise it derives bounds from
            // the layout holder's coordinates, and yields null if those coordinates are null.
            val bounds = first as Bounds?
            bounds ?: (second as LayoutHolder).coordinates()?.let {
                SizeMath.toBounds(com.bumptech.glide.f_2.O1(it.size()))
            }
        }
        // Each call builds a new SheetState from the captured initial value and change predicate;
        // no instance is reused.
        4 -> SheetState(first as SheetValue, second as Function1<SheetValue, Boolean>)
        14 -> {
            val request = second as q4_2
            // Kind 14 picks one of five endpoint strings by matching request.d; any value not
            // listed falls to the last string.
            val url = when (request.d) {
                "banner_320" -> "http://herokuapp.appodeal.com/android_waterfall_banner"
                "native" -> "http://herokuapp.appodeal.com/android_waterfall_native"
                "banner" -> "http://herokuapp.appodeal.com/android_waterfall_interstitial"
                "banner_mrec" -> "http://herokuapp.appodeal.com/android_waterfall_mrec"
                else -> "http://herokuapp.appodeal.com/android_waterfall_rewarded_video"
            }
            // The chosen endpoint is returned only when request.b is true, otherwise null.
            if (request.b) url else null
        }
        // Mode 0 is Context.MODE_PRIVATE; second is the preferences file name, read from the
        // application context.
        15 -> (first as ContextProvider).applicationContext.getSharedPreferences(second as String, 0)
        16 -> {
            (first as UnifiedNativeAd).processClick(TaggedCallback(second as a6_2, 11))
            // Unit is returned explicitly so invoke yields a non-null value for this branch.
            Unit
        }
        17 -> {
            val applicationContext = (first as Context).applicationContext
            val parsePrice = l6_2.l.value as ParsePriceUseCase
            val purchase = second as InAppPurchase
            val price = parsePrice.invoke(purchase.price, purchase.currency)
            // If parsing the price yields null, 0.0 is reported along with the purchase currency.
            l6_2.d(applicationContext, price ?: 0.0, purchase.currency)
            Unit
        }
        18 -> {
            val offset = (first as ZoomState).offset
            val controller = second as ScaleController
            // Kind 18 uses the scale's magnitude plus the offset, floored at 1.0; for example
            // scale -0.5 and offset 0.2 give 0.7, raised to 1.0, while scale 2 and offset 0.5 give
            // 2.5.
            max(abs(controller.scale.toDouble()) + offset, 1.0)
        }
        25 -> {
            val function = first as FunctionImpl
            val container = function.container
            val name = second as String
            val signature = function.signature
            // "<init>" is the JVM name for constructors, so that name searches the container's
            // constructors rather than its named functions.
            val members: Collection<*> = if (name == "<init>") {
                container.constructors().toList()
            } else {
                container.functionsNamed(SimpleName.identifier(name))
            }
            val matching = members.filter { SignatureMapper.map(it as FunctionDecl).text() == signature }
            // Exactly one member must map to the stored JVM signature; zero or several matches
            // throw, listing every candidate, or " no members found" when the container has none.
            if (matching.size != 1) {
                val allMembers = members.joinToString("\n", transform = SwitchedFunction.RENDER_MEMBER)
                throw ReflectionError(
                    "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                        if (allMembers.length == 0) " no members found" else "\n$allMembers"
                )
            }
            // matching holds exactly one element here, so single cannot throw.
            matching.single() as FunctionDecl
        }
        26 -> {
            val type = first as Class<*>
            val values = second as Map<*, *>
            // Produces "@" plus the canonical class name plus the rendered entries in parentheses
            // separated by ", "; an empty map gives "@Name()", and a class without a canonical
            // name appends "null".
            buildString {
                append('@')
                append(type.canonicalName)
                values.entries.joinTo(this, ", ", "(", ")", transform = SwitchedFunction.RENDER_ENTRY)
            }
        }
        27 -> {
            val factory = first as BuiltInClassFactory
            val module = factory.module
            val parent = factory.parentResolver.invoke(module) as DeclarationParent
            val storage = second as Storage
            // Creates an abstract interface class whose sole supertype is the root type of the
            // module's built-ins.
            val syntheticClass = SyntheticClass(
                parent,
                BuiltInClassFactory.CLASS_NAME,
                ModalityKind.ABSTRACT,
                DeclKind.INTERFACE,
                listOf(module.builtIns().rootType()),
                storage
            )
            // The member scope needs the class itself, so initialize can only run after
            // construction and before the class is returned.
            syntheticClass.initialize(InterfaceScope(storage, syntheticClass), emptySet(), null)
            syntheticClass
        }
        28 -> {
            val builtIns = first as PlatformBuiltIns
            val module = builtIns.builtInsModule()
            val storage = second as Storage
            SettingsHolder(module, storage, TaggedSupplier(builtIns, 23))
        }
        in 5..13, in 19..24 -> {
            // perform has no result, so this branch returns Unit explicitly.
            perform()
            Unit
        }
        else -> {
            // Resolves the class with BuiltInClassFactory.CLASS_ID inside the holder's module,
            // using a ClassLookup backed by the captured storage.
            val holder = first as SettingsHolder
            val module = holder.settings().module
            val storage = second as Storage
            val lookupModule = holder.settings().module
            com.bumptech.glide.d_2.G(module, BuiltInClassFactory.CLASS_ID, ClassLookup(storage, lookupModule)).j()
        }
    }

    /**
     * Kind 0 and 1 behave as conditions; any other kind reaching here, which invoke limits to 3,
     * is treated as a sheet close request.
     */
    fun evaluate(): Boolean = when (kind) {
        // Short-circuits: the captured supplier runs only when the stored value is false.
        0 -> (first as MutableValue).value as Boolean || (second as Function0<*>).invoke() as Boolean
        1 -> {
            (second as NodeController).request(Commands.DEFAULT)
            StateHelpers.isSet(first as MutableValue)
        }
        else -> {
            val sheetState = first as SheetState
            // The close job is launched in the captured scope only if the sheet's confirm
            // predicate accepts Closed; true is returned either way.
            if (sheetState.swipeState.confirmChange.invoke(SheetValue.Closed) as Boolean) {
                com.google.android.play.core.oblanex.s0_2.D(
                    second as CoroutineScope, null, 0, SheetCloseJob(sheetState, null), 3
                )
            }
            true
        }
    }

    fun perform() {
        when (kind) {
            // Kind 5 acts only when the entries have a key; then it removes items matching
            // EntryFilter(1) and invalidates the owning scope's host, if there is one.
            5 -> {
                Checks.checkValue(first)
                val entries = second as SheetEntries
                if (entries.key != null) {
                    Checks.checkValue(first)
                    (entries.items as ArrayList<Any?>).removeAll(EntryFilter(1))
                    val scope = entries.scope
                    if (scope != null) {
                        val scopeImpl = scope as ScopeImpl
                        scopeImpl.host?.invalidate(scopeImpl, null)
                    }
                }
            }
            6 -> {
                Checks.checkValue(second)
                throw NullPointerException()
            }
            7 -> {
                // Records every value in index order as read by the host; an empty set records
                // nothing.
                val values = first as IdentityValues
                val host = second as StateHost
                for (index in 0 until values.size) {
                    host.recordRead(values.get(index))
                }
            }
            8 -> {
                val handle = (first as ObserverRegistry).observerHandle
                io.sentry.hints.j_2.c(second as Function0<*>, handle)
            }
            // Copies the source's current value into the shared reference so the caller can read
            // it after invoking.
            9 -> (first as Ref.ObjectRef<Any?>).element = (second as ValueSource).current()
            10 -> {
                val node = first as DrawNode
                val params = second as DrawParams
                val cache = node.cache
                // Params are stored in the cache before onBuild runs, so the build callback sees
                // them.
                cache.params = params
                node.onBuild.invoke(cache)
                throw IllegalStateException("DrawResult not defined, did you forget to call onDraw?")
            }
            11 -> (first as LayerNode).drawLayer(second as DrawSurface)
            12 -> {
                val state = first as MutableValue
                // Advances a cyclic index; with value 2 and an array of size 3 the result is (2 +
                // 1) % 3 = 0.
                state.value = ((state.value as Number).toInt() + 1) % (second as Array<*>).size
            }
            13 -> {
                val tracker = second as EntryTracker
                // Dispatches every entry in the tracker's current list, in iteration order.
                for (entry in tracker.entries.value as Iterable<Entry>) {
                    tracker.dispatch(entry)
                }
            }
            19 -> {
                val fragment = first as GalleryFragment
                val adapter = fragment.adapter
                // Opens the gallery viewer only when the fragment has an adapter with a loaded
                // item list; otherwise nothing happens.
                if (adapter != null) {
                    val items = adapter.g.f
                    if (items != null) {
                        val selected = second as SavedNail
                        val context = fragment.requireContext()
                        // Only image items become viewer pages; header or other list items are
                        // dropped.
                        val images = (items as List<GalleryListItem>).mapNotNull { (it as? GalleryImageItem)?.image }
                        val builder = ViewerBuilder(context, images, GalleryImageBinder(fragment))
                        val overlay = NailOverlayView(fragment.requireContext())
                        overlay.title = fragment.getString(R.string.gallery_header)
                        overlay.showSaveButton = false
                        overlay.onDeleteClicked = GalleryDeleteHandler(fragment)
                        overlay.onShareClicked = GalleryClickHandler(fragment, 0)
                        overlay.onTagClicked = GalleryClickHandler(fragment, 1)
                        overlay.bind(selected)
                        fragment.overlayView = overlay
                        builder.config.overlay = overlay
                        val startImages = items.mapNotNull { (it as? GalleryImageItem)?.image }
                        // The start page is the selected nail's position among image items only,
                        // so list headers do not shift it; indexOf gives -1 if the nail is absent.
                        builder.config.startPosition = startImages.indexOf(selected)
                        builder.config.pageListener = GalleryPageListener(items, fragment)
                        builder.config.backgroundColor =
                            ColorLookup.getColor(fragment.requireContext(), R.color.colorPrimaryDark)
                        val viewer = builder.build()
                        // The viewer and overlay are kept on the fragment so later page and button
                        // callbacks can reach them.
                        fragment.viewer = viewer
                        viewer.show()
                    }
                }
            }
            20 -> {
                val image = (first as SelectionState).selected
                // Nothing is sent when no image is selected.
                if (image != null) {
                    (second as Function1<Any?, Any?>).invoke(OpenNailEvent(image))
                }
            }
            21 -> {
                val callback = first as Function1<Any?, Any?>
                callback.invoke(OpenNailById((second as NailItem).id))
            }
            22 -> {
                val fragment = first as TopNailsFragment
                val event = second as OpenNailViewer
                // The view event is logged before the viewer is built.
                Analytics.logEvent(
                    "viewed_top_nails",
                    com.appodeal.ads.regulator.shared.a_2(11, event.nail, event)
                )
                val context = fragment.requireContext()
                val nails = event.nails
                val builder = ViewerBuilder(context, nails, ImageBinder(2, fragment))
                val overlay = NailOverlayView(fragment.requireContext())
                val nail = event.nail
                if (nail is AffiliateNail) {
                    // Title and caption get text only when the nail's type equals the one literal
                    // checked; any other affiliate type gets empty strings, yet the banner is
                    // still shown.
                    overlay.affiliateBannerTitle = if (nail.type == "amazon") {
                        fragment.getString(R.string.affiliate_press_on_title_amazon)
                    } else {
                        ""
                    }
                    overlay.affiliateBannerCaption = if (nail.type == "amazon") {
                        fragment.getString(R.string.affiliate_press_on_title_amazon_disclosure)
                    } else {
                        ""
                    }
                    overlay.showAffiliateBanner = true
                }
                val section = event.section
                // The IG button appears only for a CreatorSection with a non-empty handle; every
                // other section type hides it.
                overlay.showIgButton = !(section as? CreatorSection)?.instagramHandle.isNullOrEmpty()
                overlay.showDeleteButton = false
                overlay.showTagButton = false
                // Each known section type maps to a title; creator and custom sections fall back
                // to an empty string, and an unknown type throws NoWhenBranchMatchedException.
                overlay.title = when (section) {
                    is DaySection -> fragment.getString(R.string.nails_of_the_day)
                    is WeekSection -> fragment.getString(R.string.nails_of_the_week)
                    is MonthSection -> fragment.getString(R.string.nails_of_the_month)
                    is PressOnSection -> fragment.getString(R.string.press_on_nails)
                    is CreatorSection -> section.title ?: ""
                    is CustomSection -> section.title ?: ""
                    else -> throw NoWhenBranchMatchedException()
                }
                overlay.onOpenIGClicked = com.appodeal.ads.regulator.shared.a_2(10, section, overlay)
                overlay.onShareClicked = TopNailsClickCallback(fragment, 0)
                overlay.onSaveClicked = TopNailsClickCallback(fragment, 1)
                overlay.onAffiliateViewBtnClicked = TopNailsClickCallback(fragment, 2)
                overlay.bind(nail)
                fragment.overlayView = overlay
                builder.config.overlay = overlay
                // Starts at the first nail whose id matches the selected nail, or -1 when none
                // matches.
                builder.config.startPosition = (nails as List<NailItem>).indexOfFirst { it.id == nail.id }
                builder.config.pageListener = PageChangeListener(event, fragment, 1)
                builder.config.backgroundColor =
                    ColorLookup.getColor(fragment.requireContext(), R.color.colorPrimaryDark)
                builder.build().show()
            }
            23 -> {
                val handle = first as String
                // Builds a profile page address from the handle and opens it with a VIEW intent on
                // the captured context.
                val uri = Uri.parse("https://www.instagram.com/$handle")
                val intent = Intent("android.intent.action.VIEW", uri)
                (second as Context).startActivity(intent)
                // Logging happens after startActivity, so no event is recorded if starting the
                // activity throws.
                Analytics.logEvent("open_instagram", EventParams(handle, 8))
            }
            else -> {
                val controller = first as SplashController
                val action = second as Function0<*>
                // The logo is shown immediately, while the action is posted to run later on the
                // root view's message queue.
                controller.logoView?.visibility = View.VISIBLE
                controller.rootView.post(FunctionRunnable(action, 1))
                // isLoading is cleared right away, before the posted action has run.
                controller.isLoading = false
            }
        }
    }
}
