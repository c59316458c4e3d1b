/*
 * Holds three public text fields, each prefixed mini: original id, name and logo.
 */
package com.cytatix.operator.remote.model.response;

public class CustomCloudInfo {
    public String miniOriginalId;
    public String miniName;
    public String miniLogo;
}
