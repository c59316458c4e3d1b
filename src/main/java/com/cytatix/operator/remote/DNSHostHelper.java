/*
 * Sends HTTP traffic either through normal DNS or through IPv4 addresses from the Alibaba Cloud
 * DNSResolver, keeping the API and OSS base URLs and their hosts in static fields. initAliDNS sets
 * up the resolver and reads the enable flag from preferences; initBaseUrl and initOssUrl store the
 * URLs and cache their hosts. When a URL's host is swapped for a resolved address, the original
 * host travels in a host header (getHostInterceptor, getIpUrlForGlide). The hostname verifiers map
 * that address back to the cached domain, so TLS certificates are still checked against the
 * domain. Each IP handed out for the OSS host is recorded in ossIPList, which the resource
 * verifier consults.
 */
package com.cytatix.operator.remote;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.pdns.DNSResolver;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.utils.SpUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.Response;

import okhttp3.internal.tls.OkHostnameVerifier;

import app.logger.AppLog;

/**
 * 阿里云安全DNS配置和OSS加速访问配置
 */

public class DNSHostHelper {

    /**
     * baseHost and ossHost are computed once, while still empty. Calling initBaseUrl or initOssUrl
     * again with a different host keeps the old cached host.
     */
    private static String baseUrl;
    private static String baseHost;
    /**
     * The address from the most recent getIpBaseUrl call; the base verifier treats a connection to
     * exactly this value as the base domain.
     */
    private static String baseIP;

    private static String ossUrl;
    private static String ossHost;

    private static HostnameVerifier baseVerifier;
    private static HostnameVerifier resVerifier;
    private static String TAG = "kpdev";

    // 最近访问过Oss的IP
    private static List<String> ossIPList = new ArrayList<>();

    // 是否开启IP访问，以及开启DNS
    public static boolean isEnableApiIPAccess;
    /**
     * Loaded from preferences in initAliDNS. While false, only AliDNS instances built with
     * forceDNS use the resolver.
     */
    public static boolean isEnableAliDNS = false;

    /**
     * Account settings passed to DNSResolver.Init in initAliDNS.
     */
    private static String ALI_DNS_Account_ID = "YOUR_ALI_DNS_ACCOUNT_ID";
    private static String ALI_DNS_AccessKey = "YOUR_ALI_DNS_ACCESS_KEY";
    private static String ALI_DNS_Secret = "YOUR_ALI_DNS_SECRET";

    /**
     * 开启阿里云安全DNS或强制解析时使用阿里云解析的DNS
     */
    public static class AliDNS implements Dns {

        /**
         * When true, lookup uses the resolver even while isEnableAliDNS is off.
         */
        private boolean forceDNS = false;

        public AliDNS() {
        }

        public AliDNS(boolean forceDNS) {
            this.forceDNS = forceDNS;
        }

        /**
         * Falls back to system DNS when the resolver returns nothing, so a resolver miss never
         * fails the lookup. getAllByName on an IP literal only parses it and does no network
         * query.
         */
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {

            // 配置开启IPDNS 或者开启阿里云安全DNS时解析
            if (isEnableAliDNS || forceDNS) {
                String ip = DNSResolver.getInstance().getIPV4ByHost(hostname);
                if (ip != null && !ip.isEmpty()) {
                    return Arrays.asList(InetAddress.getAllByName(ip));
                }
            }

            // 否则使用系统默认解析
            return Dns.SYSTEM.lookup(hostname);
        }
    }

