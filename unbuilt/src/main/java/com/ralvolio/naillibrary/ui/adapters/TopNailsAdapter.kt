/*
 * Shows a list of nail sections, each with a header and its own horizontal row of nail images. For
 * the day, week and month sections, a holder observes the view model's LiveData and rebuilds its
 * row whenever data arrives. A CMS section carries its own images and can be covered by a
 * pro-access blocker. One view pool is shared by every row, and the adapter remembers which row
 * shows which section so outside code can scroll it. Taps on an image are passed up together with
 * the section and that section's full image list.
 */
package com.ralvolio.naillibrary.ui.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.databinding.LayoutTopNailsSectionBinding
import com.ralvolio.naillibrary.model.NailRecord
import com.ralvolio.naillibrary.model.interfaces.NailImage
import com.ralvolio.naillibrary.services.PurchaseManager
import com.ralvolio.naillibrary.viewmodel.TopNailsSection
import com.ralvolio.naillibrary.viewmodel.TopNailsViewModel

/**
 * listener receives the tapped image, its section and the section's whole list; every observer is
 * tied to lifecycleOwner, so LiveData drops it once that owner is destroyed.
 */
class TopNailsAdapter(val vm: TopNailsViewModel, val lifecycleOwner: LifecycleOwner,
                      val listener: ((NailImage, TopNailsSection, List<NailImage>) -> Unit)? = null):

    ListAdapter<TopNailsSection, TopNailsAdapter.ViewHolder>(NailsSectionDiffUtil()) {
    /**
     * Shared by every section's inner RecyclerView, so item views that scroll out of one section
     * can be reused in another; this works because every row uses the same inner adapter type with
     * one item layout.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    // Each section's inner list, so it can be scrolled from outside
    private val sectionRvs = HashMap<TopNailsSection, RecyclerView>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopNailsAdapter.ViewHolder {
        val binding = LayoutTopNailsSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter-level listener is passed on, and bind first unhooks whatever this holder
        // showed before.
        holder.bind(getItem(position), listener)
    }

    private class NailsSectionDiffUtil : DiffUtil.ItemCallback<TopNailsSection>() {
        /**
         * Both checks compare only id, so a new section object with an unchanged id counts as the
         * same, unchanged item and is not rebound after submitList.
         */
        override fun areItemsTheSame(oldItem: TopNailsSection, newItem: TopNailsSection): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: TopNailsSection, newItem: TopNailsSection): Boolean {
            return oldItem.id == newItem.id
        }
    }

    /**
     * Does nothing when section is not currently mapped, for example after its holder was recycled
     * to show a different section.
     */
    fun scrollToPosition(section: TopNailsSection, position: Int) {
        sectionRvs[section]?.scrollToPosition(position)
    }

    inner class ViewHolder(val binding: LayoutTopNailsSectionBinding): RecyclerView.ViewHolder(binding.root) {
        // Removes the observers added by the last bind of this holder
        private val removers = ArrayList<() -> Unit>()

        /**
         * Every observer goes through here so the next bind can remove it; otherwise a recycled
         * holder would keep reacting to the previous section's LiveData and overwrite its views.
         */
        private fun <T> observe(data: LiveData<T>, observer: Observer<T>) {
            data.observe(lifecycleOwner, observer)
            removers.add { data.removeObserver(observer) }
        }

        fun bind(section: TopNailsSection, listener: ((NailRecord, TopNailsSection, List<NailRecord>) -> Unit)? = null) {
            // Undo the previous bind first: drop the old observers, then forget any section that
            // still points at this holder's inner list, because that section is no longer shown
            // here.
            removers.forEach { it() }
            removers.clear()
            sectionRvs.values.removeAll { it === binding.nailsRv }
            if (section is TopNailsSection.NailsOfTheDay) {
                binding.sectionHeader.text = binding.root.context.getString(R.string.nails_of_the_day)
                // Reset explicitly because a holder last used for a CMS section may have left the
                // blocker visible.
                binding.purchaseBlocker.visibility = View.GONE
                // The progress bar follows the loading flag: true shows it, false hides it.
                observe(vm.loadingNailsOfTheDay, Observer {
                    if (it) {
                        binding.progressBar.visibility = View.VISIBLE
                    } else if (!it) {
                        binding.progressBar.visibility = View.GONE
                    }
                })
                // Each emission rebuilds the inner row from scratch with the new images.
                observe(vm.nailsOfTheDay, Observer {
                    setupRecyclerView(section, it)
                })
                // Registered so scrollToPosition can reach this row until the holder is rebound.
                sectionRvs[section] = binding.nailsRv
            } else if (section is TopNailsSection.NailsOfTheWeek) {
                binding.sectionHeader.text = binding.root.context.getString(R.string.nails_of_the_week)
                binding.purchaseBlocker.visibility = View.GONE
                observe(vm.loadingNailsOfTheWeek, Observer {
                    if (it) {
                        binding.progressBar.visibility = View.VISIBLE
                    } else if (!it) {
                        binding.progressBar.visibility = View.GONE
                    }
                })
                observe(vm.nailsOfTheWeek, Observer {
                    setupRecyclerView(section, it)
                })
                sectionRvs[section] = binding.nailsRv
            } else if (section is TopNailsSection.NailsOfTheMonth) {
                binding.sectionHeader.text = binding.root.context.getString(R.string.nails_of_the_month)
                binding.purchaseBlocker.visibility = View.GONE
                observe(vm.loadingNailsOfTheMonth, Observer {
                    if (it) {
                        binding.progressBar.visibility = View.VISIBLE
                    } else if (!it) {
                        binding.progressBar.visibility = View.GONE
                    }
                })
                observe(vm.nailsOfTheMonth, Observer {
                    setupRecyclerView(section, it)
                })
                sectionRvs[section] = binding.nailsRv
            } else if (section is TopNailsSection.CmsSection) {
                // Only CMS sections can be blocked; the overlay stays visible while pro access is
                // reported locked and is hidden once it is unlocked.
                PurchaseManager.isProAccessUnlocked {
                    binding.purchaseBlocker.visibility = if (it) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                binding.unlockBtn.setOnClickListener {
                    // Hands the unlock request to the rest of the app as an in-process local
                    // broadcast; the holder does nothing more itself.
                    LocalBroadcastManager.getInstance(it.context).sendBroadcast(Intent("com.ralvolio.naillibrary.broadcast.unlockpro"))
                }
                binding.sectionHeader.text = section.title
                // CMS images arrive with the section, so the row is filled once per bind without
                // any LiveData.
                setupRecyclerView(section, section.nailImages)
                sectionRvs[section] = binding.nailsRv
            }
        }

        /**
         * Runs on every data change, installing a new horizontal layout manager and a new inner
         * adapter each time. The full list is submitted, so the row starts over at its first item
         * instead of diffing against its old contents.
         */
        private fun setupRecyclerView(section: TopNailsSection, nails: List<NailImage>) {
            binding.nailsRv.apply {
                layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false).apply {
                    // When the outer list prefetches this section, the first 4 inner items are
                    // prepared ahead of time.
                    initialPrefetchItemCount = 4
                }
                setHasFixedSize(true)
                recycledViewPool = viewPool
                // For day, week and month, the list given to listener is read from the view model
                // at tap time, not taken from the nails passed in here.
                adapter = TopNailsSectionAdapter {
                    if (section is TopNailsSection.NailsOfTheDay) {
                        listener?.invoke(it, section, vm.nailsOfTheDay.value!!)
                    } else if (section is TopNailsSection.NailsOfTheWeek) {
                        listener?.invoke(it, section, vm.nailsOfTheWeek.value!!)
                    } else if (section is TopNailsSection.NailsOfTheMonth) {
                        listener?.invoke(it, section, vm.nailsOfTheMonth.value!!)
                    } else if (section is TopNailsSection.CmsSection) {
                        listener?.invoke(it, section, section.nailImages)
                    }
                }.apply {
                    submitList(nails)
                }
            }
        }
    }
}
