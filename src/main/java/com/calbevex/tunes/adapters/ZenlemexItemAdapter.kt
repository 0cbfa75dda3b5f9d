/*
 * Serves as a generic base for RecyclerView adapters, holding items in an ArrayList that
 * subclasses read through getItem and the protected items field. Mutators append to the list and
 * send matching insert notifications. getItemCount and getItem treat a null list as empty.
 */
package com.calbevex.tunes.adapters

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.calbevex.tunes.customviews.SquareImageView

abstract class ZenlemexItemAdapter<E, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH> {

    /**
     * -1.0 marks "no fixed width", and hasFixedItemWidth checks for exactly that value.
     */
    var itemWidth = -1.0

    protected var items: ArrayList<E>? = null

    constructor(){
        this.items = ArrayList()
    }

    constructor(items: List<E>?){
        this.items = ArrayList(items!!)
    }

    /**
     * Replaces the list with a copy of the argument; no change notification is sent here.
     */
    fun setItems(items:List<E>){
        this.items = ArrayList(items)
    }

    fun addItem(item:E){
        if (item == null) return
        if (this.items == null){
            this.items = ArrayList()
        }
        this.items!!.add(item)
        notifyItemInserted(this.items!!.size - 1)
    }

    open fun addItems(inputItems:List<E>?){
        if(inputItems == null || inputItems.isEmpty()) return
        if (this.items == null){
            this.items = ArrayList()
        }
        val oldSize = this.items!!.size
        this.items!!.addAll(inputItems)
        // Only the appended range is notified: with 3 items and 2 added, positions 3 and 4 are
        // reported as inserted.
        notifyItemRangeInserted(oldSize,this.items!!.size - oldSize)
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    fun getItem(position: Int): E? {
        // Out-of-range positions and a null list yield null, which the subclasses' holders accept
        // in update.
        if (items == null || position < 0 || position >= items!!.size) return null
        return items!![position]
    }

    fun hasFixedItemWidth():Boolean {
        return !(itemWidth == -1.0)
    }

    protected fun setItemSize(cover: SquareImageView, itemWidth: Double) {
        cover.layoutParams = LinearLayout.LayoutParams(itemWidth.toInt(), itemWidth.toInt())
    }


}
