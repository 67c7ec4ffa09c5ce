/*
 * Feeds an effectively endless card stack. Each bind picks a NailRecord by sampling the weighted
 * distribution and skips ids already seen until every id has come up. It then loads the record's
 * url into the holder's image through Glide, with an ImageLoadListener that reports back through
 * the adapter's hook properties. An optional initialRecord fills position 0, and every bound
 * record is appended to shownRecords in bind order.
 */
package app.nails.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.databinding.NailsStackItemBinding
import com.ralvolio.naillibrary.model.NailRecord
import com.ralvolio.naillibrary.util.LOAD_IMAGE_TIMEOUT
import weighted.WeightedDistribution

class StackAdapter(val nails: WeightedDistribution, val initialRecord: NailRecord?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val viewedIds = listOf<String>()
    /**
     * Every id the distribution can yield; the no-repeat check compares seenIds against this list.
     */
    val ids = ArrayList(nails.entries.map { it.item }.map { it.id })
    val seenIds = HashSet(viewedIds)
    val shownRecords = arrayListOf<NailRecord>()

    /**
     * The owner sets these hooks. onBindStart runs before each load; the other two are called by
     * ImageLoadListener when a bound record's load finishes.
     */
    var onBindStart: (() -> Unit)? = null
    var onImageLoaded: (() -> Unit)? = null
    var onImageLoadFailed: ((NailRecord, GlideException?) -> Unit)? = null

    /**
     * Int.MAX_VALUE makes the stack practically endless; the record is chosen at bind time, not
     * from the position.
     */
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stackHolder = holder as StackViewHolder

        // initialRecord is used only at position 0 and is not added to seenIds, so it can still be
        // drawn later.
        val record = if (position == 0 && initialRecord != null) {
            initialRecord
        } else {
            // Once every id has been seen, the set is emptied and any sample is taken, starting a
            // new round. For example, ids {a, b} with seenIds {a, b} clears the set, samples b and
            // leaves seenIds as {b}.
            if (seenIds.containsAll(ids)) {
                seenIds.clear()
                nails.sample().also { seenIds.add(it.id) }
            } else {
                // Draw until a record that has not been shown yet comes up
                var candidate = nails.sample()
                // As fewer unseen ids remain, more draws are needed per bind.
                while (seenIds.contains(candidate.id)) {
                    candidate = nails.sample()
                }
                seenIds.add(candidate.id)
                candidate
            }
        }

        stackHolder.adapter.onBindStart?.invoke()

        Glide
                .with(stackHolder.image)
                .load(record.url)
                .placeholder(R.drawable.loading)
                .error(R.drawable.broken_image)
                .timeout(LOAD_IMAGE_TIMEOUT)
                .listener(ImageLoadListener(stackHolder.adapter, record))
                .into(stackHolder.image)

        // shownRecords grows by one on every bind, including rebinds of a position already shown.
        shownRecords.add(record)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated with no parent, so the root's layout_* attributes from XML are not applied.
        val view = inflater.inflate(R.layout.nails_stack_item, null, false)
        // missingId is advanced before each lookup, so when one fails the exception names the
        // first absent child in check order.
        var missingId = R.id.bottom_overlay
        val bottomOverlay = ViewBindings.findChildViewById<FrameLayout>(view, R.id.bottom_overlay)
        if (bottomOverlay != null) {
            missingId = R.id.item_image
            val itemImage = ViewBindings.findChildViewById<View>(view, R.id.item_image)
            if (itemImage != null) {
                missingId = R.id.left_overlay
                val leftOverlay = ViewBindings.findChildViewById<FrameLayout>(view, R.id.left_overlay)
                if (leftOverlay != null) {
                    missingId = R.id.right_overlay
                    val rightOverlay = ViewBindings.findChildViewById<FrameLayout>(view, R.id.right_overlay)
                    if (rightOverlay != null) {
                        missingId = R.id.top_overlay
                        val topOverlay = ViewBindings.findChildViewById<FrameLayout>(view, R.id.top_overlay)
                        if (topOverlay != null) {
                            val binding = NailsStackItemBinding.bind(view)
                            return StackViewHolder(this, binding)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
