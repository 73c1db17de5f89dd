/*
 * Stand-in for the vendor's decrypting image view, written from the callers: shows the picture at an
 * address; with a key, the stored bytes are first decrypted the way the camera cloud stores them
 * (4 header bytes, 16-byte IV, 44 reserved bytes, then AES/CBC/PKCS5 data).
 */
package com.tuya.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DecryptImageView extends AppCompatImageView {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile String current;

    public DecryptImageView(Context context) {
        super(context);
    }

    public DecryptImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecryptImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageURI(String url) {
        setImageURI(url, null);
    }

    /** Loads the picture at the address, decrypting it with the key when one is given. */
    public void setImageURI(String url, byte[] key) {
        current = url;
        setImageDrawable(null);
        if (url == null || url.isEmpty()) {
            return;
        }
        new Thread(() -> {
            Bitmap bitmap = null;
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    byte[] bytes = body.bytes();
                    if (key != null) {
                        bytes = decrypt(bytes, key);
                    }
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
            } catch (IOException | GeneralSecurityException | RuntimeException e) {
                bitmap = null;
            }
            final Bitmap shown = bitmap;
            main.post(() -> {
                if (url.equals(current) && shown != null) {
                    setImageBitmap(shown);
                }
            });
        }, "decrypt-image").start();
    }

    private static byte[] decrypt(byte[] stored, byte[] key) throws GeneralSecurityException {
        if (stored.length < 64) {
            throw new GeneralSecurityException("too short");
        }
        byte[] iv = new byte[16];
        System.arraycopy(stored, 4, iv, 0, 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(stored, 64, stored.length - 64);
    }
}
