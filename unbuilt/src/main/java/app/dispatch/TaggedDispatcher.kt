/*
 * Dispatches listener callbacks and small helper operations through one class that holds an
 * integer kind and two untyped slots, target and payload. Each constructor picks the kind and
 * fills both slots. Each method then casts those slots to the types its branch expects: for
 * example, kind 5 pairs an ItemVector with a ReferenceQueue, kind 14 pairs a Rect with a
 * ViewPager, and kind 20 pairs a banner callback with a BannerAdView. The ad listener methods
 * mostly forward an SDK event to a callback in target, and some then detach the listener from a
 * loader held in payload. Calling a method whose casts do not fit how the instance was built
 * throws ClassCastException, so each instance must only be driven through the methods that match
 * its kind.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebMessagePort
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.h0_2
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.preference.x_2
import androidx.viewpager.widget.ViewPager
import androidx.work.a0_2
import androidx.work.b0_2
import androidx.work.y_2
import app.ads.CallbackHolder
import app.callback.VectorMutationCallback
import app.cancel.CancellableTask
import app.collection.ItemVector
import app.compat.ContextHelper
import app.db.LocalDatabase
import app.db.TaggedSupplier
import app.delegate.LazyFactory
import app.dispatch3.CallbackOptions
import app.dispatch3.DispatchRunnable
import app.flow.FlowFactory
import app.fonts.FontResultCallback
import app.future.ResultFuture
import app.graphics.InsetValues
import app.index.KeyIndex
import app.insets.InsetsBuilder
import app.insets.InsetsListener
import app.layout.LayoutCoords
import app.node.InputNode
import app.node.NodeCoordinates
import app.node.NodeList
import app.pointer.PointerKey
import app.pointer.PointerNode
import app.pointer.PointerNodeRoot
import app.signal.CancelListener
import app.store.KeyStore
import app.tasks.CallbackTask
import app.threadlocal.ThreadMap
import app.threadlocal.ThreadMaps
import app.tracking.TrackedAd
import app.util.CollectionUtils
import app.util.EmptyCollection
import app.webkit.BoundaryProxies
import app.work.WorkState
import app.yandex.YandexMappers
import com.appodeal.ads.AdNetworkBuilder
import com.appodeal.ads.c6_2
import com.appodeal.ads.n1_2
import com.appodeal.ads.nativead.NativeAdView
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedAdCallback
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.appodeal.ads.unified.UnifiedInterstitialCallback
import com.appodeal.ads.unified.UnifiedMrecCallback
import com.appodeal.ads.unified.UnifiedRewardedCallback
import com.bumptech.glide.manager.u_2
import com.google.android.play.core.assetpacks.x1_2
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.InvocationHandler
import java.util.Collections
import java.util.IdentityHashMap
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

/**
 * Routes listener callbacks and helper operations by [kind], working on the [target] and
 * [payload] it was built with.
 */
