/*
 * Stores five optional handlers for one load of T, and the success and cached ones receive the
 * payload. Each handler starts as null unless it is passed in, and is read or replaced only
 * through its getter and setter, so handlers can be swapped after construction.
 */
package apa.oyuapa.drszkdp.wplgib

open class DataCallback<T>(
    private var onStart: (() -> Unit)? = null,
    private var onError: ((Throwable) -> Unit)? = null,
    private var onSucceed: ((T) -> Unit)? = null,
    private var onComplete: (() -> Unit)? = null,
    private var onCached: ((T) -> Unit)? = null
) {

    /**
     * Any getter here can return null, so callers must check the result before invoking it.
     */
    fun getOnCached(): ((T) -> Unit)? {
        return this.onCached
    }

    /**
     * Runs doubleSimpleNameThird first and ignores its result. Because javaClass is the runtime
     * class, a subclass Foo gives FooFoo, and an anonymous subclass, whose simple name is empty,
     * gives an empty string.
     */
    open fun doubleSimpleNameFirst(): String {
        doubleSimpleNameThird()
        val simpleName = javaClass.getSimpleName()
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    open fun doubleSimpleNameSecond(): String {
        doubleSimpleNameThird()
        val simpleName = javaClass.getSimpleName()
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    open fun doubleSimpleNameThird(): String {
        val simpleName = javaClass.getSimpleName()
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    fun getOnComplete(): (() -> Unit)? {
        return this.onComplete
    }

    fun getOnError(): ((Throwable) -> Unit)? {
        return this.onError
    }

    fun getOnStart(): (() -> Unit)? {
        return this.onStart
    }

    fun getOnSucceed(): ((T) -> Unit)? {
        return this.onSucceed
    }

    fun setOnCached(onCached: ((T) -> Unit)?) {
        this.onCached = onCached
    }

    fun setOnComplete(onComplete: (() -> Unit)?) {
        this.onComplete = onComplete
    }

    fun setOnError(onError: ((Throwable) -> Unit)?) {
        this.onError = onError
    }

    fun setOnStart(onStart: (() -> Unit)?) {
        this.onStart = onStart
    }

    fun setOnSucceed(onSucceed: ((T) -> Unit)?) {
        this.onSucceed = onSucceed
    }

    /**
     * Only counts i up to 5 and changes no field.
     */
    open fun spinFive() {
        var i = 0
        while (i < 5) {
            i++
        }
    }

    open fun spinNinetySix() {
        var i = 0
        while (i < 96) {
            i++
        }
    }

    open fun spinThirtySix() {
        var i = 0
        while (i < 36) {
            i++
        }
    }
}
