package com.beldavia.common.handle;

import android.content.Context;
import android.util.Base64;

import com.beldavia.common.ca.CertFileUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The H5 page's digital certificate: setPassword makes a key pair for the next certificate and
 * returns its public key (Base64) for the CA request; saveCert stores the issued certificate
 * under its SN with the private key, encrypted with the password, and the password file
 * (CertFileUtil); checkSn and sign use them.
 */
public class CertHandle {
	/**
	 * One instance per process. The pending key pair lives in it between setPassword and saveCert.
	 */
	private static CertHandle instance;

	private final Context context;
	private String pendingPassword;
	private KeyPair pendingKeyPair;

	private CertHandle(Context context) {
		// Holds the application context when there is one, so the singleton does not keep an
		// activity alive.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized CertHandle getCertInstance(Context context) {
		if (instance == null) {
			instance = new CertHandle(context);
		}
		return instance;
	}

	public String setPassword(String password) {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(2048);
			// Each call replaces the pending pair and password. Only the latest public key matches
			// the key saveCert stores.
			pendingKeyPair = generator.generateKeyPair();
			pendingPassword = password;
			return Base64.encodeToString(pendingKeyPair.getPublic().getEncoded(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** Returns "0" when saved, "-1" without a pending key (setPassword first), "-2" on a write error. */
	public String saveCert(String sn, String cert) {
		if (pendingKeyPair == null || sn == null || cert == null) {
			return "-1";
		}
		try {
			write(file(sn, ".cer"), cert.getBytes("UTF-8"));
			write(file(sn, ".key"), crypt(Cipher.ENCRYPT_MODE, pendingPassword, pendingKeyPair.getPrivate().getEncoded()));
			String saved = CertFileUtil.saveSnPassFile(context, sn, pendingPassword);
			// Pending state is cleared only after all three writes, so a failed save can be
			// retried with the same key. CertFileUtil's result is returned as is.
			pendingKeyPair = null;
			pendingPassword = null;
			return saved;
		} catch (Exception e) {
			e.printStackTrace();
			return "-2";
		}
	}

	/**
	 * "0" when the certificate of sn, its key and password are stored and the certificate (when it
	 * is X.509) is in its validity period; "-1" when something is missing, "-2" when it expired.
	 */
	public String checkSn(String sn, int type) {
		if (sn == null || !file(sn, ".cer").exists() || !file(sn, ".key").exists()
				|| CertFileUtil.readSnPassFile(context, sn).startsWith("-")) {
			return "-1";
		}
		X509Certificate certificate = readCertificate(sn);
		// A certificate that does not parse as X.509 skips the date check and still gives "0".
		if (certificate != null) {
			try {
				certificate.checkValidity();
			} catch (Exception e) {
				return "-2";
			}
		}
		return "0";
	}

	/**
	 * Signs text (UTF-8, SHA256withRSA) with the private key of sn and returns it in Base64.
	 * "-102" when no key is stored for sn, "-101" when the stored password does not open it,
	 * "-103" when signing fails.
	 */
	public String sign(String sn, String text) {
		if (sn == null || text == null || !file(sn, ".key").exists()) {
			return "-102";
		}
		PrivateKey key;
		try {
			String password = CertFileUtil.readSnPassFile(context, sn);
			byte[] encoded = crypt(Cipher.DECRYPT_MODE, password, read(file(sn, ".key")));
			key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(encoded));
		} catch (Exception e) {
			// Any failure reading, decrypting or decoding the key gives -101. A wrong password
			// usually fails at the padding check.
			return "-101";
		}
		try {
			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initSign(key);
			signature.update(text.getBytes("UTF-8"));
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			return "-103";
		}
	}

	private X509Certificate readCertificate(String sn) {
		try {
			byte[] der = Base64.decode(new String(read(file(sn, ".cer")), "UTF-8")
					.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", ""), Base64.DEFAULT);
			return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
		} catch (Exception e) {
			return null;
		}
	}

	private File file(String sn, String suffix) {
		return new File(CertFileUtil.getCertFileDir(context), "cert_" + sn + suffix);
	}

	/** AES with a key made from SHA-256 of the password. */
	private static byte[] crypt(int mode, String password, byte[] data) throws Exception {
		// SHA-256 always gives 32 bytes, so the cipher is AES-256 whatever the password length.
		byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(key, "AES"));
		return cipher.doFinal(data);
	}

	private static void write(File file, byte[] data) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}

	private static byte[] read(File file) throws IOException {
		FileInputStream in = new FileInputStream(file);
		try {
			byte[] data = new byte[(int) file.length()];
			int off = 0;
			// read may return fewer bytes than asked, so it loops until the buffer is full or the
			// stream ends.
			while (off < data.length) {
				int n = in.read(data, off, data.length - off);
				if (n < 0) break;
				off += n;
			}
			return data;
		} finally {
			in.close();
		}
	}
}
