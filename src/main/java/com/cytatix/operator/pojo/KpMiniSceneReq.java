/*
 * Request fields; source is filled at construction from the app config's target API, as a string.
 */
package com.cytatix.operator.pojo;

import app.config.AppConfig;

public class KpMiniSceneReq {
    public String uuid;
    public long staffId;
    public String token;
    public String adminName;
    public String adminPhone;
    public String corpName;
    public String source = String.valueOf(AppConfig.getInstance().getTargetApi());
}
