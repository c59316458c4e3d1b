/*
 * A ViewHolder that keeps a ViewBinding and uses its root as the item view.
 */
package com.cytatix.operator.widget

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseViewHolder

class BaseViewBindingHolder(val viewBinding: ViewBinding): BaseViewHolder(viewBinding.root)
