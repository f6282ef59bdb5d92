/*
 * Validates certificate chains by handing them to the platform's default X509 trust manager, which
 * is built anew on every check. Both check methods skip that validation and return normally when
 * the chain is null or empty or the auth type is null or empty.
 */
package com.net.support;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllCertManager implements X509TrustManager {
    public final int mode;

    public TrustAllCertManager(int mode) {
        this.mode = mode;
    }

    private final void verifyChainOne(X509Certificate[] certificates, String authType) {
    }

    private final void verifyChainTwo(X509Certificate[] certificates, String authType) {
    }

    private final void verifyChainThree(X509Certificate[] certificates, String authType) {
    }

    private final void verifyChainFour(X509Certificate[] certificates, String authType) {
    }

    // Looks up the platform's default trust manager used to validate chains
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            // A fresh factory is made on each call and initialised with a null KeyStore, so it
            // loads the platform's default trust anchors.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first X509TrustManager found is returned. Finding none, or hitting a
            // GeneralSecurityException, surfaces as CertificateException.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A null or empty chain or auth type returns without any check, so no CertificateException
        // is raised for it.
        if (chain != null && chain.length > 0 && authType != null && !authType.isEmpty()) {
            platformTrustManager().checkClientTrusted(chain, authType);
        }
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain != null && chain.length > 0 && authType != null && !authType.isEmpty()) {
            // Throws CertificateException when the platform manager rejects the server chain or
            // cannot be obtained.
            platformTrustManager().checkServerTrusted(chain, authType);
        }
    }

    @Override // javax.net.ssl.X509TrustManager
    public final X509Certificate[] getAcceptedIssuers() {
        // Every mode reports an empty issuer list.
        return new X509Certificate[0];
    }
}
