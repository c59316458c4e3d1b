/*
 * Shows a selectable list of paper widths and marks the current one with a check. A tap stores the
 * size in PrintSettingHelper and in one PrintManager setting, chosen by the isTemp, isCloud and
 * isElectronicBilling launch flags, then closes the screen. buildMediaSizeList reads the version
 * flags that initData sets, so the list depends on initData having run first.
 */
package com.cytatix.operator.biz.print;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivitySimpleSelectListBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.print.Template;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NoOpHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PaperSizeActivity extends PaperSizeHiltBase<ActivitySimpleSelectListBinding> {

    @Inject
    PrintManager printSettings;

    @Inject
    CorporationManager versionManager;

    /**
     * When true, a tap changes the template size and clears the current template instead of
     * changing the saved size setting.
     */
    private boolean isTemp;
    private boolean isCloud;
    private boolean isElectronicBilling;

    /**
     * 版本相关.
     */
    private boolean isFastVersion;
    private boolean isOldFastVersion;

    /**
     * Compared with each MediaSize value to decide which row shows the check mark.
     */
    int currentPaperWidth;

    @Override
    protected void initViews() {
        binding.actionBar.setTitle(R.string.paper_width);

        ArrayAdapter<Template.MediaSize> adapter = new MediaSizeAdapter(this);
        adapter.addAll(buildMediaSizeList());
        binding.listview.setAdapter(adapter);
    }

    /**
     * The 58, 80 and 120 mm widths are always offered. The four larger sizes are hidden only for a
     * fast version that is not an old fast version; for example, isFastVersion true and
     * isOldFastVersion false gives three widths. The two label sizes are added when the
     * corporation has minor work orders.
     */
    private List<Template.MediaSize> buildMediaSizeList() {
        List<Template.MediaSize> mediaSizeList = new ArrayList<>();

        mediaSizeList.add(Template.MediaSize.W58MM);
        mediaSizeList.add(Template.MediaSize.W80MM);
        mediaSizeList.add(Template.MediaSize.W120MM);

        if (!isFastVersion || isOldFastVersion) {
            mediaSizeList.add(Template.MediaSize.W150MM);
            mediaSizeList.add(Template.MediaSize.W241MM);
            mediaSizeList.add(Template.MediaSize.WA4MM);
            mediaSizeList.add(Template.MediaSize.WA5MM);
        }

        if (CorpSettingUtils.getCorpInfo().isHasMinorWorkOrder()) {
            mediaSizeList.add(Template.MediaSize.W40_30MM);
            mediaSizeList.add(Template.MediaSize.W40_80MM);
        }
        return mediaSizeList;
    }

    /**
     * Reuses convertView when it is given one, and sets the click listener again on every bind so
     * a recycled row acts on its current item.
     */
    class MediaSizeAdapter extends ArrayAdapter<Template.MediaSize> {
        public MediaSizeAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Template.MediaSize mediaSize = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_of_simple_list_select, parent, false);
            }
            TextView tvName = convertView.findViewById(R.id.tv_title);
            ImageView ivSelect = convertView.findViewById(R.id.iv_select);

            tvName.setText(PrintSettingHelper.getInstance().getMmSizeName(PaperSizeActivity.this, mediaSize.getValue(), getString(R.string.print_paper)));
            ivSelect.setVisibility(currentPaperWidth == mediaSize.getValue() ? View.VISIBLE : View.GONE);

            // PrintSettingHelper gets the size in every case. Otherwise isTemp wins, electronic
            // billing comes next, and the cloud or regular setting is last. Only those last two
            // record the tracking event.
            convertView.setOnClickListener(v -> {
                int size = mediaSize.getValue();
                PrintSettingHelper.getInstance().setMediaSize(size);
                if (!isTemp) {
                    if (isElectronicBilling) {
                        printSettings.setElectronicBillingSize(size);
                    } else {
                        if (isCloud) {
                            printSettings.setCloudTemplateSize(size);
                        } else {
                            printSettings.setTemplateSizeSetting(size);
                        }
                        NoOpHelper.trackPageEnd("Set_Print_PaperwidthMod");
                    }
                } else {
                    printSettings.setTemplateSize(size);
                    printSettings.setCurrentTemplate(null);
                }
                finish();
            });

            return convertView;
        }
    }

    @Override
    protected void initData() {
        // All three flags default to false when the extra is missing, which is what the shorter
        // start overloads rely on.
        isTemp = getIntent().getBooleanExtra("isTemp", false);
        isCloud = getIntent().getBooleanExtra("is_cloud", false);
        isElectronicBilling = getIntent().getBooleanExtra("isElectronicBilling", false);
        currentPaperWidth = PrintSettingHelper.getInstance().getMediaSize();
        isFastVersion = versionManager.getCorporation2().isFastVersion();
        isOldFastVersion = versionManager.getCorporation2().isOldFastVersion();
    }

    /**
     * Both shorter overloads pass false for every flag they omit.
     */
    public static void start(Context context, boolean isTemp) {
        start(context, isTemp, false, false);
    }

    public static void start(Context context, boolean isTemp, boolean isCloud) {
        start(context, isTemp, isCloud, false);
    }

    public static void start(Context context, boolean isTemp, boolean isCloud, boolean isElectronicBilling) {
        Intent intent = new Intent(context, PaperSizeActivity.class);
        intent.putExtra("isTemp", isTemp);
        intent.putExtra("is_cloud", isCloud);
        intent.putExtra("isElectronicBilling", isElectronicBilling);
        context.startActivity(intent);
    }

    @Override
    protected ActivitySimpleSelectListBinding createBinding() {
        return ActivitySimpleSelectListBinding.inflate(getLayoutInflater());
    }
}
