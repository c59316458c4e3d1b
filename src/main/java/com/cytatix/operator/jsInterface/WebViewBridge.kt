/*
 * Exposes methods to JavaScript running in a fragment's WebView so the page can go back, close its
 * screen, read session and environment data as JSON, keep key/value pairs, scan codes, save or
 * download media and open native screens. Calls arrive on a WebView binder thread, so methods that
 * touch views or the activity first hop to the main thread through TaskDispatcher.runOnMain. Data
 * goes back to the page either as a return value or by evaluating a page function on the same
 * WebView, such as getScanValue, app.refreshData or app.setCustomerCategory. open parses a page
 * key and its params, builds a Customer when one is supplied and hands off to routePage, which
 * chooses the target activity. Payment runs as a chain: openPayment, startPayment, sendMiniScene,
 * PaymentCallback, and then either a WeChat mini program or a QR code shown in a dialog.
 */
package com.cytatix.operator.jsInterface

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import app.callback.Callback
import app.callback.TaskDispatcher
import app.config.AppConfig
import app.logger.AppLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseActivity
import com.cytatix.operator.base.BaseFragment
import com.cytatix.operator.base.KpWebViewActivity
import com.cytatix.operator.biz.DrawerMenuFragment
import com.cytatix.operator.biz.WarehouseActivity
import com.cytatix.operator.biz.album.MallActivity
import com.cytatix.operator.biz.customer.balance.CustomerBalanceActivity
import com.cytatix.operator.biz.customer.category.CustomerCategoryActivity
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivity
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyActivity
import com.cytatix.operator.biz.customer.debtflow.DebtFlowActivity
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity
import com.cytatix.operator.biz.customer.historyorder.HistoryOrderActivity
import com.cytatix.operator.biz.customer.merge.ChooseMergeCustomerActivity
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity
import com.cytatix.operator.biz.customer.settle.SettleRecordActivity
import com.cytatix.operator.biz.more.setting.corporation.CorporationInfoActivity
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity
import com.cytatix.operator.biz.point.PointRuleListActivity
import com.cytatix.operator.biz.point.detail.PointDetailActivity
import com.cytatix.operator.biz.print.PrintSettingHelper
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity
import com.cytatix.operator.biz.product.list.ProductListActivity
import com.cytatix.operator.biz.sale.SaleActivity
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity
import com.cytatix.operator.common.imagepicker.ProductSkuImagePreviewActivity
import com.cytatix.operator.common.scan.QrCodeManager
import com.cytatix.operator.entity.MediaBean
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.FileUploadManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.manager.ManagerRegistry
import com.cytatix.operator.pojo.CorporationSimplify
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.pojo.CustomerCategory
import com.cytatix.operator.pojo.DownMediaBean
import com.cytatix.operator.pojo.KpMiniSceneReq
import com.cytatix.operator.pojo.WebViewBaseEntity
import com.cytatix.operator.utils.AuthorityUtils
import com.cytatix.operator.utils.CodecUtil
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.FileManager
import com.cytatix.operator.utils.JsonHelper
import com.cytatix.operator.utils.KpActivityManager
import com.cytatix.operator.utils.LanguageUtils
import com.cytatix.operator.utils.MediaDownloader
import com.cytatix.operator.utils.SpUtil
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.OpenPayMiniProgramDialog

import org.json.JSONObject

import wechat.WeChatApi

/**
 * The WebView may be null. In that case every JavaScript evaluation, reload and back step below is
 * skipped through the safe calls, and tryGoBack returns false.
 */
class WebViewBridge(private val fragment: BaseFragment, private val webView: WebView?) {

  /**
   * Returns true only when the WebView exists and has history to step back into. On false the
   * caller decides what to do instead, for example finish the screen.
   */
  fun tryGoBack(): Boolean {
    if (webView?.canGoBack() == true) {
      webView.goBack()
      return true
    }
    return false
  }

