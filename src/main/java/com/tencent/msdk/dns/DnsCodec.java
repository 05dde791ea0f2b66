/*
 * Encrypts domain names for HttpDns requests and decrypts lines of the answers. It uses DES in ECB
 * mode with PKCS5 padding and represents ciphertext as lowercase hex. Both directions build a
 * fresh Cipher from the key on every call and, on any failure, log the message and return null
 * instead of throwing. isValidIp checks dotted-quad IPv4 text.
 */
package com.tencent.msdk.dns;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * HttpDns 加解密：DES（密钥取前 8 个字符）、ECB、PKCS5Padding，密文用小写十六进制表示
 */
public class DnsCodec {

	private static final Pattern IPV4 = Pattern.compile(
			"^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

	/**
	 * 加密需要解析的域名，失败时返回 null
	 */
	public static String encrypt(String plain, String key) {
		try {
			byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : bytes) {
				// %02x formats a negative byte as its unsigned value, so -1 becomes "ff" and every
				// byte becomes exactly two characters.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			DnsLog.error("encrypt fail, msg:" + e.getMessage());
			return null;
		}
	}

	/**
	 * 解密服务器返回的一行，失败时返回 null
	 */
	public static String decrypt(String hex, String key) {
		try {
			String text = hex.trim();
			// Two hex characters per byte. With an odd length the last character is ignored, and a
			// non-hex pair throws NumberFormatException, which is caught below and yields null.
			byte[] bytes = new byte[text.length() / 2];
			for (int i = 0; i < bytes.length; i++) {
				bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
			}
			return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(bytes), StandardCharsets.UTF_8);
		} catch (Exception e) {
			DnsLog.error("decrypt fail, msg:" + e.getMessage());
			return null;
		}
	}

	/**
	 * 是否为合法的 IPv4 地址
	 */
	public static boolean isValidIp(String ip) {
		return ip != null && IPV4.matcher(ip.trim()).matches();
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		// DESKeySpec uses only the first 8 bytes of the UTF-8 key. A key shorter than 8 bytes
		// throws InvalidKeyException, which both callers turn into null.
		DESKeySpec spec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(spec));
		return cipher;
	}
}
