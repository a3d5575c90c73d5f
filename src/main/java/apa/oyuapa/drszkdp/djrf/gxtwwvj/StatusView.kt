/*
 * A status panel built from an inflated layout holding a logo image, a message text, a button and
 * a background image, hidden until asked to show. Each setter looks up its child by id and hides
 * it when given null, and otherwise shows and fills it. The resource-id overloads resolve strings
 * through ResUtils and forward to the String versions. setMessage and setButtonText change only
 * their child, while showMessage, showMessageWithButton and setError also make the whole view
 * visible.
 */
package apa.oyuapa.drszkdp.djrf.gxtwwvj

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import apa.common.lib.core.util.helper.AppLogger
import apa.app.base.util.GsonProvider
import apa.app.base.util.ResUtils
import apa.app.base.util.ErrorInfo
import apa.app.base.util.ErrorType
import apa.app.base.module.res.R

import kotlin.jvm.JvmOverloads

class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
) {
    init {
        // attachToRoot true places the layout's views under this FrameLayout; starting GONE means
        // nothing shows until setShow, a show method or setError with a non-null error.
        LayoutInflater.from(context).inflate(R.layout.apak9lhadbv, this, true)
        visibility = GONE
    }

    //隐藏logo、提示语和按钮
    fun hideContent() {
        // Background image and the view's own visibility stay as they are.
        findViewById<ImageView>(R.id.apak9itaigy).visibility = GONE
        findViewById<TextView>(R.id.apak9itaihc).visibility = GONE
        findViewById<TextView>(R.id.apak9itaife).visibility = GONE
    }

    //设置logo
    fun setLogo(drawableId: Int?) {
        // Null hides the logo; any id shows it with that drawable.
        if (drawableId == null) findViewById<ImageView>(R.id.apak9itaigy)
            .setVisibility(GONE) else {
            findViewById<ImageView>(R.id.apak9itaigy)
                .setVisibility(VISIBLE)
            findViewById<ImageView>(R.id.apak9itaigy)
                .setImageResource(drawableId)
        }
    }

    //设置按钮
    fun setButtonRes(
        stringId: Int?,
        onClickListener: View.OnClickListener? = null
    ) {
        // A null id is passed on as null text, which hides the button.
        this.setButtonText(
            if (stringId == null) null else ResUtils.getString(
                stringId
            ),
            onClickListener
        )
    }

    fun setButtonText(
        buttonText: String?,
        onClickListener: View.OnClickListener? = null,
    ) {
        if (buttonText == null) {
            findViewById<TextView>(R.id.apak9itaife).visibility = GONE
        } else {
            findViewById<TextView>(R.id.apak9itaife).visibility = VISIBLE
            findViewById<TextView>(R.id.apak9itaife).text = buttonText
            // The listener is replaced on every call, so passing none clears an earlier one.
            findViewById<TextView>(R.id.apak9itaife).setOnClickListener(onClickListener)
        }
    }

    //设置提示语
    fun setMessage(stringId: Int?) {
        this.setMessage(
            if (stringId == null) null else ResUtils.getString(
                stringId
            )
        )
    }

    /**
     * Takes a colour value, not a resource id.
     */
    fun setMessageColor(color: Int) {
        findViewById<TextView>(R.id.apak9itaihc).setTextColor(color)
    }

    fun setMessage(message: String?) {
        if (message == null) {
            findViewById<TextView>(R.id.apak9itaihc).visibility = GONE
        } else {
            findViewById<TextView>(R.id.apak9itaihc).visibility = VISIBLE
            findViewById<TextView>(R.id.apak9itaihc).text = message
        }
    }

    fun showMessage(message: String?) {
        this.setMessage(message)
        // The button keeps whatever state earlier calls gave it.
        setShow(true)
    }

    fun showMessageWithButton(
        message: String?,
        buttonText: String?,
        onClickListener: View.OnClickListener? = null
    ) {
        this.setMessage(message)
        this.setButtonText(buttonText, onClickListener)
        setShow(true)
    }

    fun setError(mError: ErrorInfo?) {
        // A null error hides the whole view, not just its content.
        if (mError == null) {
            visibility = GONE
            return
        }

        // The error is serialized with Gson only for this log line.
        AppLogger.log(" 显示统一错误View:" + GsonProvider.getGson().toJson(mError))
        visibility = View.VISIBLE
        // The logo is always the same drawable, and the button is not touched.
        setLogo(R.drawable.apak9dbdaaxe)
        setMessage(mError.message)
        when (mError.errorType) {
            ErrorType.NETWORK_ERROR -> {
            }

            ErrorType.DATA_PARSE_ERROR -> {
            }

            ErrorType.HTTP_UNKNOWN_ERROR -> {
            }

            else -> {
            }
        }
    }

    fun setShowBackground(
        show: Boolean,
    ) {
        // The background image is set only here; hideContent leaves it alone.
        findViewById<ImageView>(R.id.apak9itaifd).visibility = if (show) VISIBLE else GONE
    }

    fun setShow(
        show: Boolean,
    ) {
        visibility = if (show) VISIBLE else GONE
    }

    //获得TAg
    public fun getSelfLabel(): String {
        // Returns the simple class name written twice, or the empty string unchanged; the copy's
        // result is thrown away.
        this.getSelfLabelCopy()
        val pickle = this.javaClass.simpleName
        if (pickle.isEmpty()) return pickle
        return pickle + pickle
    }

    public fun getSelfLabelCopy(): String {
        val pickle = this.javaClass.simpleName
        if (pickle.isEmpty()) return pickle
        return pickle + pickle
    }

    fun reset() {}

    fun pulseA() {
        for (i in 0 until 32) {}
    }

    fun pulseB() {
        for (i in 0 until 63) {}
    }
}
