/*
 * Shows a form for creating a company for a customer or editing an existing customer company, and
 * hands the result to the injected presenter. start packs either the customer (create) or the
 * company plus a customer id (edit) into the intent, and initData unpacks them into the shared
 * company, customer and customerId fields. The views, price and area pickers and switches then
 * read from and write into company. Save goes through the presenter as saveCompany for a new
 * company or saveCompanyToCustomer for an edit, and the presenter's callbacks close the screen.
 */
package com.cytatix.operator.biz.customer.company;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.databinding.ActivityEditCustomterCompanyBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.MerchantInfo;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.QuotePrice;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.ConfigUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseQuotePriceDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EditCustomerCompanyActivity
        extends HiltEditCustomerCompanyActivity<ActivityEditCustomterCompanyBinding, EditCustomerCompanyPresenter>
		implements EditCustomerCompanyView, View.OnClickListener {
	/**
	 * Field injection supplies the presenter; createPresenter returns this same instance, so it
	 * has to be injected before the base class asks for it.
	 */
	@Inject
	EditCustomerCompanyPresenterImpl presenter;

	/**
	 * Shared model for the whole screen; initViews, bindCompanyInfo and every listener read it, so
	 * initData must fill it first.
	 */
	private CustomerCompany company;
	/**
	 * Set only in edit mode from the "customer_id" extra and stays 0 when creating; delete and
	 * edit-save send it to the presenter.
	 */
	private long customerId;
	/**
	 * Set only when creating; every read of it is guarded by companyId == 0.
	 */
	private Customer customer;
	/**
	 * Stays null when there is at most one price option, which is why the click handler checks it.
	 */
	private ChooseQuotePriceDialog quotePriceDialog;
	/**
	 * Built lazily on first open and reused afterwards.
	 */
	private BottomListDialog<SimpleSelectBean> cloudOrderAddressDialog;

	/**
	 * The extras chosen here must match the keys read in initData: a null customerCompany selects
	 * create mode and sends only the serialized customer, otherwise the company and customerId are
	 * sent and the customer is dropped.
	 */
	public static void start(Context context, CustomerCompany customerCompany, Customer customer, long customerId) {
		Intent intent = new Intent(context, EditCustomerCompanyActivity.class);
		if (customerCompany == null) {
			byte[] bytes = SerializeUtils.serialize(customer);
			intent.putExtra("customer", bytes);
		} else {
			intent.putExtra("customer_id", customerId);
			byte[] bytes = SerializeUtils.serialize(customerCompany);
			intent.putExtra("customer_company", bytes);
		}
		context.startActivity(intent);
	}

	@Override
	protected EditCustomerCompanyPresenter createPresenter() {
		return presenter;
	}

	@Override
	protected ActivityEditCustomterCompanyBinding createBinding() {
		return ActivityEditCustomterCompanyBinding.inflate(getLayoutInflater());
	}

	@Override
	protected void afterInit() {
		// The click targets listed here are the ones handled in onClick's switch; a view added
		// here also needs a case there.
		setClickListeners(this, new View[]{binding.rlArea, binding.sjiDefaultPrice, binding.tvDelete, binding.ivDelete,
				binding.sjiCloudOrderAddress});
		binding.topBar.setRightOnClickListener(this::onSaveClick);
		binding.scMustPay.setOnCheckedChangeListener(this::onMustPayChecked);
		binding.seiPhone.getEditText().setOnFocusChangeListener(this::onPhoneFocusChanged);
		// Writes the address into company on every keystroke, so company.address is current even
		// before save, including in edit mode where saveEditedCompany copies company.
		binding.seiAddress.addTextWatcher(new SimpleTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				super.onTextChanged(s, start, before, count);
				company.address = s.toString();
			}
		});
	}

	/**
	 * Bit 0x40 of companyStatus mirrors this switch; e.g. status 0x48 with the switch turned off
	 * becomes 0x48 & ~0x40 = 0x08, leaving bit 8 (the cloud switch) untouched.
	 */
	private void onMustPayChecked(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			company.companyStatus |= 0x40;
		} else {
			company.companyStatus &= ~0x40;
		}
	}

	/**
	 * Only a focus loss with non-empty trimmed text triggers a lookup, so tabbing through an empty
	 * phone field makes no presenter call.
	 */
	private void onPhoneFocusChanged(View v, boolean hasFocus) {
		String phone = binding.seiPhone.getEditText().getText().toString().trim();
		if (!hasFocus && !TextUtils.isEmpty(phone)) {
			mPresenter.queryPhoneLocation(phone);
		}
	}

	/**
	 * companyId 0 is what separates create from edit here and in onKeyDown, bindCompanyInfo and
	 * the price setup.
	 */
	private void onSaveClick(Object v) throws Exception {
		if (company.companyId == 0) {
			saveNewCompany();
		} else {
			saveEditedCompany();
		}
	}

	@Override
	protected void initViews() {
		// Length filters cap name and admin at 40 characters and address at 200.
		immersionBar.keyboardEnable(true).init();
		binding.setName.addInputFilter(new InputFilter.LengthFilter(40));
		binding.setAdmin.addInputFilter(new InputFilter.LengthFilter(40));
		binding.seiAddress.addInputFilter(new InputFilter.LengthFilter(200));
		MerchantInfo merchantInfo = DIProvider.getShopManager().getSaleManager().getMerchantInfo2();
		// Cloud switch and cloud order address row appear only when the corporation has cloud; the
		// must-pay row additionally needs merchantInfo non-null with configStatus == 1.
		binding.scCloudOpen.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.GONE);
		binding.sjiCloudOrderAddress.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.GONE);
		binding.rlMustPay.setVisibility(
				merchantInfo != null && merchantInfo.configStatus == 1 && CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.GONE);
		// cloudOrderAddressType 0 shows the input-address label; any other value shows the
		// customer default address label.
		binding.sjiCloudOrderAddress.setSettingText(
				company.cloudOrderAddressType == 0 ? R.string.cloud_order_input_address : R.string.customer_default_address);
		setupPriceOptions();
		bindCompanyInfo();
	}

	/**
	 * 价格设置项
	 */
	private void setupPriceOptions() {
		if (company.companyId == 0) {
			setupPriceOptionsForNew();
		} else {
			setupPriceOptionsForEdit();
		}
	}

	/**
	 * Builds the price list for a new company from corporation defaults and also writes the chosen
	 * default into company. The condition below reduces to "tag pricing bit 8 is set and a default
	 * tag id exists": e.g. flag 8 with defaultTagPriceId 5 takes the tag branch, flag 8 with
	 * defaultTagPriceId 0 falls to the price-type branch.
	 */
	private void setupPriceOptionsForNew() {
		// 系统设置的默认价格
		long defaultPriceTypeId = DIProvider.getShopManager().getSaleManager().getCorporationSetting().customerPriceId;
		long defaultTagPriceId = DIProvider.getShopManager().getSaleManager().getCorporationSetting().customerTagId;
		List<QuotePrice> options = new ArrayList<>();

		CorpSettingRead corpSetting = DIProvider.getShopManager().getSaleManager().getCorpSettingRead();
		List<CustomerTag> customerTags = DIProvider.getShopManager().getSaleManager().getCustomerTags();
		List<ProductSetting.PriceType> productPrices = DIProvider.getShopManager().getSaleManager().getProductSetting().priceTypeList;

		// 按客户标签定价且有默认标签时，以标签为默认价格
		if ((corpSetting.getCustomerFlag() & 8L) != 0 && ((corpSetting.getCustomerFlag() & 8L) == 0 || defaultTagPriceId != 0)) {
			// In the tag branch enabled price types are listed but none is selected; disabled ones
			// are skipped.
			for (int i = 0; i < productPrices.size(); i++) {
				QuotePrice quotePrice = new QuotePrice();
				ProductSetting.PriceType priceType = productPrices.get(i);
				quotePrice.priceType = priceType;
				if (!priceType.priceTypeStatus) {
					continue;
				}
				quotePrice.select = false;
				options.add(quotePrice);
			}
			for (int i = 0; i < customerTags.size(); i++) {
				QuotePrice quotePrice = new QuotePrice();
				CustomerTag customerTag = customerTags.get(i);
				quotePrice.customerTag = customerTag;
				// Only the tag matching the corporation's default tag is preselected, and its id
				// becomes companyTagId.
				if (customerTag.tagId == defaultTagPriceId) {
					quotePrice.select = true;
					company.companyTagId = defaultTagPriceId;
					binding.sjiDefaultPrice.setSettingText(customerTag.tagName);
				} else {
					quotePrice.select = false;
				}
				options.add(quotePrice);
			}
		} else {
			for (int i = 0; i < productPrices.size(); i++) {
				QuotePrice quotePrice = new QuotePrice();
				ProductSetting.PriceType priceType = productPrices.get(i);
				quotePrice.priceType = priceType;
				if (!priceType.priceTypeStatus) {
					// A disabled price type never enters the list, but if it is the company's
					// current defaultPriceType its title is still shown on the row.
					if (i == company.defaultPriceType) {
						binding.sjiDefaultPrice.setSettingText(priceType.getTitle());
					}
					continue;
				}
				// Matching is by priceTypeId against the corporation default, but
				// company.defaultPriceType stores the list position i; e.g. the match at position
				// 2 stores 2.
				if (priceType.priceTypeId == defaultPriceTypeId) {
					quotePrice.select = true;
					company.defaultPriceType = i;
					company.companyTagId = 0;
					binding.sjiDefaultPrice.setSettingText(priceType.priceTypeName);
				} else {
					quotePrice.select = false;
				}
				options.add(quotePrice);
			}
			// With tag pricing on but no default tag, tags are appended unselected so the user can
			// still pick one, as long as no tag is set on the company.
			if ((corpSetting.getCustomerFlag() & 8L) != 0) {
				if (company.companyTagId == 0) {
					for (int i = 0; i < customerTags.size(); i++) {
						QuotePrice quotePrice = new QuotePrice();
						CustomerTag customerTag = customerTags.get(i);
						quotePrice.customerTag = customerTag;
						quotePrice.select = false;
						options.add(quotePrice);
					}
				}
			}
		}
		// A single option leaves nothing to choose, so the row is hidden and no dialog is built.
		if (options.size() > 1) {
			binding.sjiDefaultPrice.setVisibility(View.VISIBLE);
			quotePriceDialog = new ChooseQuotePriceDialog(hostActivity, options, R.style.BottomDialog);
			quotePriceDialog.setSelectListener(this::onNewPriceSelected);
		} else {
			binding.sjiDefaultPrice.setVisibility(View.GONE);
		}
	}

	/**
	 * Same list as for a new company, but selections come from the company's stored companyTagId
	 * and defaultPriceType instead of corporation defaults, and nothing is written into company
	 * here. The tag branch is taken when bit 8 is set and the company already has a tag.
	 */
	private void setupPriceOptionsForEdit() {
		List<QuotePrice> options = new ArrayList<>();
		CorpSettingRead corpSetting = DIProvider.getShopManager().getSaleManager().getCorpSettingRead();
		List<CustomerTag> customerTags = DIProvider.getShopManager().getSaleManager().getCustomerTags();
		List<ProductSetting.PriceType> productPrices = DIProvider.getShopManager().getSaleManager().getProductSetting().priceTypeList;

		// 按客户标签定价且公司已有标签时，以标签为默认价格
		if ((corpSetting.getCustomerFlag() & 8L) != 0 && ((corpSetting.getCustomerFlag() & 8L) == 0 || company.companyTagId != 0)) {
			for (int i = 0; i < productPrices.size(); i++) {
				QuotePrice quotePrice = new QuotePrice();
				ProductSetting.PriceType priceType = productPrices.get(i);
				quotePrice.priceType = priceType;
				if (!priceType.priceTypeStatus) {
					continue;
				}
				quotePrice.select = false;
				options.add(quotePrice);
			}
			for (int i = 0; i < customerTags.size(); i++) {
				QuotePrice quotePrice = new QuotePrice();
				CustomerTag customerTag = customerTags.get(i);
				quotePrice.customerTag = customerTag;
				if (customerTag.tagId == company.companyTagId) {
					quotePrice.select = true;
					binding.sjiDefaultPrice.setSettingText(customerTag.tagName);
				} else {
					quotePrice.select = false;
				}
				options.add(quotePrice);
			}
		} else {
			for (int i = 0; i < productPrices.size(); i++) {
				QuotePrice quotePrice = new QuotePrice();
				ProductSetting.PriceType priceType = productPrices.get(i);
				quotePrice.priceType = priceType;
				if (!priceType.priceTypeStatus) {
					if (i == company.defaultPriceType) {
						binding.sjiDefaultPrice.setSettingText(priceType.getTitle());
					}
					continue;
				}
				// Here defaultPriceType is compared with the list position i directly, since that
				// is what is stored.
				if (i == company.defaultPriceType) {
					quotePrice.select = true;
					binding.sjiDefaultPrice.setSettingText(priceType.priceTypeName);
				} else {
					quotePrice.select = false;
				}
				options.add(quotePrice);
			}
			if ((corpSetting.getCustomerFlag() & 8L) != 0) {
				if (company.companyTagId == 0) {
					for (int i = 0; i < customerTags.size(); i++) {
						QuotePrice quotePrice = new QuotePrice();
						CustomerTag customerTag = customerTags.get(i);
						quotePrice.customerTag = customerTag;
						quotePrice.select = false;
						options.add(quotePrice);
					}
				}
			}
		}
		if (options.size() > 1) {
			binding.sjiDefaultPrice.setVisibility(View.VISIBLE);
			quotePriceDialog = new ChooseQuotePriceDialog(hostActivity, options, R.style.BottomDialog);
			quotePriceDialog.setSelectListener(this::onEditPriceSelected);
		} else {
			binding.sjiDefaultPrice.setVisibility(View.GONE);
		}
	}

	/**
	 * A price-type choice stores priceType.index and clears companyTagId; a tag choice sets
	 * companyTagId and leaves defaultPriceType as it was.
	 */
	private void onNewPriceSelected(int index, QuotePrice quotePrice) {
		if (quotePrice.customerTag == null) {
			company.defaultPriceType = quotePrice.priceType.index;
			company.companyTagId = 0;
			binding.sjiDefaultPrice.setSettingText(quotePrice.priceType.priceTypeName);
		} else {
			company.companyTagId = quotePrice.customerTag.tagId;
			binding.sjiDefaultPrice.setSettingText(quotePrice.customerTag.tagName);
		}
	}

	/**
	 * Same handling as onNewPriceSelected, wired to the dialog built for edit mode.
	 */
	private void onEditPriceSelected(int index, QuotePrice quotePrice) {
		if (quotePrice.customerTag == null) {
			company.defaultPriceType = quotePrice.priceType.index;
			company.companyTagId = 0;
			binding.sjiDefaultPrice.setSettingText(quotePrice.priceType.priceTypeName);
		} else {
			company.companyTagId = quotePrice.customerTag.tagId;
			binding.sjiDefaultPrice.setSettingText(quotePrice.customerTag.tagName);
		}
	}

	/**
	 * In create mode the name is prefilled from the customer's company name, the cloud switch
	 * starts on, and must-pay follows bit 512 of cloudStoreFlag (e.g. 0x200 checks it). In edit
	 * mode all fields come from company, the cloud switch from status bit 8 and must-pay from bit
	 * 0x40.
	 */
	private void bindCompanyInfo() {
		if (company.companyId == 0) {
			binding.topBar.setTitle(R.string.add_company);
			binding.setName.getEditText().setText(TextUtils.isEmpty(customer.customerEntity.companyName) ? "" : customer.customerEntity.companyName);
			binding.tvDelete.setVisibility(View.GONE);
			binding.scCloudOpen.setChecked(true);
			refreshArea();
			binding.scMustPay.setChecked((DIProvider.getShopManager().getSaleManager().getCorporationSetting().cloudStoreFlag & 512) != 0);
		} else {
			binding.topBar.setTitle(R.string.edit_company);
			binding.tvDelete.setVisibility(View.VISIBLE);
			binding.setName.getEditText().setText(company.companyName);
			binding.setAdmin.getEditText().setText(company.companyManagerName);
			binding.seiPhone.getEditText().setText(company.companyManagerPhone);
			binding.seiAddress.getEditText().setText(company.address);
			refreshArea();
			binding.scCloudOpen.setChecked((company.companyStatus & 8) != 0);
			binding.scMustPay.setChecked((company.companyStatus & 0x40) != 0);
		}
		KeyboardUtils.moveCursorToEnd(binding.setName.getEditText());
	}

	@Override
	protected void initData() {
		super.initData();
		// A missing "customer_company" extra means create mode; the new company is linked to the
		// passed customer through createCustomerId.
		company = (CustomerCompany) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer_company"));
		if (company == null) {
			company = DataManager.getInstance().createCustomerCompany();
			customer = (Customer) SerializeUtils.deserialize(
					getIntent().getByteArrayExtra("customer"));
			company.createCustomerId = customer.customerEntity.customerId;
		} else {
			customerId = getIntent().getLongExtra("customer_id", 0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_area:
				SelectAreaDialogFragment fragment = new SelectAreaDialogFragment();
				// The last area picked in the picker is stored under "local.customer.add.address";
				// it is offered only when the company has no country, otherwise the picker opens
				// at the company's own area.
				Customer.Address address = DataManager.getInstance().loadObject("local.customer.add.address", Customer.Address.class, false);
				// 公司未设置地区时沿用上次选择的地区
				if (!TextUtils.isEmpty(company.country) || address == null) {
					address = new Customer.Address();
					address.country = company.country;
					address.province = company.province;
					address.city = company.city;
					address.district = company.district;
					address.countryId = company.countryId;
					address.provinceId = company.provinceId;
					address.cityId = company.cityId;
					address.districtId = company.districtId;
				}
				fragment.setAddress(address);
				fragment.setAddressListener(areaSelectListener);
				fragment.show(getSupportFragmentManager(), "address");
				break;
			case R.id.iv_delete:
				// Clearing sets every id to 0 and every name to empty; refreshArea then hides this
				// clear icon because the joined text is empty.
				company.countryId = 0;
				company.provinceId = 0;
				company.cityId = 0;
				company.districtId = 0;
				company.country = "";
				company.province = "";
				company.city = "";
				company.district = "";
				refreshArea();
				break;
			case R.id.tv_delete:
				showDeleteDialog();
				break;
			case R.id.sji_default_price:
				// Null when the price row is hidden, so a click does nothing.
				if (quotePriceDialog != null) {
					quotePriceDialog.show();
				}
				break;
			case R.id.sji_cloud_order_address:
				showCloudOrderAddressDialog();
				break;
		}
	}

	/**
	 * A null selection is ignored; a real one is copied into company and saved under the same key
	 * that onClick reads, so the next new company starts from it.
	 */
	private SelectAreaDialogFragment.OnAddressSelectedListener areaSelectListener =
			new SelectAreaDialogFragment.OnAddressSelectedListener() {
				@Override
				public void onAddressSelected(Customer.Address selectedAddress,
						String displayAddress) {
					if (selectedAddress != null) {
						company.countryId = selectedAddress.countryId;
						company.country = selectedAddress.country;
						company.provinceId = selectedAddress.provinceId;
						company.province = selectedAddress.province;
						company.cityId = selectedAddress.cityId;
						company.city = selectedAddress.city;
						company.districtId = selectedAddress.districtId;
						company.district = selectedAddress.district;
						DataManager.getInstance().saveObject("local.customer.add.address", selectedAddress, false);
						refreshArea();
					}
				}
			};

	/**
	 * The clear icon's visibility follows the trimmed area text, so it shows exactly when at least
	 * one area name is non-blank.
	 */
	private void refreshArea() {
		binding.tvArea.setText(CodecUtil.joinNonEmpty(" ", new String[]{company.country, company.province, company.city,
				company.district}));
		if (TextUtils.isEmpty(binding.tvArea.getText().toString().trim())) {
			binding.ivDelete.setVisibility(View.GONE);
		} else {
			binding.ivDelete.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Items are rebuilt on every open so the selected mark matches the current
	 * cloudOrderAddressType: id 0 is the input address, id 1 the customer default address.
	 */
	private void showCloudOrderAddressDialog() {
		if (cloudOrderAddressDialog == null) {
			List<SimpleSelectBean> data = new ArrayList<SimpleSelectBean>();
			data.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address), 0L, company.cloudOrderAddressType == 0));
			data.add(new SimpleSelectBean(getString(R.string.customer_default_address), 1L, company.cloudOrderAddressType == 1));
			cloudOrderAddressDialog =
					new BottomListDialog<SimpleSelectBean>(hostActivity, data, getString(R.string.new_cloud_default_order_address), R.style.BottomDialog);
			cloudOrderAddressDialog.setOnItemSelectListener(this::onCloudOrderAddressSelected);
		} else {
			List<SimpleSelectBean> data = new ArrayList<SimpleSelectBean>();
			data.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address), 0L, company.cloudOrderAddressType == 0));
			data.add(new SimpleSelectBean(getString(R.string.customer_default_address), 1L, company.cloudOrderAddressType == 1));
			cloudOrderAddressDialog.setItems(data);
		}
		cloudOrderAddressDialog.show();
	}

	/**
	 * For a new company, choosing the customer default address (id 1) is refused with a hint when
	 * the customer has no address. In edit mode customer is null and the check is skipped by the
	 * companyId test first.
	 */
	private void onCloudOrderAddressSelected(int pos, SimpleSelectBean bean) {
		if (company.companyId == 0 && bean.id.intValue() == 1 && TextUtils.isEmpty(customer.getAddress())) {
			showToastRes(R.string.company_change_cloud_order_address_hint);
		} else {
			company.cloudOrderAddressType = bean.id.intValue();
			binding.sjiCloudOrderAddress.setSettingText(bean.title);
		}
	}

	/**
	 * The delete button is shown only in edit mode, so companyId and customerId here come from the
	 * intent.
	 */
	private void showDeleteDialog() {
		TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder().setTitle(getString(R.string.delete_company_hint)).setConfirmText(getString(R.string.confirm_delete)).build(hostActivity);
		dialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonDialogListener() {
			@Override
			public void onCancelClick(View v) {
			}

			@Override
			public void onConfirmClick(View v) {
				mPresenter.removeCompanyMember(company.companyId, customerId);
			}
		});
		dialog.show();
	}

	/**
	 * An empty trimmed name stops the save before anything is written. Otherwise form values and
	 * both switch bits go straight into company, status bit 8 from the cloud switch and 0x40 from
	 * must-pay.
	 */
	private void saveNewCompany() {
		String companyName = binding.setName.getEditText().getText().toString().trim();
		if (TextUtils.isEmpty(companyName)) {
			showMessage(getString(R.string.please_input_company_name));
			return;
		}
		company.companyName = companyName;
		company.companyManagerName = binding.setAdmin.getEditText().getText().toString().trim();
		company.companyManagerPhone = binding.seiPhone.getEditText().getText().toString().trim();
		company.address = binding.seiAddress.getEditText().getText().toString().trim();
		if (binding.scCloudOpen.isChecked()) {
			company.companyStatus |= 8;
		} else {
			company.companyStatus &= ~8;
		}
		if (binding.scMustPay.isChecked()) {
			company.companyStatus |= 0x40;
		} else {
			company.companyStatus &= ~0x40;
		}
		mPresenter.saveCompany(company);
	}

	private void saveEditedCompany() {
		// Edits go into a deep copy, so company keeps its loaded name, admin and phone if
		// validation fails or the presenter rejects the save; fields already changed live
		// (address, area, price, must-pay) are carried in the copy.
		CustomerCompany modifyCompany = SerializeUtils.deepCopy(company);
		String companyName = binding.setName.getEditText().getText().toString().trim();
		if (TextUtils.isEmpty(companyName)) {
			showMessage(getString(R.string.please_input_company_name));
			return;
		}
		modifyCompany.companyName = companyName;
		modifyCompany.companyManagerName = binding.setAdmin.getEditText().getText().toString().trim();
		modifyCompany.companyManagerPhone = binding.seiPhone.getEditText().getText().toString().trim();
		modifyCompany.address = binding.seiAddress.getEditText().getText().toString().trim();
		if (binding.scCloudOpen.isChecked()) {
			modifyCompany.companyStatus |= 8;
		} else {
			modifyCompany.companyStatus &= ~8;
		}
		if (binding.scMustPay.isChecked()) {
			modifyCompany.companyStatus |= 0x40;
		} else {
			modifyCompany.companyStatus &= ~0x40;
		}
		mPresenter.saveCompanyToCustomer(modifyCompany, customerId);
	}

	@Override
	public void showPhoneLocation(PhoneLocation phoneLocation) {
		// Country id 0 counts as no result. The lookup fills only country, province and city and
		// clears district, and it never overwrites an area the user already set.
		if (phoneLocation != null && phoneLocation.countryId != 0) {
			if (TextUtils.isEmpty(binding.tvArea.getText().toString().trim())) {
				company.countryId = phoneLocation.countryId;
				company.country = phoneLocation.countryName;
				company.provinceId = phoneLocation.provinceId;
				company.province = phoneLocation.provinceName;
				company.cityId = phoneLocation.cityId;
				company.city = phoneLocation.cityName;
				company.districtId = 0;
				company.district = "";
				refreshArea();
			}
		}
	}

	@Override
	public void onCompanyCreated() {
		// Create and remove report RESULT_OK to the caller; onCompanyUpdated does not set a
		// result.
		setResult(RESULT_OK);
		showMessage(getString(R.string.add_company_success));
		onBackPressed();
	}

	@Override
	public void onCompanyUpdated() {
		showMessage(getString(R.string.edit_company_success));
		onBackPressed();
	}

	@Override
	public void onCompanyRemoved() {
		setResult(RESULT_OK);
		onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hardware confirm keys are handled only on devices ConfigUtils reports as supported;
		// there they run the same create/edit save as the top bar and consume the event.
		if (!ConfigUtils.DeviceChecker.isSupported()) {
			return super.onKeyDown(keyCode, event);
		}
		if (KeyCodeUtils.isConfirmKey(keyCode)) {
			if (company.companyId == 0) {
				saveNewCompany();
			} else {
				saveEditedCompany();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
