package com.wellebex.armo.sdk.impl.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Checks the host name of an HTTPS channel's server with the platform's verifier, the one in
 * place before HttpsChannel installs this checker as the default.
 */
final class HostnameChecker implements HostnameVerifier {

	/**
	 * Read once when the class loads, so before any checker exists or is made the default. Reading
	 * the default inside verify could return this checker and call itself.
	 */
	private static final HostnameVerifier PLATFORM = HttpsURLConnection.getDefaultHostnameVerifier();

	final HttpsChannel channel;

	HostnameChecker(HttpsChannel channel) {
		this.channel = channel;
	}

	@Override
	public boolean verify(String hostname, SSLSession session) {
		return PLATFORM.verify(hostname, session);
	}
}
