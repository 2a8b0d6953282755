/*
 * Stand-in for the AesCbcWithIntegrity class of the Android-only package com.scottyab:aes-crypto,
 * which needs android.* classes that a plain JVM lacks. It holds only the members TestPackCrypting
 * calls and does the real work through javax.crypto: PBKDF2 keys, AES/CBC encryption and an
 * HmacSHA256 MAC over the IV and the ciphertext. It has no decrypt.
 */
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCbcWithIntegrity {
	private static final SecureRandom random = new SecureRandom();

	public static byte[] generateSalt() {
		byte[] salt = new byte[128];
		random.nextBytes(salt);
		return salt;
	}

	/** Derives a 128-bit AES key followed by a 256-bit HmacSHA256 key. */
	public static SecretKeys generateKeyFromPassword(String password, byte[] salt) throws GeneralSecurityException {
		PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 128 + 256);
		byte[] keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
		return new SecretKeys(new SecretKeySpec(Arrays.copyOfRange(keyBytes, 0, 16), "AES"),
				new SecretKeySpec(Arrays.copyOfRange(keyBytes, 16, 48), "HmacSHA256"));
	}

	public static CipherTextIvMac encrypt(String plaintext, SecretKeys keys) throws GeneralSecurityException {
		byte[] iv = new byte[16];
		random.nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, keys.confidentialityKey, new IvParameterSpec(iv));
		byte[] cipherText = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(keys.integrityKey);
		mac.update(iv);
		return new CipherTextIvMac(cipherText, iv, mac.doFinal(cipherText));
	}

	public static class SecretKeys {
		private final SecretKey confidentialityKey;
		private final SecretKey integrityKey;

		SecretKeys(SecretKey confidentialityKey, SecretKey integrityKey) {
			this.confidentialityKey = confidentialityKey;
			this.integrityKey = integrityKey;
		}
	}

	public static class CipherTextIvMac {
		private final byte[] cipherText;
		private final byte[] iv;
		private final byte[] mac;

		CipherTextIvMac(byte[] cipherText, byte[] iv, byte[] mac) {
			this.cipherText = cipherText;
			this.iv = iv;
			this.mac = mac;
		}

		public byte[] getCipherText() {
			return cipherText;
		}

		public byte[] getIv() {
			return iv;
		}

		public byte[] getMac() {
			return mac;
		}
	}
}
