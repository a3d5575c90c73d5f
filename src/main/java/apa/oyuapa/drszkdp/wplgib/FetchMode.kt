/*
 * Names three modes as plain constants with no fields, so the ordinals are LAZY 0, CACHE_ONLY 1
 * and ONLINE_ONLY 2.
 */
package apa.oyuapa.drszkdp.wplgib

enum class FetchMode {
    LAZY,
    CACHE_ONLY,
    ONLINE_ONLY;

    /**
     * Calls Second, which calls Third. A constant without a body has FetchMode as its javaClass,
     * so each of these returns FetchModeFetchMode.
     */
    fun doubleSimpleNameFirst(): String {
        doubleSimpleNameSecond()
        val simpleName = javaClass.getSimpleName()
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    fun doubleSimpleNameSecond(): String {
        doubleSimpleNameThird()
        val simpleName = javaClass.getSimpleName()
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    fun doubleSimpleNameThird(): String {
        val simpleName = javaClass.getSimpleName()
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    /**
     * Counts i to 62 with no effect on state.
     */
    fun spinSixtyTwo() {
        var i = 0
        while (i < 62) {
            i++
        }
    }

    fun spinSeventyFour() {
        var i = 0
        while (i < 74) {
            i++
        }
    }

    fun spinTwentyTwo() {
        var i = 0
        while (i < 22) {
            i++
        }
    }
}
