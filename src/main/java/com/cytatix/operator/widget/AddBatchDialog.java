/*
 * A bottom-anchored dialog for entering a new stock batch: batch number, production and expiry
 * dates, stock, auxiliary stock and a remark. It builds a temporary Product from the unit list and
 * shelf life, so the stock editor can show units and an expiry date can be derived. The stock
 * editor writes edits back through a listener into fields. The date pickers set millisecond
 * timestamps, where 0 means unset. On save, the dates are checked, an EditBatchStockRequest is
 * built from the fields and views, and it is handed to the submit listener before the dialog
 * closes.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogAddBatchBinding;
import com.cytatix.operator.manager.TimeManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.request.EditBatchStockRequest;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.ToastUtils;

import java.util.Calendar;
import java.util.List;

public class AddBatchDialog extends BaseDialog {

    private final DialogAddBatchBinding binding;

    private final Activity activity;
    /**
     * Bit flags: 2 shows the batch number, 4 adds the date rows; see onCreate.
     */
    private final long visibleFields;
    private final Product product;
    /**
     * Epoch milliseconds, with 0 meaning not chosen; the clear buttons reset these to 0.
     */
    private long productionDate;
    private long expireDate;
    /**
     * Both start at 0 and are updated only by the editStockView callbacks below.
     */
    private double stock;
    private double auxiliaryStock;

    public AddBatchDialog(Activity activity, int themeResId, List<Product.Unit> unitList, String auxiliaryUnitName,
                          long visibleFields, int shelfLife, int shelfLifeType) {
        super(activity, themeResId);
        getWindow().setGravity(Gravity.BOTTOM);
        binding = DialogAddBatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.activity = activity;
        this.visibleFields = visibleFields;

        // This Product is never submitted. It only carries the units, auxiliary unit name and
        // shelf life for editStockView and onProductionDateSelected.
        product = new Product();
        product.auxiliaryUnitName = auxiliaryUnitName;
        product.unitList = unitList;
        product.shelfLife = shelfLife;
        product.shelfLifeType = shelfLifeType;
    }

    private OnBatchSubmitListener submitListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // flag 2 shows the batch number; with flag 4 as well, the dates too; without flag 2 only the dates
        if ((visibleFields & 2L) != 0 &&
            (visibleFields & 4L) != 0) {
            // Example: visibleFields = 6 (2|4) shows all three rows. A value of 2 takes the next
            // branch, and 4 or 0 fall to the dates-only branch.
            binding.seiBatchNumber.setVisibility(View.VISIBLE);
            binding.llProductionDate.setVisibility(View.VISIBLE);
            binding.llExpireDate.setVisibility(View.VISIBLE);
        } else if ((visibleFields & 2L) != 0) {
            binding.seiBatchNumber.setVisibility(View.VISIBLE);
            binding.llProductionDate.setVisibility(View.GONE);
            binding.llExpireDate.setVisibility(View.GONE);
        } else {
            binding.seiBatchNumber.setVisibility(View.GONE);
            binding.llProductionDate.setVisibility(View.VISIBLE);
            binding.llExpireDate.setVisibility(View.VISIBLE);
        }

        binding.ivClose.setOnClickListener(this::onCloseClicked);
        binding.tvSave.setOnClickListener(this::onSaveClicked);

        binding.ivProductionDateCalendar.setOnClickListener(this::onProductionDateClicked);
        binding.ivExpireDateCalendar.setOnClickListener(this::onExpireDateClicked);
        binding.ivProductionDateClear.setOnClickListener(this::onClearProductionDate);
        binding.ivExpireDateClear.setOnClickListener(this::onClearExpireDate);

        binding.editStockView.bind(null, CorpSettingUtils.getProductSettingCount());
        binding.editStockView.setAddTextChangedListener(false);
        // When this runs, stock and auxiliaryStock are still 0, so the editor starts from zero;
        // later edits arrive through this listener.
        binding.editStockView.bindProduct(product, stock, auxiliaryStock,
            new NewEditStockView.StockChangeListener() {
                @Override
                public void onStockChanged(double stock) {
                    AddBatchDialog.this.stock = stock;
                }

                @Override
                public void onAuxStockChanged(double auxiliaryStock) {
                    AddBatchDialog.this.auxiliaryStock = auxiliaryStock;
                }
            });
        binding.editStockView.setAddTextChangedListener(true);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onSaveClicked(View view) {
        // Only production-after-expiry is rejected. A production date with a cleared expiry (0) is
        // blocked, while two unset dates (both 0) pass.
        if (productionDate > expireDate) {
            ToastUtils.showShortToast(R.string.expire_date_must_greater_than_production_date);
            return;
        }
        if (submitListener != null) {
            EditBatchStockRequest request = new EditBatchStockRequest();
            request.batchNo = binding.seiBatchNumber.getText();
            request.remark = binding.etRemark.getText().toString().trim();
            request.stock = stock;
            request.auxiliaryStock = auxiliaryStock;
            request.manufactureTime = productionDate;
            request.failureTime = expireDate;
            submitListener.onSubmit(request);
        }
        // The dialog closes even with no listener, so the entry is then discarded.
        dismiss();
    }

    private void onProductionDateClicked(View view) {
        // With no date chosen yet, the picker opens on the current time.
        SingleDateChooseDialog.newBuilder(activity)
            .setTitle3(activity.getString(R.string.choose_production_date))
            .setSelectedDate(productionDate == 0 ? System.currentTimeMillis() : productionDate)
            .setInitialDate(DateUtils.endOfHundredYearsAhead())
            .setOnDateSelectedListener(this::onProductionDateSelected)
            .setCancelable(false)
            .show();
    }

    private void onProductionDateSelected(long date) {
        productionDate = date;
        refreshProductionDateView();

        // A positive shelf life always overwrites any expiry picked by hand. Type 1 adds days, 2
        // months and 3 years; for example, type 2 with shelfLife 18 moves the date 18 months
        // later. Any other type leaves the calendar unchanged, so the expiry equals the production
        // date.
        if (product.shelfLife > 0) {
            Calendar calendar = TimeManager.getInstance().getCalendarAt(productionDate);
            switch (product.shelfLifeType) {
                case 1:
                    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + product.shelfLife);
                    break;
                case 2:
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + product.shelfLife);
                    break;
                case 3:
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + product.shelfLife);
                    break;
            }
            expireDate = calendar.getTimeInMillis();
            refreshExpireDateView();
        }
    }

    private void onExpireDateClicked(View view) {
        SingleDateChooseDialog.newBuilder(activity)
            .setTitle3(activity.getString(R.string.choose_expired_date))
            .setSelectedDate(expireDate == 0 ? System.currentTimeMillis() : expireDate)
            .setInitialDate(DateUtils.endOfHundredYearsAhead())
            .setOnDateSelectedListener(this::onExpireDateSelected)
            .setCancelable(false)
            .show();
    }

    private void onExpireDateSelected(long date) {
        // A hand-picked expiry is not checked against the production date here; onSaveClicked does
        // that.
        expireDate = date;
        refreshExpireDateView();
    }

    private void onClearProductionDate(View view) {
        binding.tvProductionDate.setText("");
        productionDate = 0;
        // INVISIBLE keeps the text's layout space, while the clear icon is removed with GONE until
        // a date is picked again.
        binding.tvProductionDate.setVisibility(View.INVISIBLE);
        binding.ivProductionDateClear.setVisibility(View.GONE);
    }

    private void onClearExpireDate(View view) {
        binding.tvExpireDate.setText("");
        expireDate = 0;
        binding.tvExpireDate.setVisibility(View.INVISIBLE);
        binding.ivExpireDateClear.setVisibility(View.GONE);
    }

    private void refreshProductionDateView() {
        binding.tvProductionDate.setText(DateUtils.formatTime(productionDate, "yyyy-MM-dd"));
        binding.tvProductionDate.setVisibility(View.VISIBLE);
        binding.ivProductionDateClear.setVisibility(View.VISIBLE);
    }

    private void refreshExpireDateView() {
        binding.tvExpireDate.setText(DateUtils.formatTime(expireDate, "yyyy-MM-dd"));
        binding.tvExpireDate.setVisibility(View.VISIBLE);
        binding.ivExpireDateClear.setVisibility(View.VISIBLE);
    }

    /**
     * This must be set before Save is tapped, or no request is produced.
     */
    public void setSubmitListener(OnBatchSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public interface OnBatchSubmitListener {

        void onSubmit(EditBatchStockRequest request);
    }
}
