/*
 * Decrypts Base64-encoded AES/CBC/PKCS5Padding data into raw bytes, using a key derived from a
 * string.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {
   public static final AesDecryptor companion = null;
   public static final Charset charset = kotlin.text.Charsets.UTF_8;

   // The AES key is the SHA-256 hash of the given key string; the data is Base64 encoded.
   public static final byte[] decrypt(String key, byte[] iv, byte[] encryptedData) throws GeneralSecurityException {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      byte[] keyBytes = key.getBytes(charset);
      digest.update(keyBytes, 0, keyBytes.length);
      // SHA-256 always yields 32 bytes, so the cipher runs as AES-256 whatever the length of the
      // key string.
      byte[] hashedKey = digest.digest();
      SecretKeySpec keySpec = new SecretKeySpec(hashedKey, "AES");
      // Flag 2 is Base64.NO_WRAP. Input that is not valid Base64 throws IllegalArgumentException
      // here.
      byte[] encryptedBytes = Base64.decode(encryptedData, 2);
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      // Mode 2 is Cipher.DECRYPT_MODE. For CBC the IV must be 16 bytes, or init throws.
      cipher.init(2, keySpec, new IvParameterSpec(iv));
      // A wrong key or IV usually shows up here as a padding exception rather than as garbage
      // output.
      byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
      return decryptedBytes;
   }
}
