/*
 * Lets the user pick a customer from the embedded customer-list fragment, titled either for
 * merging or for adding a related member. The user can filter that list by search text. The search
 * row and the top bar take turns being visible. The search button, or a key press that yields a
 * character while the box is empty, shows the search row; the back button restores the top bar and
 * clears the text. Each text change in the search box becomes the fragment's search text.
 */
package com.cytatix.operator.biz.customer.merge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.CustomerListFragment;
import com.cytatix.operator.databinding.ActivityChooseMergeCustomerBinding;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;

public class ChooseMergeCustomerActivity extends ChooseMergeCustomerComponentActivity<ActivityChooseMergeCustomerBinding> {
	private CustomerListFragment customerListFragment;

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Example: a key that yields a non-empty string starts a search only while the box is
		// empty. Once text is present, key-ups fall through to the default handling.
		String key = KeyCodeUtils.keyCodeToString(keyCode);
		if (!TextUtils.isEmpty(key) && TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
			binding.llSearch.setVisibility(View.VISIBLE);
			binding.topBar.setVisibility(View.GONE);
			binding.cetSearch.setText(key);
			// Places the cursor after the seeded character so further typing appends to it.
			KeyboardUtils.moveCursorToEnd(binding.cetSearch);
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void initViews() {
		customerListFragment = (CustomerListFragment) getSupportFragmentManager().findFragmentById(R.id.customer_list_fragment);
		/**
		 * 如果是选择需要合并的客户
		 */
		if (getIntent().getBooleanExtra("choose_merge_customer",  false)){
			binding.topBar.setTitle(R.string.choose_merge_customer);
		}else {
			binding.topBar.setTitle(R.string.add_relevance_member);
		}

	}

	@Override
	protected void afterInit() {
		binding.topBar.getRightRelativeLayout().setOnClickListener(this::onSearchClicked);

		binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Passes the whole current text, not just the changed range, so the fragment
				// always filters by the full query.
				customerListFragment.setSearchText(s.toString());
			}
		});
		binding.cetSearch.setOnClearListener(this::onSearchCleared);

		binding.ivBack.setOnClickListener(this::onBackClicked);

	}

	private void onSearchCleared() {
		KeyboardUtils.hideSoftInput(binding.cetSearch);
	}

	/**
	 * 搜索
	 */
	private void onSearchClicked(View view) {
		binding.llSearch.setVisibility(View.VISIBLE);
		binding.topBar.setVisibility(View.GONE);
		KeyboardUtils.showSoftKeyboard(binding.cetSearch);


	}

	/**
	 * 返回
	 */
	private void onBackClicked(View view) {
		binding.llSearch.setVisibility(View.GONE);
		binding.topBar.setVisibility(View.VISIBLE);

		// Skips setText when the box is already empty, so no extra text-change event reaches the
		// fragment.
		if (binding.cetSearch.getText() == null || !TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
			binding.cetSearch.setText("");
		}
		KeyboardUtils.hideSoftInput(binding.cetSearch);
	}

	@Override
	protected ActivityChooseMergeCustomerBinding createBinding() {
		return ActivityChooseMergeCustomerBinding.inflate(getLayoutInflater());
	}
}
