/*
 * An X509TrustManager that passes every check to the platform's default trust manager, which is
 * loaded once at construction, so certificates are judged against the system's trusted
 * authorities. If no platform X509 manager can be obtained, client and server checks throw
 * CertificateException and no issuers are advertised.
 */
package com.wellebex.armo.sdk.impl.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class SystemTrustManager implements X509TrustManager
{
	final HttpsChannel channel;

	private final X509TrustManager platformManager;

	SystemTrustManager(HttpsChannel channel)
	{
		this.channel = channel;
		this.platformManager = loadPlatformManager();
	}

	// 取得系统默认的证书校验器
	private static X509TrustManager loadPlatformManager()
	{
		try
		{
			TrustManagerFactory factory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trust store.
			factory.init((KeyStore) null);
			// The first X509 manager found is used; if there is none or a failure occurs, null is
			// returned.
			for (TrustManager manager : factory.getTrustManagers())
			{
				if (manager instanceof X509TrustManager)
				{
					return (X509TrustManager) manager;
				}
			}
		}
		catch (GeneralSecurityException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public final void checkClientTrusted(X509Certificate[] chain,
			String authType) throws CertificateException
	{
		if (platformManager == null)
		{
			throw new CertificateException("No system trust manager available");
		}
		platformManager.checkClientTrusted(chain, authType);
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain,
			String authType) throws CertificateException
	{
		if (platformManager == null)
		{
			throw new CertificateException("No system trust manager available");
		}
		// Whatever the platform rejects is thrown on to the TLS handshake, which then fails.
		platformManager.checkServerTrusted(chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers()
	{
		if (platformManager == null)
		{
			return new X509Certificate[0];
		}
		return platformManager.getAcceptedIssuers();
	}
}
