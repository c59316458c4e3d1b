/*
 * Edits one part of a print template (header, footer, body, or finance header/footer) as a list of
 * field rows in a RecyclerView. setupForPart must run before initViews: it loads cloned fields for
 * the part from PrintSettingHelper, builds the adapter and wires the click and check listeners,
 * and initViews then attaches that adapter and adds drag support. A row click records currentItem
 * and itemPosition, and the dialogs, the scan callback and onActivityResult all change that row
 * afterwards. saveItems and commitItems filter the adapter rows and hand them back to
 * PrintSettingHelper under the current part.
 */
package com.cytatix.operator.biz.print.template;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logger.AppLog;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.print.PrintTemplateField;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.FragmentHeaderSettingBinding;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.print.Template;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.PrintUrlUtils;
import com.cytatix.operator.widget.SimpleBottomListDialog;
import com.lzy.imagepicker.bean.MediaItem;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import image.ImageLoadManager;

public class HeaderSettingFragment extends BaseBindingFragment<FragmentHeaderSettingBinding> {

    /**
     * Created in setupForPart; its list is the only source for getCurrentItems, so the save
     * methods and initViews depend on setupForPart having run.
     */
    private PrintItemAdapter adapter;
    /**
     * Picks which loader getItemsForPart uses and the key the save methods store under; Header
     * until setupForPart replaces it.
     */
    private PrintSettingHelper.Part part = PrintSettingHelper.Part.Header;
    /**
     * Row last clicked; null until the first click, which is why setItemText and onActivityResult
     * check it before writing.
     */
    private PrintTemplateField currentItem;
    /**
     * Adapter position of currentItem, so each edit refreshes just that row.
     */
    private int itemPosition;
    private int imageWidth;
    private int imageHeight;
    /**
     * Media size read in setupForPart; values below 3 give a 360x270 image target, others 336x168.
     */
    private int printWidth;
    /**
     * Stays false until the adapter reports a content change after the listener is registered in
     * scheduleDataReady.
     */
    private boolean dataReady = false;
    /**
     * Set by a drag move and cleared in updateItemState, so the full refresh after a drag happens
     * once.
     */
    private boolean dragging = false;
    /**
     * Read only while footer rows load, so it must be set before setupForPart to take effect.
     */
    private boolean debtHintEnabled = false;
    /**
     * Comes from the constructor; the no-argument constructor leaves it 0.
     */
    private int templateType;

    //<editor-fold desc="Dialog">
    private void showQrCodeTypeDialog() {
        // Without cloud, only two choices are shown, so the same pos means different code types;
        // the handler tells the lists apart by items.size(). Example: pos 1 is CUSTOM in the
        // two-item list but YUN_DIAN_CHRYSANTHEMUM_CODE in the five-item list.
        final List<String> items;
        SimpleBottomListDialog dialog = new SimpleBottomListDialog(requireActivity());
        if (!ManagerRegistry.getInstance().getSaleManager().getCorpRead().isHasCloud()) {
            items = Arrays.asList(getString(R.string.document_check_code), getString(R.string.user_define));
        } else {
            items = Arrays.asList(getString(R.string.yun_dian_qrcode),
                    getString(R.string.yun_dian_chrysanthemum_code),
                    getString(R.string.electronic_qrcode),
                    getString(R.string.document_check_code),
                    getString(R.string.user_define));
        }
        dialog.setItems(items, (adapterView, view, pos, id) -> {
            // Kept if pos matches no case.
            Template.Field.CodeType codeType = Template.Field.CodeType.YUN_DIAN_QRCODE;
            if (items.size() == 2) {
                switch (pos) {
                    case 0:
                        codeType = Template.Field.CodeType.DOCUMENT_CHECK_CODE;
                        break;
                    default:
                        codeType = Template.Field.CodeType.CUSTOM;
                        break;
                }
            } else {
                switch (pos) {
                    case 0:
                        codeType = Template.Field.CodeType.YUN_DIAN_QRCODE;
                        break;
                    case 1:
                        codeType = Template.Field.CodeType.YUN_DIAN_CHRYSANTHEMUM_CODE;
                        break;
                    case 2:
                        codeType = Template.Field.CodeType.ELECTRONIC_QRCODE;
                        break;
                    case 3:
                        codeType = Template.Field.CodeType.DOCUMENT_CHECK_CODE;
                        break;
                    case 4:
                        codeType = Template.Field.CodeType.CUSTOM;
                        break;
                }
            }
            // Clears the old prefix before the code type changes, then sets the button text from
            // the new type's value.
            currentItem.setPrefix("");
            currentItem.setCodeType(codeType);
            currentItem.setDisplayText(PrintUrlUtils.getPrintButtonText(requireContext(), codeType.getValue()));
            adapter.notifyItemRangeChanged(itemPosition, 1);
            dialog.dismiss();
            // A custom code has no preset content, so a scan with request code 2 is started and
            // setItemText stores the scanned text as the prefix.
            if (codeType == Template.Field.CodeType.CUSTOM) {
                QrCodeManager.startScanFromFragment(HeaderSettingFragment.this, 2, this::setItemText);
            }
        });
        dialog.show();
    }

