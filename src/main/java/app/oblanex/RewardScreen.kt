/*
 * Lays out a padded card with a title, an explanation, a watch button and a no-thanks text button,
 * all taken from string resources. The caller decides what each button does through onWatch and
 * onDismiss.
 */
package app.oblanex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvolio.naillibrary.R

// The reward dialog's card: no free swipes are left, so watch a video or go without.
@Composable
fun RewardScreen(onDismiss: () -> Unit, onWatch: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // Items are centred and 12dp apart; this 16dp padding sits inside the card, separate from
        // the card's own 16dp outer margin.
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(stringResource(R.string.home_reward_title), style = MaterialTheme.typography.h6)
            Text(stringResource(R.string.home_reward_text))
            // Watching is the filled button, drawn more prominently than the text-only dismiss
            // below it.
            Button(onClick = onWatch) { Text(stringResource(R.string.home_reward_watch)) }
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.home_reward_no_thanks)) }
        }
    }
}