  @JavascriptInterface
  fun back() {
    // WebView methods must run on the UI thread, and JavaScript interface calls arrive on a
    // background thread, so this hop is required before canGoBack or goBack.
    TaskDispatcher.getInstance().runOnMain {
      if (!tryGoBack()) {
        // With no history left, a back request from the page's first screen closes the hosting
        // activity.
        fragment.requireActivity().finish()
      }
    }
  }


  @JavascriptInterface
  fun isWXAppInstalled(): Boolean {
    // Only reads state, so it answers the page synchronously without switching threads.
    return WeChatApi.getInstance().isWxInstalled
  }

  @JavascriptInterface
  fun saveToAlbum(base64: String) {
    TaskDispatcher.getInstance().runOnMain {
      try {
        // Strips only the PNG data-URL prefix. A string with any other prefix goes to the decoder
        // unchanged.
        val bitmap = FileManager.decodeBase64ToBitmap(base64.replace("data:image/png;base64,", ""))
        FileManager.saveBitmapQuick(fragment.requireActivity(), bitmap)
      } catch (e: Exception) {
        // Any failure, whether decoding or saving, is logged and its message is shown as a toast.
        // Nothing is returned to the page.
        AppLog.logException(e)
        fragment.showToastMessage(e.message)
      }
    }
  }
  /**
   * The TypeToken subclass keeps the full generic List<DownMediaBean> type at runtime, so fromJson
   * can build typed elements from a JSON array.
   */
  class DownMediaListType : TypeToken<List<DownMediaBean>>() {}

  @JavascriptInterface
  fun downloadMedia(mediaList: String) {
    TaskDispatcher.getInstance().runOnMain {
      try {
        val list: List<DownMediaBean> = JsonHelper.getInstance().fromJson(mediaList, DownMediaListType().type)
        // An empty array starts no download. Malformed JSON goes to the catch below and is only
        // logged.
        if (list.isNotEmpty()) {
          val activity = fragment.requireActivity()
          MediaDownloader.downloadMedia(activity, list)
        }
      } catch (e: Exception) {
        Log.e("kpdev", "转换下载数据出错" + e.localizedMessage)
      }
    }
  }

  @JavascriptInterface
  fun setNotificationColor(navigationBarColor: String) {
    TaskDispatcher.getInstance().runOnMain {
      // isAdded is checked first because requireActivity throws when the fragment is detached.
      // Only a BaseActivity host offers the status-bar setters.
      if (fragment.isAdded && fragment.requireActivity() is BaseActivity) {
        val activity = fragment.requireActivity() as BaseActivity
        try {
          // A non-empty string is used as the bar colour with the flag false. An empty string, or
          // any exception while applying the colour, falls back to the white colour resource with
          // the flag true.
          if (navigationBarColor.isNotEmpty()) {
            activity.setStatusBarColorText(false, navigationBarColor)
          } else {
            activity.setStatusBarColorRes(true, R.color.white)
          }
        } catch (e: Exception) {
          activity.setStatusBarColorRes(true, R.color.white)
        }
      }
    }

  }

  @JavascriptInterface
  fun close() {
    TaskDispatcher.getInstance().runOnMain {
      fragment.requireActivity().finish()
    }
  }

  @JavascriptInterface
  fun call(phone: String) {
    // Example: "123456" becomes "tel:123456", while "tel:123456" is passed through unchanged.
    val number = if (!phone.startsWith("tel:")) "tel:$phone" else phone
    try {
      // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
      val intent = Intent(Intent.ACTION_DIAL)
      intent.data = Uri.parse(number)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      fragment.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      ToastUtils.showShortToast(R.string.current_not_dial)
    }
  }

  @JavascriptInterface
  fun getEnv(): String {
    // Builds a JSON object with the keys env, reqUrl and ossUrl. env falls back to "release" when
    // the preference is missing or null.
    val map = HashMap<String, String>()
    // This reads the same default preferences that setLocalStorage writes, so a page that stores
    // "build_type" changes the env value reported here.
    map["env"] = SpUtil.getDefaultPreferences().getString("build_type", "release") ?: "release"
    map["reqUrl"] = DIProvider.getApiManager().baseApiUrl
    map["ossUrl"] = FileUploadManager.getBaseUrl()
    return JsonHelper.getInstance().toJson(map)
  }

