/*
 * Holds a folding feature's bounds, type and state. The init block rejects bounds that are empty
 * or that touch neither the top nor the left window edge, and equality and hashing compare all
 * three fields.
 */
package window.layout

import geometry.Bounds

/**
 * A folding feature of the window, described by its bounds, type and state.
 */
class HardwareFoldingFeature(
    val bounds: Bounds,
    val type: LayoutHost,
    val state: LayoutHost,
) {
    init {
        // Only bounds that are empty in both directions fail, so a zero-width line such as left 0,
        // right 0, top 0, bottom 800 passes.
        if (bounds.right - bounds.left == 0 && bounds.bottom - bounds.top == 0) {
            throw IllegalArgumentException("Bounds must be non zero")
        }
        // Fails only when both left and top are nonzero, so left 0, top 50 passes.
        if (bounds.left != 0 && bounds.top != 0) {
            throw IllegalArgumentException("Bounding rectangle must start at the top or left window edge for folding features")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (HardwareFoldingFeature::class.java != other?.javaClass) return false

        other as HardwareFoldingFeature
        if (bounds != other.bounds) return false
        if (type != other.type) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "${HardwareFoldingFeature::class.java.simpleName} { $bounds, type=$type, state=$state }"
    }
}
