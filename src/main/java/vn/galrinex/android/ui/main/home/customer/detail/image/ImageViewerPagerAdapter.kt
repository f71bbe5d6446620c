/*
 * instantiateItem makes each page as a new ImageView, adds it to the container and returns it as
 * the page's key. isViewFromObject matches by identity, and destroyItem removes that same view.
 */
package vn.galrinex.android.ui.main.home.customer.detail.image

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide

/**
 * One full-size image per URL, loaded with Glide, for the image viewer's pager.
 */
class ImageViewerPagerAdapter(private val context: Context, private val imageUrls: Array<String>) : PagerAdapter() {

    override fun getCount(): Int {
        return imageUrls.size
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view === item
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Glide fills the view when the image arrives, and FIT_CENTER scales it to fit whole
        // inside the page with its aspect ratio kept.
        Glide.with(context).load(imageUrls[position]).into(imageView)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
