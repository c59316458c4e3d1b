/*
 * RecyclerView adapter for copyable products. Each row shows the image, name, attributes and
 * chosen unit, plus a price taken from column priceIndex of that unit and scaled by priceRatio.
 * Tapping the unit opens a popup that changes the product's priceUnitIndex and then redraws every
 * row. Tapping the select icon flips the product's selected flag and reports it through the
 * adapter's listener. The fragment sets priceIndex and priceRatio, and onBindViewHolder pushes the
 * ratio into each holder before binding.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.AdapterCopyProductListBinding;
import com.cytatix.operator.pojo.CopyProduct;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder;
import com.cytatix.operator.widget.popwindow.menu.ListMenuPopup;

import java.util.List;

import image.ImageLoadManager;

public class CopyProductListAdapter extends BaseRvAdapter<CopyProductListAdapter.CopyProductListViewHolder> {
    private List<CopyProduct> products;
    /**
     * Holds the row most recently inflated by createItemView, which createViewHolder then wraps.
     * This relies on the two being called back to back for the same row.
     */
    private AdapterCopyProductListBinding binding;
    private int priceIndex;
    private CopyProductListFragment.CopyProductListCallback listener;
    private Activity activity;
    private int decimalPlaces;
    private double priceRatio = 1.0;
    /**
     * Only the last created holder is kept, so setListener can update just that one holder
     * directly.
     */
    private CopyProductListViewHolder holder;

    CopyProductListAdapter(Activity content, List<CopyProduct> products) {
        this.products = products;
        activity = content;
        // Read once at construction; a later change to the corp setting does not reach this
        // adapter.
        decimalPlaces = CorpSettingUtils.getCorpAttrCount();
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        binding = AdapterCopyProductListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    protected CopyProductListViewHolder createViewHolder(View view,
                                                         int viewType) {
        // priceRatio and decimalPlaces are copied into the holder when it is created. priceRatio is
        // copied again on every bind.
        holder = new CopyProductListViewHolder(activity, this, binding, priceRatio, decimalPlaces);
        holder.setListener(listener);
        return holder;
    }

    public static class CopyProductListViewHolder extends BaseViewHolder {
        private final AdapterCopyProductListBinding binding;
        private Activity activity;
        private CopyProductListAdapter adapter;
        private CopyProductListFragment.CopyProductListCallback listener;
        private double priceRatio;
        private int decimalPlaces; // 小数点位数

        /**
         * Click listeners are attached once per holder. The handlers find the product through the
         * view tag that bind sets, so they follow the holder as it is rebound to other products.
         */
        CopyProductListViewHolder(Activity context, CopyProductListAdapter adapter, @NonNull AdapterCopyProductListBinding binding, double priceRatio, int decimalPlaces) {
            super(binding.getRoot());
            activity = context;
            this.adapter = adapter;
            this.binding = binding;
            this.decimalPlaces = decimalPlaces;
            this.priceRatio = priceRatio;
            binding.tvProductUnit.setOnClickListener(this::onUnitClick);
            binding.ivSelect.setOnClickListener(this::onSelectClick);
        }

        private void onUnitClick(View view) {
            CopyProduct product = (CopyProduct) binding.tvProductUnit.getTag();
            // A tap on the unit of a single-unit product does nothing, matching bind, which shows
            // the drop arrow only when there is more than one unit.
            if (product != null && product.unitList.size() > 1) {
                showUnitPopup(binding.tvProductUnit, product.unitList);
            }
        }

        private void onSelectClick(View view) {
            CopyProduct product = (CopyProduct) binding.tvProductUnit.getTag();
            if (product != null) {
                // The current state is read from the icon's drawable level (1 selected, 0 not),
                // not from the product. adapter.listener is then called without a null check, so
                // it must be set before the first tap.
                boolean selected = binding.ivSelect.getDrawable().getLevel() == 1;
                product.setSelected(!selected);
                binding.ivSelect.getDrawable().setLevel(product.getSelected() ? 1 : 0);
                adapter.listener.onSelectionChanged(product);
            }
        }

        private void onPriceUnitSelected(TextView tvUnit, int index, Product.Unit unit) {
            CopyProduct product = (CopyProduct) tvUnit.getTag();
            // Stores the chosen unit on the product itself and redraws all rows. bind then reads
            // unitList at this index to choose both the unit name and the price list.
            product.priceUnitIndex = index;
            adapter.notifyDataSetChanged();
        }

        private void showCollapsedArrow(TextView unitView) {
            // Runs when the popup is dismissed, turning the up arrow shown while it was open back
            // into the down arrow.
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.drop_small_black);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            unitView.setCompoundDrawables(null, null, drawable, null);
        }

        /**
         * 展示计量单位弹出框
         */
        private void showUnitPopup(TextView unitView, List<Product.Unit> units) {
            ListMenuPopup.ListMenuBuilder menuPopup = ConfigBuilder.create(activity)
                    .setArrowSize((int) activity.getResources().getDimension(R.dimen.dp_3),
                            (int) activity.getResources().getDimension(R.dimen.dp_12))
                    .setArrowMode(1)
                    .toMenuBuilder(units)
                    .setItemClickListener((index, unit) -> onPriceUnitSelected(unitView, index, unit))
                    .setDismissListener(() -> showCollapsedArrow(unitView));
            // The arrow is switched to the up icon just before the popup is shown. The dismiss
            // listener above restores it.
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.up_small_black);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            unitView.setCompoundDrawables(null, null, drawable, null);
            menuPopup.show(binding.tvProductUnit);
        }

        public void bind(CopyProduct product, int priceIndex) {
            // Both views carry the product so the click handlers can find it without knowing the
            // adapter position.
            binding.ivSelect.setTag(product);
            binding.ivSelect.getDrawable().setLevel(product.getSelected() ? 1 : 0);
            binding.tvProductUnit.setTag(product);

            binding.tvTitle.setText(product.productName);

            ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", product.getFirstImage(), binding.ivImage);
            binding.tvProductAttr.setText(ProductUtils.joinProductAttrs(product, "  |  ", false));

            // priceUnitIndex must be a valid index into unitList, or get throws here.
            Product.Unit priceUnit = product.unitList.get(product.priceUnitIndex);
            binding.tvProductUnit.setText(priceUnit.unitName);

            // If the unit has no price at priceIndex, tvPrice is cleared.
            if (priceUnit.priceList != null && !priceUnit.priceList.isEmpty() && priceIndex >= 0 && priceIndex < priceUnit.priceList.size()) {
                bindPrice(product, priceUnit.priceList.get(priceIndex));
            } else {
                binding.tvPrice.setText("");
            }

            if (product.unitList.size() > 1) {
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.drop_small_black);
                binding.tvProductUnit.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                binding.tvProductUnit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // The offline label shows only when the corp has cloud and bit 0 of productStatus is
            // clear. For example, with cloud and productStatus 6, 6 & 1 is 0, so the label is
            // visible.
            binding.tvStoreOffline.setVisibility(!CorpSettingUtils.getCorpInfo().isHasCloud() || (product.productStatus & 1L) != 0 ? View.GONE : View.VISIBLE);
        }

        /**
         * 显示价格
         */
        public void bindPrice(Product product, Product.Unit.Price priceObj) {
            String priceStr;
            // Bit 0x80 of productStatus switches from a single scaled price to a price range. In
            // the single case, a price of 10 with a ratio of 0.9 becomes multiply2(10, 0.9) = 9,
            // which is then formatted with decimalPlaces digits.
            boolean hasParts = (product.productStatus & 0x80L) != 0;
            if (!hasParts) {
                double price = DoubleUtil.multiply2(priceObj.price, priceRatio);
                priceStr = MoneyFormatter.format(price, decimalPlaces);
            } else {
                priceStr = priceObj.getPriceRange(priceRatio, decimalPlaces);
            }
            binding.tvPrice.setText(priceStr);
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }


        public void setListener(CopyProductListFragment.CopyProductListCallback listener) {
            this.listener = listener;
        }
    }


    public void setListener(CopyProductListFragment.CopyProductListCallback listener) {
        this.listener = listener;
        if (holder != null) {
            holder.setListener(listener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CopyProductListViewHolder holder, int position) {
        CopyProduct product = products.get(position);
        // The holder keeps the ratio it was created with, so the current ratio is copied in before
        // every bind.
        holder.priceRatio = priceRatio;
        holder.bind(product, priceIndex);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return products != null ? products.size() : 0;
    }

    public void setPriceIndex(int priceIndex) {
        // Does not redraw anything; the caller must call notifyDataSetChanged for visible rows to
        // pick up the new column.
        this.priceIndex = priceIndex;
    }

    public void setPriceRatio(double priceRatio) {
        this.priceRatio = priceRatio;
    }
}