  @JavascriptInterface
  fun getAuth(): String {
    val sessionManager = SessionManager.getInstance()
    val staff = sessionManager.currentStaff
    val session = sessionManager.session
    val countryId = CorpSettingUtils.getCorpInfo().getCountryId()
    // The constructor arguments are positional, so reordering them changes which field the page
    // receives. The fixed null and 0 near the end are sent as they are.
    return JsonHelper.getInstance().toJson(WebViewBaseEntity(session.corpId.toString(),
      countryId.toString(),
      staff.staffId.toString(),
      staff.staffName,
      staff.staffAvatar,
      session.token,
      AppConfig.getInstance().targetApi,
      sessionManager.device.uuid,
      AppConfig.getInstance().flavor,
      LanguageUtils.getLanguage().toString(),
      AppConfig.getInstance().versionName,
      null,
      0,
      staff.role))
  }

  @JavascriptInterface
  fun updateToken() {
    // The null callback means the page gets no completion signal. To see a new token it has to
    // call getAuth again.
    SessionManager.getInstance().checkExchangeStatus(null)
  }

  @JavascriptInterface
  fun openDrawerMenu() {
    // Posts one OpenDrawerEvent for each of three activity classes in turn (MallActivity,
    // WarehouseActivity, SaleActivity), so the event carries each of these hosts.
    TaskDispatcher.getInstance().post(DrawerMenuFragment.OpenDrawerEvent(MallActivity::class.java, true))
    TaskDispatcher.getInstance().post(DrawerMenuFragment.OpenDrawerEvent(WarehouseActivity::class.java, true))
    TaskDispatcher.getInstance().post(DrawerMenuFragment.OpenDrawerEvent(SaleActivity::class.java, true))
  }

  @JavascriptInterface
  fun gotoCorpSetting() {
    TaskDispatcher.getInstance().runOnMain {
      val intent = Intent(fragment.requireActivity(), CorporationInfoActivity::class.java)
      // The settings screen is launched for a result. Only RESULT_OK makes the page reload its
      // data through refreshWebData; any other result leaves the page as it is.
      ActivityLauncher.forFragment(fragment).launch(intent) { result, data ->
        if (result == Activity.RESULT_OK) {
          refreshWebData()
        }
      }
    }
  }

  @JavascriptInterface
  fun systemShare(content: String) {
    // Runs on the calling binder thread, with no main-thread hop.
    ProductUtils.shareText(fragment.requireActivity(), content)
  }

  /**
   * Receives the scanner result. A null value, such as a cancelled scan, sends nothing to the
   * page.
   */
  fun onScanValue(value: String?) {
    if (value != null) {
      // passed as a quoted JS string literal so the scanned text cannot break out of the call
      val javascript = String.format("javascript:getScanValue(%s)", JSONObject.quote(value))
      webView?.evaluateJavascript(javascript, null)
    }
  }

  @JavascriptInterface
  fun scan() {
    TaskDispatcher.getInstance().runOnMain {
      // The scanned text comes back through this lambda and reaches the page's global getScanValue
      // function via onScanValue.
      QrCodeManager.startScanForResult(fragment.requireActivity()) { value -> onScanValue(value) }
    }
  }

  @JavascriptInterface
  fun setLocalStorage(key: String?, value: String?) {
    // apply() writes to disk asynchronously, but the in-memory preferences update right away, so a
    // following getLocalStorage already sees the value.
    SpUtil.getDefaultPreferences().edit().putString(key, value).apply()
  }

  @JavascriptInterface
  fun getLocalStorage(key: String?): String? {
    // An absent key returns null to the page.
    return SpUtil.getDefaultPreferences().getString(key, null)
  }

  fun refreshWebData() {
    // The page must define app.refreshData. The evaluation result is ignored.
    webView?.evaluateJavascript("javascript:app.refreshData()", null)
  }

