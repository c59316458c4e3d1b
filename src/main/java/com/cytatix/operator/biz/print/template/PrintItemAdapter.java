/*
 * Shows the fields of a print template as a RecyclerView list of five row kinds: logo, field,
 * merge column, hint and footer image. Each item's type code is used directly as its view type,
 * and that one value selects both the inflated layout and the holder. Field rows turn an item's
 * print type and settings into a summary text, and they edit the item in place through its text
 * box and checkbox. Logo and image rows open a single-image picker after storage permission is
 * granted, recording in the shared PrintSettingHelper which row started it. Every user edit calls
 * contentChangeListener, and clicks, checks and sort touches go to the optional listeners.
 */
package com.cytatix.operator.biz.print.template;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.print.PrintTemplateField;
import com.cytatix.operator.databinding.AdapterItemPickImageBinding;
import com.cytatix.operator.databinding.AdapterItemPickLogoBinding;
import com.cytatix.operator.databinding.AdapterItemPrintHintBinding;
import com.cytatix.operator.databinding.AdapterItemPrintInfoBinding;
import com.cytatix.operator.databinding.AdapterItemPrintMergeColumnBinding;
import com.cytatix.operator.print.Template;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.SimpleTextWatcher;

import image.ImageLoadManager;
import permission.PermissionRequester;
import app.camera.CameraHelper;

import java.util.List;

public class PrintItemAdapter extends BaseRvAdapter {
    /**
     * View type codes. getItemViewType returns PrintTemplateField.getTypeCode() unchanged, so item
     * type codes must use these same values.
     */
    private static final int LOGO_TYPE = 0;
    private static final int INFO_TYPE = 1;
    private static final int MERGE_COLUMN_TYPE = 2;
    private static final int HINT_TYPE = 3;
    private static final int IMAGE_TYPE = 4;
    /**
     * Host used to open the image picker; when it is null the picker opens on the activity
     * unwrapped from the row's context instead.
     */
    private final Fragment fragment;
    /**
     * Backing list, held by reference and edited in place by the holders; it must be set before
     * the adapter is asked for its count.
     */
    private List<PrintTemplateField> data;
    /**
     * Read only by onCheckClick, where false on the first body row of a sortable template stops
     * the change listeners from being told.
     */
    private boolean editable;
    /**
     * Compared against 3 to choose the logo size hint and crop size; logo holders read it in their
     * constructor, so set it before rows are created.
     */
    private int paperType;
    /**
     * Starts as a no-op so holders can call it without a null check; passing null to the setter
     * would make every edit throw.
     */
    private ContentChangeListener contentChangeListener = PrintItemAdapter::doNothing;
    private CheckedChangeListener checkedChangeListener;
    private ItemClickListener fieldClickListener;
    private ItemLongClickListener itemLongClickListener;

    /**
     * Template type checked by onCheckClick; the sort handle in bind reads the helper's template
     * type instead.
     */
    private int templateType;
    /**
     * Section of the template this list shows; it decides sort handle visibility, the first-row
     * rule in onCheckClick and attribute enabling in applyChecked.
     */
    private PrintSettingHelper.Part part;

    public PrintItemAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Default body for contentChangeListener, used through a method reference.
     */
    private static void doNothing() {

    }

    /**
     * Passing true sets GONE, so the row gives up its space; false sets VISIBLE.
     */
    private static void setViewHidden(View view, boolean boo) {
        view.setVisibility(boo ? View.GONE : View.VISIBLE);
    }

