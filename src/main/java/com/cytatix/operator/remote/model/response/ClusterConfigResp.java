/*
 * Response listing the service base URLs for a corporation's cluster, plus a config version and
 * source details.
 */
package com.cytatix.operator.remote.model.response;

public class ClusterConfigResp {
    public String agentUrl;
    public String apiUrl;
    public int configVersion;
    public long corpId;
    public String decorationUrl;
    public String mallUrl;
    public String miniCustomUrl;
    public String ossUrl;
    public String printUrl;
    public String reportUrl;
    public long sourceId;
    public String sourceName;
    public int sourceTarget;
    public String staticUrl;
    public String superUrl;
    public String uniUrl;
    public String vipUrl;
    public String webHybridUrl;
    public String webViewUrl;
}
