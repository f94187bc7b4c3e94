/*
 * Lets the user pick a city in one of three ways and reports the choice before closing. The ways
 * are a full list loaded through MineViewModel, a fixed grid of hot city names, and a search box
 * that filters the full list. The select type travels in the intent from startActivity and is read
 * in initData before initView wires the three adapters. Every click path ends in selectCity, which
 * branches on that type. Search reads only the rows already delivered by allCityLiveData, and a
 * side letter bar jumps the full list to a letter group.
 */
package com.template.jzzp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CitySelectBinding
import com.template.commonlibrary.R
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.entity.CityBean
import com.template.commonlibrary.entity.LocationEvent
import com.template.commonlibrary.entity.ToBLocationEvent
import com.template.commonlibrary.manager.EventBusHelper
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.DimenUtils
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.MineViewModel
import com.template.jzzp.adapter.CityAdapter
import com.template.jzzp.adapter.CityFilterAdapter
import com.template.jzzp.adapter.CityHotAdapter
import com.template.jzzp.view.SpacingItemDecoration

class CitySelectActivity : BaseActivity<CitySelectBinding>(CitySelectBinding::inflate) {

    private val viewModel by viewModels<MineViewModel>()
    private val cityAdapter by lazy { CityAdapter() }
    private val hotAdapter by lazy { CityHotAdapter() }
    private val filterAdapter by lazy { CityFilterAdapter() }
    /**
     * Defaults to the consumer type and is replaced in initData; selectCity acts only on the two
     * known values.
     */
    private var selectType = "select_type_to_c"
    private val cityNames = listOf(
        "广州", "深圳", "佛山", "成都", "南京", "杭州", "南昌", "济南", "郑州", "武汉", "长沙",
        "上海", "北京", "重庆", "西安", "苏州"
    )

    /**
     * Kept as one instance so each letter selection can cancel the pending hide before posting a
     * new one.
     */
    private val hideLetterRunnable = Runnable {
        binding.letterHintText.visibility = View.GONE
    }

    companion object {
        fun startActivity(context: Context, selectType: String = "select_type_to_c") {
            context.startActivity(Intent(context, CitySelectActivity::class.java).apply {
                putExtra("SELECT_TYPE", selectType)
            })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra falls back to the same default that startActivity uses.
        selectType = intent.getStringExtra("SELECT_TYPE") ?: "select_type_to_c"
        initView()
        binding.titleLayout.titleText.text = "选择城市"
        viewModel.getAllCity()
        // LiveData replays its latest value to a new observer, so a result set before this observe
        // call still reaches the adapter.
        viewModel.allCityLiveData.observe(this) { cityAdapter.setList(it) }
    }

    override fun onLazyClick() {
        super.onLazyClick()
        setThrottledClickListeners(binding.titleLayout.backButton) {
            when (it) {
                binding.titleLayout.backButton -> {
                    finish()
                }
            }
        }
    }

    private fun initView() {
        binding.recyclerView.adapter = cityAdapter
        cityAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as CityBean
            selectCity(bean.name)
        }

        // 侧边栏字母选择，显示提示并滚动到对应分组
        binding.sideLetterBar.setOnLetterSelectedListener { letter ->
            binding.letterHintText.text = letter
            binding.letterHintText.visibility = View.VISIBLE
            // Removing the pending hide first keeps the hint visible until 500 ms after the last
            // tap, e.g. taps at 0 and 300 ms hide it at 800 ms.
            binding.letterHintText.removeCallbacks(hideLetterRunnable)
            binding.letterHintText.postDelayed(hideLetterRunnable, 500)
            val position = cityAdapter.getPositionForLetter(letter)
            // A letter with no matching group still shows the hint but does not scroll.
            if (position == RecyclerView.NO_POSITION) return@setOnLetterSelectedListener
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            // Offset 0 puts the group's first row at the very top, not just somewhere on screen.
            layoutManager.scrollToPositionWithOffset(position, 0)
        }

        // 展示热门城市
        binding.listRecycler.adapter = hotAdapter
        val padding = DimenUtils.getDimension(R.dimen.dp_12)
        // The dp_12 dimension is truncated to whole pixels before it is passed to the decoration.
        binding.listRecycler.addItemDecoration(SpacingItemDecoration(padding.toInt(), 4))
        hotAdapter.setList(cityNames)
        hotAdapter.setOnItemClickListener { adapter, _, position ->
            selectCity(adapter.data[position].toString())
        }

        // 展示搜索城市
        binding.filterRecycler.adapter = filterAdapter
        binding.cityEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty query hides the results rather than listing every name, since an empty
                // string matches them all.
                if (s.isNullOrEmpty()) {
                    binding.filterRecycler.visibility = View.GONE
                } else {
                    filterAdapter.setList(filterCities(s.toString()))
                    binding.filterRecycler.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        filterAdapter.setOnItemClickListener { adapter, _, position ->
            selectCity(adapter.data[position].toString())
        }
    }

    /**
     * 过滤并返回匹配的城市ArrayList集合
     */
    private fun filterCities(query: String): List<String> {
        val filterList = ArrayList<String>()
        cityAdapter.data.forEach { bean ->
            if (bean.name.contains(query)) {
                filterList.add(bean.name)
            }
        }
        return filterList
    }

    /**
     * 选择并返回城市
     */
    private fun selectCity(name: String) {
        // Consumer picks are also saved through AppHelper before posting LocationEvent;
        // "select_type_to_b" picks only post ToBLocationEvent; any other type posts nothing.
        if (selectType == "select_type_to_c") {
            AppHelper.saveLocation(name)
            EventBusHelper.post(LocationEvent(name))
        } else if (selectType == "select_type_to_b") {
            EventBusHelper.post(ToBLocationEvent(name))
        }
        // Runs for every type, so the screen closes even when nothing was posted.
        finish()
    }
}