  @JavascriptInterface
  fun pasteText(): String {
    return TextInputHelper.getClipboardText()
  }


  @JavascriptInterface
  fun openMiniPay(corpId: String, orderId: String) {
    TaskDispatcher.getInstance().runOnMain {
      // The list is built in this order: corporation id, order id, then the fixed value. Both
      // strings must be decimal integers for toLong to succeed.
      val list = ArrayList<Long>()
      list.add(corpId.toLong())
      list.add(orderId.toLong())
      list.add(20000003)
      // The encoded string from saleManager is passed to WeChat as the scene for the mini program.
      val encodeIds = DIProvider.getShopManager().saleManager.encodeIds(list)
      WeChatApi.getInstance().launchSceneProgram(encodeIds)
    }
  }


  @JavascriptInterface
  fun openWebview(data: String) {
    TaskDispatcher.getInstance().runOnMain {
      try {
        val jsonObject = JSONObject(data)
        var navigationBarColor: String? = null
        // navigationBarColor is optional. When the key is missing, the exception is logged and
        // null is passed on.
        try {
          navigationBarColor = jsonObject.getString("navigationBarColor")
        } catch (e: Exception) {
          AppLog.logException(e)
        }
        // A missing "url" or malformed JSON is caught by the outer handler, so nothing opens and
        // only a log entry is written.
        KpWebViewActivity.startWithJumpPage(fragment.requireContext(), jsonObject.getString("url"), navigationBarColor)
      } catch (e: Exception) {
        AppLog.logException(e)
      }
    }
  }

  @JavascriptInterface
  fun startPointDetailPage() {
    val activity = fragment.requireActivity()
    // Runs on the binder thread and passes null as the second argument.
    PointDetailActivity.start(activity, null)
  }

  @JavascriptInterface
  fun startPointRuleListPage() {
    val activity = fragment.requireActivity()
    PointRuleListActivity.start(activity)
  }

  @JavascriptInterface
  fun getStoreInfo(): String? {
    try {
      // Returns null when no sale manager exists, when there is no corporation, or when any
      // exception occurs. Otherwise it returns a CorporationSimplify serialized to JSON.
      if (ManagerRegistry.getInstance().saleManager != null) {
        val corporation = ManagerRegistry.getInstance().saleManager.corporation2

        if (corporation != null) {
          val corpName = corporation.corpName
          val image = corporation.corpLogo
          val provinceId = corporation.provinceId
          val cityId = corporation.cityId
          val districtId = corporation.districtId
          val city = corporation.city
          val district = corporation.district
          val province = corporation.province
          val address = corporation.corpAddress
          val adminPhone = corporation.adminPhone
          val corpId = corporation.corpId
          val staffId = SessionManager.getInstance().staffId
          val model = CorporationSimplify()
          model.corpName = corpName
          model.corpImage = image
          // The numeric ids are converted to strings, so the page receives them as JSON strings
          // rather than numbers.
          model.provinceId = provinceId.toString()
          model.cityId = cityId.toString()
          model.districtId = districtId.toString()
          model.cityName = city
          model.districtName = district
          model.provinceName = province
          model.address = address
          model.phone = adminPhone
          model.corpId = corpId.toString()
          model.staffId = staffId.toString()
          return JsonHelper.getInstance().toJson(model)
        }
      }
    } catch (e: Exception) {
      AppLog.logException(e)
    }
    return null
  }


  @JavascriptInterface
  fun customerUpdated(data: String) {
    try {
      val jsonObject = JSONObject(data)
      val type = jsonObject.getString("type")
      val customerId = jsonObject.getString("customerId")

      // The event starts with index 1. "delete" sets it to 3 and "update" to 2; any other type
      // keeps 1. Example: {"type":"delete","customerId":"42"} posts index 3 with customerId 42.
      val event = CorporationManager.CustomerEvent(1)
      if (type == "delete") {
        event.index = 3
      } else if (type == "update") {
        event.index = 2
      }
      // A non-numeric id throws here, as does a missing key earlier. The exception is logged and
      // no event is posted.
      event.customerId = customerId.toLong()
      TaskDispatcher.getInstance().post(event)
    } catch (e: Exception) {
      AppLog.logException(e)
    }
  }

