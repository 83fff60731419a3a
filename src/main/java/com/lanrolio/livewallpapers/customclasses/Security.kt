/*
 * Verifies a purchase in two stages: parse the key, then check the signature over the UTF-8 bytes
 * of the JSON. A key that is not base64 or not a valid X.509 key throws IOException, while a bad
 * signature, including one that is not base64, only returns false.
 */
package com.lanrolio.livewallpapers.customclasses

import android.util.Base64
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * Checks that a purchase came from the store: its JSON must carry a SHA1withRSA signature that the
 * app's base64 X.509 licensing key verifies. An empty part or a bad signature gives false.
 */
object Security {

    /** Throws IOException when the key itself can't be read. */
    @Throws(IOException::class)
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        if (base64PublicKey.isEmpty() || signedData.isEmpty() || signature.isEmpty()) {
            return false
        }
        // The key stage is separate so that a broken key surfaces as an exception instead of
        // looking like a failed check.
        val key = try {
            KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)))
        } catch (e: InvalidKeySpecException) {
            throw IOException("Invalid key specification: $e")
        } catch (e: IllegalArgumentException) {
            throw IOException("Key is not base64: $e")
        }
        return try {
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(key)
            verifier.update(signedData.toByteArray())
            // A signature that is not base64 makes decode throw IllegalArgumentException, caught
            // below as a plain false.
            verifier.verify(Base64.decode(signature, Base64.DEFAULT))
        } catch (e: GeneralSecurityException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
