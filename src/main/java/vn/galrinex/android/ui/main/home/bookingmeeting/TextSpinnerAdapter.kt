/*
 * Shows a list of strings from a host callback in a spinner, and highlights the drop-down row
 * whose index equals currentSelect. Each row stores its view binding in its root view's tag, so
 * recycled views skip inflation.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import vn.galrinex.android.databinding.ItemTextBinding
import vn.galrinex.android.databinding.ItemTextSelectBlueGrayBinding
import vn.galrinex.android.ui.utils.StringUtils

class TextSpinnerAdapter(val inter: ITextSpinnerAdapter) : BaseAdapter() {
    /**
     * The default of -1 matches no position, so no drop-down row is highlighted until this is set.
     */
    var currentSelect = -1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var viewBinding: ItemTextBinding? = null
        val view = convertView ?: run {
            viewBinding =
                ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewBinding!!.root.also {
                it.tag = viewBinding
            }
        }
        viewBinding = viewBinding ?: view.tag as ItemTextBinding

        inter.getData(position).run {
            // An empty string still clears the text, so a reused view drops its old label.
            if (StringUtils.isEmpty(this)) {
                viewBinding!!.tvContent.text = ""
            } else {
                viewBinding!!.tvContent.text = this
            }
        }

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var viewBinding: ItemTextSelectBlueGrayBinding? = null
        val view = convertView ?: run {
            viewBinding =
                ItemTextSelectBlueGrayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewBinding!!.root.also {
                it.tag = viewBinding
            }
        }
        viewBinding = viewBinding ?: view.tag as ItemTextSelectBlueGrayBinding
        viewBinding!!.tvName.text = inter.getData(position)
        // The button and the name get the same selected state, so a reused row loses any stale
        // highlight.
        viewBinding!!.btnSelect.isSelected = currentSelect == position
        viewBinding!!.tvName.isSelected = currentSelect == position

        return view
    }

    override fun getItem(position: Int): String {
        return inter.getData(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        // getItem and both row views ask the host for data at positions below this count.
        return inter.getCount()
    }

    interface ITextSpinnerAdapter {
        fun getCount(): Int

        fun getData(position: Int): String
    }
}