  @JavascriptInterface
  fun showStockBar(data: Boolean) {
    TaskDispatcher.getInstance().runOnMain {
      val activity = fragment.requireActivity()
      // Only a WarehouseActivity host reacts. true shows the bottom bar and false removes it from
      // layout with GONE.
      if (activity is WarehouseActivity) {
        activity.setBottomVisibility(if (data) View.VISIBLE else View.GONE)
      }
    }
  }

  @JavascriptInterface
  fun imageViewer(data: String) {
    TaskDispatcher.getInstance().runOnMain {
      try {
        val jsonObject = JSONObject(data)
        // Expects {"images": <list of MediaBean>, "defaultIndex": "<n>"}. The list is read as text
        // and parsed with MediaListType, and the index must parse as an int.
        val images = jsonObject.getString("images")
        val defaultIndex = jsonObject.getString("defaultIndex")
        val token = MediaListType().type
        val list = JsonHelper.getInstance().fromJson<List<MediaBean>>(images, token)
        // The preview launches from the topmost tracked activity rather than from the fragment's
        // own activity.
        val activity = KpActivityManager.getInstance().topActivity
        ProductSkuImagePreviewActivity.launch(activity, list, defaultIndex.toInt())
      } catch (e: Exception) {
        AppLog.logException(e)
      }
    }

  }

  @JavascriptInterface
  fun refreshCustomerList() {
    // Posts a JsInterfaceMarker instance as a bare signal. Whatever listens on TaskDispatcher
    // decides what to refresh.
    TaskDispatcher.getInstance().post(JsInterfaceMarker())
  }

  @JavascriptInterface
  fun openSupplierSupplyRecord(supplierId: String) {
    TaskDispatcher.getInstance().runOnMain {
      val intent = Intent(fragment.requireActivity(), ProductRecordActivity::class.java)
      // Opens the same record screen as the purchasedHistoryKey route, with module 2 added and the
      // supplier id as productRecordId.
      intent.putExtra("module", 2)
      intent.putExtra("productRecordId", supplierId.toLong())
      fragment.requireActivity().startActivity(intent)
    }
  }

  @JavascriptInterface
  fun addSupplier() {
    TaskDispatcher.getInstance().runOnMain {
      val intent = Intent(fragment.requireActivity(), EditSupplierActivity::class.java)
      fragment.startActivity(intent)
    }
  }

  @JavascriptInterface
  fun openPayment() {
    // The installed flag is inverted, so true selects the QR-code path in PaymentCallback.
    startPayment(!WeChatApi.getInstance().isWxInstalled)
  }

  /**
   * Fills the request from the current session, staff and corporation data in saleManager, then
   * passes it to sendMiniScene.
   */
  private fun startPayment(wXNotInstalled: Boolean) {
    fragment.showToast("")
    val kpMiniSceneReq = KpMiniSceneReq()
    val saleManager = ManagerRegistry.getInstance().saleManager
    kpMiniSceneReq.token = SessionManager.getInstance().session.token
    kpMiniSceneReq.adminName = saleManager.corpRead.getAdminName()
    kpMiniSceneReq.adminPhone = saleManager.corpRead.getAdminAccount()
    kpMiniSceneReq.corpName = saleManager.corpRead.getCorpName()
    kpMiniSceneReq.staffId = SessionManager.getInstance().staffRead.staffId
    kpMiniSceneReq.uuid = SessionManager.getInstance().device.uuid
    sendMiniScene(kpMiniSceneReq, wXNotInstalled)
  }

