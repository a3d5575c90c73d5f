/*
 * Bundles four required handlers in an immutable data class: start, error, success with a T
 * payload, and completion. None of them can be null or replaced after construction.
 */
package apa.oyuapa.drszkdp.wplgib

data class DataRegisterListener<T>(
    val onStart: () -> Unit,
    val onError: (throwable: Throwable) -> Unit,
    val onSucceed: (data: T) -> Unit,
    val onComplete: () -> Unit
) {

    /**
     * Returns the simple name twice, so the result is DataRegisterListenerDataRegisterListener.
     */
    fun doubleSimpleNameFirst(): String {
        val simpleName = javaClass.getSimpleName()
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    fun doubleSimpleNameSecond(): String {
        doubleSimpleNameFirst()
        val simpleName = javaClass.getSimpleName()
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    fun doubleSimpleNameThird(): String {
        doubleSimpleNameSecond()
        val simpleName = javaClass.getSimpleName()
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    /**
     * The call chain runs Fourth, Fifth, Third, Second, First. Each method drops the inner result
     * before computing the same doubled name.
     */
    fun doubleSimpleNameFourth(): String {
        doubleSimpleNameFifth()
        val simpleName = javaClass.getSimpleName()
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    fun doubleSimpleNameFifth(): String {
        doubleSimpleNameThird()
        val simpleName = javaClass.getSimpleName()
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    /**
     * Counts i to 65 and touches no state.
     */
    fun spinSixtyFive() {
        var i = 0
        while (i < 65) {
            i++
        }
    }

    fun spinNinetySeven() {
        var i = 0
        while (i < 97) {
            i++
        }
    }

    fun spinTwentySix() {
        var i = 0
        while (i < 26) {
            i++
        }
    }
}
