/*
 * Runs the settings search screen: every edit to the search field calls updateSearchResults, which
 * asks SettingSearchRepository for matching items and replaces the adapter's whole list. Tapping a
 * row builds that item's intent, adds the target view id as an extra when one is set, and starts
 * the screen. A separate label shows only when a non-blank keyword finds nothing.
 */
package com.cytatix.operator.biz.more.setting.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.base.BaseBindingActivity
import com.cytatix.operator.databinding.ActivitySettingSearchBinding
import com.cytatix.operator.utils.TextInputHelper

class SettingSearchActivity : BaseBindingActivity<ActivitySettingSearchBinding>() {

    companion object {

    }

    /**
     * The one adapter the list uses all screen long; each search swaps in a new data list.
     */
    private val adapter = SettingSearchAdapter()

    override fun createBinding(): ActivitySettingSearchBinding {
        return ActivitySettingSearchBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.topBar.leftRelativeLayout.setOnClickListener { onBackClick() }
        binding.rvResult.layoutManager = LinearLayoutManager(this)
        binding.rvResult.adapter = adapter
        // Start with the label hidden, since it is meant only for a non-blank query with no hits.
        binding.tvEmpty.visibility = View.GONE

        // The position indexes adapter.data, which is the list that updateSearchResults last set.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            val intent = item.createIntent(this)
            // -1 means there is no view to point to in the target screen
            if (item.targetViewId != -1) {
                intent.putExtra("extra_setting_target_view_id", item.targetViewId)
            }
            startActivity(intent)
        }

        // The keyboard request is posted to run 50 ms later, not during view setup.
        binding.etSearch.postDelayed({ showSoftKeyboard() }, 50L)
    }

    override fun afterInit() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            // Each change runs a full search, with no debounce, and a null sequence is searched as
            // "".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSearchResults(s?.toString().orEmpty())
            }
        })
    }

    private fun showSoftKeyboard() {
        TextInputHelper.showSoftKeyboard(binding.etSearch)
    }

    private fun updateSearchResults(keyword: String) {
        val result = SettingSearchRepository.searchItems(this, keyword)
        adapter.setNewData(result)
        // "  " with no results keeps the label hidden, while "wifi" with no results shows it.
        binding.tvEmpty.visibility = if (keyword.isNotBlank() && result.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun onBackClick() {
        finish()
    }
}