  //获取小程序支付信息
  private fun sendMiniScene(kpMiniSceneReq: KpMiniSceneReq, wXNotInstalled: Boolean) {
    val value = Gson().toJson(kpMiniSceneReq)
    // The request is serialized with Gson and sent with the code 17. The returned disposable is
    // registered with the fragment.
    fragment.addDisposable(SessionManager.getInstance().getCustomCodeId2(value, 17, PaymentCallback(wXNotInstalled, this)))
  }

  /**
   * Keeps the bridge so the callback can reach the fragment and requestPayment. On success the
   * response is used either as a scene for WeChat or as input for the QR request.
   */
  class PaymentCallback(private val wXNotInstalled: Boolean, private val bridge: WebViewBridge) : Callback<String> {
    override fun onSuccess(response: String) {
      if (wXNotInstalled) {
        // 未安装微信，使用二维码扫描支付
        bridge.requestPayment(response)
      } else {
        bridge.fragment.hideKeyboard()
        WeChatApi.getInstance().launchTypeSceneProgram(response)
      }
    }

    /**
     * A failed request only hides the keyboard; no message is shown.
     */
    override fun onError(e: Throwable) {
      bridge.fragment.hideKeyboard()
    }
  }

  /**
   * A second request turns the first response into QR image data, which showPayQrDialog then
   * displays.
   */
  private fun requestPayment(qrCode: String) {
    fragment.addDisposable(SessionManager.getInstance().getQrCode2(qrCode, object : Callback<String> {
      override fun onSuccess(response: String) {
        fragment.hideKeyboard()
        showPayQrDialog(response)
      }

      override fun onError(e: Throwable) {
        fragment.hideKeyboard()
      }
    }))
  }

  private fun showPayQrDialog(response: String) {
    // The bytes from CodecUtil are decoded into a bitmap. BitmapFactory returns null for bytes it
    // cannot decode, which is why the recycle below uses a safe call.
    val decode = CodecUtil.encodeToBytes(response)
    val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
    val context = fragment.requireActivity()
    val dialog = OpenPayMiniProgramDialog(context, R.style.BottomDialog, bitmap)
    dialog.show()
    // The bitmap is recycled when the dialog is dismissed, so the dialog must not be shown again
    // after dismissal.
    dialog.setOnDismissListener {
      bitmap?.recycle()
    }
  }

  @JavascriptInterface
  fun open(data: String) {
    TaskDispatcher.getInstance().runOnMain {
      try {
        val jsonObject = JSONObject(data)
        // Expects {"page": key, "params": {...}}. When "params" is missing, getJSONObject throws,
        // paramsObject stays null and the fallback shows a data_error toast.
        val key = jsonObject.getString("page")
        var paramsObject: JSONObject? = null
        try {
          paramsObject = jsonObject.getJSONObject("params")
          // A missing or JSON-null customerEntity routes without a customer, which reaches the
          // non-customer pages in routePage.
          if (!paramsObject.isNull("customerEntity")) {
            val customerInfo = JsonHelper.getInstance().fromJson(paramsObject.getString("customerEntity"), Customer.CustomerInfo::class.java)
            if (customerInfo != null) {
              val customer = Customer()
              customer.customerEntity = customerInfo
              routePage(paramsObject, key, customer)
            } else {
              ToastUtils.showShortToast(R.string.data_error)
            }
          } else {
            routePage(paramsObject, key, null)
          }
        } catch (e: Exception) {
          try {
            if (paramsObject != null) {
              val customerObject = JSONObject(paramsObject.getString("customerEntity"))
              // The fallback applies only when customerId is an empty string. Example: categoryId
              // "5" sets 5L, while "" leaves the category id at its default.
              if (customerObject.getString("customerId").isEmpty()) {
                val customer = Customer()
                val customerInfo = Customer.CustomerInfo()
                customerInfo.categoryName = customerObject.getString("categoryName")
                val categoryIdStr = customerObject.getString("categoryId")
                if (categoryIdStr.isNotEmpty()) {
                  customerInfo.categoryId = categoryIdStr.toLong()
                }
                customer.customerEntity = customerInfo
                routePage(paramsObject, key, customer)
              } else {
                ToastUtils.showShortToast(R.string.data_error)
              }
            } else {
              ToastUtils.showShortToast(R.string.data_error)
            }
          } catch (ee: Exception) {
            ToastUtils.showShortToast(R.string.data_error)
          }
          // The original exception is logged after the fallback has run, whatever the fallback
          // did.
          AppLog.logException(e)
        }
      } catch (e: Exception) {
        AppLog.logException(e)
      }
    }
  }

