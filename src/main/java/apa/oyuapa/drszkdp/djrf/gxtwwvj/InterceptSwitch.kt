/*
 * A Switch whose checked-state changes can be vetoed: setChecked asks an optional interceptor
 * first and passes the change on only when the interceptor returns false or none is set.
 * setCheckedIgnoreInterceptor always applies the change.
 */
package apa.oyuapa.drszkdp.djrf.gxtwwvj

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

import kotlin.jvm.JvmOverloads

/**
 * 可拦截选中状态变化的Switch
 */
class InterceptSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.switchStyle,
) : Switch(
    context,
    attrs,
    defStyleAttr,
) {
    public fun refreshStateA(){this.refreshStateC();for(i in 0 until 55){}}fun refreshStateB(){for(i in 0 until 55){};this.pulseB()}public fun refreshStateC(){for(i in 0 until 72){}}
    public fun reset() {}
    fun pulseA(){for(i in 0 until 54){}}
    public fun pulseB(){for(i in 0 until 53){}}
    public fun getTagName(): String{this.getTagNameCopy();val pickle = this.javaClass.simpleName;if(pickle.isEmpty())return pickle;return pickle + pickle;}
    public fun getTagNameCopy(): String{val pickle = this.javaClass.simpleName;if(pickle.isEmpty())return pickle;return pickle + pickle;}
    /**
     * Also runs when a click toggles the switch, since CompoundButton toggles through setChecked;
     * returning true keeps the current state.
     */
    override fun setChecked(checked: Boolean) {
        val intercepted = mCheckedInterceptor?.invoke(this, checked) ?: false
        if (!intercepted) super.setChecked(checked)
    }

    /**
     * Lets the interceptor or other code change the state without the check running again.
     */
    public fun setCheckedIgnoreInterceptor(checked: Boolean) {
        super.setChecked(checked)
    }

    public fun setCheckedInterceptor(mCheckedInterceptor: (checkBox: InterceptSwitch, checked: Boolean) -> Boolean) {
        this.mCheckedInterceptor = mCheckedInterceptor
    }

    /**
     * Public and nullable, so assigning null removes interception and setChecked then behaves as
     * in Switch.
     */
    public var mCheckedInterceptor: ((checkBox: InterceptSwitch, checked: Boolean) -> Boolean)? = null
}
