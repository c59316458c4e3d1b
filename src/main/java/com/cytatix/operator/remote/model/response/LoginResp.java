/*
 * Public-field holder for a staff login result: password and token with expiry data, service base
 * URLs, port and feature flags, the corp check result and assorted display settings. Two nested
 * types give key names for tips and wrap the app-level JiaXinInfo configuration.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.AppJiaXinInfo;
import com.cytatix.operator.pojo.CorpServiceErrorRes;
import com.cytatix.operator.pojo.PrintConfig;

import java.util.Map;

public class LoginResp {
    public String staffPassword;//员工密码
    public long staffId;
    public long accountId;
    public String token;
    public int expireType;
    public long expireTime;
    public long loginTime;
    public int corpExpireType;//corp级别的到期类型
    public String openId;
    public int passwordRemind;
    public String wechatName;
    public String apiUrl;
    public String ossUrl;
    public String mallUrl;
    public String superUrl;
    public String staticUrl;
    public String reportUrl;
    public String corpIdentifyUrl;
    public String agentUrl;
    public long portId;
    public int portCode;
    public int portStatus;
    public int functionFlag;
    public boolean vipFlag;
    public String functionConfig;
    public String webViewUrl;
    public CorpServiceErrorRes.LoginCheckCorpExecResBean loginCheckCorpExecRes;
    /**
     * Boxed, so unlike the primitive flags it can be null; unboxing it without a check throws
     * NullPointerException.
     */
    public Boolean needIdentify;
    public int configVersion;//掌柜全局配置的版本
    /**
     * Raw Map with untyped keys and values, so whatever is read from it must be cast.
     */
    public Map tips;//是否显示提示
    public int whiteSnStatus;//是否有机器sn白名单限制
    public String vipUrl; //CRM会员地址
    public String miniCustomUrl; //CRM 会员 小程序customIdentify
    public String decorationUrl;//装修URL
    public String forceMsg;//强制更新文案
    public JiaXinInfo customerConfigMap; // app加辛配置
    public String uniUrl;
    public int requestSize;
    public String webHybridUrl;
    public String showSuperRoles;
    public int scanPort;
    public PrintConfig localImagePrintConf;


    public interface TIPS_TYPE {
        String OLD_PRINT_TIP = "old_print_tip";//是否显示旧版打印方式选择
    }

    /**
     * Nests AppJiaXinInfo under an app field so customerConfigMap can carry it.
     */
    public static class JiaXinInfo {
        public AppJiaXinInfo app;
    }
}