  /**
   * Customer pages are matched only when a customer is present, and remark, electronic bill and
   * template pages only when it is null. A key that finds no branch does nothing.
   */
  private fun routePage(paramsObject: JSONObject, key: String, customer: Customer?) {
    val activity = fragment.requireActivity()
    customer?.let {
      if (key == JsInterfaceKeys.INSTANCE.balanceKey) {
        val intent = Intent(activity, CustomerBalanceActivity::class.java)
        intent.putExtra("customer", SerializeUtils.serialize(customer))
        // RESULT_OK from the balance screen reloads the page's data through refreshWebData.
        ActivityLauncher.forFragmentActivity(activity).launch(intent) { result, data ->
          if (result == Activity.RESULT_OK) {
            refreshWebData()
          }
        }
      } else if (key == JsInterfaceKeys.INSTANCE.invoiceDebtKey) {
        activity.startActivity(Intent(activity, DebtFlowActivity::class.java).putExtra("customer_id", customer.customerEntity.customerId))
      } else if (key == JsInterfaceKeys.INSTANCE.invoiceCountKey) {
        val intent = Intent(activity, HistoryOrderActivity::class.java)
        intent.putExtra("customer_id", customer.customerEntity.customerId)
        // Here RESULT_OK finishes the activity hosting this WebView instead of refreshing it.
        ActivityLauncher.forFragmentActivity(activity).launch(intent) { result, data ->
          if (result == Activity.RESULT_OK) {
            activity.finish()
          }
        }
      } else if (key == JsInterfaceKeys.INSTANCE.purchasedHistoryKey) {
        val intent = Intent(activity, ProductRecordActivity::class.java)
        intent.putExtra("productRecordId", customer.customerEntity.customerId)
        activity.startActivity(intent)
      } else if (key == JsInterfaceKeys.INSTANCE.paymentHistoryKey) {
        // newIntent receives -1 and the customer id. RESULT_OK refreshes the page's data.
        ActivityLauncher.forFragmentActivity(activity).launch(SettleRecordActivity.newIntent(activity, -1, customer.customerEntity.customerId)) { result, data ->
          if (result == Activity.RESULT_OK) {
            refreshWebData()
          }
        }
      } else if (key == JsInterfaceKeys.INSTANCE.supplyProductsKey) {
        ProductListActivity.startWithId(activity, 1, customer.customerEntity.unionCorpId)
      } else if (key == JsInterfaceKeys.INSTANCE.customerCategoryKey) {
        chooseCustomerCategory(activity, customer)
      } else if (key == JsInterfaceKeys.INSTANCE.customerCompanyKey) {
        openCustomerCompany(activity, customer)
      } else if (key == JsInterfaceKeys.INSTANCE.mergeCustomerKey) {
        val intent = Intent(activity, ChooseMergeCustomerActivity::class.java)
        intent.putExtra("customer_id", customer.customerEntity.customerId)
        intent.putExtra("choose_merge_customer", true)
        // Opens the merge chooser for this customer. RESULT_OK closes the hosting activity.
        ActivityLauncher.forFragmentActivity(activity).launch(intent) { result, data ->
          if (result == Activity.RESULT_OK) {
            activity.finish()
          }
        }
      } else if (key == JsInterfaceKeys.INSTANCE.statementKey) {
        val intent = Intent(activity, FinanceFlowActivity::class.java)
        intent.putExtra("customer", SerializeUtils.serialize(customer))
        activity.startActivity(intent)
      }
    } ?: run {
      if (key == JsInterfaceKeys.INSTANCE.remarkEditKey) {
        val intent = Intent(activity, AddRemarkActivity::class.java)
        // remark, orderId and remarkImage are all required. A missing one throws and sends control
        // to open's fallback. orderId must be numeric.
        intent.putExtra("productRemark", paramsObject.getString("remark"))
        intent.putExtra("add_remark_type", 44)
        intent.putExtra("order_id", paramsObject.getString("orderId").toLong())
        intent.putExtra("remark_image", paramsObject.getString("remarkImage"))
        ActivityLauncher.forFragmentActivity(activity).launch(intent) { result, data ->
          if (result == Activity.RESULT_OK) {
            // RESULT_OK reloads the whole page rather than calling app.refreshData.
            webView?.reload()
          }
        }
      } else if (key == JsInterfaceKeys.INSTANCE.electronicBillKey) {
        ElectronicBillActivity.start(activity, null, paramsObject.getString("url"))
      } else if (key == JsInterfaceKeys.INSTANCE.deliveryElectronicBillingTemplateKey) {
        // The template type 5 is stored on the shared PrintSettingHelper and is also passed as an
        // intent extra.
        PrintSettingHelper.getInstance().templateType = 5
        activity.startActivity(Intent(activity, PrintTemplateListActivity::class.java).putExtra("template_type", 5).putExtra("billing", true))
      }
    }
  }

