/*
 * Shows cities in a list grouped by first letter, and the first row of each group shows a letter
 * header. setList records the first index of each letter, and getPositionForLetter uses those
 * indices to map a letter to a scroll target.
 */
package com.template.jzzp.adapter

import android.view.View
import app.databinding.CityItemBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.CityBean

class CityAdapter : BaseBindingQuickAdapter<CityBean, CityItemBinding>({
    layoutInflater, viewGroup, attachToParent ->
    CityItemBinding.inflate(layoutInflater, viewGroup, attachToParent)
}){
    private val letterPositions = mutableMapOf<String, Int>()

    override fun setList(list: Collection<CityBean>?) {
        // A new list replaces the letters of the one before.
        letterPositions.clear()
        list?.let {
            var lastLetter = ""
            // This expects cities grouped by firstLetter. Letters A,A,B,B,C give A=0, B=2, C=4,
            // and a letter that reappears later is overwritten with its later start.
            list.forEachIndexed { index, cityBean ->
                if (cityBean.firstLetter != lastLetter) {
                    lastLetter = cityBean.firstLetter
                    letterPositions[lastLetter] = index
                }
            }
        }
        super.setList(list)
    }

    override fun convert(holder: BaseBindingQuickAdapter<CityBean, CityItemBinding>.BindingViewHolder, city: CityBean) {
        holder.binding.run {
            cityText.text = city.name

            // The header appears only where the letter differs from the previous row's letter,
            // which matches the indices stored in setList.
            if (holder.adapterPosition != 0 &&
                data[holder.adapterPosition - 1].firstLetter == city.firstLetter
            ) {
                letterText.visibility = View.GONE
            } else {
                letterText.visibility = View.VISIBLE
                letterText.text = city.firstLetter
            }
        }
    }

    // Returns -1 when no city starts with the letter.
    fun getPositionForLetter(letter: String): Int {
        return letterPositions[letter] ?: -1
    }
}
