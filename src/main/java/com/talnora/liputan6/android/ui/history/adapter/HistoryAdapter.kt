package com.talnora.liputan6.android.ui.history.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.entity.History

/**
 * Written from its caller (ui/history/fragment/HistoryFragment) and its bindings (ui/binding
 * `itemClicks`, `deleteClicks`): the reader's history, one row per opened article, with a delete
 * button. A tap on the row goes to [itemClickListener], a tap on the button to
 * [deleteClickListener].
 */
class HistoryAdapter(private val inflater: LayoutInflater) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    var items: MutableList<History> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var itemClickListener: ((History) -> Unit)? = null
    var deleteClickListener: ((History) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder =
            HistoryViewHolder(inflater.inflate(R.layout.item_history, parent, false))

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val history = items[position]
        holder.titleText.text = history.title
        holder.itemView.setOnClickListener { itemClickListener?.invoke(history) }
        holder.deleteButton.setOnClickListener { deleteClickListener?.invoke(history) }
    }

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById<TextView>(R.id.history_title)!!
        val deleteButton: View = itemView.findViewById<View>(R.id.history_delete)!!
    }
}
