// Stand-in for the unserved BaseRecyclerViewAdapterHelper (BRVAH): the row-type contract of
// multi-type adapters. Kotlin so that both Java getItemType() and Kotlin `override val itemType`
// implement it.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    /** The view type of this row, as registered with BaseMultiItemQuickAdapter.addItemType. */
    val itemType: Int
}
