/*
 * Base for item providers of a multi-type adapter whose rows use view bindings. The adapter first
 * hands over the parent group through attachEmptyView. onCreateViewHolder then inflates a binding
 * by reflection. The generic onBindViewHolder casts the holder's binding and the item and passes
 * them through convertItem to convert. Subclasses must override convert or convertItem, since the
 * default convert throws. The adapter is only weakly referenced, so the provider does not keep it
 * alive.
 */
package com.sp.common.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.cytatix.operator.utils.ViewBindingReflex
import com.cytatix.operator.widget.BaseProviderMultiBindingAdapter
import com.cytatix.operator.widget.BaseViewBindingHolder
import com.cytatix.operator.widget.ViewBindingAdapterListener
import java.lang.ref.WeakReference

abstract class BaseItemBindingProvider<D : MultiItemEntity, VB : ViewBinding, A : BaseProviderMultiBindingAdapter<D>>(
    adapter: A
) : ViewBindingAdapterListener {
    /**
     * Set only by attachEmptyView, and createBinding reads it, so calling onCreateViewHolder
     * before attachEmptyView throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewGroup: ViewGroup
    private val adapterRef: WeakReference<A> = WeakReference(adapter)

    fun createBinding(): VB {
        // javaClass is the concrete subclass, so the reflective lookup starts from it rather than
        // from this base class; the result is cast to VB without a check.
        return ViewBindingReflex.createBindingWithGroup(javaClass,
            LayoutInflater.from(viewGroup.context),
            viewGroup) as VB
    }

    open fun convert(binding: VB, entity: D) {
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder {
        return BaseViewBindingHolder(createBinding())
    }

    override fun onBindViewHolder(viewHolder: BaseViewBindingHolder, position: Int) {

    }



    override fun attachEmptyView(viewGroup: ViewGroup) {
        this.viewGroup = viewGroup
    }

    /**
     * Both id lists are created on first access, without locking.
     */
    private val clickViewIds by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }
    private val longClickViewIds by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    override fun getChildClickViewIds(): ArrayList<Int> {
        return longClickViewIds
    }

    override fun onViewAttachedToWindow(holder: BaseViewBindingHolder) {

    }

    override fun onViewDetachedFromWindow(holder: BaseViewBindingHolder) {

    }


    override fun getChildLongClickViewIds(): ArrayList<Int> {
        return clickViewIds
    }

    @Suppress("UNCHECKED_CAST")
    open fun <VH> convertItem(holder: VH, viewBinding: VB, item: D) {
        convert(viewBinding, item)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <VH : BaseViewBindingHolder, T> onBindViewHolder(vh: VH, item: T) {
        // 在适配器中绑定数据前进行泛型转换
        val viewBinding = vh.viewBinding as VB
        // Both casts are unchecked because VB and D are erased, so a wrong binding or item type
        // only fails once convert uses it.
        convertItem(vh, viewBinding, item as D)
    }

    override fun <T> onItemClick(helper: BaseViewBindingHolder, view: View, item: T, position: Int) {

    }

    override fun <T> onItemLongClick(helper: BaseViewBindingHolder, view: View, item: T, position: Int): Boolean {
        return false
    }

    override fun <T> onItemChildClick(viewHolder: BaseViewBindingHolder, view: View?, item: T, position: Int) {

    }

    override fun <T> onItemChildLongClick(viewHolder: BaseViewBindingHolder, view: View?, item: T, position: Int): Boolean {
        return false
    }

}