    private void showFontDialog() {
        SimpleBottomListDialog dialog = new SimpleBottomListDialog(requireActivity());
        dialog.setItems(
                Arrays.asList(
                        getString(R.string.extra_small_font),
                        getString(R.string.regular_font),
                        getString(R.string.bold_font),
                        getString(R.string.bold_font_size),
                        getString(R.string.enlarge_font)
                ),
                (adapterView, view, pos, id) -> {
                    // Maps the five choices to (fontSize, offsetX) pairs: (0,-3), (0,0), (1,0),
                    // (1,1), (0,1); any pos from 4 up gets the last pair.
                    if (pos == 0) {
                        currentItem.setFontSize(0);
                        currentItem.setOffsetX(-3);
                    } else if (pos == 1) {
                        currentItem.setFontSize(0);
                        currentItem.setOffsetX(0);
                    } else if (pos == 2) {
                        currentItem.setFontSize(1);
                        currentItem.setOffsetX(0);
                    } else if (pos == 3) {
                        currentItem.setFontSize(1);
                        currentItem.setOffsetX(1);
                    } else {
                        currentItem.setFontSize(0);
                        currentItem.setOffsetX(1);
                    }
                    adapter.notifyItemRangeChanged(itemPosition, 1);
                    dialog.dismiss();
                });
        dialog.show();
    }

    private void showIncludeComboDialog() {
        final SimpleBottomListDialog dialog = new SimpleBottomListDialog(requireActivity());
        final List<String> items = Arrays.asList(getString(R.string.not_includes_product_combine), getString(R.string.includes_product_combine));

        // The chosen index becomes the row prefix in onIncludeComboSelected.
        dialog.setItems(items, (adapterView, view, i, l) -> onIncludeComboSelected(dialog, adapterView, view, i, l));
        dialog.show();
    }
    //</editor-fold>

    public HeaderSettingFragment() {
    }

    /**
     * 创建fragment
     *
     * @param templateType 模板类型
     */
    public HeaderSettingFragment(int templateType) {
        // In initViews and getCurrentItems, a custom templateType turns on drag reordering and
        // keeps every row on save.
        this.templateType = templateType;
    }

    /**
     * 保存当前部份的数据
     */
    public void saveItems() {
        // Stores the filtered rows as edit fields for this part; commitItems stores the same rows
        // through putPartFields.
        List<PrintTemplateField> currentItems = getCurrentItems();
        PrintSettingHelper.getInstance().setEditFields(part, currentItems);
    }

    /**
     * 提交当前部份的数据
     */
    public boolean commitItems() {
        List<PrintTemplateField> items = getCurrentItems();
        AppLog.e("", part + "" + items.size());
        PrintSettingHelper.getInstance().putPartFields(items, part);
        // Returns true whatever was stored.
        return true;
    }

