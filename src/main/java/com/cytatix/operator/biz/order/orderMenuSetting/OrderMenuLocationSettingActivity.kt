/*
 * Builds the list of order action menu entries, reorders it by a locally saved order, and lets the
 * user drag entries into a new order that is saved when leaving the screen. initViews fills the
 * adapter from createMenuList, and afterInit wires the drag and child-click listeners. Drags swap
 * items directly in adapter.data, so the list saved in onBackPressed is whatever order is on
 * screen at that moment. The one row whose icon is the copy-order icon shows a settings button
 * that opens CopyOrderSettingActivity.
 */
package com.cytatix.operator.biz.order.orderMenuSetting

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logger.AppLog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.biz.order.orderMenuSetting.copyOrderSetting.CopyOrderSettingActivity
import com.cytatix.operator.databinding.ActivityOrderMenuLocationBinding
import com.cytatix.operator.entity.MenuBean
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.ListSorterUtils
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener
import menu.MenuLoader
import java.util.Collections
import javax.inject.Inject

//单据菜单列表
class OrderMenuLocationSettingActivity :
    Hilt_OrderMenuLocationSettingActivity<ActivityOrderMenuLocationBinding>() {

    /**
     * Used twice: createMenuList reads the saved menu order through it, and onBackPressed writes
     * the current order back.
     */
    @Inject
    lateinit var localManager: DataManager

    private val adapter = OrderMenuLocationAdapter()
    /**
     * Set while an item is being moved. It is cleared when the touch state returns to 0 or when a
     * move throws.
     */
    private var dragging = false

    /**
     * 创建菜单列表
     */
    private fun createMenuList(): List<MenuBean> {
        // Each entry gets a numeric key through key(); key 24 belongs to syncSchedule, which is
        // only added conditionally.
        val dataList = mutableListOf<MenuBean>()

        val shareMenu = MenuBean(getString(R.string.share), R.mipmap.share).key(1)
        val affirm = MenuBean(getString(R.string.affirm), R.mipmap.ic_affirm_28).key(2)
        val syncSchedule = MenuBean(getString(R.string.sync_schedule_order), R.mipmap.ic_sync).key(24)
        val receive = MenuBean(getString(R.string.receive), R.mipmap.ic_receive_28).key(3)

        val sendAll = MenuBean(getString(R.string.shipped), R.mipmap.send_all).key(4)

        val edit = MenuBean(getString(R.string.edit), R.mipmap.ic_edit_28).key(5)
        val localPrint = MenuBean(getString(R.string.local_print), R.mipmap.print).key(6)
        val cloudPrint = MenuBean(getString(R.string.cloud_print), R.mipmap.ic_cloud_print).key(7)

        val copyMenu = MenuBean(getString(R.string.copy_order), R.mipmap.quickly_copy_order_28)
            .key(8)

        val salesReturn = MenuBean(getString(R.string.sales_return), R.mipmap.return_28).key(14)

        val invalid = MenuBean(getString(R.string.invalid), R.mipmap.discard_28).key(9)
        val delete = MenuBean(getString(R.string.delete), R.mipmap.trashcan_28).key(11)
        val scanLook = MenuBean(getString(R.string.scan_look_order), R.mipmap.scan_look_order).key(12)
        val changeHandler = MenuBean(getString(R.string.change_handler), R.mipmap.change_user_28)
            .key(19)

        val refund = MenuBean(getString(R.string.refund), R.mipmap.ic_refund).key(15)

        val eleBill = MenuBean(getString(R.string.electronic_billing), R.mipmap.ic_electronic_billing)
            .key(10)

        val remotePrint = MenuBean(getString(R.string.remote_print), R.mipmap.ic_remote_print).key(20)

        val printDeliver = MenuBean(getString(R.string.print_deliver_surface_order), R.mipmap.icon_deliver_print)
            .key(18)

        val downForm = MenuBean(getString(R.string.down_form), R.mipmap.down_black).key(13)

        val allDelivery = MenuBean(getString(R.string.order_delivery_all), R.mipmap.send_all).key(16)

        val sendToDriver = MenuBean(getString(R.string.distribution_mode), R.mipmap.ic_distribution).key(17)

        val partialPrint = MenuBean(getString(R.string.partial_print), R.mipmap.ic_partial_print).key(21)
        val print = MenuBean(getString(R.string.print), R.mipmap.ic_printer).key(22)
        val splitOrder = MenuBean(getString(R.string.split_order), R.drawable.icon_split_order)
            .key(23)

        // Function 8 decides which print entry goes in which slot. With it, cloudPrint sits right
        // after edit and localPrint after invalid; without it the two swap places. Both entries
        // are always present.
        val hasCloudPrint = SessionManager.getInstance().hasFunction(8)

        dataList.addAll(
            listOf(
                shareMenu,

                affirm, receive, sendAll,

                edit,
                if (hasCloudPrint) cloudPrint else localPrint,
                copyMenu,

                invalid,
                if (!hasCloudPrint) cloudPrint else localPrint,

                eleBill,

                delete,

                scanLook,

                downForm,

                salesReturn,
                refund,
                allDelivery,
                sendToDriver,
                printDeliver,
                changeHandler,
                remotePrint,
                partialPrint, print, splitOrder
            )
        )

        // 云管家是否开启工单
        CorpSettingUtils.getCorpInfo().run {
            //只有业务云管家开启才有同步工单状态菜单
            if (isHasWorkOrderOpenMes()) {
                // Appended last, so with no saved order the sync entry ends the list.
                dataList.add(syncSchedule)
            }
        }

        // 按本地保存的菜单顺序排序
        val localMenus = MenuLoader.loadLocalMenu(localManager)
        // An empty saved list means the default order built above is returned unchanged.
        if (localMenus.isNotEmpty()) {
            // Keys are re-applied to the saved entries by matching titles against the fresh list.
            // With associate, if two titles were equal, the later entry's key would win.
            MenuLoader.applyKeysByTitle(localMenus, dataList.associate { it.title to it.key })
            // The result follows the saved order rather than the default order.
            return ListSorterUtils.sortByAnotherList(dataList, localMenus)
        } else {
            return dataList
        }
    }

    override fun afterInit() {
        val listener = object : OnItemMoveListener {
            override fun onItemMove(
                srcHolder: RecyclerView.ViewHolder,
                targetHolder: RecyclerView.ViewHolder
            ): Boolean {
                try {
                    dragging = true
                    // A holder that is no longer bound can report a position of -1.
                    // Collections.swap then throws, and the catch below resets dragging.
                    val fromPosition = srcHolder.bindingAdapterPosition
                    val toPosition = targetHolder.bindingAdapterPosition
                    // 更新adapter中的数据源
                    Collections.swap(adapter.data, fromPosition, toPosition)
                    // 通知adapter数据已更改
                    adapter.notifyItemMoved(fromPosition, toPosition)
                } catch (e: Exception) {
                    dragging = false
                    AppLog.logException(e)
                }
                // Returns true even when the swap failed, so the move is reported as handled.
                return true
            }

            override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder) {
            }
        }
        binding.rvRecycler.setOnItemMoveListener(listener)
        // State 0 means no drag or swipe is active, so the drag has ended.
        binding.rvRecycler.setOnItemStateChangedListener { viewHolder, actionState ->
            if (actionState == 0 && dragging) {
                dragging = false
            }
        }

        // Only iv_setting reaches this listener, because convert registers it only on the
        // copy-order row.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_setting -> {
                    CopyOrderSettingActivity.Launcher.start(mActivity)
                }
            }
        }
    }

    override fun initViews() {
        //通过LinearLayoutManager创建一个垂直滚动的视图
        binding.rvRecycler.setLayoutManager(LinearLayoutManager(mActivity))
        //该函数用于设置RecyclerView的大小是否固定，不随着ItemView的增加而变化
        binding.rvRecycler.setHasFixedSize(true)
        // Long-press dragging is what triggers the move listener set up in afterInit.
        binding.rvRecycler.isLongPressDragEnabled = true
        binding.rvRecycler.adapter = adapter
        // Data is set after the adapter is attached, so the list appears right away.
        adapter.setNewData(createMenuList())
    }

    class OrderMenuLocationAdapter : BaseQuickAdapter<MenuBean, BaseViewHolder>(
        R.layout.item_order_menu_location_setting, null
    ) {

        /**
         * Binds the title, and shows the settings icon only for the copy-order entry.
         */
        override fun convert(helper: BaseViewHolder, item: MenuBean) {
            helper.setText(R.id.tv_title, item.title)
            //复制单据菜单可配置
            val isVisible = item.menuId == R.mipmap.quickly_copy_order_28
            // setGone here shows the view when the value is true and hides it (GONE) otherwise.
            helper.setGone(R.id.iv_setting, isVisible)
            if (isVisible) {
                // Registering the child click is what lets the item-child listener in afterInit
                // fire.
                helper.addOnClickListener(R.id.iv_setting)
            }
        }
    }


    override fun onBackPressed() {
        // Persists adapter.data, which drags have reordered in place, before the screen closes.
        localManager.saveJsonList("local.order.menu.location", adapter.data, false)
        super.onBackPressed()
    }

    override fun createBinding(): ActivityOrderMenuLocationBinding {
        return ActivityOrderMenuLocationBinding.inflate(layoutInflater)
    }


}
