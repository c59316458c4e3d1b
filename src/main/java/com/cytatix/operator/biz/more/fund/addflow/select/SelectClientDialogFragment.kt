/*
 * Shows a bottom dialog with two tabs, client and supplier, each backed by a TargetClientFragment
 * page created with index 0 or 1. Listeners keep the tab strip and ViewPager in sync in both
 * directions, and initialTab picks the starting page. The view binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.cytatix.operator.biz.more.fund.addflow.select

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.cytatix.operator.R
import com.cytatix.operator.adapter.ViewPagerAdapter
import com.cytatix.operator.databinding.DialogSelectClientBinding
import menu.SimpleTabEntity

class SelectClientDialogFragment(private val initialTab: Int = 0) : DialogFragment() {
    private var _binding: DialogSelectClientBinding? = null
    /**
     * Throws if accessed outside the view lifecycle, since _binding is null before inflation and
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomFragmentDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogSelectClientBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the reference to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tabs and adapter must be set before bindListeners, which selects initialTab on both the
        // tab strip and the pager.
        setupViewPager()
        bindListeners()
    }

    private fun bindListeners() {
        binding.ivCancel.setOnClickListener {
            // Allows dismissal even after the host has saved its state, when a plain dismiss would
            // throw.
            dismissAllowingStateLoss()
        }
        // Reselecting a tab also sets the pager position, so tab and page cannot drift apart.
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vpList.currentItem = position
            }

            override fun onTabReselect(position: Int) {
                binding.vpList.currentItem = position
            }
        })
        binding.vpList.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
            }
        })
        // With two tabs, initialTab is expected to be 0 (client) or 1 (supplier); these match the
        // page indices passed to newInstance.
        binding.tabLayout.currentTab = initialTab
        binding.vpList.currentItem = initialTab
    }

    private fun setupViewPager() {
        val tabs = arrayListOf<CustomTabEntity>(
            SimpleTabEntity(getString(R.string.client)),
            SimpleTabEntity(getString(R.string.supplier))
        )
        binding.tabLayout.setTabData(tabs)
        val titles = arrayListOf(getString(R.string.client), getString(R.string.supplier))
        // Page order must match the tab order above, since tab position and pager position are
        // used interchangeably.
        val viewPagerAdapter = ViewPagerAdapter(
            childFragmentManager, titles, listOf(
                TargetClientFragment.newInstance(0),
                TargetClientFragment.newInstance(1)
            )
        )
        binding.vpList.setAdapter(viewPagerAdapter)
    }

    companion object
}
