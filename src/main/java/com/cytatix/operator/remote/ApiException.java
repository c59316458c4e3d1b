/*
 * Carries a failed API call as an IOException with a numeric code, a message, a request id, the
 * request URL and the raw response data. Business errors use the four-argument constructor, which
 * reads the URL from a thread-local in BaseApiManager, so it must be built on the thread that
 * issued the request. Transport and HTTP failures are turned into instances by wrap, which maps
 * exception types onto NetworkErrorCode values or keeps the HTTP status. Callers compare getCode
 * against the constant groups below, may parse the error payload with getData, and show
 * getToastMsg to the user.
 */
package com.cytatix.operator.remote;

import android.text.TextUtils;

import com.cytatix.operator.remote.base.BaseApiManager;
import com.cytatix.operator.utils.JsonHelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import app.config.AppConfig;

import app.resource.StringResourceIds;

import app.logger.AppLog;

import retrofit2.HttpException;

public class ApiException extends IOException {
    private String url;
    /**
     * Raw string payload, kept unparsed until getData is called with a target type.
     */
    private String data;
    /**
     * Holds one of three kinds of value: a code from LogicErrorCode or AIErrorCode, an HTTP status
     * kept by wrap, or a NetworkErrorCode value.
     */
    private int code;
    /**
     * Only the four-argument constructor assigns this, so instances built by wrap keep the empty
     * default.
     */
    private String requestId = "";
    private String respMsg;
    /**
     * Only the three-argument constructor sets this; it is read back only through
     * getOriginException.
     */
    private Throwable originException = null;

    public ApiException(int code, String respMsg, String requestId, String data) {
        // The exception message embeds code, respMsg and requestId, so a logged stack trace shows
        // all three.
        super(String.format("ApiException code=%s respMsg=%s requestId=%s", code, respMsg, requestId));
        this.code = code;
        this.respMsg = respMsg;
        this.requestId = requestId;
        // A ThreadLocal yields the value of the calling thread, so building this on another thread
        // picks up that thread's URL instead.
        this.url = BaseApiManager.getReqUrlThreadLocal().get();
        this.data = data;

    }

    /**
     * Used by wrap. Here url and data stay null and requestId stays empty, so getData returns null
     * and getToastMsg shows an empty request id.
     */
    public ApiException(int code, String respMsg, Throwable originException) {
        this.code = code;
        this.respMsg = respMsg;
        this.originException = originException;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return respMsg;
    }

