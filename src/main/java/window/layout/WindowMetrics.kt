package window.layout

import geometry.Bounds
import insets.InsetsHolder

/**
 * Container class for metrics of the window, such as its size and insets.
 *
 * @param bounds The bounds of the window.
 * @param insets The [InsetsHolder] of application window.
 */
class WindowMetrics(
    val bounds: Bounds,
    val insets: InsetsHolder
) {
    override fun toString(): String {
        return "WindowMetrics( bounds=$bounds, " +
            "windowInsetsCompat=$insets)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match keeps equals symmetric, since a subclass instance never compares
        // equal.
        if (other == null || WindowMetrics::class.java != other::class.java) return false

        val that = other as WindowMetrics
        if (bounds != that.bounds) return false
        if (insets != that.insets) return false

        return true
    }

    /**
     * Built from the same two fields equals compares, so equal metrics always hash alike.
     */
    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = 31 * result + insets.hashCode()
        return result
    }
}
