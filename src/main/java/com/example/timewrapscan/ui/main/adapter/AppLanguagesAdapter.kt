/*
 * Lists LanguageItem rows, each with a flag, a styled name and a radio button, for choosing one
 * app language. The selection is tracked both by name, compared with item.name ignoring case, and
 * by position, which starts from startingPosition. Tapping a row or its radio button stores the
 * new name and position, rebinds every row and passes the item to OnLangClicked. Assigning mList
 * also rebinds all rows.
 */
package com.example.timewrapscan.ui.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.timewrapscan.R
import com.example.timewrapscan.data.models.LanguageItem
import java.util.Locale

class AppLanguagesAdapter(
    private var mLanguageName: String?=null,
    private val onLangClicked: OnLangClicked,
     startingPosition: Int,
) : RecyclerView.Adapter<AppLanguagesAdapter.ViewHolder>() {
    private var mCurrentSelectedItem: Int = startingPosition
    private var globalHolder: ViewHolder?=null
    var mList: List<LanguageItem> = arrayListOf()
    set(value) {
        field = value
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_bottom_recycler, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]
        globalHolder=holder
        holder.apply {
            // Lowercases the name, then capitalises its first letter, so "ENGLISH" and "english"
            // both show as "English".
            textView.text = item.name.lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase(
                Locale.ROOT) else it.toString() }
            imgFlag.setImageResource(item.imgResourceId)
            languageStyle.text = item.languageStyle
            // When this row's name matches the stored name, its position becomes the selection;
            // other rows keep the previous value.
            mCurrentSelectedItem = if (mLanguageName.equals(item.name, true))
                holder.adapterPosition
            else
                mCurrentSelectedItem
            // Overwritten by the position check at the end of this block, which decides what is
            // finally shown.
            radioButton.isChecked = mLanguageName.equals(item.name, true)
            radioButton.setOnClickListener {
                // The tapped button is cleared first; notifyDataSetChanged then rebinds the row,
                // and the position check marks it again.
                holder.radioButton.isChecked = false
                mLanguageName = item.name
                mCurrentSelectedItem = holder.adapterPosition
                notifyDataSetChanged()
                onLangClicked.onLangClicked(item)
            }
            itemView.setOnClickListener {
                holder.radioButton.isChecked = false
                mLanguageName = item.name
                mCurrentSelectedItem = holder.adapterPosition
                notifyDataSetChanged()
                onLangClicked.onLangClicked(item)
            }
            // Example: with startingPosition 2 and no stored name, only row 2 is checked until a
            // tap or a name match moves mCurrentSelectedItem.
            radioButton.isChecked = mCurrentSelectedItem == position
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
    class ViewHolder(ItemView: View): RecyclerView.ViewHolder(ItemView){
        val radioButton: RadioButton = itemView.findViewById(R.id.img_selected_item)
        val textView: TextView = itemView.findViewById(R.id.langName)
        val languageStyle: TextView = itemView.findViewById(R.id.language_style)
        val imgFlag: ImageView = itemView.findViewById(R.id.img_flag)

    }

    interface OnLangClicked{
        fun onLangClicked(lang: LanguageItem)
    }
}