    /**
     * 根据不同的part加载数据
     */
    public void setupForPart(PrintSettingHelper.Part part) {
        // Part is set first because getItemsForPart and getFinanceItems read it.
        this.part = part;
        // Read here because initViews picks the image size from it.
        printWidth = PrintSettingHelper.getInstance().getMediaSize();
        adapter = new PrintItemAdapter(this);
        adapter.setTemplateAndPart(templateType, this.part);
        adapter.setPaperType(printWidth);
        // getItemsForPart gives null for any part other than the five it handles.
        adapter.setData(getItemsForPart());
        adapter.setItemClickListener((position, item) -> {
            // 点击监听
            onItemClicked(position, item);
        });
        adapter.setCheckedChangeListener((position, checked) -> {
            // 选择/取消监听
            onItemCheckChanged(position, checked);
        });
    }

    @Override
    public void initViews() {
        // If setupForPart never ran, printWidth is still 0 and the first size pair is used.
        if (printWidth < 3) {
            imageWidth = 360;
            imageHeight = 270;
        } else {
            imageWidth = 336;
            imageHeight = 168;
        }
        if (binding == null) {
            return;
        }
        // Finance parts drop the content's bottom padding and keep the other sides.
        if (part == PrintSettingHelper.Part.FinanceHeader || part == PrintSettingHelper.Part.FinanceFooter) {
            // 去掉底部padding
            binding.llContent.setPadding(binding.llContent.getPaddingLeft(), binding.llContent.getPaddingTop(), binding.llContent.getPaddingRight(), 0);
        }
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The listener is added only after the view runs its queued work, so dataReady can turn
        // true only from a change reported after that point.
        binding.recyclerView.post(this::scheduleDataReady);
        // The QR hint shows only in the Footer part, and only when the helper's template type is
        // not 3, 4, 6, 21 or 24 and not custom.
        binding.tvQrcodeHint.setVisibility(part != PrintSettingHelper.Part.Footer || PrintSettingHelper.getInstance().getTemplateType() == 3 || PrintSettingHelper.getInstance().getTemplateType() == 6
                || Template.Type.isCustom(PrintSettingHelper.getInstance().getTemplateType()) || PrintSettingHelper.getInstance().getTemplateType() == 4 || PrintSettingHelper.getInstance().getTemplateType() == 21
                || PrintSettingHelper.getInstance().getTemplateType() == 24 ? View.GONE : View.VISIBLE);
        // Long-press dragging is offered only for custom templates.
        if (Template.Type.isCustom(templateType)) {
            adapter.setItemLongClickListener((position, holder) -> startDragFromHolder(position, holder));
        }
        binding.recyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Swaps the rows in the adapter's own list so the saved order follows the drag.
                // Any exception, such as an unbound holder whose position is -1, is logged and
                // ends the drag flag; the move is still reported as handled.
                try {
                    dragging = true;
                    int from = srcHolder.getBindingAdapterPosition();
                    int to = targetHolder.getBindingAdapterPosition();
                    Collections.swap(adapter.getData(), from, to);
                    adapter.notifyItemMoved(from, to);
                } catch (Exception e) {
                    dragging = false;
                    AppLog.logException(e);
                }
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }
        });
        // Restyles a row when its state changes, and refreshes the list once a drag ends.
        binding.recyclerView.setOnItemStateChangedListener((holder, position) -> updateItemState(holder, position));
    }

    //<editor-fold desc="数据加载">
    /**
     * 获取选择的设置项
     */
    @NonNull
    public List<PrintTemplateField> getCurrentItems() {
        List<PrintTemplateField> currentItems = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            PrintTemplateField item = adapter.getItem(i);
            // Custom templates keep every row; others keep checked rows plus print types 16 and 17
            // whether checked or not. Example: five rows, two checked, plus an unchecked type-16
            // row gives three.
            if (Template.Type.isCustom(templateType) || item.isEditable() || item.getPrintType() == 16 || item.getPrintType() == 17) {
                // 保留在打印模板的设置
                currentItems.add(item);
            }
        }
        return currentItems;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.e("", requestCode + "" + resultCode + "" + data);
        // Code 1004 carries image picker results; only request code 1 (add image) is handled, and
        // only the first chosen image is used.
        if (resultCode == 1004) {
            if (data == null) {
                return;
            }
            if (requestCode == 1) {
                // 添加图片
                ArrayList<MediaItem> images = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && !images.isEmpty()) {
                    String path = images.get(0).path;
                    // Input mode 0 scales the image to the size chosen in initViews; other modes
                    // keep the original bytes. Both store it through the save methods below.
                    if (PrintSettingHelper.getInstance().getInputMode() == 0) {
                        addDisposable(ImageLoadManager.getInstance().loadResizedBytes(getContext(), path, imageWidth, imageHeight).subscribe(imgBytes -> saveScaledImageBytes(imgBytes), e -> showToastRes(R.string.loading_img_fail)));
                    } else {
                        addDisposable(ImageLoadManager.getInstance().loadOriginalBytes(getContext(), path).subscribe(imgBytes -> saveImageBytes(imgBytes), e -> showToastRes(R.string.loading_img_fail)));
                    }
                }
            }
        } else if (resultCode == 102030) {
            // Code 102030 carries decoded scan text; here the prefix is set without the empty
            // check that setItemText applies.
            if (currentItem != null) {
                currentItem.setPrefix(data.getStringExtra(QrCodeManager.decodeResultKey));
                adapter.notifyItemChanged(itemPosition);
            }
        } else {
            if (currentItem != null) {
                // Other results go to the ZXing parser; only non-empty content replaces the
                // prefix, but the row is refreshed either way.
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result != null && !TextUtils.isEmpty(result.getContents())) {
                    currentItem.setPrefix(result.getContents());
                }
                adapter.notifyItemChanged(itemPosition);
            }
        }
    }

    private List<PrintTemplateField> getHeaderItems() {
        List<PrintTemplateField> items = new ArrayList<>();
        List<PrintTemplateField> source = PrintSettingHelper.getInstance().loadPartFields(PrintSettingHelper.Part.Header);
        for (PrintTemplateField item : source) {
            // Rows are clones, so edits stay off the loaded list until saveItems or commitItems
            // stores them.
            items.add(item.clone());
        }
        return items;
    }

    private List<PrintTemplateField> getFooterItems() {
        List<PrintTemplateField> items = new ArrayList<>();
        List<PrintTemplateField> source = PrintSettingHelper.getInstance().loadPartFields(PrintSettingHelper.Part.Footer);
        for (PrintTemplateField item : source) {
            PrintTemplateField orig = item.clone();
            // With the debt hint on, a type-1065 footer row shows the customer debt hint title.
            if (debtHintEnabled && orig.getPrintType() == 1065) {
                orig.setTitle(KpApp.getAppResources().getString(R.string.customer_debt_hint));
            }
            items.add(orig);
        }
        return items;
    }

    private List<PrintTemplateField> getBodyItems() {
        List<PrintTemplateField> items = new ArrayList<>();
        List<PrintTemplateField> source = PrintSettingHelper.getInstance().loadPartFields(PrintSettingHelper.Part.Body);
        for (PrintTemplateField item : source) {
            items.add(item.clone());
        }
        return items;
    }

    private List<PrintTemplateField> getFinanceItems() {
        List<PrintTemplateField> items = new ArrayList<>();
        // Loads by the current part, so one method serves both finance header and finance footer.
        List<PrintTemplateField> source = PrintSettingHelper.getInstance().loadPartFields(part);
        for (PrintTemplateField item : source) {
            items.add(item.clone());
        }
        return items;
    }

    private List<PrintTemplateField> getItemsForPart() {
        List<PrintTemplateField> items;
        switch (part) {
            case Header:
                items = getHeaderItems();
                break;
            case Footer:
                items = getFooterItems();
                break;
            case Body:
                items = getBodyItems();
                break;
            case FinanceHeader:
            case FinanceFooter:
                items = getFinanceItems();
                break;
            default:
                items = null;
        }

        return items;
    }
    //</editor-fold>

    //<editor-fold desc="Row item specific">
    private void setItemText(String text) {
        // Empty or null text, as from a cancelled scan, leaves the prefix as it was.
        if (currentItem == null || TextUtils.isEmpty(text)) {
            return;
        }
        currentItem.setPrefix(text);
        adapter.notifyItemChanged(itemPosition);
    }

    /**
     * @param dialog   dialog实例
     * @param view     点击的view
     */
    private void onIncludeComboSelected(SimpleBottomListDialog dialog, AdapterView<?> adapterView, View view, int i, long l) {
        // Stores the index as text: "0" does not include combos, "1" includes them.
        currentItem.setPrefix(i + "");
        adapter.notifyItemRangeChanged(itemPosition, 1);
        dialog.dismiss();
    }
    //</editor-fold>

    //<editor-fold desc="Listeners">
    private void onItemClicked(int position, PrintTemplateField item) {
        currentItem = item;
        itemPosition = position;
        // Rows that do not wrap text take scanned input. Wrapping rows open a dialog by print
        // type: 210 opens the combo choice, 16 or 17 opens the QR code type, and any other type
        // opens the font choice.
        if (!item.isWrapText()) {
            // 扫码输入
            QrCodeManager.startScanFromFragment(this, 2, this::setItemText);
        } else {
            if (item.getPrintType() == 210) {
                showIncludeComboDialog();
            } else {
                if (item.getPrintType() == 16 || item.getPrintType() == 17) {
                    showQrCodeTypeDialog();
                } else {
                    showFontDialog();
                }
            }
        }
    }

    private void onItemCheckChanged(int position, boolean checked) {
        // Template types other than 0 and 13 only apply the type-3 rules. Changing a 1045 row
        // clears the row after it, and a 1047 row is unchecked, with a toast, when the row before
        // it is unchecked. The rules assume linked rows sit at these fixed offsets.
        if (PrintSettingHelper.getInstance().getTemplateType() != 0 && PrintSettingHelper.getInstance().getTemplateType() != 13) {
            if (PrintSettingHelper.getInstance().getTemplateType() == 3) {
                PrintTemplateField item = adapter.getItem(position);
                if (item.getPrintType() == 1045) {
                    adapter.getItem(position + 1).setEditable(false);
                    adapter.notifyItemChanged(position + 1);
                } else if (item.getPrintType() == 1047 && !adapter.getItem(position - 1).isEditable()) {
                    showToastMessage(String.format(getString(R.string.must_check_pay), getString(R.string.order_receivable_detail1)));
                    adapter.getItem(position).setEditable(false);
                    adapter.notifyItemChanged(position);
                }
            }
        } else {
            PrintTemplateField item = adapter.getItem(position);
            // The row after 1050 follows its check; unchecking also clears the row two after it.
            // Example: 1050 at position 4 unchecked clears rows 5 and 6.
            if (item.getPrintType() == 1050) {
                adapter.getItem(position + 1).setEditable(checked);
                adapter.notifyItemChanged(position + 1);
                if (!checked) {
                    adapter.getItem(position + 2).setEditable(false);
                    adapter.notifyItemChanged(position + 2);
                }
            } else if (item.getPrintType() == 1055) {
                // 1055 needs the row one above checked, and 1056 needs the row two above;
                // otherwise the row is unchecked again and a toast explains why.
                if (!adapter.getItem(position - 1).isEditable()) {
                    showToastMessage(String.format(getString(R.string.must_check_received), getString(R.string.print_last_receive_method)));
                    adapter.getItem(position).setEditable(false);
                    adapter.notifyItemChanged(position);
                }
            } else if (item.getPrintType() == 1056) {
                if (!adapter.getItem(position - 2).isEditable()) {
                    showToastMessage(String.format(getString(R.string.must_check_received), getString(R.string.print_order_pay_method_time)));
                    adapter.getItem(position).setEditable(false);
                    adapter.notifyItemChanged(position);
                }
            } else if (item.getPrintType() == 2000) {
                // 最后6项跟随此项的勾选状态
                boolean showImage = adapter.getItem(position).isEditable();
                for (int i = adapter.getItemCount() - 6; i < adapter.getItemCount(); i++) {
                    adapter.getItem(i).setEditable(showImage);
                }
                adapter.notifyDataSetChanged();
            } else if (item.getPrintType() == 2005 || item.getPrintType() == 2010 || item.getPrintType() == 2015
                    || item.getPrintType() == 2020 || item.getPrintType() == 2025 || item.getPrintType() == 2030) {
                // These six types need the row seven from the end, just before the last six, to be
                // checked. Example: with 20 rows, row 13 must be checked.
                if (!adapter.getItem(adapter.getItemCount() - 7).isEditable()) {
                    showToastRes(R.string.must_check_extra_delivery);
                    adapter.getItem(position).setEditable(false);
                    adapter.notifyItemChanged(position);
                }
            } else if (item.getPrintType() == 1045) {
                adapter.getItem(position + 1).setEditable(false);
                adapter.notifyItemChanged(position + 1);
            } else if (item.getPrintType() == 1047 && !adapter.getItem(position - 1).isEditable()) {
                showToastMessage(String.format(getString(R.string.must_check_receivable), getString(R.string.order_receivable_detail)));
                adapter.getItem(position).setEditable(false);
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * 开始拖动该项
     */
    private void startDragFromHolder(int position, RecyclerView.ViewHolder holder) {
        // Position is unused; the drag is started from the pressed holder.
        binding.recyclerView.startDrag(holder);
    }

    private void updateItemState(RecyclerView.ViewHolder holder, int position) {
        View edtContent = holder.itemView.findViewById(R.id.edt_content);
        // The second argument is the state value from the item-state listener. At 2 the row gets
        // the highlight background and its edit field is disabled; any other value restores the
        // normal background and enables editing.
        if (position == 2) {
            holder.itemView.findViewById(R.id.root).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_FFFAF2));
            if (edtContent != null) {
                edtContent.setEnabled(false);
            }
        } else {
            holder.itemView.findViewById(R.id.root).setBackgroundResource(R.drawable.h_line_d4d4d4_left_15dp);
            if (edtContent != null) {
                edtContent.setEnabled(true);
            }
        }
        // At 0, after a move set dragging, the whole list is refreshed once so rows rebind in
        // their new order.
        if (position == 0) {
            if (dragging) {
                dragging = false;
                adapter.notifyDataSetChanged();
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Logo & image">
    private void saveImageBytes(byte[] images) throws Exception {
        // The bytes are stored Base64-encoded as the helper's title; the full refresh lets the row
        // that shows it rebind.
        PrintSettingHelper.getInstance().setTitle(CodecUtil.encodeBase64String(images));
        adapter.notifyDataSetChanged();
    }

    /**
     * Used for input mode 0, when the bytes have already been scaled to imageWidth by imageHeight.
     */
    private void saveScaledImageBytes(byte[] images) throws Exception {
        PrintSettingHelper.getInstance().setTitle(CodecUtil.encodeBase64String(images));
        adapter.notifyDataSetChanged();
    }

    /**
     * Callers can tell from this whether the list has reported a change since setup.
     */
    public boolean isDataReady() {
        return dataReady;
    }

    private void scheduleDataReady() {
        adapter.setContentChangeListener(this::markDataReady);
    }

    private void markDataReady() {
        dataReady = true;
    }
    //</editor-fold>

    public void setDebtHintEnabled(boolean debtHintEnabled) {
        // Affects only footer rows loaded afterwards.
        this.debtHintEnabled = debtHintEnabled;
    }

    @Override
    protected FragmentHeaderSettingBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater, without attaching to the container.
        return FragmentHeaderSettingBinding.inflate(getLayoutInflater());
    }
}
