package com.wellebex.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

/** RSA with a public key for the request body and the private key to read it back. */
public class RSAUtilsTest {

    @Test
    public void encryptedTextDecryptsWithThePrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        String privateKey = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());

        String sealed = RSAUtils.encrypt("资金账号 8800123", publicKey);

        assertEquals(344, sealed.length());
        assertNotEquals(sealed, RSAUtils.encrypt("资金账号 8800123", publicKey));
        assertEquals("资金账号 8800123", RSAUtils.decrypt(sealed, privateKey));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aUrlSafeKeyIsRejected() throws Exception {
        RSAUtils.encrypt("x", "MIIB-_");
    }
}
