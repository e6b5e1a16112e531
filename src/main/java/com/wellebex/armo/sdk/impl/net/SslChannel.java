package com.wellebex.armo.sdk.impl.net;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.net.NetworkService;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * TLS channel: the TCP channel over a TLS socket checked against the platform's trust store, whose
 * certificate must name the host connected to.
 */
public class SslChannel extends NetChannel {

	public SslChannel(NetworkService service) {
		super(service);
	}

	@Override
	protected Socket createSocket(NetworkAddr address) throws IOException {
		Socket plain = new Socket();
		plain.connect(new InetSocketAddress(address.getHost(), address.getPort() & 0xffff),
				DtkConfig.getInstance().getTimeout());
		SSLSocket sock = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault())
				.createSocket(plain, address.getHost(), address.getPort() & 0xffff, true);
		SSLParameters parameters = sock.getSSLParameters();
		parameters.setEndpointIdentificationAlgorithm("HTTPS");
		sock.setSSLParameters(parameters);
		sock.startHandshake();
		return sock;
	}
}
