/*
 * Supplies an effectively endless RecyclerView of nail images, binding each position to a record
 * drawn from the bag without repeats until every record has appeared once. Binding starts a Glide
 * load into the holder's rounded image and reports begin, success and failure through optional
 * callbacks, also logging failures to analytics. Every bound record is appended to a history that
 * getViewedNailsAtIndex reads back by index. Position 0 can show a preset record instead of a
 * draw.
 */
package com.ralvolio.naillibrary.ui.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.collection.WeightedRandomBag
import com.ralvolio.naillibrary.model.NailRecord
import com.ralvolio.naillibrary.services.AnalyticsService
import com.makeramen.roundedimageview.RoundedImageView

class NailsStackAdapter(private val nails: WeightedRandomBag<NailRecord>, var initialNails: NailRecord? = null) : RecyclerView.Adapter<NailsStackAdapter.ViewHolder>() {
    /**
     * Fired at the start of every bind, before the image request is queued.
     */
    var loadingBeginListener: (() -> Unit)? = null
    var loadingCompleteListener: (() -> Unit)? = null
    /**
     * Receives the record whose image failed and Glide's exception, which may be null.
     */
    var loadingErrorListener: ((NailRecord, GlideException?) -> Unit)? = null

    /**
     * Ids drawn since the last reset, used to keep getNewNails from repeating a record.
     */
    private val viewedNails = HashSet<String>()
    /**
     * Grows by one on every bind, including rebinds of an earlier position, so entries follow bind
     * order rather than adapter position.
     */
    private val viewedHistory = mutableListOf<NailRecord>()

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: RoundedImageView = view.findViewById<RoundedImageView>(R.id.item_image)

        fun bind(nailRecord: NailRecord) {
            loadingBeginListener?.invoke()
            Glide.with(image)
                .load(nailRecord.url)
                .placeholder(R.drawable.loading)
                .error(R.drawable.broken_image)
                .timeout(10000)
                .listener(object : RequestListener<Drawable> {

                    // Returning false lets Glide go on to show the broken_image error drawable.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        loadingErrorListener?.invoke(nailRecord, e)
                        AnalyticsService.logError("failed_to_load_nails_image", nailRecord, e)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        loadingCompleteListener?.invoke()
                        return false
                    }

                })
                .into(image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.nails_stack_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // initialNails is never added to viewedNails, so the same record can still be drawn again
        // later.
        val nailRecord = if (position == 0) initialNails ?: getNewNails() else getNewNails()

        holder.bind(nailRecord)

        viewedHistory.add(nailRecord)
    }

    fun getViewedNailsAtIndex(index: Int): NailRecord? {
        // keeping track of all previously viewed nails
        var nails: NailRecord? = null
        // An out-of-range index throws and is caught here, so the method returns null instead.
        try {
           nails = viewedHistory[index]
        } catch (e: Exception) { }

        return nails
    }

    private fun getNewNails() : NailRecord {
        // Clear the list/reset once all are viewed
        if (viewedNails.size == nails.count()) {
            viewedNails.clear()
            val random = nails.random
            viewedNails.add(random.id)
            return random
        }
        // Otherwise draw until an unviewed one comes up
        var random = nails.random
        // Redraws until the id is one not yet in viewedNails.
        while (viewedNails.contains(random.id)) random = nails.random
        viewedNails.add(random.id)
        return random
    }

    override fun getItemCount(): Int {
        // Reports the largest Int so scrolling never reaches an end, and each newly bound position
        // draws a fresh record.
        return Int.MAX_VALUE
    }
}
