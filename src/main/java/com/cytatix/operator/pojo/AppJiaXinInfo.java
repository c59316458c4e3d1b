package com.cytatix.operator.pojo;

/**
 * The customer-service chat settings sent at login; kept as SessionManager.getJiaXinInfo().
 */
public class AppJiaXinInfo {
}
