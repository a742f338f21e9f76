/*
 * Encrypts each value before it reaches the Tray module and decrypts it on the way out, storing
 * every type as text. The typed put overloads turn the value into its String form and go through
 * put(String, String), and the typed getters read through getString and parse the result. encrypt
 * and decrypt are public and static, and the stores from NormaPreferenceFactory call them too,
 * with their own key.
 */
package com.cv.media.lib.storage.sp;

import android.content.Context;
import android.util.Base64;

import net.grandcentrix.tray.TrayPreferences;
import net.grandcentrix.tray.core.ItemNotFoundException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A Tray module whose values are stored as text, encrypted with AES under a key derived from
 * cipherKey, and read back plain. A typed getter throws ItemNotFoundException for an absent key.
 */
public class CipherTrayPreference extends TrayPreferences {

    private final String cipherKey;

    public CipherTrayPreference(Context context, String module, int version, String cipherKey) {
        super(context, module, version);
        this.cipherKey = cipherKey;
    }

    @Override
    public String getString(String key) throws ItemNotFoundException {
        String value = super.getString(key);
        // Decrypts only a present, non-null value; for an absent key super.getString has already
        // thrown.
        return value == null ? null : decrypt(cipherKey, value);
    }

    public boolean getBoolean(String key) throws ItemNotFoundException {
        // Any text but "true", ignoring case, reads as false.
        return Boolean.parseBoolean(getString(key));
    }

    public float getFloat(String key) throws ItemNotFoundException {
        return Float.parseFloat(getString(key));
    }

    public int getInt(String key) throws ItemNotFoundException {
        // Text that is not a decimal int makes parseInt throw NumberFormatException.
        return Integer.parseInt(getString(key));
    }

    public long getLong(String key) throws ItemNotFoundException {
        return Long.parseLong(getString(key));
    }

    @Override
    public void put(String key, String value) {
        super.put(key, value == null ? null : encrypt(cipherKey, value));
    }

    public void put(String key, int value) {
        // For example, put(k, 7) stores the encryption of "7".
        put(key, String.valueOf(value));
    }

    public void put(String key, float value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, boolean value) {
        put(key, String.valueOf(value));
    }

    /**
     * Encrypts value with a key derived from cipherKey, as Base64 text.
     */
    public static String encrypt(String cipherKey, String value) {
        return Base64.encodeToString(
                crypt(Cipher.ENCRYPT_MODE, cipherKey, value.getBytes(StandardCharsets.UTF_8)),
                Base64.NO_WRAP);
    }

    /**
     * Gives back the plain value of what encrypt returned for the same cipherKey.
     */
    public static String decrypt(String cipherKey, String value) {
        return new String(crypt(Cipher.DECRYPT_MODE, cipherKey, Base64.decode(value, Base64.NO_WRAP)),
                StandardCharsets.UTF_8);
    }

    private static byte[] crypt(int mode, String cipherKey, byte[] input) {
        try {
            // SHA-256 turns a key string of any length into 32 bytes, so AES runs with a 256-bit
            // key.
            byte[] key = MessageDigest.getInstance("SHA-256")
                    .digest(cipherKey.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            // PKCS5 padding fills out to 16-byte blocks: "Ada" (3 bytes) encrypts to 16 bytes,
            // which is 24 Base64 characters.
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            // Wraps checked crypto failures, including bad padding when decrypting under a
            // different key, so callers see an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
