/*
 * RSA key handling with Base64 strings. generateKeyPair creates a fresh 1024-bit pair and stores
 * both halves, Base64-encoded, in a static map. encrypt turns a Base64 X.509 public key into a
 * cipher and returns Base64 ciphertext of the UTF-8 text. decrypt reverses this with a Base64
 * PKCS#8 private key. Both directions use RSA/ECB/PKCS1Padding, and each call rebuilds its key and
 * cipher from the strings it is passed, so encrypt and decrypt share no state.
 */
package com.wellebex.common.utils;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * RSA加密
 */
public class RSAUtils {

    /**
     * Passed as the key argument of encrypt, so it must be Base64 of an X.509-encoded RSA public
     * key.
     */
    public static final String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAiIzK/4INKaeZkN00nDPJB8BtWnZmNiQH90PpOZ26+1dQKN5D/nrJLHE2UP6z4jwmeykHs9MHsCONI1TpvZKsGP1R5y3lNKXij24K3r89Hsv6VyUZnEEyuOz5+LDAnkcXplHD5NpKKZPC/86mmlytLRu3VrXt50MEA/UllbdaLZC/L72yKzPYKQEQARbNAjfv8vzvzQeXxQeSWHIexZ0sbJxNhDZqP6nd5/bIhsRWLFhxMgz1rewGq0P02fKbA+whNsyyeIV/eB8yd7yMYUnaGS37b2Q9BHRilAoK2FYJxo29rWySxF0nXMq9B4vo1bM/bgBQ1wz6kyMNYIZL+YwVBwIDAQAB";

    /**
     * Written only by generateKeyPair, which overwrites keys 0 and 1 on every call, so the map
     * holds at most the latest pair.
     */
    private static Map<Integer, String> keyPairs = new HashMap<Integer, String>();//密钥，0=公钥，1=私钥


    /**
     * Generates a pair, then encrypts the 11-character sample with the class's publicKey constant
     * and prints the Base64 result.
     */
    public static void demo(String[] args) throws Exception {
        generateKeyPair();

        System.out.println("随机生成的公钥为:" + publicKey);

        String content = "12345678901";
        String encryptText = encrypt(content, publicKey);//公钥加密

        System.out.println(content + "\t" + "加密后的字符串为:" + encryptText);
    }

    /**
     * 随机生成密钥对
     *
     * @throws NoSuchAlgorithmException
     */
    public static void generateKeyPair() throws NoSuchAlgorithmException {
        // KeyPairGenerator类用于生成公钥和私钥对，基于RSA算法生成对象
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
        // 初始化密钥对生成器，密钥大小为1024位
        keyPairGen.initialize(1024, new SecureRandom());
        // 生成一个密钥对，保存在keyPair中
        KeyPair keyPair = keyPairGen.generateKeyPair();
        // 得到私钥
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
        // 得到公钥
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
        // getEncoded gives X.509 bytes for an RSA public key and PKCS#8 bytes for the private key,
        // the same formats encrypt and decrypt parse back.
        String publicKeyString = new String(Base64.getEncoder().encode(publicKey.getEncoded()));
        // 得到私钥字符串
        String privateKeyString = new String(Base64.getEncoder().encode((privateKey.getEncoded())));
        // 将公钥和私钥保存到Map
        keyPairs.put(0, publicKeyString);  //0表示公钥
        keyPairs.put(1, privateKeyString);  //1表示私钥
    }

    /**
     * RSA公钥加密
     *
     * @param value     需要加密的文本
     * @param publicKey RSA公钥
     * @return Base64表示的加密数据
     */
    public static String encrypt(String value, String publicKey) throws Exception {
        // A string that is not valid Base64 makes the decoder throw IllegalArgumentException
        // before any key is built.
        byte[] keyBytes = Base64.getDecoder().decode(publicKey.getBytes());
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        RSAPublicKey publicK = (RSAPublicKey) keyFactory.generatePublic(x509KeySpec);
        // 对数据加密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");  //指定填充方式为：PKCS1Padding
        cipher.init(Cipher.ENCRYPT_MODE, publicK);

        // With PKCS#1 v1.5 padding one doFinal accepts at most the modulus size minus 11 bytes.
        // For a 1024-bit key that is 117 bytes, so the 11-byte sample fits and longer input
        // throws. The output is one modulus long: 128 bytes for a 1024-bit key, which
        // Base64-encodes to 172 characters.
        String encodeBase64 = new String(Base64.getEncoder().encode(cipher.doFinal(value.getBytes("UTF-8"))));
        return encodeBase64;
    }

    /**
     * RSA私钥解密操作
     *
     * @param encryptedValue（Base64表示的加密数据）
     * @param privateKey Base64表示的PKCS8私钥
     * @return 解密后的文本
     */
    public static String decrypt(String encryptedValue, String privateKey) throws Exception {
        // Expects the Base64 text that encrypt returns.
        byte[] data = Base64.getDecoder().decode(encryptedValue.getBytes("UTF-8"));
        byte[] keyBytes = Base64.getDecoder().decode(privateKey.getBytes());
        //构造PKCS8EncodedKeySpec对象
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(keyBytes);
        //RSA密钥工厂
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        //取私钥匙对象
        RSAPrivateKey keyK = (RSAPrivateKey) keyFactory.generatePrivate(pkcs8EncodedKeySpec);
        //解密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Names PKCS1Padding explicitly, as encrypt() does; both ends must resolve to the same padding.
        cipher.init(Cipher.DECRYPT_MODE, keyK);

        // doFinal throws BadPaddingException when the private key does not belong to the public
        // key used to encrypt, or when the data was altered.
        return new String(cipher.doFinal(data));
    }

}
