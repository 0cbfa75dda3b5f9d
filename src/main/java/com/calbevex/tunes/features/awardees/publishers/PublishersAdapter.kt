/*
 * Shows publishers in a RecyclerView, each cell with a display name and an image loaded by Glide
 * with a placeholder. Subclasses supply paging and click handling. Binding the last row calls
 * onLoadMore, and setItems replaces the whole list and redraws every row.
 */
package com.calbevex.tunes.features.awardees.publishers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbevex.tunes.R
import com.calbevex.tunes.databinding.CellPublisherBinding
import com.zenlemex.data.Publisher
import com.bumptech.glide.Glide

abstract class PublishersAdapter : RecyclerView.Adapter<PublishersAdapter.ViewHolder>() {

    private var inflater: LayoutInflater? = null
    private val items = ArrayList<Publisher>()

    abstract fun onLoadMore()
    abstract fun onItemClick(publisher: Publisher)

    inner class ViewHolder(private val binding: CellPublisherBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // bindingAdapterPosition is NO_POSITION while a row is being removed or not
                    // yet laid out, so such clicks are dropped rather than indexing items out of
                    // range.
                    onItemClick(items[position])
                }
            }
        }

        fun bind(publisher: Publisher) {
            binding.titleView.text = publisher.displayName
            Glide.with(binding.imageView)
                .load(publisher.picture)
                .placeholder(R.drawable.b2_placeholder)
                .into(binding.imageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The inflater is created once from the first parent's context and reused for every later
        // cell.
        if(inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        val binding = CellPublisherBinding.inflate(inflater!!)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // Request the next page once the last item is shown
        if(position == items.lastIndex) {
            // This fires each time the last row is bound, including when it scrolls back into
            // view, so onLoadMore can be called repeatedly before new items arrive.
            onLoadMore()
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItems(newItems: ArrayList<Publisher>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
