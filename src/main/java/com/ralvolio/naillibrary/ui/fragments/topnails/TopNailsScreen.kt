/*
 * Draws the top nails tab in Compose and opens nails in a full-screen viewer. TopNailsScreen
 * collects the view model's state and its effect flow. A tapped nail passes through the
 * subscription check to openTopNailsViewer, which wires an overlay to the save, share and
 * affiliate callbacks and sends SectionSelectedEvent as the viewer pages. TopNailsList stacks the
 * four fixed sections and the loaded tech and theme sections, each drawn by TopNailsSection. It
 * takes pro status from IsProCheckCoroutine and from the purchase handler registered on EventBus.
 * The same effect flow goes down to every section row, so a row can follow the nail the viewer
 * shows.
 */
package com.ralvolio.naillibrary.ui.fragments.topnails

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.imageviewer.ImageViewerOverlay
import app.model.AffiliateOffer
import app.model.IdentifiedLink
import app.nails4.AffiliatePressOnsItem
import app.nails4.IdentifiedItem
import app.nails4.NailImagesSection
import app.nails4.NailLocationsSection
import app.nails4.NailSelectedEffect
import app.nails4.NailsOfTheDayItem
import app.nails4.NailsOfTheMonthItem
import app.nails4.NailsOfTheWeekItem
import app.nails4.NailsViewModel
import app.nails4.OpenSectionEffect
import app.nails4.SectionSelectedEvent
import app.nails4.ShareIntentEffect
import app.nails4.TopNailsEvent
import app.nails4.UiState
import app.util.AdManager
import app.util.AnalyticsLogger
import com.appodeal.ads.regulator.shared.DispatchFunction
import com.bumptech.glide.Glide
import com.ralvolio.naillibrary.R
import com.stfalcon.imageviewer.StfalconImageViewer
import kotlinx.coroutines.flow.Flow
import org.greenrobot.eventbus.EventBus
import state.LoadState
import state.LoadingState
import state.SuccessState

/** Height of a section (title row and its row of nails). */
val itemWidth: Float = 225f

/** Side of a nail tile. */
val itemHeight: Float = 175f

/**
 * itemHeight in dp, so 175.dp.
 */
val NailItemSize = itemHeight.dp

/**
 * buttonContent is a lambda value, so it can be passed directly into a button's RowScope content
 * slot.
 */
object TopNailsComposables {
    /** Label of the "show more" button over a locked tile. */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text("Show More", color = Color.White, fontSize = 14.sp, textAlign = TextAlign.Center)
    }
}

/**
 * The top nails tab: every section of the view model's state, one under the other. Effects of the
 * view model open the viewer on a tapped nail (its Save, Share and affiliate buttons call the three
 * callbacks) and start the share chooser; a stale state is reloaded when the screen resumes.
 */
@Composable
fun TopNailsScreen(
    viewModel: NailsViewModel,
    modifier: Modifier = Modifier,
    onSaveNail: (IdentifiedLink) -> Unit,
    onShareNail: (IdentifiedLink) -> Unit,
    onAffiliateClick: (AffiliateOffer) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // collectAsState recomposes this screen on each new value. The State object itself, not its
    // value, is passed to the lifecycle observer below.
    val state = viewModel.uiState.collectAsState()
    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves. Recomposition does not restart it.
    LaunchedEffect(Unit) {
        // Only share and nail-selection effects are handled here. OpenSectionEffect is collected
        // by the section rows from this same flow.
        viewModel.uiEvents.events.collect { effect ->
            when (effect) {
                is ShareIntentEffect -> context.startActivity(effect.intent)
                is NailSelectedEffect -> {
                    // If no FragmentActivity wraps the context, this effect is dropped and
                    // collection goes on with the next one.
                    val activity = context.findActivity() ?: return@collect
                    // The selection is handled only through the subscription check's callback.
                    AdManager.checkSubscription(activity) {
                        openTopNailsViewer(activity, effect, viewModel::onEvent, onSaveNail, onShareNail, onAffiliateClick)
                    }
                }
            }
        }
    }
    // A new lifecycle owner discards the old observer and attaches a new one.
    DisposableEffect(lifecycleOwner, LifecycleObserverEffect(lifecycleOwner, state, viewModel))
    // Passes the effect flow down so section rows can react to OpenSectionEffect.
    TopNailsList(state.value, viewModel::onEvent, viewModel.uiEvents.events, modifier)
}

