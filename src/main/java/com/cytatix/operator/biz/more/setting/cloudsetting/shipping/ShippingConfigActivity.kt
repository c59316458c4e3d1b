/*
 * Edits a shipping fee rule with three modes, where feeType 0, 1 and 2 map to the no-shipping,
 * fixed and free-threshold rows. The presenter loads the stored config into showConfig, which
 * copies it into the one ShippingConfig this activity owns. Row clicks, the amount dialogs and
 * refreshUi all read and write that object. Each amount appears as a tappable span inside its row
 * text and opens an InputDialog that parses, checks and stores the value before redrawing. The top
 * bar's right button validates the current mode and sends the object to the presenter, and
 * onConfigSaved closes the screen with RESULT_OK.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.shipping

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.core.view.setVisibleOrInvisible
import com.cytatix.operator.R
import com.cytatix.operator.databinding.ActivityShippingConfigBinding
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.ShippingConfig
import com.cytatix.operator.utils.DeviceUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberParser
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.widget.InputDialog
import javax.inject.Inject

class ShippingConfigActivity :
  Hilt_ShippingConfigActivity<ActivityShippingConfigBinding, ShippingPresenter>(),
  ShippingConfigView,
  View.OnClickListener {
  companion object {
    @JvmStatic
    fun newIntent(context: Context): Intent = Intent(context, ShippingConfigActivity::class.java)
  }

  @Inject
  lateinit var shippingConfigPresenter: ShippingPresenter

  @Inject
  lateinit var shippingManager: SessionManager

  /**
   * One instance for the screen's life: showConfig copies loaded fields into it, and every edit
   * and the final save use this same object.
   */
  private val shippingConfig = ShippingConfig()

  private fun validateAndSave() {
    // Mode 0 needs no amounts. Modes 1 and 2 need a baseFee of zero or more, and null is treated
    // as -1 so a missing fee also fails. Mode 2 also needs a freeThreshold. For example, feeType 2
    // with baseFee 5.0 and no threshold stops at the threshold message.
    when (shippingConfig.feeType) {
      null -> {
        showMessage(getString(R.string.please_select_shipping_type))
        return
      }
      1, 2 -> {
        if ((shippingConfig.baseFee ?: -1.0) < 0.0) {
          showMessage(getString(R.string.please_input_valid_base_fee))
          return
        }
      }
    }
    if (shippingConfig.feeType == 2) {
      if ((shippingConfig.freeThreshold ?: -1.0) < 0.0) {
        showMessage(getString(R.string.please_input_valid_free_threshold))
        return
      }
    }

    shippingConfigPresenter.saveShippingConfig(shippingConfig)
  }

  private fun showFixedFeeDialog() {
    // Fixed mode and the base fee in free-threshold mode both edit baseFee, so a value set here
    // also shows in the free-threshold text.
    InputDialog.builder(this)
      .setTitle(getString(R.string.fixed_shipping))
      .setHint(getString(R.string.please_input_shipping_fee))
      .setContent(NumberFormatUtils.formatForInput(shippingConfig.baseFee, screenWidth))
      .setAutoShowKeyboard(!DeviceUtils.FeatureFlags.isEnabled())
      .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
      .setOnRejectedListener { dialog, output ->
        try {
          // The dialog stays open on a negative or unparsable entry and shows a message; only a
          // valid value is stored, redrawn and dismissed.
          val fee = NumberParser.parseDouble(output)
          if (fee < 0) {
            showMessage(getString(R.string.please_input_valid_shipping_fee))
            return@setOnRejectedListener
          }
          shippingConfig.baseFee = fee
          refreshUi()
          dialog.dismiss()
        } catch (e: NumberFormatException) {
          showMessage(getString(R.string.please_input_valid_shipping_fee))
        }
      }.build().also {
        // The filter is set after build because it needs the built dialog's editText; all three
        // dialogs pass the same 8 and screenWidth arguments.
        TextInputHelper.setDecimalInputFilter(it.editText, 8, screenWidth)
      }.show()
  }

  private fun showFreeThresholdDialog() {
    // Same flow as showFixedFeeDialog, but it writes freeThreshold.
    InputDialog.builder(this)
      .setTitle(getString(R.string.free_shipping_threshold))
      .setHint(getString(R.string.please_input_free_shipping_threshold))
      .setContent(NumberFormatUtils.formatForInput(shippingConfig.freeThreshold, screenWidth))
      .setAutoShowKeyboard(!DeviceUtils.FeatureFlags.isEnabled())
      .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
      .setOnRejectedListener { dialog, output ->
        try {
          val threshold = NumberParser.parseDouble(output)
          if (threshold < 0) {
            showMessage(getString(R.string.please_input_valid_free_threshold))
            return@setOnRejectedListener
          }
          shippingConfig.freeThreshold = threshold
          refreshUi()
          dialog.dismiss()
        } catch (e: NumberFormatException) {
          showMessage(getString(R.string.please_input_valid_free_threshold))
        }
      }.build().also {
        TextInputHelper.setDecimalInputFilter(it.editText, 8, screenWidth)
      }.show()
  }

  private fun showBaseFeeDialog() {
    // Opened from the base fee span in the free-threshold text; it writes the same baseFee field
    // as showFixedFeeDialog.
    InputDialog.builder(this)
      .setTitle(getString(R.string.base_shipping_fee))
      .setHint(getString(R.string.please_input_shipping_fee))
      .setContent(NumberFormatUtils.formatForInput(shippingConfig.baseFee, screenWidth))
      .setAutoShowKeyboard(!DeviceUtils.FeatureFlags.isEnabled())
      .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
      .setOnRejectedListener { dialog, output ->
        try {
          val fee = NumberParser.parseDouble(output)
          if (fee < 0) {
            showMessage(getString(R.string.please_input_valid_shipping_fee))
            return@setOnRejectedListener
          }
          shippingConfig.baseFee = fee
          refreshUi()
          dialog.dismiss()
        } catch (e: NumberFormatException) {
          showMessage(getString(R.string.please_input_valid_shipping_fee))
        }
      }.build().also {
        TextInputHelper.setDecimalInputFilter(it.editText, 8, screenWidth)
      }.show()
  }

  private fun renderFixedShippingText() {
    val prefix = getString(R.string.fixed_shipping_prefix)
    // Only the amount is bold and clickable. If the prefix is 6 characters long and the amount is
    // "10.00", both spans cover indexes 6 to 11.
    val amount = NumberFormatUtils.formatForDisplay(shippingConfig.baseFee, screenWidth)
    val fullText = prefix + amount
    val spannable = SpannableStringBuilder(fullText)
    val prefixLength = prefix.length
    val amountEndIndex = fullText.length
    spannable.setSpan(
      StyleSpan(Typeface.BOLD),
      prefixLength,
      amountEndIndex,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    val linkColor = ContextCompat.getColor(this, R.color.color_EC2121)
    // linkColor is read once per render and is drawn with an underline, so the amount looks like a
    // link.
    val amountClickableSpan = object : ClickableSpan() {
      override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor
        ds.isUnderlineText = true
      }

      override fun onClick(widget: View) {
        showFixedFeeDialog()
      }
    }

    spannable.setSpan(
      amountClickableSpan,
      prefixLength,
      amountEndIndex,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan, so the amount
    // would not open the dialog.
    binding.tvFixedShippingValue.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    binding.tvFixedShippingValue.text = spannable
  }

  private fun renderFreeThresholdText() {
    val prefixText = getString(R.string.free_threshold_prefix)
    val baseFeeText = NumberFormatUtils.formatForDisplay(shippingConfig.baseFee, screenWidth)
    val middleText = getString(R.string.free_threshold_mid)
    val thresholdText = NumberFormatUtils.formatForDisplay(shippingConfig.freeThreshold, screenWidth)
    val suffixText = getString(R.string.free_threshold_suffix)
    val fullText = prefixText + baseFeeText + middleText + thresholdText + suffixText

    val spannable = SpannableStringBuilder(fullText)
    // The offsets follow the concatenation order. With lengths 4, 4, 5 and 5 for the prefix, base
    // fee, middle and threshold, the base fee spans 4 to 8 and the threshold spans 13 to 18.
    val baseFeeStart = prefixText.length
    val baseFeeEnd = baseFeeStart + baseFeeText.length
    val thresholdStart = baseFeeEnd + middleText.length
    val thresholdEnd = thresholdStart + thresholdText.length
    val linkColor = ContextCompat.getColor(this, R.color.color_EC2121)
    spannable.setSpan(
      StyleSpan(Typeface.BOLD),
      baseFeeStart,
      baseFeeEnd,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
      object : ClickableSpan() {
        override fun updateDrawState(ds: android.text.TextPaint) {
          ds.color = linkColor
          ds.isUnderlineText = true
        }

        override fun onClick(widget: View) {
          showBaseFeeDialog()
        }
      },
      baseFeeStart,
      baseFeeEnd,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
      StyleSpan(Typeface.BOLD),
      thresholdStart,
      thresholdEnd,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
      object : ClickableSpan() {
        override fun updateDrawState(ds: android.text.TextPaint) {
          ds.color = linkColor
          ds.isUnderlineText = true
        }

        override fun onClick(widget: View) {
          showFreeThresholdDialog()
        }
      },
      thresholdStart,
      thresholdEnd,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    binding.tvFreeThresholdValue.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    binding.tvFreeThresholdValue.text = spannable
  }

  private fun refreshUi() {
    // Only the icon for the current mode is visible; a null feeType, as before loading, makes all
    // three invisible.
    binding.ivNoShipping.setVisibleOrInvisible(shippingConfig.feeType == 0)
    binding.ivFixedShipping.setVisibleOrInvisible(shippingConfig.feeType == 1)
    binding.ivFreeThreshold.setVisibleOrInvisible(shippingConfig.feeType == 2)

    // Both texts are redrawn in every mode, so the amounts stay current after any dialog edit or
    // load.
    renderFixedShippingText()
    renderFreeThresholdText()
  }

  override fun onConfigSaved() {
    setResult(Activity.RESULT_OK)
    finish()
  }

  override fun afterInit() {
    setClickListeners(
      this,
      binding.rlNoShipping,
      binding.rlFixedShipping,
      binding.rlFreeThreshold
    )
  }

  /**
   * Copying field by field keeps the activity's own instance, which is the one later validated and
   * saved.
   */
  override fun showConfig(config: ShippingConfig) {
    shippingConfig.corpId = config.corpId
    shippingConfig.feeType = config.feeType
    shippingConfig.baseFee = config.baseFee
    shippingConfig.freeThreshold = config.freeThreshold
    refreshUi()
  }

  override fun onClick(view: View?) {
    // Choosing a row only changes feeType; entered amounts are kept, so switching back shows them
    // again.
    when (view?.id) {
      R.id.rl_no_shipping -> {
        shippingConfig.feeType = 0
        refreshUi()
      }
      R.id.rl_fixed_shipping -> {
        shippingConfig.feeType = 1
        refreshUi()
      }
      R.id.rl_free_threshold -> {
        shippingConfig.feeType = 2
        refreshUi()
      }
    }
  }

  override fun initViews() {
    binding.topBar.setRightOnClickListener {
      validateAndSave()
    }
  }

  override fun initData() {
    shippingConfigPresenter.loadShippingConfig()
  }

  override fun createBinding(): ActivityShippingConfigBinding = ActivityShippingConfigBinding.inflate(layoutInflater)

  override fun createPresenter(): ShippingPresenter = shippingConfigPresenter
}
