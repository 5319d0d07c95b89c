/*
 * Hostname verifier that prints the requested host next to the session's peer host, then returns
 * whatever the platform's default verifier decides.
 */
package com.galrizo.activity.base.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class MyHostnameVerifier implements HostnameVerifier {
    /**
     * Taken once at class load, so later changes to the default verifier are not seen here.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    public boolean verify(String hostname, SSLSession session) {
        System.out.println("Warning: URL Host: " + hostname + " vs. "
                           + session.getPeerHost());
        return PLATFORM_VERIFIER.verify(hostname, session);
    }
}