    public Throwable getOriginException() {
        return originException;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Business codes that callers compare with getCode to choose special handling. The inline
     * comments give each code's meaning.
     */
    public interface LogicErrorCode {
        int LOCAL_WIPE_DATA = 1;  //本地数据擦除
        int LOCAL_CACHE_NOT_READY = 2; //本地缓存未准备好
        int BIG_TOKEN_EXPIRE = 110016; //大令牌过期

        int CORP_EXPIRE = 150025; //商户过期不能登录
        int SAME_CORPORATION_NAME = 150020;
        int RECHARGE_MAX_TIME = 150032;

        int HAVE_PENDING_STOCK = 150046; //！！！存在正在进货的信息

        int FORCE_UPDATE_APP = 330002; //版本过低，强制更新

        int SYSTEM_VERSION_EXPIRE = 100005; //系统版本过期，需要修复

        int LOGIN_IN_OTHER_DEVICE = 110023; //已登陆到其他设备，需要重新登录

        int CLOSE_MODULE_FAIL_OF_HAVE_STOCK_ORDER = 160014; //关闭模块失败，存在未处理的进货单
        int CLOSE_MODULE_FAIL_OF_HAVE_DELIVERY_ORDER = 160015; //关闭模块失败，存在未处理的送货单
        int CLOSE_MODULE_FAIL_OF_HAVE_ARREARS_ORDER = 160016; //关闭模块失败，存在客户欠款
        int CLOSE_MODULE_FAIL_OF_HAVE_SUPPLIER_ARREARS = 160017; //关闭模块失败，存在供应商应付款
        int CLOSE_MODULE_FAIL_OF_HAVE_SUPPLIER_BALANCE = 160018; //关闭模块失败，存在供应商预付款
        int CLOSE_MODULE_FAIL_OF_HAVE_SUPPLIER = 160019; //关闭模块失败，存在供应商
        int CLOSE_MODULE_FAIL_OF_USE_MORE_WAREHOUSE = 160013; //关闭模块失败，多仓模式被使用中
        int CLOSE_BATCH_OUT_TIME_RANGE = 160042;
        int CLOSE_ASSIST_OUT_TIME_RANGE = 160041;
        int BATCH_PRODUCT_EXIST = 160038; //批号商品名重复
        int BATCH_PRODUCT_DATE_EXIST = 160039; //批号商品有效期重复

        int TRANSFER_PRODUCT_UNDER_STOCK = 410022; //商品库存不足
        int TRANSFER_ORDER_LOCK_FOR_EDIT = 410015; //调拨单已被编辑锁定
        int TRANSFER_PRODUCT_CONFLICT = 410003;
        int TRANSFER_ORDER_HAS_CONFIRMED = 410007;
        int TRANSFER_ORDER_HAS_OBSOLETED = 410006; //调拨单已被作废

        int CAN_NOT_STOCK_ORDER = 380014;
        int CANCEL_SUPPLY_ERROR = 230075; //该商品为线上商城商品，不能隐藏
        int NOT_WHITE_DEVICE = 110030; //非白名单用户版本错误
        int NO_BELONG_CORP = 110009; //不属于该企业
        int STAFF_DISABLE = 170013; //您的帐号已禁用，请联系管理员

        int SALE_DELIVERY_ORDER_NO_INVALID = 210107; //送货状态的单据不能再变为无效
        int HAVE_DELIVERY_NUM_SHOPPING_CART_NOT_DEL = 210111; //当前商品存在待送货商品，客户购物车不能删除该商品
        int CAN_NOT_STOP_STORE = 510007; //该门店存在未配送或未签收的商品
        int CUSTOMER_IS_DELETE = 210103; //此客户不存在，请切换你的购物车客户
        int PRODUCT_ADDED = 210076; //此商品已添加，请勿重复添加
        int CAN_NOT_ORDER = 210074; //暂时不能下单，请联系门店
        int CANT_FIND_CLOUD_PRINTER = 290014; //cloud printer not find.
        int NO_PRODUCT = 210131; //没有此商品，请重新选择
        int SALE_ORDER_WAREHOUSE_STOP_NO_EDIT = 210114; //该单据所在仓库已停用，不能编辑
        int SPECIFICATION_OF_PRODUCT = 210128; //同一商品存在多种包装，商品已精选，无需重复添加，请继续完成订单
        int SALE_ORDER_WAREHOUSE_STOP_NO_INVALID = 210115; //该单据所在仓库已停用，不能编辑作废
        int SAME_PRODUCT_NO_BATCH_CLEAR = 210126; //同一商品存在有批号和无批号包装，请清空其中之一才能编辑或添加
        int PRODUCT_REPEAT_OF_SHOPPING_CART = 210129; //不能添加同一个商品到购物车中
        int AMOUNT_OWED_EXCEEDED = 210295; //已到达客户欠款金额上限

        int REPAIR_CART_HAS_PRODUCT = 10004090; //购物车有商品

        int SALE_ORDER_LOCK_FOR_EDIT = 210028;
        int SALE_ORDER_LOCK_FOR_CASH = 210029;
        int SALE_ORDER_LOCK_FOR_DELIVERY = 210104;
        int SALE_ORDER_LOCK_FOR_PAY = 210045;
        int CANNOT_EDIT_OVER_90DAY_ORDER = 210041;
        int CANNOT_OBSOLETE_OVER_90DAY_ORDER = 210051;
        int CHECK_OUT_PRODUCT_CONFLICT = 210060;

        int HAVE_WAIT_SEND_ORDER = 150058; //！！！存在待配送的订单

        int SELECT_PHONE_LOCATION_FAIL = 310002; //您选择的地址定位失败，请重新选择

        int NOT_COMPANY = 110039; //您已经没有可以操作的企业了，请联系管理员

        int UNABLE_SHIPMENT = 400024; //该单据暂时无法发货，请联系门店
        int CANNOT_EDIT_OVER_10DAY_DELIVERY_ORDER = 400012;

        int REBATE_GET_LOCK_FAILED = 610013;
        int REBATE_GET_LOCK_ERROR = 610012;

        int BATCH_PRODUCT_NUM_LESS_ALREADY_SEND_NUM = 210125; //批量修改销售批号的商品数量不能小于已拣数量

        int ORDER_USE_BALANCE = 210135; //已使用客户预收款，不能改为无效

        int CLOUD_PRINTER_IS_BIND = 290015; //云打印机已被绑定

        int ADD_CUSTOMER_EMAIL_EXIST = 230016; //填写的邮箱已存在，请重新填写
        int ADD_CUSTOMER_PHONE_EXIST = 230014; //该手机号已存在，不能重复添加客户

        int CLOUD_ORDER_AMOUNT_OWED_EXCEEDED = 210296; //云单客户已到达欠款限额，云单下单需要有效的可用额度才能下单
        int SUPPLIER_STATUS_ENABLE = 370015; // 供应商已不是完好状态，无法取消作废
        int MERCHANT_INFO_IS_NULL = 220006; //打印数据错误 merchantInfo is null
        int ORDER_IS_DELETED = 130005; //单据已删除
        int STOCKORDER_HAS_OBSOLETED = 380006; //单据已作废
        int UNCOMPLETED_WAREHOUSE_ORDER = 370013; //未完成的备货单

        int STOCKORDER_PRODUCT_CONFLICT = 380004;
        int STOCKORDER_SUPPLIER_DELED = 380003;
        int STOCKORDER_ADD_PRODUCT_CONFLICT = 380005;
        int STOCKORDER_IS_OVERLIMIT_3_MONTH = 380007;
        int STOCKORDER_IS_LOCK_FOR_EDIT = 380008;
        int STOCKORDER_IS_LOCK_FOR_PAY = 380018;
        int STOCKORDER_FASTORDER_NOFOUND = 380028;
        int STOCKORDER_FASTORDER_OBSOLETE = 380029;
        int STOCKORDER_FASTORDER_LOCK = 380030;
        int STOCKORDER_FASTORDER_COMPLETE = 380031;
        int STOCKORDER_FASTORDER_PRODUCT_SPEC_UNMATCH = 380027;
        int FAST_ORDER_PRODUCT_SPEC_OVER = 380023;
        int FAST_ORDER_PRODUCT_STATUS_ERROR = 380025;
        int FAST_ORDER_PRODUCT_UNIT_ERROR = 380024;
        int FAST_ORDER_PRODUCT_UNIT_NUMATCH = 380026;
        int MULTI_STOCK = 150059; //多仓模式开启下才可使用
        int SUPPLIER_BALANCE_ERROR = 380015; //您的余额预付款不足
        int OVER_SPEC = 200051; //超过最大包装值个数
        int STORE_CODE_USE_IN_OTHER_CORP = 610007; //验证码已被其他企业使用。

        int RENEW_HAVE_PAYING_ORDER = 610030;
        int RENEW_PORT = 21;

        int CUSTOMER_BALANCE_ERROR = 210100; //客户预收款异常，删除客户需要先处理客户预收款
        int SERVICE_OFF_LINE = 100046; // 服务站已离线，暂停营业
        int ALREADY_LOGIN = 110022; //帐号已在别的设备上登陆
        int SELECTED_CLOUD_WAREHOUSE_IS_STOP = 840033; //暂停营业的虚拟仓不能下单
        int WAREHOUSE_ALREADY_CLOSE = 400013; //该仓库已关闭，请前往商品列表页查看后修改
        int STORE_NUM_OVER = 510004; //店中店只能绑定一个
        int STOCK_COUNT_HAVE_HANDLE = 380049; //盘点已结单，不能修改盘点商品
        int STOCK_COUNT_PRODUCT_EXIST = 380054; //商品已存在，请勿重复添加
        int TMP_TOKEN_HAS_EXPIRED = 100034; //临时令牌过期
        int NO_ACCOUNT = 110005; //没有该账号，请重新输入
        int NO_WAREHOUSE_SET = 210297; //未设置默认仓库，请至设置开启多仓并指定默认出货仓库后下单
        int NOT_BIND_PDA = 110040; //没有绑定设备
        int NOT_DELI_ORDER = 350017; //非发货单据
        int ORDER_WAREHOUSE_NOT_USABLE = 380036; //该单据所在仓库不可用
        int ORDER_WAREHOUSE_HAS_NOT_AUTH = 380037; //没有该单据所在仓库的权限
        int NO_ASSIST_PRODUCT = 920019; //请先选择辅助商品
        int ASSIST_PRODUCT_UNDER_STOCK = 920014; //辅助商品库存不足
        int DELIVERY_PRODUCT_SYNCHRONIZING = 400022; //商品已经提交配送，正在同步”配送单信息”
        int RENEW_HAVE_PAYING_ORDER_BY_EVENT = 610113; //有正在支付的充值订单
        int STOCK_UNDER = 380082; //商品库存不足
        int TOKEN_EXPIRE = 100003; //令牌过期
        int CUSTOMER_BALANCE_NO_ZERO = 1500078; //客户余额不为0
        int SUPPLIER_STATUS_DISABLE = 370014; //供应商已不是启用状态，请刷新界面再操作
        int JOINT_MALL_MAX_SUPPLIER = 230076; //联营商城供应商已到达上限
        int SUPPLIER_MOBILE_REPEAT = 370001; //该手机号下已有相同姓名供应商
        int MORE_ELE_PRODUCT_NO_BATCH_UPDATE_QUANTITY = 210123; //多规格商品不支持此操作
        int NOT_CORP_STAFF = 110008; //不是企业员工
        int MULTIPLE_SCAN_PRODUCT = 380137; //该商品不能重复添加
        int STORAGE_LOCATION_ERROR_NOT_CORP_CODE = 2000184;
        int STORAGE_LOCATION_CODE_EXIST = 2000173; //该库位编号已存在！
        int STORAGE_LOCATION_ERROR = 2000185; //维护数据失败，未查找到相应的异常数据。
        int PHONE_FORMAT_ERROR = 250004; //请输入正确的手机号码
        int SUPPLIER_HAVE_DEBT = 230028; //供应商已有应付款
        int UNDER_STOCK = 210108; //商品库存不足
        int SPEC_DEL_ERROR = 200046; //包装删除失败，有单据存在该商品的该包装
        int WAREHOUSE_MAX_COUNT = 150044; //您开通的多仓数量已达上限，请升级多仓
        int CUSTOMER_HAVE_DEBT = 230015; //客户已有应收款
        int STORE_CODE_ILLEGALITY = 610000; //验证码不合法
        int PRODUCT_STOCK_NO_ENOUGH_TO_BATCH_UPDATE = 210124; //批量修改销售批号的商品库存不足
        int CROP_TRIAL_PERIOD_EXPIRED = 150026; //试用期已过
        int CROP_PAYMENT_EXPIRED = 150027; //缴费期已过

    }

    /**
     * Client-side codes assigned by wrap. They sit at 1000 to 1004, above the HTTP status range
     * that wrap also stores in code, so the two kinds cannot collide.
     */
    public interface NetworkErrorCode {
        int UNKNOWN = 1000; //未知错误
        int PARSE_ERROR = 1001; //数据解析出错
        int NETWORK_ERROR = 1002; //网络错误
        int NETWORK_TIMEOUT = 1003; //网络超时
        int SSL_ERROR = 1004; //SSL证书错误
    }

    /**
     * Codes for AI recognition features, such as running out of recognition quota.
     */
    public interface AIErrorCode {
        int OUT_OF_QUOTA = 10001005; //AI识别次数超过限制
        int PROFILE_NOT_FOUND = 10001006;
    }

    /**
     * Turns any throwable into an ApiException so callers handle one type. An HttpException keeps
     * its HTTP status as the code, and an existing ApiException is returned unchanged so its
     * business code survives. Connection and unknown-host failures map to 1002, timeouts to 1003,
     * TLS handshake failures to 1004, and anything else to 1000. For example, a
     * SocketTimeoutException yields code 1003 with the localized network_timeout text.
     */
    public static ApiException wrap(Throwable e) {
        int code;
        ApiException ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            code = httpException.code();
            ex = new ApiException(code, e.getMessage(), httpException);
        } else if (e instanceof ApiException) {
            ex = ((ApiException) e);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            code = NetworkErrorCode.NETWORK_ERROR;
            // The user-facing text comes from the app resources through AppConfig, so AppConfig
            // must already be set up when wrap handles a network failure.
            ex = new ApiException(code, AppConfig.getInstance().getResources().getString(StringResourceIds.network_error), e);
        } else if (e instanceof SocketTimeoutException) {
            code = NetworkErrorCode.NETWORK_TIMEOUT;
            ex = new ApiException(code, AppConfig.getInstance().getResources().getString(StringResourceIds.network_timeout), e);
        } else if (e instanceof SSLHandshakeException) {
            code = NetworkErrorCode.SSL_ERROR;
            ex = new ApiException(code, e.getMessage(), e);
        } else {
            code = NetworkErrorCode.UNKNOWN;
            ex = new ApiException(code, e.getMessage(), e);
        }
        // Every input is logged, including an ApiException passed straight through. An exception
        // wrapped again further up is therefore logged once per wrap.
        AppLog.logException(e);
        return ex;
    }

    /**
     * Parses the stored payload into the requested type via JsonHelper. A null payload (as after
     * wrap), an empty one or the literal text "null" returns null without parsing.
     */
    public <T> T getData(Type type) {
        if (TextUtils.isEmpty(data) || data.equals("null")) {
            return null;
        } else {
            return JsonHelper.getInstance().fromJson(data, type);
        }
    }

    /**
     * Builds the toast text: the message, then the request id and code on the next line, e.g.
     * "msg\nreq-1,210108". Debuggable builds add the request URL on a third line.
     */
    public String getToastMsg() {

        if (AppConfig.getInstance().isDebuggable()) {
            return String.format("%s\n%s,%s\n %s", getMsg(), getRequestId(), getCode(), getUrl());
        } else {
            return String.format("%s\n%s,%s", getMsg(), getRequestId(), getCode());
        }
    }
}
