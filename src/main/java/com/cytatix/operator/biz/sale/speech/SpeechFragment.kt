/*
 * Shows a full-screen bottom sheet that runs iFlytek cloud dictation and forwards every
 * recognition result to the injected VoiceProductPresenter. onPreInit creates the recognizer and
 * applies its parameters, most of them read from the "com.iflytek.setting" preferences with
 * defaults. onPostInit starts listening, and onDestroyView stops, cancels and destroys the
 * recognizer. Init or recognition errors show a toast and dismiss the sheet. The presenter calls
 * back through SpeechView, and repeat draft orders are shown through a lazily created coordinator
 * whose callbacks resume or pause the presenter's order check.
 */
package com.cytatix.operator.biz.sale.speech

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.iflytek.cloud.ErrorCode
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.cytatix.operator.R
import com.cytatix.operator.common.order.RepeatDraftOrderDialogCoordinator
import com.cytatix.operator.databinding.FragmentSpeechBinding
import com.cytatix.operator.remote.model.response.RepeatDraftOrderResp
import dagger.hilt.android.AndroidEntryPoint
import app.logger.AppLog
import voice.SpeechView
import voice.VoiceProductPresenter
import javax.inject.Inject

@AndroidEntryPoint
class SpeechFragment : Hilt_SpeechFragment<FragmentSpeechBinding, VoiceProductPresenter>(), SpeechView {

    companion object {
        private const val TAG = "SpeechFragment"
    }

    @Inject
    lateinit var speechPresenter: VoiceProductPresenter

    /**
     * Created on the first repeat draft order list and released in onDestroyView.
     */
    private var orderDialogCoordinator: RepeatDraftOrderDialogCoordinator? = null

    private lateinit var mSharedPreferences: SharedPreferences

    /**
     * 引擎类型
     */
    private val engineType: String = SpeechConstant.TYPE_CLOUD

    /**
     * 结果类型
     */
    private val resultType: String = "json"

    /**
     * 语言
     */
    private val language: String = "zh_cn"

    /**
     * 初始化监听器。
     */
    private val mInitListener: InitListener = InitListener { code ->
        AppLog.logInfo(TAG, "SpeechRecognizer init() code = $code")
        // Any code other than SUCCESS shows the code in a toast and closes the sheet.
        if (code != ErrorCode.SUCCESS) {
            showToastMessage("初始化失败，错误码：$code")
            dismiss()
        }
    }

    private val recognizerListener: RecognizerListener = object : RecognizerListener {
        override fun onVolumeChanged(volume: Int, data: ByteArray) {

        }

        override fun onBeginOfSpeech() {

        }

        override fun onEndOfSpeech() {

        }

        // Every result, partial or last, goes to the presenter; isLast only adds a log line.
        override fun onResult(results: RecognizerResult, isLast: Boolean) {
            AppLog.logInfo(TAG, results.resultString)

            if (isLast) {
                AppLog.logInfo(TAG, "onResult 结束")
            }
            createPresenter().onVoiceResult(results)
        }

        // Any recognition error shows its plain description and then closes the sheet.
        override fun onError(error: SpeechError) {
            AppLog.logError(TAG, "onError ${error.getPlainDescription(true)}")
            showToastMessage(error.getPlainDescription(true))
            dismiss()
        }


        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
        }
    }

    /**
     * 听写
     */
    private lateinit var mIat: SpeechRecognizer

    /**
     * mIat and mSharedPreferences must both exist before setParam, which reads them.
     */
    override fun onPreInit() {
        super.onPreInit()
        mIat = SpeechRecognizer.createRecognizer(requireContext(), mInitListener)
        mSharedPreferences = requireContext().getSharedPreferences("com.iflytek.setting", Context.MODE_PRIVATE)
        setParam()
    }

    /**
     * 参数设置
     */
    private fun setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null)
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, engineType)
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, resultType)

        // language is fixed to zh_cn here, so the else branch is never taken.
        if (language == "zh_cn") {
            // The accent comes from preferences and falls back to mandarin.
            val lag = mSharedPreferences.getString("iat_language_preference", "mandarin")
            Log.e(TAG, "language = $language")
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn")
            // 设置语言区域
            mIat.setParameter(SpeechConstant.ACCENT, lag)
        } else {
            mIat.setParameter(SpeechConstant.LANGUAGE, language)
        }
        // Reads back the language parameter now in effect and logs it at error level.
        AppLog.logError(TAG, "last language:" + mIat.getParameter(SpeechConstant.LANGUAGE))

        // 设置语音前端点
        mIat.setParameter(SpeechConstant.VAD_BOS, mSharedPreferences.getString("iat_vadbos_preference", "4000"))

        // 设置语音后端点
        mIat.setParameter(SpeechConstant.VAD_EOS, mSharedPreferences.getString("iat_vadeos_preference", "1500"))

        // 设置标点符号
        mIat.setParameter(SpeechConstant.ASR_PTT, mSharedPreferences.getString("iat_punc_preference", "1"))

        // 设置音频保存格式和路径
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav")
        // getExternalFilesDir can return null when shared storage is unavailable, and then no
        // audio save path is set.
        if (requireContext().getExternalFilesDir("msc") != null) {
            mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, requireContext().getExternalFilesDir("msc")!!.absolutePath + "/iat.wav")
        }

        mIat.setParameter(SpeechConstant.NUNUM, "1")

        // Set after the preference-based ASR_PTT above, so "0" is the value in effect.
        mIat.setParameter(SpeechConstant.ASR_PTT, "0")
    }

    /**
     * Gives the dialog no title bar and no padding, full-screen size anchored to the bottom, the
     * bottom slide animation, an always hidden keyboard and a transparent background.
     */
    private fun setupDialogWindow() {
        val dialog = dialog ?: return
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.BOTTOM
            lp.windowAnimations = R.style.BottomDialogAnimation
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            window.attributes = lp
            window.setBackgroundDrawable(ColorDrawable())
        }
    }

    override fun initViews() {

    }

    override fun onPostInit() {
        super.onPostInit()
        binding.vEmpty.setOnClickListener { dismiss() }
        binding.vUserWord.setOnClickListener {

        }
        // Listening starts once the views are set up; a failed start only shows a toast and leaves
        // the sheet open.
        val ret = mIat.startListening(recognizerListener)
        if (ret != ErrorCode.SUCCESS) {
            showToastMessage("听写失败,错误码：$ret")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Called before super so the title feature is requested before content is added.
        setupDialogWindow()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Any open draft order dialog is dismissed first, then the recognizer is stopped, cancelled
     * and destroyed; mIat cannot be used after this.
     */
    override fun onDestroyView() {
        orderDialogCoordinator?.dismissDialog()
        orderDialogCoordinator = null
        super.onDestroyView()
        mIat.stopListening()
        mIat.cancel()
        mIat.destroy()
        hideKeyboard()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentSpeechBinding {
        return FragmentSpeechBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(): VoiceProductPresenter {
        return speechPresenter
    }

    override fun showSpeechResult(result: String) {

    }

    override fun showRepeatDraftOrders(orderList: List<RepeatDraftOrderResp.RepeatDraftOrder>) {
        if (orderDialogCoordinator == null) {
            orderDialogCoordinator = RepeatDraftOrderDialogCoordinator(requireContext())
        }
        // The first lambda resumes and the second pauses the presenter's order check; the
        // coordinator decides which dialog event triggers each.
        orderDialogCoordinator!!.show(orderList, { createPresenter().resumeOrderCheck() }, {
            createPresenter().pauseOrderCheck()
        })
    }
}
