// Stand-in for the unserved Alibaba Cloud public DNS (HTTPDNS) SDK: it resolves nothing, so
// getIPV4ByHost answers null and callers fall back to the system resolver. Account settings and
// the keep-alive/preload host lists are only recorded.
package com.alibaba.pdns;

import android.content.Context;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class DNSResolver {

    private static final DNSResolver INSTANCE = new DNSResolver();
    private static String accountId;
    private static final Set<String> keepAliveDomains = new LinkedHashSet<>();
    private final Set<String> preloadedDomains = new LinkedHashSet<>();

    public static synchronized void Init(Context context, String accountId, String accessKeyId, String accessKeySecret) {
        DNSResolver.accountId = accountId;
    }

    public static synchronized void setKeepAliveDomains(String[] domains) {
        keepAliveDomains.clear();
        if (domains != null) {
            keepAliveDomains.addAll(Arrays.asList(domains));
        }
    }

    public static DNSResolver getInstance() {
        return INSTANCE;
    }

    public synchronized void preLoadDomains(String type, String[] domains) {
        if (domains != null) {
            preloadedDomains.addAll(Arrays.asList(domains));
        }
    }

    /** No HTTPDNS service here: always null, meaning "use the system DNS". */
    public String getIPV4ByHost(String host) {
        return null;
    }
}
