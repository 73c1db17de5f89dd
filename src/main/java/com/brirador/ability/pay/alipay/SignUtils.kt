package com.brirador.ability.pay.alipay

import android.util.Base64
import com.orhanobut.logger.Logger
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec

/**
 * Signs Alipay order strings on the device with the merchant's RSA private key (PKCS#8, Base64).
 */
object SignUtils {

    private const val ALGORITHM = "RSA"
    private const val SIGN_ALGORITHMS = "SHA1WithRSA"
    private const val SIGN_SHA256RSA_ALGORITHMS = "SHA256WithRSA"

    /**
     * @param content the string to sign
     * @param privateKey the Base64 PKCS#8 private key
     * @param rsa2 true for RSA2 (SHA256WithRSA), false for RSA (SHA1WithRSA)
     * @return the Base64 signature; empty when the key can't be read
     */
    fun sign(content: String, privateKey: String, rsa2: Boolean): String {
        return try {
            // Bad Base64 or a key that is not PKCS#8 RSA throws here, and the catch below turns it
            // into "".
            val keySpec = PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))
            val key = KeyFactory.getInstance(ALGORITHM).generatePrivate(keySpec)
            val signature = Signature.getInstance(if (rsa2) SIGN_SHA256RSA_ALGORITHMS else SIGN_ALGORITHMS)
            signature.initSign(key)
            // Signed over the UTF-8 bytes. Whoever verifies the signature must encode the content
            // the same way.
            signature.update(content.toByteArray(Charsets.UTF_8))
            // NO_WRAP gives a single line with no trailing newline.
            Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
        } catch (e: Exception) {
            // Callers get "" instead of an exception and must check for it before sending.
            Logger.e("签名失败：${e.message}")
            ""
        }
    }
}
