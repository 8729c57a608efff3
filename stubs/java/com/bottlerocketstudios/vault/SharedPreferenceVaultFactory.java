// Stands in for Bottle Rocket's vault factory: builds an AES-256 encrypted SharedPreferences keyed from the app's secret.
package com.bottlerocketstudios.vault;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class SharedPreferenceVaultFactory {
    /** The key is derived (PBKDF2) from {@code presharedSecret} and a random salt kept in {@code keyFileName} under the alias and index. */
    public static SharedPreferenceVault getAppKeyedCompatAes256Vault(Context context, String prefFileName,
            String keyFileName, String keyAlias, int keyIndex, String presharedSecret) throws GeneralSecurityException {
        SharedPreferences keyPrefs = context.getSharedPreferences(keyFileName, Context.MODE_PRIVATE);
        String saltName = keyAlias + "_" + keyIndex;
        String salt = keyPrefs.getString(saltName, null);
        if (salt == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            salt = Base64.encodeToString(bytes, Base64.NO_WRAP);
            keyPrefs.edit().putString(saltName, salt).apply();
        }
        PBEKeySpec spec = new PBEKeySpec(presharedSecret.toCharArray(), Base64.decode(salt, Base64.NO_WRAP), 1000, 256);
        SecretKey key = new SecretKeySpec(
                SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), "AES");
        return new SharedPreferenceVault(context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE), key);
    }
}