@Composable
fun TopNailsList(
    state: UiState,
    onEvent: (TopNailsEvent) -> Unit,
    scrollEvents: Flow<Any>,
    modifier: Modifier = Modifier,
) {
    // Every tile is open until the billing answer says otherwise.
    val isPro = remember { mutableStateOf<Boolean?>(true) }
    // Hands the check the shared isPro state and this effect's scope, and runs it once per entry
    // into composition.
    LaunchedEffect(Unit) { IsProCheckCoroutine(isPro)(this) }
    DisposableEffect(Unit) {
        // The handler is registered while the list is in composition and unregistered on dispose,
        // so it does not outlive the screen.
        val handler = PurchaseCompletedHandler(isPro)
        EventBus.getDefault().register(handler)
        onDispose { EventBus.getDefault().unregister(handler) }
    }
    // Only an explicit false locks tiles. true and null both leave them open.
    val open = isPro.value != false
    Box(modifier.fillMaxSize().background(colorResource(R.color.colorPrimaryDark)).padding(8.dp)) {
        LazyColumn(Modifier.fillMaxSize()) {
            // The four fixed sections come first, in this order.
            item { TopNailsSection(NailsOfTheDayItem, state.nailsOfTheDay, open, onEvent, scrollEvents) }
            item { TopNailsSection(NailsOfTheWeekItem, state.nailsOfTheWeek, open, onEvent, scrollEvents) }
            item { TopNailsSection(NailsOfTheMonthItem, state.nailsOfTheMonth, open, onEvent, scrollEvents) }
            item { TopNailsSection(AffiliatePressOnsItem, state.affiliatePressOns, open, onEvent, scrollEvents) }
            // Featured nail techs, then themes: entries only once loaded.
            val techs = state.featuredNailTechsNailsSections
            if (techs is SuccessState) {
                // items must be a list of NailLocationsSection, or reading an element throws
                // ClassCastException.
                val sections = techs.items as List<NailLocationsSection>
                items(sections.size) { index ->
                    val section = sections[index]
                    // Tech sections always pass true, so their tiles stay open whatever the pro
                    // status. The subtitle becomes the Instagram handle, and each location becomes
                    // a latitude, longitude pair.
                    TopNailsSection(
                        section,
                        SuccessState(section.nailImages),
                        true,
                        onEvent,
                        scrollEvents,
                        igUsername = section.subtitle,
                        locations = section.locations.map { Pair(it.latitude, it.longitude) },
                    )
                }
            }
            val themes = state.themeNailsSections
            if (themes is SuccessState) {
                // items must be a list of NailImagesSection, or reading an element throws
                // ClassCastException.
                val sections = themes.items as List<NailImagesSection>
                items(sections.size) { index ->
                    val section = sections[index]
                    // Theme sections follow the pro status, unlike the tech sections above.
                    TopNailsSection(section, SuccessState(section.nailImages), open, onEvent, scrollEvents)
                }
            }
        }
    }
}

/**
 * One section: its title (with the "@handle" link of a featured nail tech), then a spinner while
 * loading, a snapping row of nails once loaded, and nothing after an error.
 */
@Composable
fun TopNailsSection(
    item: IdentifiedItem,
    status: LoadState,
    isPro: Boolean,
    onEvent: (TopNailsEvent) -> Unit,
    scrollEvents: Flow<Any>,
    igUsername: String? = null,
    locations: List<Pair<Double, Double>>? = null,
) {
    // Fixed sections take their titles from string resources. Loaded sections use their own title,
    // which may be null.
    val sectionTitle = when (item) {
        is NailsOfTheDayItem -> stringResource(R.string.nails_of_the_day)
        is NailsOfTheWeekItem -> stringResource(R.string.nails_of_the_week)
        is NailsOfTheMonthItem -> stringResource(R.string.nails_of_the_month)
        is AffiliatePressOnsItem -> stringResource(R.string.press_on_nails)
        is NailLocationsSection -> item.title
        is NailImagesSection -> item.title
    }
    // itemWidth, 225, sets the section's height: the title row sits on top and the nail row fills
    // the rest.
    Box(Modifier.height(itemWidth.dp).fillMaxWidth()) {
        Column {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                // A null title shows as empty text.
                Text(sectionTitle ?: "", Modifier.padding(vertical = 8.dp), Color.White, 16.sp, maxLines = 1)
                // Instagram handle row, shown only when a handle is given
                if (igUsername != null) {
                    val context = LocalContext.current
                    // Tapping either the icon or the handle opens the profile.
                    Row(Modifier.clickable { openInstagram(igUsername, context) }, verticalAlignment = Alignment.CenterVertically) {
                        Image(painterResource(R.drawable.instagram), "", Modifier.padding(horizontal = 4.dp))
                        Text("@$igUsername", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 1)
                    }
                }
            }
            Box(Modifier.fillMaxSize()) {
                // LoadingState shows only the spinner, even when it carries items already loaded.
                if (status is LoadingState) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center), colorResource(R.color.colorPrimary))
                } else if (status is SuccessState) {
                    // The remembered list state is shared by the row and its snapping, and the
                    // scroll effect below moves it.
                    val listState = rememberLazyListState()
                    // Keeps this row on the nail the viewer shows when the viewer pages.
                    LaunchedEffect(Unit) {
                        // Only an OpenSectionEffect for this same section moves the row; effects
                        // for other sections are skipped.
                        scrollEvents.collect { effect ->
                            if (effect is OpenSectionEffect && effect.section == item) prefetchNails(listState, effect)
                        }
                    }
                    // Snapping uses the same list state, so a fling comes to rest aligned on a
                    // tile.
                    LazyRow(
                        Modifier.fillMaxSize().padding(vertical = 8.dp),
                        listState,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        flingBehavior = rememberSnapFlingBehavior(listState),
                        content = TopNailsRowContent(status, isPro, onEvent, item, 0),
                    )
                }
            }
        }
    }
}