    /**
     * 为请求添加host请求头
     */
    public static Interceptor getHostInterceptor(final String hostName){
        // Replaces any existing Host header, so a request sent to a bare IP still names the
        // virtual host the server expects.
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request().newBuilder().header("host", hostName).build());
            }
        };
    }

    public static void initAliDNS(Context context) {
        DNSResolver.Init(context, ALI_DNS_Account_ID, ALI_DNS_AccessKey, ALI_DNS_Secret);
        isEnableAliDNS = SpUtil.getDefaultPreferences().getBoolean("sp_ali_dns_oss", false);
        AppLog.logInfo(TAG, "当前是否开启安全DNS:" + isEnableAliDNS);
    }

    public static void initBaseUrl(String baseUrl) {
        DNSHostHelper.baseUrl = baseUrl;
        getBaseHost();
    }

    public static void initOssUrl(String ossUrl) {
        DNSHostHelper.ossUrl = ossUrl;
        getOssHost();
        getIpOssUrl();
    }

    /**
     * 预解析及缓存域名
     */
    public static void addCacheHost(String... url) {
        // An empty call does nothing. A malformed URL contributes an empty host, because
        // getHostFromUrl returns "" for it.
        if (url.length > 0) {
            List<String> hostList = new ArrayList<>();
            for (String s : url) {
                hostList.add(getHostFromUrl(s));
            }
            String[] hosts = hostList.toArray(new String[hostList.size()]);
            DNSResolver.setKeepAliveDomains(hosts);
            DNSResolver.getInstance().preLoadDomains("1", hosts);
        }
    }

    public static String getBaseHost() {
        if (TextUtils.isEmpty(baseHost)) {
            baseHost = getHostFromUrl(baseUrl);
        }
        return baseHost;
    }

    /**
     * Resolves the base host on every call and swaps the host text in the URL for the returned
     * address; with no address, the domain URL comes back unchanged. String.replace swaps every
     * occurrence of the host text, not only the authority.
     */
    public static String getIpBaseUrl() {
        String baseHost = getBaseHost();
        if (!TextUtils.isEmpty(baseHost)) {
            baseIP = DNSResolver.getInstance().getIPV4ByHost(baseHost);
            if (baseIP != null) {
                return baseUrl.replace(baseHost, baseIP);
            }
        }
        return baseUrl;
    }

    public static String getOssHost() {
        if (TextUtils.isEmpty(ossHost)) {
            if (TextUtils.isEmpty(ossUrl)) {
                // Without initOssUrl, the OSS URL falls back to the FileUploadManager base URL.
                ossUrl = FileUploadManager.getBaseUrl();
            }
            ossHost = getHostFromUrl(ossUrl);
        }
        return ossHost;
    }

    public static String getIpOssUrl() {
        String ossHost = getOssHost();
        if (!TextUtils.isEmpty(ossHost)) {
            String ossIP = DNSResolver.getInstance().getIPV4ByHost(ossHost);
            if (ossIP != null) {
                if (!ossIPList.contains(ossIP)) {
                    ossIPList.add(ossIP);
                }
                return ossUrl.replace(ossHost, ossIP);
            }
        }
        return ossUrl;
    }

    public static String getBaseIP() {
        return baseIP;
    }

    /**
     * 判断是否需要把域名替换为IP
     */
    public static boolean isNeedReplace(String url, boolean isIp) {
        // Replacement is allowed when the resolver is enabled or the caller passes isIp, and only
        // for URLs starting with "http".
        boolean isCanUse = isEnableAliDNS || isIp;
        return isCanUse && !TextUtils.isEmpty(url) && url.startsWith("http");
    }

    /**
     * 执行前需要判断 isNeedReplace;
     *
     * @param srcUrl 普通的URL地址
     * @return first：IP替换后的地址，second:原始的域名
     */
    public static Pair<String, String> getIpHostPair(String srcUrl) {
        String srcHost = getHostFromUrl(srcUrl);
        if (!TextUtils.isEmpty(srcHost)) {
            String ip = DNSResolver.getInstance().getIPV4ByHost(srcHost);
            if (ip != null) {
                // Records the address only for the OSS host, so the resource verifier accepts it
                // later.
                if (TextUtils.equals(getHostFromUrl(srcUrl), ossHost) && !ossIPList.contains(ip)) {
                    ossIPList.add(ip);
                }
                srcUrl = srcUrl.replace(srcHost, ip);
            } else {
                AppLog.logInfo(TAG, "没有获取到IP地址：" + srcUrl);
            }
        }
        // Always returns a pair. first is unchanged when no address was found, and second is empty
        // when the URL has no parsable host.
        return Pair.create(srcUrl, srcHost);
    }

    public static GlideUrl getIpUrlForGlide(String srcUrl) {
        if (TextUtils.isEmpty(srcUrl)) {
            return null;
        }
        // Only URLs on the cached OSS host are rewritten. Until getOssHost has run, ossHost is
        // null and no URL matches here.
        if (srcUrl.startsWith("http") && TextUtils.equals(getHostFromUrl(srcUrl), ossHost)) {
            Pair<String, String> ipHostPair = getIpHostPair(srcUrl);
            if (ipHostPair != null && !TextUtils.isEmpty(ipHostPair.first) && !TextUtils.isEmpty(ipHostPair.second)) {
                return new GlideUrl(ipHostPair.first, new LazyHeaders.Builder().addHeader("host", ipHostPair.second).build());
            }
        }
        return new GlideUrl(srcUrl);
    }

    public static HostnameVerifier getBaseHostVerifier() {
        if (baseVerifier == null) {
            baseVerifier = new HostnameVerifier() {
                @Override
                public boolean verify(String hostName, SSLSession sslSession) {
                    // When the connection targets the last resolved base IP, the certificate is
                    // checked against the base domain instead.
                    if (TextUtils.equals(hostName, baseIP)) {
                        // 当使用IP地址访问时，使用原始域名校验证书
                        return OkHostnameVerifier.INSTANCE.verify(getBaseHost(), sslSession);
                    }
                    return OkHostnameVerifier.INSTANCE.verify(hostName, sslSession);
                }
            };
        }
        return baseVerifier;
    }

    public static HostnameVerifier getResHostVerifier() {
        if (resVerifier == null) {
            resVerifier = new HostnameVerifier() {
                @Override
                public boolean verify(String hostName, SSLSession sslSession) {
                    // Any address previously handed out for OSS is verified against the OSS
                    // domain.
                    if (ossIPList.contains(hostName)) {
                        // 使用OSS的IP地址访问时，使用OSS域名校验证书
                        return OkHostnameVerifier.INSTANCE.verify(getOssHost(), sslSession);
                    }
                    return OkHostnameVerifier.INSTANCE.verify(hostName, sslSession);
                }
            };
        }
        return resVerifier;
    }

    /**
     * Returns "" instead of throwing when the URL is malformed.
     */
    public static String getHostFromUrl(String url) {
        String hostName = "";
        try {
            URL originUrl = new URL(url);
            hostName = originUrl.getHost();
        } catch (MalformedURLException e) {

        }
        return hostName;
    }
}
