package com.adcolony.sdk

/**
 * Applies the "transparent" value of a message to the target view.
 *
 * @param target Target view that receives the value.
 * @param source Message that carries the value.
 */
internal class TransparentBackgroundAction(
    private val target: b1_2,
    private val source: h0_2,
) : () -> Unit {
    /**
     * Each run reads the entry again; nothing is cached between calls.
     */
    fun applyTransparentBackground() {
        // read the "transparent" entry of the message
        val transparent = c0_2.b(source.a(), "transparent")
        // hand it to the target view
        b1_2.a(target, transparent)
    }

    /**
     * Implementing () -> Unit lets this object be passed wherever a no-argument callback is
     * expected.
     */
    override fun invoke() {
        applyTransparentBackground()
    }
}
