/*
 * Binds each Category to a row. Rows with children show the name with a child count and an arrow;
 * leaf rows show a check mark, black or blue per style, only while isChoose is set. The list is
 * the activity's own instance, so the adapter reflects changes only after the activity notifies
 * it. A press on a row's add-child button goes to the base class item click listener with the row
 * position, and the swipe menu is then closed.
 */
package com.cytatix.operator.biz.product.add.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

/**
 * @类描述: 分类选择的列表
 */
public class ChooseCategoryAdapter extends BaseRvAdapter<ChooseCategoryAdapter.CategoryHolder>
{
    private Context context;
    private List<Category> categories;
    private int style;

    ChooseCategoryAdapter(Context cxt, List<Category> categories, int style)
    {
        this.context = cxt;
        // Kept by reference, not copied, so refills done by the activity show after a notify.
        this.categories = categories;
        this.style = style;
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType)
    {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_of_choose_category, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position)
    {
        holder.bind(context, categories.get(position));
    }

    @Override
    protected CategoryHolder createViewHolder(View v, int viewType)
    {
        // Every holder gets the style fixed at adapter construction.
        return new CategoryHolder(v, style);
    }

    @Override
    public int getItemCount()
    {
        return categories.size();
    }

    public static class CategoryHolder extends BaseRvAdapter.BaseViewHolder
    {
        /**
         * Only STYLE_BLACK selects the black check mark; any other value gets the blue one.
         */
        static final int STYLE_BLACK = 1;
        static final int STYLE_BLUE = 2;

        TextView titleView;
        ImageView selectView;
        TextView addChildView;
        SwipeMenuLayout swipeLayout;
        private Context context;
        private int style;

        CategoryHolder(View itemView, int style)
        {
            super(itemView);
            this.style = style;
            titleView = itemView.findViewById(R.id.tv_title);
            selectView = itemView.findViewById(R.id.iv_select);
            addChildView = itemView.findViewById(R.id.tv_add_child_category);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
        }

        public void bind(Context cxt, Category category)
        {
            this.context = cxt;
            if (category.childrenCount > 0)
            {
                // The bracket format receives the name and the child count.
                String format = context.getString(R.string.bracket);
                String name = String.format(format, category.categoryName, category.childrenCount);
                titleView.setText(name);
                selectView.setVisibility(View.VISIBLE);
                selectView.setImageResource(R.mipmap.next);
            }
            else
            {
                titleView.setText(category.categoryName);

                if (category.isChoose)
                {
                    selectView.setVisibility(View.VISIBLE);
                    selectView.setImageResource(style == STYLE_BLACK
                            ? R.mipmap.selected : R.mipmap.selected_blue);
                }
                else
                {
                    selectView.setVisibility(View.GONE);
                }
            }

            // Level-3 categories get no add-child button, so nothing can be added beneath them
            // here. The same permission 2 check gates the activity's top-bar add button.
            addChildView.setVisibility(category.categoryLevel != 3 && PermissionUtils
                    .hasProductPermission(2L) ? View.VISIBLE : View.GONE);

            // Rebound on every bind because holders are recycled. The position is resolved when
            // the button is pressed, not when the row is bound.
            addChildView.setOnClickListener(this::handleItemClick);
        }

        private void handleItemClick(View view)
        {
            if (itemClickListener != null)
            {
                // getAdapterPosition is read at press time, so a recycled holder reports the row
                // it currently shows.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
            swipeLayout.smoothClose();
        }

        @Override
        public int getContentId()
        {
            return R.id.rl_root;
        }
    }
}
