package com.cytatix.operator.widget;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A multi-type list whose rows are made and bound by view-binding providers: each item's type
 * picks the provider registered for it (or the default provider), which inflates the row's binding
 * and fills it.
 */
public class BaseProviderMultiBindingAdapter<D extends MultiItemEntity>
        extends BaseQuickAdapter<D, BaseViewBindingHolder> {

    private final SparseArray<ViewBindingAdapterListener> providers = new SparseArray<>();
    private final int defaultItemType;
    private ViewBindingAdapterListener defaultProvider;

    /**
     * @param data            the first items (null for none)
     * @param defaultItemType the type whose provider serves items of unknown types
     * @param defaultProvider a provider registered under the default type, or null
     */
    public BaseProviderMultiBindingAdapter(@Nullable List<D> data, int defaultItemType,
                                           @Nullable ViewBindingAdapterListener defaultProvider) {
        super(data);
        this.defaultItemType = defaultItemType;
        if (defaultProvider != null) {
            providers.put(defaultItemType, defaultProvider);
            this.defaultProvider = defaultProvider;
        }
    }

    /**
     * Registers a provider under its item type. The first provider also serves items whose type
     * has no provider of its own.
     */
    public void addItemProvider(ViewBindingAdapterListener provider) {
        providers.put(provider.getItemViewType(), provider);
        if (defaultProvider == null) {
            defaultProvider = provider;
        }
    }

    private ViewBindingAdapterListener providerFor(int viewType) {
        ViewBindingAdapterListener provider = providers.get(viewType);
        if (provider == null) {
            provider = providers.get(defaultItemType, defaultProvider);
        }
        if (provider == null) {
            throw new IllegalStateException("No item provider for view type " + viewType);
        }
        return provider;
    }

    @Override
    protected int getDefItemViewType(int position) {
        D item = getItem(position);
        return item == null ? defaultItemType : item.getItemType();
    }

    @Override
    protected BaseViewBindingHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ViewBindingAdapterListener provider = providerFor(viewType);
        provider.attachEmptyView(parent);
        return provider.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder helper, D item) {
        providerFor(item == null ? defaultItemType : item.getItemType()).onBindViewHolder(helper, item);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewBindingHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        if (position != -1) {
            providerFor(holder.getItemViewType()).onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewBindingHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int viewType = holder.getItemViewType();
        if (providers.get(viewType) != null || defaultProvider != null) {
            providerFor(viewType).onViewDetachedFromWindow(holder);
        }
    }
}