/**
 * Opens a nail tech's Instagram profile and logs open_instagram.
 */
fun openInstagram(handle: String, context: Context) {
    // The handle is appended to the profile URL as is.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/$handle"))
    context.startActivity(intent)
    // Logged after startActivity returns, so it is skipped if that call throws.
    AnalyticsLogger.logEvent("open_instagram") { param("user_name", handle) }
}

/**
 * The full-screen viewer over the effect's nails, starting at the tapped one, with an overlay whose
 * Save, Share, affiliate and Instagram buttons act on the nail shown. Logs viewed_top_nails.
 */
fun openTopNailsViewer(
    activity: FragmentActivity,
    event: NailSelectedEffect,
    onEvent: (TopNailsEvent) -> Unit,
    onSaveNail: (IdentifiedLink) -> Unit,
    onShareNail: (IdentifiedLink) -> Unit,
    onAffiliateClick: (AffiliateOffer) -> Unit,
) {
    // Logged before the viewer is built, once for each opening.
    AnalyticsLogger.logEvent("viewed_top_nails") { DispatchFunction(11, event.selectedNail, event)(this) }
    val nails = event.nailsInSection
    // One overlay serves the whole viewer session, and bindOverlay rebinds it to each nail shown.
    val overlay = ImageViewerOverlay(activity)
    val section = event.section
    // The as? cast gives null for any section that is not a tech section, so the button shows only
    // for a tech section with a non-empty subtitle.
    overlay.showIgButton = !(section as? NailLocationsSection)?.subtitle.isNullOrEmpty()
    overlay.showDeleteButton = false
    overlay.showTagButton = false
    // These match the section header titles, except that a null title becomes an empty string
    // here.
    overlay.title = when (section) {
        is NailsOfTheDayItem -> activity.getString(R.string.nails_of_the_day)
        is NailsOfTheWeekItem -> activity.getString(R.string.nails_of_the_week)
        is NailsOfTheMonthItem -> activity.getString(R.string.nails_of_the_month)
        is AffiliatePressOnsItem -> activity.getString(R.string.press_on_nails)
        is NailLocationsSection -> section.title ?: ""
        is NailImagesSection -> section.title ?: ""
    }
    overlay.onOpenIGClicked = { DispatchFunction(10, section, overlay)(it) }
    // The overlay hands back its current nail untyped. It must be an IdentifiedLink, or the cast
    // throws.
    overlay.onShareClicked = { onShareNail(it as IdentifiedLink) }
    overlay.onSaveClicked = { onSaveNail(it as IdentifiedLink) }
    overlay.onAffiliateViewBtnClicked = onAffiliateClick
    // Binds the tapped nail before show, so the overlay is filled for the first image.
    bindOverlay(activity, overlay, event.selectedNail)
    // Glide loads each image from the nail's url. If no nail has the selected id, indexOfFirst
    // gives -1 as the start position.
    StfalconImageViewer.Builder(activity, nails) { imageView, nail -> Glide.with(imageView).load(nail.url).into(imageView) }
        .withStartPosition(nails.indexOfFirst { it.id == event.selectedNail.id })
        .withOverlayView(overlay)
        .withImageChangeListener { position ->
            bindOverlay(activity, overlay, nails[position])
            // Tells the view model which index of this section is now shown.
            onEvent(SectionSelectedEvent(section, position))
        }
        .withBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
        .show()
}

// An affiliate nail gets the banner; only the "amazon" type gets a title and disclosure.
private fun bindOverlay(activity: Activity, overlay: ImageViewerOverlay, nail: IdentifiedLink) {
    // Example: type "amazon" sets the title and the disclosure, while any other affiliate type
    // sets both to empty strings and still shows the banner.
    if (nail is AffiliateOffer) {
        overlay.affiliateBannerTitle = if (nail.type == "amazon") activity.getString(R.string.affiliate_press_on_title_amazon) else ""
        overlay.affiliateBannerCaption = if (nail.type == "amazon") activity.getString(R.string.affiliate_press_on_title_amazon_disclosure) else ""
        overlay.showAffiliateBanner = true
    }
    // Listeners are rebound for every nail, so the buttons act on the nail shown.
    overlay.bindListeners(nail)
}

/**
 * Walks through ContextWrapper base contexts until it reaches a FragmentActivity, and returns null
 * for a context that is neither. tailrec turns the walk into a loop.
 */
private tailrec fun Context.findActivity(): FragmentActivity? = when (this) {
    is FragmentActivity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
