/*
 * Adapts a quick RecyclerView adapter to ViewBinding rows. Subclasses create holders in
 * buildViewHolder, and each bind passes the holder's stored binding to the three-argument convert.
 * getViewBinding can inflate the binding class by reflection, looking up the first ViewBinding
 * type argument on the subclass's direct generic superclass and caching it.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * ViewBinding 对 BaseQuickAdapter 的封装
 */

public abstract class BaseBindingQuickAdapter<R extends ViewBinding, T, K extends BaseBindingQuickAdapter.BaseBindingHolder<R>> extends BaseQuickAdapter<T, K> {
    /**
     * Resolved on the first reflective inflate and reused for later rows.
     */
    private Class<?> bindingClass;

    public BaseBindingQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseBindingQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseBindingQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * Called for every new row; implementations may use getViewBinding to build the binding a
     * BaseBindingHolder needs.
     */
    protected abstract K buildViewHolder(ViewGroup parent, int viewType);

    protected R getViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return creteViewBinding(inflater, parent, viewType);
    }

    @Override
    protected void convert(@NonNull K helper, T item) {
        convert(helper, helper.binding, item);
    }

    public abstract void convert(K helper, R binding, T item);

    /**
     * Throws when no binding class is found or the reflective inflate fails.
     */
    private R creteViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // If the direct superclass has no concrete ViewBinding type argument, the lookup gives
        // null and the next check throws.
        if (bindingClass == null) {
            //获取当前类的泛型中的ViewBinding
            bindingClass = getInstancedGenericKClass();
        }
        if (bindingClass == null) {
            throw new RuntimeException("can't find class");
        }
        try {
            // Calls the static inflate(LayoutInflater, ViewGroup, boolean) on the binding class,
            // with attachToParent false so the RecyclerView can add the view itself.
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (R) inflate.invoke(null, inflater, parent, false);
        } catch (Exception e) {
            throw new RuntimeException("can't inflate " + bindingClass.getName(), e);
        }
    }

    /**
     * Only the direct superclass is checked. Example: FooAdapter extends
     * BaseBindingQuickAdapter<ItemFooBinding, Foo, Holder> yields ItemFooBinding, while a subclass
     * of FooAdapter, or a type variable in that position, yields null.
     */
    private Class<?> getInstancedGenericKClass() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type temp : types) {
                if (temp instanceof Class) {
                    if (ViewBinding.class.isAssignableFrom((Class<?>) temp)) {
                        return (Class<?>) temp;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Keeps the binding beside the row view so convert can reach the row's widgets without
     * findViewById.
     */
    public static class BaseBindingHolder<R extends ViewBinding> extends BaseViewHolder {
        protected R binding;

        public BaseBindingHolder(R binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