    public List<PrintTemplateField> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // Throws if setData has not been called yet.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getTypeCode();
    }

    public PrintTemplateField getItem(int position) {
        return data.get(position);
    }

    /**
     * Stores the caller's list as is and sends no change notification.
     */
    public void setData(List<PrintTemplateField> data) {
        this.data = data;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Affects only holders created after this call.
     */
    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public void setContentChangeListener(ContentChangeListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    public void setCheckedChangeListener(CheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        fieldClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * Picks the holder by view type: 0 is a logo row, 3 a hint row and 4 an image row; info and
     * merge column rows both get FieldViewHolder, which checks its optional views for null.
     */
    @Override
    protected BaseViewHolder createViewHolder(View view, int type) {
        if (type == LOGO_TYPE) {
            return new LogoViewHolder(view);
        } else if (type == HINT_TYPE) {
            return new HintViewHolder(view);
        } else if (type == IMAGE_TYPE) {
            return new ImageViewHolder(view);
        }
        return new FieldViewHolder(view);
    }

    /**
     * Inflates the binding that matches the view type and returns its root; any type not listed
     * falls through to the logo layout.
     */
    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        ViewBinding binding = viewType == INFO_TYPE ? AdapterItemPrintInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false) :
                viewType == MERGE_COLUMN_TYPE ? AdapterItemPrintMergeColumnBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false) :
                        viewType == HINT_TYPE ? AdapterItemPrintHintBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false) :
                                viewType == IMAGE_TYPE ? AdapterItemPickImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false) :
                                        AdapterItemPickLogoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    /**
     * Hint rows only need their text set, so they are bound here directly; the other holders bind
     * themselves from the item.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LogoViewHolder) {
            ((LogoViewHolder) holder).bind(data.get(position));
        } else if (holder instanceof FieldViewHolder) {
            ((FieldViewHolder) holder).bind(data.get(position));
        } else if (holder instanceof HintViewHolder) {
            ((HintViewHolder) holder).hintView.setText(data.get(position).getOriginalText());
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(data.get(position));
        }
    }

    /**
     * Stores the template type and section used by the checkbox and sort-handle rules; set it
     * before binding so rows follow them.
     */
    public void setTemplateAndPart(int templateType, PrintSettingHelper.Part part) {
        this.templateType = templateType;
        this.part = part;
    }

    /**
     * The dialog shows the message as its title and can only be closed with its button, not with
     * back or an outside tap.
     */
    private void showMessageDialog(Context context, String msg) {
        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder().setTitle(msg).build(context);
        oneButtonDialog.setCancelable(false);
        oneButtonDialog.setCanceledOnTouchOutside(false);
        oneButtonDialog.show();
    }

    /**
     * Receives the adapter position and the checkbox state after the user taps a field row's
     * checkbox.
     */
    public interface CheckedChangeListener {
        void onItemCheckedChanged(int position, boolean checked);
    }

    /**
     * Receives taps on a field's value or arrow; the value tap is only forwarded while the field
     * is editable.
     */
    public interface ItemClickListener {
        void onItemClick(int position, PrintTemplateField item);
    }

    /**
     * Receives the holder when a press starts on a field row's sort handle.
     */
    public interface ItemLongClickListener {
        void onItemLongClick(int position, RecyclerView.ViewHolder holder);
    }

    /**
     * Logo row; the picture comes from the helper's head title path, not from the item.
     */
    class LogoViewHolder extends BaseViewHolder {
        ImageView logoView;
        CheckBox checkBox;
        TextView recommendSizeView;
        View contentView;

        LogoViewHolder(View view) {
            super(view);
            logoView = view.findViewById(R.id.iv_logo);
            checkBox = view.findViewById(R.id.cb_check);
            contentView = view.findViewById(R.id.rl_content);
            recommendSizeView = view.findViewById(R.id.tv_recommend_size);

            // Below paper type 3 the size hint is replaced once, matching the 600x450 crop used
            // for those papers.
            if (paperType < 3) {
                recommendSizeView.setText(R.string.logo_recommend_size2);
            }
            // Registered once per holder; the handler checks the current checkbox state each time.
            contentView.setOnClickListener(this::onContentClick);
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }

        public void bind(PrintTemplateField item) {
            // Shared path, so every logo row shows the same stored image, and none is loaded when
            // the path is empty.
            String path = PrintSettingHelper.getInstance().getHeadTitle();
            if (!TextUtils.isEmpty(path)) {
                ImageLoadManager.getInstance().loadDecryptedImage(path, logoView);
            }
            checkBox.setChecked(item.isEditable());
            // A click listener rather than a checked-change listener, so the setChecked above
            // never notifies on rebind.
            checkBox.setOnClickListener(v -> onCheckChanged(item, v));
        }

        /**
         * Builds a one-image picker with cropping and no camera entry; the crop is 600x450 below
         * paper type 3 and 600x300 otherwise.
         */
        @NonNull
        private CameraHelper createOptions() {
            CameraHelper options = CameraHelper.create();
            options.setMaxCount(1);
            options.setCrop(true);
            options.setShowCamera(false);
            if (paperType < 3) {
                options.setCropSize(600, 450);
            } else {
                options.setCropSize(600, 300);
            }
            return options;
        }

        /**
         * Called by PermissionRequester with the storage result; a denial only shows a toast.
         */
        private void onPermissionResult(boolean granted, List<String> permissions, List<String> aloneDeniedPermissions) {
            if (granted) {
                CameraHelper options = createOptions();
                if (fragment == null) {
                    options.open((Activity) KpActivityManager.unwrapActivity(getContext()), false);
                } else {
                    CameraHelper.startInFragment(fragment, false);
                }
                // Input mode 0 marks the logo row as the picker's origin; the image row writes 1.
                PrintSettingHelper.getInstance().setInputMode(0);
            } else {
                ToastUtils.showShortToast(R.string.external_storage_error);
            }
        }

        /**
         * Taps do nothing while the logo is unchecked, or when no usable FragmentActivity exists
         * to ask for permission.
         */
        private void onContentClick(View v) {
            if (!checkBox.isChecked()) {
                return;
            }
            FragmentActivity activity = KpActivityManager.getInstance().findUsableFragmentActivity();
            if (activity == null) {
                return;
            }
            PermissionRequester.with(activity)
                    .permissions(PermissionUtils.Group.storage())
                    .request(this::onPermissionResult);
        }

        /**
         * Notifies first, then copies the checkbox state into the item's editable flag.
         */
        private void onCheckChanged(PrintTemplateField item, View v) {
            contentChangeListener.onContentChanged();
            item.setEditable(checkBox.isChecked());
        }
    }

    /**
     * Row for an info or merge column field. Optional views are null in layouts that lack them,
     * and bind resets each shared view because holders are recycled.
     */
    class FieldViewHolder extends BaseViewHolder {
        TextView hintView;
        ImageView iconView;


        LinearLayout rightLayout;
        ImageView qrcodeView;

        SuperEditText contentEdit;
        TextView pickValueView;
        ImageView arrowView;
        CheckBox checkBox;

        ImageView sortView;

        /**
         * Text colors read once per holder: black for editable fields, gray for fields that are
         * not.
         */
        int grayColor;
        int blackColor;

        FieldViewHolder(View view) {
            super(view);
            hintView = view.findViewById(R.id.tv_hint);
            iconView = view.findViewById(R.id.iv_hint);

            rightLayout = view.findViewById(R.id.ll_right);
            checkBox = view.findViewById(R.id.cb_check);
            qrcodeView = view.findViewById(R.id.iv_qrcode);

            contentEdit = view.findViewById(R.id.edt_content);
            pickValueView = view.findViewById(R.id.tv_pick_value);
            arrowView = view.findViewById(R.id.iv_right_arrow);

            sortView = view.findViewById(R.id.iv_sort);

            grayColor = view.getContext().getResources().getColor(R.color.color_7F7F7F);
            blackColor = view.getContext().getResources().getColor(R.color.black);
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }

        /**
         * Rebuilds the whole row from the item. Anything one item sets must be cleared here for
         * the next item that reuses the holder.
         */
        @SuppressLint("ClickableViewAccessibility")
        public void bind(PrintTemplateField item) {
            // Clear leftovers from the item last bound to this holder; the branches below turn on
            // only what this item needs.
            if (pickValueView != null) {
                pickValueView.setVisibility(View.GONE);
            }
            if (arrowView != null) {
                arrowView.setVisibility(View.GONE);
            }
            if (qrcodeView != null) {
                qrcodeView.setVisibility(View.GONE);
            }
            if (rightLayout != null) {
                rightLayout.setOnClickListener(null);
            }

            // Wrapping fields show a summary picked by print type; tapping it opens the picker
            // through fieldClickListener.
            if (item.isWrapText()) {
                setViewHidden(pickValueView, false);
                pickValueView.setOnClickListener((View v) -> onPickClick(item, v));
                if (item.isEditable()) {
                    pickValueView.setTextColor(blackColor);
                } else {
                    pickValueView.setTextColor(grayColor);
                }
                // The summary stays empty when no branch sets it, as with a percent prefix other
                // than 0, 1 or 2.
                String text = "";
                if (item.getPrintType() == 280) {
                    text = itemView.getResources().getString(PrintSettingHelper.getInstance().getSpecsStyleRes());
                } else if (item.getPrintType() == 320) {
                    // An empty prefix is saved into the item as "2" during bind, so the model
                    // itself changes just from being shown.
                    if (TextUtils.isEmpty(item.getPrefix())) {
                        item.setPrefix("2");
                    }
                    // Prefix 0, 1 and 2 give 0, 1 and 2 decimal places; for example "1" shows
                    // "0.0%". A non-numeric prefix makes parseInt throw.
                    if (Integer.parseInt(item.getPrefix()) == 0) {
                        text = "0%";
                    }
                    if (Integer.parseInt(item.getPrefix()) == 1) {
                        text = "0.0%";
                    }
                    if (Integer.parseInt(item.getPrefix()) == 2) {
                        text = "0.00%";
                    }
                } else if (item.getPrintType() == -1) {
                    text = PrintSettingHelper.getFieldName(NumberUtils.parseInt(item.getPrefix()));
                }
                else if(item.getPrintType() == 335) {
                    int prefix = NumberUtils.parseInt(item.getPrefix());
                    text = getContext().getString(prefix == 0 ? R.string.unit_conv_hint :
                            prefix == 1 ? R.string.unit_conv_hint1 :
                            prefix == 3 ? R.string.unit_conv_hint3 : R.string.unit_conv_hint2);
                } else if (item.getPrintType() == 210) {
                    // Each product flag adds one line, and the second line gets a newline only
                    // when the first produced text. For example, with both flags on, prefix 0 and
                    // suffix 1, the result is the not-includes combine text, a newline, and the
                    // label1 text.
                    if (CorpSettingUtils.isProductFlag1000Enabled()) {
                        int prefix = NumberUtils.parseInt(item.getPrefix());
                        text = getContext().getString(prefix == 0 ? R.string.not_includes_product_combine : R.string.includes_product_combine);
                    }
                    if (PrintSettingHelper.getInstance().getTemplateType() == 0 && CorpSettingUtils.isProductFlag100000Enabled()) {
                        text += TextUtils.isEmpty(text) ? "" : "\n";
                        int extValueInt = NumberUtils.parseInt(item.getSuffix());
                        text += getContext().getString(extValueInt == 0 ? R.string.print_special_price_label : R.string.print_special_price_label1);
                    }
                } else if (item.getPrintType() == 305 || item.getPrintType() == 306 || item.getPrintType() == 301 || item.getPrintType() == 308) {
                    // Prefix 0 means the unit is left out, any other value that it is included; in
                    // template type 5, types 305 and 306 add a second line chosen by the item's
                    // left margin.
                    int prefix = NumberUtils.parseInt(item.getPrefix());
                    text = getContext().getString(prefix == 0 ? R.string.not_includes_product_unit : R.string.includes_product_unit);
                    if (PrintSettingHelper.getInstance().getTemplateType() == 5) {
                        if (item.getPrintType() == 305 || item.getPrintType() == 306) {
                            text += "\n" + getContext().getString(item.getMarginLeft() == 0 ? R.string.order_qty_unit : R.string.order_price_unit);
                        }
                    }
                } else if (item.getPrintType() == 16 || item.getPrintType() == 17) {
                    // The code type's label; a code type outside the switch gives an empty
                    // summary.
                    text = getCodeTypeText(item.getCodeType());
                } else if (item.getPrintType() == 220 || item.getPrintType() == 225 ||
                        item.getPrintType() == 230 || item.getPrintType() == 235 ||
                        item.getPrintType() == 240 || item.getPrintType() == 245 ||
                        item.getPrintType() == 250 || item.getPrintType() == 255 ||
                        (item.getPrintType() >= 450 && item.getPrintType() <= 459)) {
                    // Align types include every value from 450 to 459 inclusive, and all of them
                    // show left, right or center.
                    text = getAlignText(item.getAlign());
                } else if (item.getPrintType() == 205) {
                    // Two lines: the suffix picks the unit barcode kind (0 for order unit, else
                    // base unit), then the prefix picks one of three code values, with 2 and above
                    // sharing the last.
                    int prefix = NumberUtils.parseInt(item.getPrefix());
                    int extValueInt = NumberUtils.parseInt(item.getSuffix());
                    String unitType = getContext().getString(extValueInt == 0 ? R.string.order_unit_barcode : R.string.base_unit_barcode);
                    String code = getContext().getString(prefix == 0 ? R.string.product_code_value_0 : prefix == 1 ? R.string.product_code_value_1 : R.string.product_code_value_2);
                    text = unitType + "\n" + code;
                } else if (item.getPrintType() == 420 || item.getPrintType() == 421) {
                    int prefix = NumberUtils.parseInt(item.getPrefix());
                    text = getContext().getString(prefix == 0 ? R.string.outbound_warehouse : R.string.all_warehouse);
                } else if (item.getPrintType() == 2105) {
                    int prefix = NumberUtils.parseInt(item.getPrefix());
                    text = getContext().getString(prefix == 1 ? R.string.inner_image : R.string.product_image);
                } else {
                    // Font summary from offset and size. A negative offset is extra small; with
                    // font size 0, offset 0 is regular and any other offset enlarged; otherwise
                    // offset 0 is bold and any other offset is bold with size. For example, offset
                    // 2 and size 1 show bold_font_size.
                    int extraMargin = item.getOffsetX();
                    if (extraMargin < 0) {
                        text = getContext().getString(R.string.extra_small_font);
                    } else if (item.getFontSize() == 0) {
                        text = getContext().getString(extraMargin == 0 ? R.string.regular_font : R.string.enlarge_font);
                    } else {
                        text = getContext().getString(extraMargin == 0 ? R.string.bold_font : R.string.bold_font_size);
                    }
                }
                pickValueView.setText(text);
            }

            // These three types add an arrow and a tappable right area, and show the QR icon only
            // when the prefix is set.
            if (item.getPrintType() == 1075 || item.getPrintType() == 1080 || item.getPrintType() == 1085) {
                arrowView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getPrefix())) {
                    qrcodeView.setVisibility(View.VISIBLE);
                }
                // Unlike the value tap, this forwards even when the field is not editable.
                rightLayout.setOnClickListener(v -> onArrowClick(item, v));
            }

            // A layout without a hint view stops here; everything below needs the hint, edit box
            // and checkbox.
            if (hintView == null) {
                return;
            }
            hintView.setText(item.getOriginalText());
            // Watchers are cleared and the text set before the new watcher is added, so binding
            // neither fires the change listener nor writes into the previous item.
            contentEdit.clearWatchers();
            contentEdit.setText(item.getDisplayText());
            contentEdit.setHint(item.getOriginalText());
            contentEdit.setTextColor(item.isEditable() ? blackColor : grayColor);
            contentEdit.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(item, v, hasFocus));
            // Each keystroke marks the content changed and stores the raw text as the item's
            // display text.
            contentEdit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    contentChangeListener.onContentChanged();
                    item.setDisplayText(s.toString());
                }
            });

            // Detached while the state is restored, so rebinding does not run applyChecked on the
            // new item.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isEditable());
            // Android's CompoundButton toggles and fires this listener before the click listener
            // runs, so applyChecked updates the item before onCheckClick notifies.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(item, buttonView, isChecked));

            checkBox.setOnClickListener(v -> onCheckClick(v));
            KeyboardUtils.expandTouchArea(checkBox, 10, 10, 30, 10);
            // The hint label shows only while display text exists, and is checked again when the
            // box loses focus.
            setViewHidden(hintView, TextUtils.isEmpty(item.getDisplayText()));

            // These print types indent the checkbox by dp_25; every other row resets the margin to
            // 0 so a recycled indent does not carry over.
            if ((item.getPrintType() == 1055) ||
                    (item.getPrintType() == 1056) ||
                    (item.getPrintType() == 2005) ||
                    (item.getPrintType() == 2010) ||
                    (item.getPrintType() == 2015) ||
                    (item.getPrintType() == 2020) ||
                    (item.getPrintType() == 2025) ||
                    (item.getPrintType() == 2030)
                    || (item.getPrintType() == 1047)) {
                RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) (checkBox.getLayoutParams()));
                lp.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_25);
                checkBox.setLayoutParams(lp);
            } else {
                RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) (checkBox.getLayoutParams()));
                lp.leftMargin = 0;
                checkBox.setLayoutParams(lp);
            }
            // The info icon appears only when the item has a title, which the dialog then shows.
            if (iconView != null) {
                if (!TextUtils.isEmpty(item.getTitle())) {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setOnClickListener(v -> onHintIconClick(item, v));
                } else {
                    iconView.setVisibility(View.GONE);
                }
            }
            // A sort handle is shown only for column-sortable templates, outside the header and
            // footer sections.
            if (sortView != null) {
                if (Template.Type.isColumnSortable(PrintSettingHelper.getInstance().getTemplateType()) && part != PrintSettingHelper.Part.Header && part != PrintSettingHelper.Part.Footer) {
                    sortView.setVisibility(View.VISIBLE);
                    sortView.setOnTouchListener((v, event) -> onSortTouch(v, event));
                } else {
                    sortView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Does nothing without a listener or while the field is unchecked.
         */
        private void onPickClick(PrintTemplateField item, View view) {
            if (fieldClickListener == null) {
                return;
            }
            if (item.isEditable()) {
                fieldClickListener.onItemClick(getAdapterPosition(), item);
            }
        }

        private void onArrowClick(PrintTemplateField item, View view) {
            if (fieldClickListener == null) {
                return;
            }
            fieldClickListener.onItemClick(getAdapterPosition(), item);
        }

        /**
         * Only on focus loss, so the hint label does not jump while the user types.
         */
        private void onFocusChanged(PrintTemplateField item, View view, boolean hasFocus) {
            if (!hasFocus) {
                setViewHidden(hintView, TextUtils.isEmpty(item.getDisplayText()));
            }
        }

        private void onCheckedChanged(PrintTemplateField item, CompoundButton buttonView, boolean isChecked) {
            applyChecked(item, isChecked);
        }

        /**
         * The first body row of a sortable template in non-editable mode sends no notifications,
         * though the item's editable flag has already changed in onCheckedChanged.
         */
        private void onCheckClick(View v) {
            if (Template.Type.isColumnSortable(templateType) && part == PrintSettingHelper.Part.Body && getLayoutPosition() == 0 && !editable) {
            } else {
                contentChangeListener.onContentChanged();
                if (checkedChangeListener != null) {
                    checkedChangeListener.onItemCheckedChanged(getAdapterPosition(), checkBox.isChecked());
                }
            }
        }

        /**
         * Shows the item's title in a dialog that only closes with its button.
         */
        private void onHintIconClick(PrintTemplateField item, View v) {
            showMessageDialog(iconView.getContext(), item.getTitle());
        }

        /**
         * Applies a checkbox change to colors, shared helper state and the item.
         */
        private void applyChecked(PrintTemplateField item, boolean checked) {
            if (checked) {
                contentEdit.setTextColor(blackColor);
                pickValueView.setTextColor(blackColor);
                // Print type 280 also drives the shared specs style: checking turns a style of 0
                // into 1 and keeps any other value, and unchecking sets it to 0. The summary is
                // refreshed from the helper.
                if (item.getPrintType() == 280) {
                    int specsStyle = PrintSettingHelper.getInstance().getSpecsStyle();
                    if (specsStyle == 0) {
                        specsStyle = 1;
                    }
                    PrintSettingHelper.getInstance().setSpecsStyle(specsStyle);
                    pickValueView.setText(PrintSettingHelper.getInstance().getSpecsStyleRes());
                }
            } else {
                contentEdit.setTextColor(grayColor);
                pickValueView.setTextColor(grayColor);
                if (item.getPrintType() == 280) {
                    PrintSettingHelper.getInstance().setSpecsStyle(0);
                }
            }
            item.setEditable(checked);

            // Attribute fields are also enabled when checked, unless this is the finance body or
            // the helper's empty field is not editable.
            if (checked && part != PrintSettingHelper.Part.FinanceBody && PrintSettingHelper.getInstance().getEmptyField().isEditable() && PrintSettingHelper.isAttrFieldType(item.getPrintType())) {
                item.setEnabled(Boolean.TRUE);
            }
        }

        /**
         * A press on the handle is consumed once a long-click listener exists, and the listener
         * gets the current layout position and this holder; other events are not consumed.
         */
        private boolean onSortTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(getLayoutPosition(), this);
                    return true;
                }
            }
            return false;
        }

        /**
         * Maps the field's alignment to its label; any other value returns an empty string.
         */
        private String getAlignText(Template.Field.Align align) {
            String text = "";
            switch (align) {
                case LEFT:
                    text = getContext().getString(R.string.left);
                    break;
                case RIGHT:
                    text = getContext().getString(R.string.right);
                    break;
                case CENTER:
                    text = getContext().getString(R.string.center);
                    break;
            }
            return text;
        }

        /**
         * Maps the code type to its label; any type without a case returns an empty string.
         */
        private String getCodeTypeText(Template.Field.CodeType codeType) {
            String text = "";
            switch (codeType) {
                case YUN_DIAN_QRCODE:
                    text = getContext().getString(R.string.yun_dian_qrcode);
                    break;
                case YUN_DIAN_CHRYSANTHEMUM_CODE:
                    text = getContext().getString(R.string.yun_dian_chrysanthemum_code);
                    break;
                case ELECTRONIC_QRCODE:
                    text = getContext().getString(R.string.electronic_qrcode);
                    break;
                case DOCUMENT_CHECK_CODE:
                    text = getContext().getString(R.string.document_check_code);
                    break;
                case CUSTOM:
                    text = getContext().getString(R.string.user_define);
                    break;
            }
            return text;
        }
    }

    /**
     * Text-only row, filled in by onBindViewHolder.
     */
    class HintViewHolder extends PrintItemAdapter.BaseViewHolder {
        TextView hintView;

        HintViewHolder(View view) {
            super(view);
            hintView = view.findViewById(R.id.tv_hint);
        }

        /**
         * Returns 0, unlike the other holders, which all return R.id.root.
         */
        @Override
        public int getContentId() {
            return 0;
        }
    }

    /**
     * Footer image row that works like the logo row, but reads the foot title path and shows the
     * item's title as a hint.
     */
    class ImageViewHolder extends BaseViewHolder {
        ImageView imageView;
        CheckBox checkBox;
        TextView titleView;
        View contentView;
        TextView hintView;

        /**
         * The content click listener is set once per holder and checks the current checkbox state
         * on each tap.
         */
        ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_image);
            checkBox = view.findViewById(R.id.cb_check);
            titleView = view.findViewById(R.id.tv_title);
            contentView = view.findViewById(R.id.rl_content);
            hintView = view.findViewById(R.id.tv_hint);
            contentView.setOnClickListener(this::onContentClick);
        }

        public void bind(PrintTemplateField item) {
            // Shared path, so every image row shows the same stored image, and none is loaded when
            // the path is empty.
            String path = PrintSettingHelper.getInstance().getFootTitle();
            if (!TextUtils.isEmpty(path)) {
                ImageLoadManager.getInstance().loadDecryptedImage(path, imageView);
            }
            titleView.setText(item.getOriginalText());
            if (!TextUtils.isEmpty(item.getTitle())) {
                hintView.setText(item.getTitle());
                hintView.setVisibility(View.VISIBLE);
            } else {
                hintView.setVisibility(View.GONE);
            }
            // Uses a click listener, so restoring the state here does not notify.
            checkBox.setChecked(item.isEditable());
            checkBox.setOnClickListener(v -> onCheckChanged(item, v));
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }

        /**
         * One image without crop or camera entry, unlike the logo row's cropped picker.
         */
        @NonNull
        private CameraHelper createOptions() {
            CameraHelper options = CameraHelper.create();
            options.setMaxCount(1);
            options.setCrop(false);
            options.setShowCamera(false);
            return options;
        }

        /**
         * Same flow as the logo row, but records input mode 1 so the shared helper shows this row
         * started the pick.
         */
        private void onPermissionResult(boolean granted, List<String> permissions, List<String> aloneDeniedPermissions) {
            if (granted) {
                CameraHelper options = createOptions();
                if (fragment == null) {
                    options.open((Activity) KpActivityManager.unwrapActivity(getContext()), false);
                } else {
                    CameraHelper.startInFragment(fragment, false);
                }
                PrintSettingHelper.getInstance().setInputMode(1);
            } else {
                ToastUtils.showShortToast(R.string.external_storage_error);
            }
        }

        /**
         * Taps are ignored while unchecked or when no usable FragmentActivity exists.
         */
        private void onContentClick(View v) {
            if (!checkBox.isChecked()) {
                return;
            }
            FragmentActivity activity = KpActivityManager.getInstance().findUsableFragmentActivity();
            if (activity == null) {
                return;
            }
            PermissionRequester.with(activity)
                    .permissions(PermissionUtils.Group.storage())
                    .request(this::onPermissionResult);
        }

        /**
         * Marks the content changed, then stores the checkbox state as the item's editable flag.
         */
        private void onCheckChanged(PrintTemplateField item, View v) {
            contentChangeListener.onContentChanged();
            item.setEditable(checkBox.isChecked());
        }
    }
}
