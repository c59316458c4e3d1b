/*
 * RecyclerView adapter base that builds each row's ViewBinding and ViewHolder by reflection from
 * the subclass's type arguments, so subclasses only declare types and implement
 * BaseViewHolder.setData. Items live in a list supplied by the caller, and getItem returns null
 * for positions outside it. Row clicks go from the holder to an ItemClickListener set on the
 * adapter, which is handed to each holder during binding.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Description :封装RecylerView Adapater和Holder
 */
public abstract class BaseBindingAdapter<VB extends ViewBinding, VH extends BaseBindingAdapter.BaseViewHolder, T> extends
        RecyclerView.Adapter<VH> {
    /**
     * Passed to every holder constructor.
     */
    private Context mContext;
    /**
     * The caller's list object is held directly, so outside changes appear only after a notify
     * call.
     */
    private List<T> mList;
    private ItemClickListener mOnItemClickListener;

    public BaseBindingAdapter(Context context) {
        mContext = context;
    }

    /**
     * Empties the shared list in place without notifying the RecyclerView, so a notify call must
     * follow.
     */
    public void clearList() {
        if (mList != null) {
            mList.clear();
        }
    }

    /**
     * Returns null for a negative index, an index at or beyond the size, or when no list is set.
     */
    public T getItem(int position) {
        if (position < 0) {
            return null;
        }
        if (mList != null) {
            if (position > mList.size() - 1) {
                return null;
            }
            return mList.get(position);
        }
        return null;
    }

    public void setList(List<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * VB and VH come from the type arguments of the direct superclass, so a subclass must extend
     * this class directly with concrete types. VB needs a static inflate(LayoutInflater,
     * ViewGroup, boolean). If the reflective inflate fails, it throws.
     */
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VB viewBinding = null;
        //1.获取VB的类型
        Type genType = getClass().getGenericSuperclass();
        // Type argument 0 is VB; it is inflated with attachToParent false because RecyclerView
        // attaches the row itself.
        if (genType instanceof ParameterizedType && ((ParameterizedType) genType).getActualTypeArguments().length > 0) {
            Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            try {
                Class<VB> cls = (Class<VB>) type;
                Method method = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                Object obj = method.invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
                viewBinding = (VB) obj;
            } catch (Exception e) {
                throw new RuntimeException("can't inflate " + type, e);
            }
        }
        //2.创建ViewHolder，并将viewBinding传过去。
        VH baseHolder = null;
        Type genType1 = getClass().getGenericSuperclass();
        // Type argument 1 is VH, and its constructor must be declared with (Context, the generated
        // binding class), because the lookup uses the binding's runtime class. Unlike inflation, a
        // failure here is only printed, and null is returned.
        if (genType1 instanceof ParameterizedType && ((ParameterizedType) genType1).getActualTypeArguments().length > 1) {
            Type type = ((ParameterizedType) genType1).getActualTypeArguments()[1];
            try {
                Class<VH> cls = (Class<VH>) type;
                Constructor constructor = cls.getDeclaredConstructor(Context.class, viewBinding.getClass());
                baseHolder = (VH) constructor.newInstance(mContext, viewBinding);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return baseHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.setData(getItem(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView binds through this payload overload, and its super call runs the
        // two-argument version, so setData runs twice per bind and must tolerate repeats. The
        // click listener is refreshed on each bind, so a listener set later reaches rows once they
        // are rebound.
        super.onBindViewHolder(holder, position, payloads);
        holder.setData(getItem(position), position);
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Holder that keeps the binding and reports clicks on its target view together with the
     * current adapter position.
     */
    public static abstract class BaseViewHolder<VB extends ViewBinding, T> extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected VB mViewBinding;
        protected Context mContext;
        protected ItemClickListener mOnItemClickListener;

        public BaseViewHolder(Context context, VB viewBinding) {
            super(viewBinding.getRoot());
            mContext = context;
            mViewBinding = viewBinding;
            // getContentId is called from this constructor before subclass fields are set, so
            // overrides should return a constant id. When no view with that id is found, the whole
            // row becomes the click target.
            View itemView = mViewBinding.getRoot().findViewById(getContentId());
            if (itemView == null) {
                mViewBinding.getRoot().setOnClickListener(this);
            } else {
                itemView.setOnClickListener(this);
            }
        }

        public Context getContext() {
            return mContext;
        }

        public abstract void setData(T bean, int position);

        public void setOnItemClickListener(ItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Clicks are dropped while RecyclerView reports NO_POSITION, such as during removal or
            // a pending adapter update.
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }

        public int getContentId() {
            return 0;
        }

        /**
         * Attaches one listener to several child views of a row, such as buttons with their own
         * actions.
         */
        protected void setViewClickListener(View.OnClickListener listener, View... views) {
            for (View view : views) {
                view.setOnClickListener(listener);
            }
        }
    }


}
