/*
 * Reformats the text after each edit. The watcher strips the commas, regroups the digits before
 * the first '.', and writes the result back only if it differs. The cursor then goes to the end of
 * the text. The isFormatting flag guards the write-back so that the rewrite does not format again
 * inside itself.
 */
package vn.galrinex.android.ui.customview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Money input that groups thousands with ',' while typing, e.g. "1500000" shows "1,500,000". A
 * decimal part after '.' is kept as typed.
 */
class CurrencyEditText : AppCompatEditText {

    /**
     * This is true only while afterTextChanged is calling setText. setText fires the watcher
     * again, and the flag makes that nested call return at once.
     */
    private var isFormatting = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (isFormatting || s == null) {
                    return
                }
                val formatted = format(s.toString())
                if (formatted != s.toString()) {
                    isFormatting = true
                    setText(formatted)
                    setSelection(formatted.length)
                    isFormatting = false
                }
            }
        })
    }

    private fun format(value: String): String {
        val plain = value.replace(",", "")
        val dot = plain.indexOf('.')
        val integerPart = if (dot < 0) plain else plain.substring(0, dot)
        // The value is returned unchanged, commas included, if there is nothing before the '.' (as
        // in ".5") or if any character before it is not a digit.
        if (integerPart.isEmpty() || !integerPart.all { it.isDigit() }) {
            return value
        }
        val symbols = DecimalFormatSymbols.getInstance()
        symbols.groupingSeparator = ','
        val formatter = DecimalFormat("#,###", symbols)
        // For example, "1234567.8" groups as "1,234,567" and then gets ".8" added back. BigInteger
        // lets digit strings of any length be grouped without overflow.
        return formatter.format(integerPart.toBigInteger()) + (if (dot < 0) "" else plain.substring(dot))
    }
}
