/*
 * Keeps rows in an internal list that only setupData replaces. Creating and filling each row is
 * left to the subclass's viewHolder and convert.
 */
package net.dalrevio.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A RecyclerView adapter over a list that setupData replaces; subclasses make and fill the rows. */
abstract class BaseRVAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseViewHolder<VB>>() {

    /**
     * A private copy, so the caller's list can change without the rows changing.
     */
    private val list = ArrayList<T>()

    fun setupData(list: List<T>) {
        this.list.clear()
        this.list.addAll(list)
        // No diff is computed, so every row is rebound after each replacement.
        notifyDataSetChanged()
    }

    abstract fun viewHolder(parent: ViewGroup): BaseViewHolder<VB>

    abstract fun convert(binding: VB, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = viewHolder(parent)

    /**
     * The position is passed on so convert can use it alongside the item.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int) =
        convert(holder.binding, list[position], position)

    override fun getItemCount() = list.size
}