class TaggedDispatcher : androidx.preference.o_2, CancelListener, InsetsListener, b0_2,
    com.appodeal.ads.adapters.iab.utils.c_2, BannerAdListener, BannerAdEventListener,
    InterstitialAdLoadListener, NativeAdLoadListener, RewardedAdLoadListener,
    com.appodeal.ads.utils.k_2, com.appodeal.ads.initializing.a_2 {
    /**
     * Set once at construction; every branching method reads it to decide which casts of target
     * and payload are valid.
     */
    @JvmField
    val kind: Int
    /**
     * Untyped slot whose real type depends on kind; most methods cast it to the primary object
     * they act on.
     */
    @JvmField
    var target: Any? = null
    /**
     * Second untyped slot, usually the helper (loader, queue, lock, flow or handler) paired with
     * target for the same kind.
     */
    @JvmField
    var payload: Any? = null

    override fun toString(): String {
        // Only kind 9 formats both slots as a lower/upper pair of InsetValues; every other kind
        // falls back to the default Object string.
        return if (kind == 9) "Bounds{lower=" + (target as InsetValues?) + " upper=" + (payload as InsetValues?) + "}" else super.toString()
    }

    /**
     * Kinds 17 and 18 only report the ad as shown. Any other kind treats target as n1_2, sets its
     * flag g and runs d before registering the native ad's views.
     */
    override fun a_6() {
        when (kind) {
            17 -> (target as TrackedAd).onShown()
            18 -> (target as TrackedAd).onShown()
            else -> {
                (target as n1_2).g = true
                (target as n1_2).d.invoke()
                val nativeAd = payload as NativeAdView
                // Views that exist are mapped to their role name; the names of missing views are
                // collected separately so they can be checked as a group.
                val hashMap = LinkedHashMap<View, String>()
                val arrayList = ArrayList<String>()
                // For example, if only iconView is null, the map ends with five view entries and
                // the list holds just "IconView".
                nativeAd.titleView?.let { hashMap[it] = "TitleView" } ?: arrayList.add("TitleView")
                nativeAd.descriptionView?.let { hashMap[it] = "DescriptionView" } ?: arrayList.add("DescriptionView")
                nativeAd.callToActionView?.let { hashMap[it] = "CallToActionView" } ?: arrayList.add("CallToActionView")
                nativeAd.iconView?.let { hashMap[it] = "IconView" } ?: arrayList.add("IconView")
                nativeAd.mediaView?.let { hashMap[it] = "MediaView" } ?: arrayList.add("MediaView")
                nativeAd.adAttributionView?.let { hashMap[it] = "AdAttributionView" } ?: arrayList.add("AdAttributionView")
                // The views are registered only when n1_2.d returns true for the list of missing
                // names.
                if (n1_2.d(arrayList)) {
                    n1_2.b(c6_2.a(nativeAd), nativeAd, hashMap)
                    n1_2.d(hashMap.values)
                }
            }
        }
    }

    /**
     * Kinds 17 and 18 report the finish to the tracked ad; any other kind invokes the f function
     * of an n1_2 target.
     */
    override fun b() {
        when (kind) {
            17 -> (target as TrackedAd).onFinished()
            18 -> (target as TrackedAd).onFinished()
            else -> (target as n1_2).f.invoke()
        }
    }

    /**
     * Expands the group with Int.MAX_VALUE, then removes any pending copy of runnable l before
     * posting it, so repeated clicks leave it queued only once.
     */
    override fun c(preference: Preference) {
        (target as PreferenceGroup).E(Int.MAX_VALUE)
        (payload as x_2).k.removeCallbacks((payload as x_2).l)
        (payload as x_2).k.post((payload as x_2).l)
    }

    override fun closeFullScreen(mBridgeIds: MBridgeIds) {
    }

    /**
     * Removes every reference the garbage collector has enqueued, polling until the queue returns
     * null, so the vector stops holding cleared entries.
     */
    fun drainReferenceQueue() {
        do {
            val poll = (payload as ReferenceQueue<*>).poll()
            if (poll != null) {
                (target as ItemVector).remove(poll)
            }
        } while (poll != null)
    }

    /**
     * The view applies the insets itself first. If a.m() reports true, the result is returned
     * untouched and the pager's children are not visited.
     */
    override fun onApplyInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        val onApplyWindowInsets = ViewCompat.onApplyWindowInsets(view, windowInsetsCompat)
        if (onApplyWindowInsets.a.m()) {
            return onApplyWindowInsets
        }
        // The shared Rect is overwritten on every call, starting from the insets the pager itself
        // left over.
        val rect = target as Rect
        rect.left = onApplyWindowInsets.c()
        rect.top = onApplyWindowInsets.e()
        rect.right = onApplyWindowInsets.d()
        rect.bottom = onApplyWindowInsets.b()
        val childCount = (payload as ViewPager).childCount
        // Every child receives the same insets, and each side keeps the smallest value any child
        // returns. If the pager leaves top 24 and the children return 24 and 0, the top becomes 0.
        for (i in 0 until childCount) {
            val dispatchApplyWindowInsets = ViewCompat.dispatchApplyWindowInsets((payload as ViewPager).getChildAt(i), onApplyWindowInsets)
            rect.left = Math.min(dispatchApplyWindowInsets.c(), rect.left)
            rect.top = Math.min(dispatchApplyWindowInsets.e(), rect.top)
            rect.right = Math.min(dispatchApplyWindowInsets.d(), rect.right)
            rect.bottom = Math.min(dispatchApplyWindowInsets.b(), rect.bottom)
        }
        // The result copies the pager's insets and replaces only the values set through
        // InsetsBuilder with the per-side minimums.
        val builder = x1_2(onApplyWindowInsets)
        (builder.c as InsetsBuilder).setInsets(InsetValues.of(rect.left, rect.top, rect.right, rect.bottom))
        return builder.l()
    }

    /**
     * Returns false without any dispatch when prepare rejects the event.
     */
    fun dispatchPointerEvent(internalPointerEvent: u_2, inBounds: Boolean): Boolean {
        val root = payload as PointerNodeRoot
        val map = internalPointerEvent.d
        return if (root.prepare(map, target as LayoutCoords, internalPointerEvent, inBounds)) {
            val dispatched = root.dispatchMain(map, target as LayoutCoords, internalPointerEvent, inBounds)
            // dispatchFinal sits on the left of the ||, so it always runs, even when the main pass
            // already dispatched.
            root.dispatchFinal(internalPointerEvent) || dispatched
        } else {
            false
        }
    }

    /**
     * Reads the current map snapshot without taking the lock. It returns null both when the thread
     * has no entry and when the stored value is null.
     */
    fun currentThreadValue(): Any? {
        val threadMap = (target as AtomicReference<*>).get() as ThreadMap
        val threadId = Thread.currentThread().id
        val index = threadMap.indexOf(threadId)
        return if (index >= 0) threadMap.values[index] else null
    }

    /**
     * Kind 4 reports the raw vector size. Every other kind drains the reference queue first, so
     * cleared references are not counted.
     */
    fun size(): Int {
        return when (kind) {
            4 -> (target as ItemVector).size
            else -> {
                drainReferenceQueue()
                (target as ItemVector).size
            }
        }
    }

    /**
     * Mutates the stored Intent in place, so each call replaces the data URI set by the previous
     * one. The Bundle of start options may be null.
     */
    fun startViewIntent(context: Context, uri: Uri) {
        (target as Intent).data = uri
        ContextHelper.startActivity(context, target as Intent, payload as Bundle?)
    }

    /**
     * A success code of 0 delivers the model. Any other code delivers the code itself. Either way
     * the work is posted to the handler in payload, so the callback runs on that handler's thread.
     */
    fun postCallback(callbackOptions: CallbackOptions) {
        val resultCode = callbackOptions.successCode
        if (resultCode == 0) {
            (payload as Handler).post(DispatchRunnable(this, (target as FontResultCallback), callbackOptions.model, 0))
        } else {
            (payload as Handler).post(CallbackTask(this, (target as FontResultCallback), resultCode, 5, 0))
        }
    }

    /**
     * Writers serialize on the payload object. Readers in currentThreadValue do not take this lock
     * and see whichever map the AtomicReference holds at that moment.
     */
    fun setCurrentThreadValue(value: Any?) {
        val threadId = Thread.currentThread().id
        synchronized(payload!!) {
            val threadMap = (target as AtomicReference<*>).get() as ThreadMap
            val index = threadMap.indexOf(threadId)
            // A thread without an entry gets a new map from with(...), which is swapped into the
            // reference. An existing entry is overwritten in the current map's values array.
            if (index < 0) {
                (target as AtomicReference<ThreadMap>).set(threadMap.with(threadId, value))
            } else {
                threadMap.values[index] = value
            }
        }
    }

    /**
     * Always updates the live state. Only a0_2 completes the future and only y_2 fails it with its
     * d value; any other state leaves the future pending.
     */
    fun postState(uiState: WorkState) {
        (target as h0_2<WorkState>).postValue(uiState)
        if (uiState is a0_2) {
            (payload as ResultFuture).complete(uiState)
        } else if (uiState is y_2) {
            (payload as ResultFuture).fail(uiState.d)
        }
    }

    /**
     * Kind 20 reports to a banner callback; every other kind treats target as an MREC callback.
     */
    override fun onAdClicked() {
        if (kind == 20) {
            (target as UnifiedBannerCallback).onAdClicked()
        } else {
            (target as UnifiedMrecCallback).onAdClicked()
        }
    }

    /**
     * Kinds 21 to 23 forward the error to a wrapped listener and then clear the loader's listener.
     * Kinds 20 and 25 report through target, while kind 24 and the fallback branch use payload as
     * the callback.
     */
    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        val obj = payload
        when (kind) {
            20 -> {
                (target as UnifiedBannerCallback).printError(adRequestError.description, adRequestError.code)
                (target as UnifiedBannerCallback).onAdLoadFailed(YandexMappers.toLoadingError(adRequestError))
            }
            21 -> {
                (target as InterstitialAdLoadListener).onAdFailedToLoad(adRequestError)
                (obj as InterstitialAdLoader).setAdLoadListener(null)
            }
            22 -> {
                (target as NativeAdLoadListener).onAdFailedToLoad(adRequestError)
                (obj as NativeAdLoader).setNativeAdLoadListener(null)
            }
            23 -> {
                (target as RewardedAdLoadListener).onAdFailedToLoad(adRequestError)
                (obj as RewardedAdLoader).setAdLoadListener(null)
            }
            24 -> {
                (obj as UnifiedInterstitialCallback).printError(adRequestError.description, adRequestError.code)
                (obj as UnifiedInterstitialCallback).onAdLoadFailed(YandexMappers.toLoadingError(adRequestError))
            }
            25 -> {
                (target as UnifiedMrecCallback).printError(adRequestError.description, adRequestError.code)
                (target as UnifiedMrecCallback).onAdLoadFailed(YandexMappers.toLoadingError(adRequestError))
            }
            else -> {
                (obj as UnifiedRewardedCallback).printError(adRequestError.description, adRequestError.code)
                (obj as UnifiedRewardedCallback).onAdLoadFailed(YandexMappers.toLoadingError(adRequestError))
            }
        }
    }

    /**
     * For kind 20 a missing ad size counts as a load failure with IncorrectAdunit instead of a
     * load, since the banner callback needs a width and height.
     */
    override fun onAdLoaded() {
        val bannerAdView = payload
        if (kind == 20) {
            val adSize = (bannerAdView as BannerAdView).adSize
            if (adSize != null) {
                (target as UnifiedBannerCallback).onAdLoaded(bannerAdView, adSize.width, adSize.height)
                return
            } else {
                (target as UnifiedBannerCallback).onAdLoadFailed(LoadingError.IncorrectAdunit)
                return
            }
        }
        (target as UnifiedMrecCallback).onAdLoaded(bannerAdView as BannerAdView?)
    }

    override fun onCancel() {
        (target as CancellableTask).cancel()
    }

    /**
     * Every MBridge click is forwarded as an MREC click, whatever the kind.
     */
    override fun onClick(mBridgeIds: MBridgeIds) {
        (target as UnifiedMrecCallback).onAdClicked()
    }

    override fun onCloseBanner(mBridgeIds: MBridgeIds) {
    }

    override fun onImpression(impressionData: ImpressionData?) {
        if (kind == 20) {
            (target as UnifiedBannerCallback).onAdRevenueReceived(YandexMappers.toRevenueInfo(impressionData))
        } else {
            (target as UnifiedMrecCallback).onAdRevenueReceived(YandexMappers.toRevenueInfo(impressionData))
        }
    }

    override fun onLeaveApp(mBridgeIds: MBridgeIds) {
    }

    override fun onLeftApplication() {
    }

    /**
     * Any MBridge load failure is reported as NoFill, with the SDK's message logged through
     * printError without a code.
     */
    override fun onLoadFailed(mBridgeIds: MBridgeIds, str: String) {
        (target as UnifiedMrecCallback).printError(str, null)
        (target as UnifiedMrecCallback).onAdLoadFailed(LoadingError.NoFill)
    }

    override fun onLoadSuccessed(mBridgeIds: MBridgeIds) {
        (target as UnifiedMrecCallback).onAdLoaded(payload as MBBannerView?)
    }

    override fun onLogImpression(mBridgeIds: MBridgeIds) {
    }

    override fun onReturnedToApplication() {
    }

    override fun showFullScreen(mBridgeIds: MBridgeIds) {
    }

    /**
     * Kind 21 forwards to the wrapped listener and detaches from the loader. Other kinds store the
     * ad in the adapter's field b before signalling the load, so the ad is set by the time
     * onAdLoaded runs.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        val obj = payload
        if (kind == 21) {
            (target as InterstitialAdLoadListener).onAdLoaded(interstitialAd)
            (obj as InterstitialAdLoader).setAdLoadListener(null)
        } else {
            (target as com.appodeal.ads.adapters.yandex.interstitial.a_2).b = interstitialAd
            (obj as UnifiedInterstitialCallback).onAdLoaded()
        }
    }

    /**
     * Walks the node list from the root, descending one level per node, and records pointerId on
     * every node of the path.
     */
    fun addPath(pointerId: Long, pointerInputNodes: NodeList) {
        var parent = payload as PointerNodeRoot
        val size = pointerInputNodes.size
        // Existing nodes are reused along the path until the first one that is not found.
        var merging = true
        for (i in 0 until size) {
            val inputNode = pointerInputNodes.items[i] as InputNode
            if (merging) {
                val children = parent.children
                val childCount = children.size
                var match: Any? = null
                for (j in 0 until childCount) {
                    val child = children.content[j]
                    // A child matches only when its modifierNode equals the input node by ==.
                    if ((child as PointerNode).modifierNode == inputNode) {
                        match = child
                        break
                    }
                }
                val node = match as PointerNode?
                if (node != null) {
                    // A reused node is marked touched and gains the pointer id only if it does not
                    // already have it, so repeated paths add no duplicate keys.
                    node.touched = true
                    val key = PointerKey(pointerId)
                    val pointerIds = node.pointerIds
                    if (!pointerIds.contains(key)) {
                        pointerIds.add(PointerKey(pointerId))
                    }
                    parent = node
                    continue
                }
                // After the first miss no further lookup is done, since every later node is
                // created fresh and has no children to search. For the path A, B, C under a root
                // that already holds A then B, nodes A and B are reused and only C is added under
                // B.
                merging = false
            }
            // A new node starts with just this pointer id and becomes the parent for the next item
            // in the list.
            val node = PointerNode(inputNode)
            val key = PointerKey(pointerId)
            node.pointerIds.add(key)
            parent.children.add(node)
            parent = node
        }
    }

    /**
     * Forwards the native ad and then detaches the wrapper from the loader, regardless of kind.
     */
    override fun onAdLoaded(nativeAd: NativeAd) {
        (target as NativeAdLoadListener).onAdLoaded(nativeAd)
        (payload as NativeAdLoader).setNativeAdLoadListener(null)
    }

    /**
     * Kind 23 forwards to the wrapped listener and detaches from the loader. Other kinds store the
     * ad in the adapter's field b and then signal the load through the callback in payload.
     */
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        val obj = payload
        if (kind == 23) {
            (target as RewardedAdLoadListener).onAdLoaded(rewardedAd)
            (obj as RewardedAdLoader).setAdLoadListener(null)
        } else {
            (target as com.appodeal.ads.adapters.yandex.rewarded_video.a_2).b = rewardedAd
            (obj as UnifiedRewardedCallback).onAdLoaded()
        }
    }

    /**
     * Kind 17 reports the click through the callback of a CallbackHolder. Any other kind reports
     * it through field a of a VAST adapter.
     */
    override fun a(clickData: com.appodeal.ads.adapters.iab.utils.b_2) {
        val obj = payload
        if (kind == 17) {
            ((obj as CallbackHolder).callback as UnifiedAdCallback).onAdClicked(clickData)
        } else {
            (obj as com.appodeal.ads.adapters.iab.vast.unified.a_2).a.onAdClicked(clickData)
        }
    }

    /**
     * Builds one c_2 entry per network/builder pair, all sharing the session in target, and then
     * replaces the flow's value with the whole list in one assignment.
     */
    override fun a(builders: ArrayList<*>) {
        val stateFlow = payload as MutableStateFlow<Any?>
        val list = ArrayList<Any?>(CollectionUtils.sizeOrDefault(builders, 10))
        for (pair in builders as ArrayList<Pair<*, *>>) {
            val network = pair.first as com.appodeal.ads.initializing.h_2
            val builder = pair.second as AdNetworkBuilder
            list.add(com.appodeal.ads.initializing.c_2(network, builder, target as com.appodeal.ads.utils.session.f_2))
        }
        stateFlow.value = list
    }

    /**
     * Exposes the same flow that a(builders) writes to, typed read-only.
     */
    override fun a(): StateFlow<*>? {
        return payload as MutableStateFlow<*>?
    }

    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Kind 29. The payload is built lazily from a TaggedSupplier that refers back to this
     * instance.
     */
    constructor(context: Context) {
        kind = 29
        target = context
        payload = LazyFactory.create(TaggedSupplier(this, 9))
    }

    /**
     * Kind 15 with the port in target and nothing in payload; the InvocationHandler constructor
     * also uses kind 15 but fills only payload.
     */
    constructor(webMessagePort: WebMessagePort) : this(15, webMessagePort, null)

    constructor(callback: UnifiedBannerCallback, bannerView: BannerAdView) : this(20, callback, bannerView)

    constructor(callback: UnifiedMrecCallback, mrecAd: MBBannerView) : this(19, callback, mrecAd)

    constructor(callback: UnifiedMrecCallback, bannerView: BannerAdView) : this(25, callback, bannerView)

    /**
     * Kind 28. The flow starts out holding an empty collection until a(builders) publishes a list.
     */
    constructor(sessionManager: com.appodeal.ads.utils.session.p_2) : this(28, sessionManager, FlowFactory.mutableStateFlow(EmptyCollection.instance))

    /**
     * The set is backed by an IdentityHashMap, so membership compares objects by reference, not by
     * equals.
     */
    constructor(database: LocalDatabase) : this(12, database, Collections.newSetFromMap(IdentityHashMap<Any, Boolean>()))

    constructor(vector: ItemVector, onVectorMutated: VectorMutationCallback) : this(4, vector, onVectorMutated)

    /**
     * Takes the same three values as the first constructor in a different order: payload first,
     * then target, with kind last.
     */
    constructor(payload: Any?, target: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.target = target
    }

    constructor(invocationHandler: InvocationHandler) : this(15, null, BoundaryProxies.create(WebMessagePortBoundaryInterface::class.java, invocationHandler) as WebMessagePortBoundaryInterface)

    constructor(rootCoordinates: NodeCoordinates) : this(3, rootCoordinates, PointerNodeRoot())

    /**
     * Kind 5 gets a 16-slot ItemVector with a ReferenceQueue, kind 6 a KeyStore with a KeyIndex,
     * and kind 16 live state with a future. Any other kind gets an AtomicReference to an empty
     * ThreadMap plus a plain object used as its lock.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 5) {
            if (kind != 6) {
                if (kind != 16) {
                    target = AtomicReference(ThreadMaps.empty)
                    payload = Any()
                } else {
                    target = h0_2<WorkState>()
                    payload = ResultFuture()
                    // Runs only after both slots are assigned, because postState casts both target
                    // and payload.
                    postState(b0_2.w1)
                }
            } else {
                target = KeyStore(null)
                payload = KeyIndex()
            }
        } else {
            target = ItemVector(arrayOfNulls<Reference<*>>(16))
            payload = ReferenceQueue<Any>()
        }
    }

    /**
     * Copies value/position pairs index by index. positions must have at least as many elements as
     * values, or the copy fails with IndexOutOfBoundsException.
     */
    constructor(values: ArrayList<Int>, positions: ArrayList<Float>) : this(7, IntArray(values.size), FloatArray(values.size)) {
        val size = values.size
        for (i in 0 until size) {
            (target as IntArray)[i] = values[i]
            (payload as FloatArray)[i] = positions[i]
        }
    }

    /**
     * Two values placed at positions 0 and 1.
     */
    constructor(start: Int, end: Int) : this(7, intArrayOf(start, end), floatArrayOf(0.0f, 1.0f))

    /**
     * Three values placed at positions 0, 0.5 and 1.
     */
    constructor(start: Int, center: Int, end: Int) : this(7, intArrayOf(start, center, end), floatArrayOf(0.0f, 0.5f, 1.0f))

    /**
     * Kind 14. The fresh Rect is reused as scratch space by every onApplyInsets call.
     */
    constructor(pager: ViewPager) : this(14, Rect(), pager)
}
