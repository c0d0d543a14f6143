/*
 * Binds each CreationModel to an AdapterItemBinding row whose image Glide loads from data.file,
 * and tapping the row's container forwards that model to OnItemClick. The list is replaced
 * wholesale through updateList, which rebinds every row.
 */
package com.example.timewrapscan.ui.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.timewrapscan.data.models.CreationModel
import com.example.timewrapscan.databinding.AdapterItemBinding
import com.example.timewrapscan.utils.onSingleClick

class SavedImagesAdapter(var onItemClick: OnItemClick) : RecyclerView.Adapter<SavedImagesAdapter.Holder>() {
    private var fileList = ArrayList<CreationModel>()
    class Holder(var binding: AdapterItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val itemLayout = AdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(itemLayout)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = fileList[position]
        holder.binding.apply {
            Glide.with(ivAdapter.context).load(data.file).into(ivAdapter)

            // The listener is registered again on each bind, so a recycled row reports the model
            // it currently shows.
            ccAdapter.onSingleClick(ccAdapter.context) {
                onItemClick.onClick(data)
            }
        }
    }

    override fun getItemCount(): Int {
        return fileList.size
    }


    /**
     * Keeps the caller's list object itself rather than a copy, so later edits to that list only
     * appear on the next rebind.
     */
    fun updateList(list: ArrayList<CreationModel>) {
        this.fileList = list
        notifyDataSetChanged()
    }
    interface OnItemClick {
        fun onClick(file: CreationModel)
    }
}
