/*
 * Builds the paywall screen in Jetpack Compose. PaywallScreen subscribes to the view model's
 * state, asks it to load offerings, and hands the state to PaywallContent. PaywallContent holds no
 * state of its own: it only reads PaywallState and reports each tap as a PaywallEvent through
 * onEvent. It lays out a close button, a title, a scrollable feature list built from FeatureRow,
 * the purchase block from TrialBadge and the legal links, and draws LoadingIndicator over all of
 * it while isLoading is true.
 */
package app.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.ralvolio.naillibrary.R

/**
 * All five entries point at the same font resource, each with a different weight or style. Compose
 * picks the entry that best matches the requested weight and style. Only the title uses this
 * family; all other text keeps the theme's typography font.
 */
private val fontFamily = FontFamily(
    Font(R.font.app_font),
    Font(R.font.app_font, FontWeight.Light),
    Font(R.font.app_font, FontWeight.ExtraBold),
    Font(R.font.app_font, FontWeight.Bold),
    Font(R.font.app_font, FontWeight.Black, FontStyle.Italic)
)

/**
 * Connects the view model to the stateless content. Each new value from paywallState triggers
 * recomposition with the latest PaywallState, and every UI event goes straight to
 * viewModel.onEvent.
 */
@Composable
fun PaywallScreen(viewModel: PaywallViewModel) {

    /**
     * Use context
     */
    val context = LocalContext.current

    /**
     * Set state value
     */
    val paywallState by viewModel.paywallState.collectAsState()

    /**
     * Call LaunchedEffect to load offerings
     */
    LaunchedEffect(Unit) {
        // The Unit key means this runs when the screen enters composition and not on later
        // recompositions. If the screen leaves composition and comes back, it runs again.
        viewModel.loadOfferings(context)
    }

    /**
     * Call the actual PaywallContent function and pass in paywallState
     */
    PaywallContent(paywallState = paywallState, onEvent = { viewModel.onEvent(it) })
}


/**
 * Takes everything from its parameters, so it redraws purely from paywallState and never changes
 * state itself. Every button here only calls onEvent.
 */
@Composable
fun PaywallContent(paywallState: PaywallState, onEvent: (PaywallEvent) -> Unit) {

    // Children of a Box stack in declaration order, so the loading indicator, declared after the
    // column, is drawn above it. By default the gradient runs from the top-left corner to the
    // bottom-right one.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        colorResource(R.color.colorPrimaryDark),
                        colorResource(R.color.colorPrimary)
                    )
                )
            ),
        contentAlignment = Alignment.BottomCenter
    ) {

        Column(modifier = Modifier.padding(24.dp)) {

            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weighted spacer takes all free width in the row, which pushes the close
                // button to the end.
                Spacer(modifier = Modifier.weight(1f))
                IconButton(onClick = { onEvent(PaywallEvent.Close) })
                {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close",
                    )
                }
            }

            // This spacer and the other weight(1f) spacers in the column share the leftover
            // vertical space equally. On tall screens the sections spread out, and on short ones
            // they close up.
            Spacer(modifier = Modifier.weight(1f))

            /**
             * Get more nails title
             */
            Text(
                text = "Get More Nails!\nBecome a Styles4Nailz Pro User",
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.h4.copy(
                    fontFamily = fontFamily
                )
            )

            Spacer(modifier = Modifier.weight(1f))

            /**
             * Feature list table
             */
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
            ) {
                // The list scrolls on its own when the six rows and their five 16dp gaps don't fit
                // the height left for them.
                FeatureRow(
                    "Unlimited Swipes",
                    "No limit on the amount of swipes per day."
                )
                Spacer(modifier = Modifier.height(16.dp))
                FeatureRow(
                    "More Content",
                    "Access to additional content that is updated regularly."
                )
                Spacer(modifier = Modifier.height(16.dp))
                FeatureRow(
                    "Unlimited Tags",
                    "Ability to create more than 5 tags."
                )
                Spacer(modifier = Modifier.height(16.dp))
                FeatureRow(
                    "Unlimited History",
                    "View your entire history with no restrictions."
                )
                Spacer(modifier = Modifier.height(16.dp))
                FeatureRow(
                    "Unlimited Gallery Picker Uses",
                    "Use Gallery Picker with no restrictions."
                )
                Spacer(modifier = Modifier.height(16.dp))
                FeatureRow(
                    "No Ads",
                    "Removal of ads across the entire app."
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            /**
             * Cancel anytime text
             */
            Text(
                text = "Cancel at any time by going to the Settings page.",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The price decides whether the purchase block appears at all. showFreeTrialBadge is
            // passed as the button's enabled flag.
            TrialBadge(
                paywallState.price,
                paywallState.showFreeTrialBadge,
                onEvent = onEvent
            )

            Spacer(modifier = Modifier.weight(1f))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(onClick = { onEvent(PaywallEvent.OpenPrivacyPolicy) }) {
                    Text(
                        "Privacy policy",
                        fontWeight = FontWeight.Bold
                    )
                }
                TextButton(onClick = { onEvent(PaywallEvent.OpenTermsOfUse) }) {
                    Text(
                        "Terms of use",
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }

        // Only the indicator is toggled; the content beneath stays composed and visible while
        // loading.
        if (paywallState.isLoading) {
            LoadingIndicator(modifier = Modifier.fillMaxSize())
        }
    }
}

/**
 * Shows one benefit as a 25dp checkmark, a 16dp gap, then the name above its explanation.
 */
@Composable
fun FeatureRow(featureName: String, featureExplanation: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.check),
            contentDescription = "Checkmark",
            modifier = Modifier.size(25.dp)
        )

        Spacer(modifier = Modifier.width(16.dp))

        Column {
            Text(
                text = featureName,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.h6
            )
            // The explanation uses a fixed light gray rather than a theme color, so it doesn't
            // follow changes to onSurface.
            Text(
                text = featureExplanation,
                color = Color.LightGray,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * Draws nothing at all when price is null, not even the spacer or the trial line, so this part of
 * the layout stays empty until a price arrives. The enabled flag only controls whether the button
 * accepts taps; the trial text shows whenever price is non-null.
 */
@Composable
fun TrialBadge(price: String?, enabled: Boolean, onEvent: (PaywallEvent) -> Unit) {

    if (price != null) {
        // RoundedCornerShape(25) is a percentage of the shorter side. At 50dp height, each corner
        // radius is 12.5dp. Tapping sends PaywallEvent.Purchase.
        Button(
            onClick = { onEvent(PaywallEvent.Purchase) },
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth(),
            enabled = enabled,
            shape = RoundedCornerShape(25),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.colorAccent))
        ) {
            // The price string is shown exactly as given; no formatting is added here.
            Text(text = price)
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The trial length is fixed text in this call and is not read from the state.
        Text(
            text = buildAnnotatedString {
                append("Includes a 3-Day ")
                // The span style applies only to this run, so "FREE TRIAL" is drawn in a light
                // weight while the rest of the line keeps the base subtitle2 style.
                withStyle(
                    MaterialTheme.typography.subtitle2.copy(fontWeight = FontWeight.Light).toSpanStyle()
                ) {
                    append("FREE TRIAL")
                }
            },
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle2
        )
    }
}

/**
 * Centres an accent-coloured spinner in whatever area the modifier gives it. PaywallContent passes
 * fillMaxSize, so the spinner sits in the middle of the whole screen.
 */
@Composable
fun LoadingIndicator(modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = colorResource(R.color.colorAccent))
    }
}
