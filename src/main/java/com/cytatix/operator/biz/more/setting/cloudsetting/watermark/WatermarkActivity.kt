/*
 * Edits the product image watermark text, shows it in a live preview and saves it through
 * WatermarkPresenter. afterInit sets up a text watcher, the clear button and a focus listener,
 * then fills the field from the corporation setting. The save button is set up in initViews, and
 * the screen closes with RESULT_OK once the save succeeds. The clear icon shows only while the
 * field has focus and holds text.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.watermark

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.cytatix.operator.databinding.ActivityWatermarkSettingBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.widget.SimpleTextWatcher
import javax.inject.Inject

/**
 * @describe：设置商品图片水印
 */

class WatermarkActivity : Hilt_WatermarkActivity<ActivityWatermarkSettingBinding, WatermarkPresenter>(), WatermarkView  {

    /**
     * Mirrors the field's focus, because the text watcher has no focus argument to read.
     */
    private var focused: Boolean = false

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, WatermarkActivity::class.java)
        }
    }

    @Inject
    lateinit var watermarkPresenter: WatermarkPresenter

    @Inject
    lateinit var corporationManager: CorporationManager


    override fun afterInit() {
        // Registered before the saved watermark is written into the field, so that setText also
        // fills the preview.
        binding.etWatermark.addTextChangedListener(object: SimpleTextWatcher(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvWatermark.text = s.toString()
                // Empty text or no focus hides the icon; e.g. the setText at load runs while
                // focused is false, so the icon stays hidden.
                binding.ivDelete.visibility = if(TextUtils.isEmpty(s.toString()) || !focused) View.GONE else View.VISIBLE
            }
        })

        binding.ivDelete.setOnClickListener {
            // Clearing also goes through the watcher, which empties the preview and hides the
            // icon.
            binding.etWatermark.setText("")
        }

        val corporationSetting = corporationManager.getCorporationSetting2()
        // An empty saved watermark leaves the field unchanged.
        if(!TextUtils.isEmpty(corporationSetting.productImageWatermark)) {
            binding.etWatermark.setText(corporationSetting.productImageWatermark)
        }

        binding.etWatermark.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            focused = hasFocus
            if(!hasFocus){
                binding.ivDelete.visibility = View.GONE
            }else{
                // Regaining focus shows the icon only if the field has text.
                if(!TextUtils.isEmpty(binding.etWatermark.text)){
                    binding.ivDelete.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun onWatermarkSaved() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun initViews() {
        binding.topBar.setRightOnClickListener {
            // The text is trimmed first, so input made only of spaces is sent as an empty
            // watermark.
            watermarkPresenter.saveWatermark(binding.etWatermark.text.toString().trim())
        }
    }

    override fun createBinding() = ActivityWatermarkSettingBinding.inflate(layoutInflater)

    override fun createPresenter() = watermarkPresenter
}