  /**
   * 类型转换
   */
  class MediaListType : TypeToken<List<MediaBean>>() {

  }

  /**
   * Only customerEntity is serialized to the category screen. On RESULT_OK the chosen
   * CustomerCategory is read from the "customer_category" extra.
   */
  private fun chooseCustomerCategory(activity: FragmentActivity, customer: Customer) {
    val intent = Intent(activity, CustomerCategoryActivity::class.java)
    intent.putExtra("customer", SerializeUtils.serialize(customer.customerEntity))
    ActivityLauncher.forFragmentActivity(activity).launch(intent) { result, data ->
      if (result == Activity.RESULT_OK) {
        val category = SerializeUtils.deserialize<CustomerCategory>(data?.getByteArrayExtra("customer_category"))
        // A missing category gives id 0 and an empty name. The name is copied only for a non-zero
        // id.
        var categoryId = 0L
        var categoryName = ""
        category?.let {
          categoryId = it.categoryId
          if (categoryId != 0L) {
            categoryName = it.categoryName
          }
        }
        val customerInfo = customer.customerEntity
        // The page is told only when the id changes. Example: current id 3 and chosen id 7 named
        // "Retail" update the local entity and pass {"categoryName":"Retail","categoryId":"7"} to
        // app.setCustomerCategory.
        if (customerInfo.categoryId != categoryId) {
          customerInfo.categoryId = categoryId
          customerInfo.categoryName = categoryName

          val categoryMap = HashMap<String, String>()
          categoryMap["categoryName"] = categoryName
          categoryMap["categoryId"] = categoryId.toString()
          val json = JsonHelper.getInstance().toJson(categoryMap)
          val javascript = String.format("javascript:app.setCustomerCategory('%s')", json)
          webView?.evaluateJavascript(javascript, null)
        }
      }
    }
  }

  private fun openCustomerCompany(activity: FragmentActivity, customer: Customer) {
    val customerInfo = customer.customerEntity
    // Returns without opening anything when bit 0x80 is set in customerStatus.
    if (customerInfo.customerStatus and 0x80L != 0L) {
      return
    }
    val companyId = customerInfo.companyId
    // A positive companyId opens the company details, and RESULT_OK there closes the host
    // activity. Otherwise the editor opens only when isOrderAllowed(2048L) passes; if not, nothing
    // happens.
    if (companyId > 0) {
      CustomerCompanyDetailActivity.start(activity, companyId, customerInfo.customerId) { result, _ ->
        if (result == Activity.RESULT_OK) {
          activity.finish()
        }
      }
    } else if (AuthorityUtils.isOrderAllowed(2048L)) {
      EditCustomerCompanyActivity.start(activity, null, customer, 0)
    }
  }
}
