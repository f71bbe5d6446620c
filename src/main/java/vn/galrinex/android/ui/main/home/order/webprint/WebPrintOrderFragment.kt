/*
 * Shows an order's printable page in a WebView and hands it to the Android print framework.
 * initComponents sets the title, wires the paper-size and language spinners, then loads the page
 * for the orderId argument with a bearer-token header. A spinner change writes size or lang into
 * the shared queryParams map and reloads the page with every collected parameter. Each finished
 * page load opens the print dialog, and the print button opens it again. The spinner listeners
 * dereference queryParams, webViewUrl and queryHeader, which only configureWebView assigns, so a
 * selection callback must not run before it.
 */
package vn.galrinex.android.ui.main.home.order.webprint

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.BaseAdapter

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView

import com.galtavan.realmmvp.ui.base.fragment.BaseFragment
import com.galtavan.realmmvp.ui.customview.ImageViewLocal

import vn.galrinex.android.R
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.utils.ViewUtils

class WebPrintOrderFragment : BaseFragment(), View.OnClickListener {
    protected var webView: WebView? = null
    protected var webViewUrl : String? = null
    /**
     * Every query parameter sent on reload: order_id from the first load, plus size and lang once
     * the user picks them, each key holding only the latest choice.
     */
    protected var queryParams : HashMap<String, String>? =  null
    /**
     * Authorization header sent with the first load and every reload.
     */
    protected var queryHeader : Map<String, String>? = null
    override fun findViewByIds() {
        webView = requireView().findViewById(R.id.webview_order)
    }

    override fun setEvents() {
        requireView().findViewById<ImageViewLocal>(R.id.btn_back).setOnClickListener(this)
        requireView().findViewById<ImageViewLocal>(R.id.btn_print_bill).setOnClickListener(this)
    }

    override fun initComponents() {
        requireView().findViewById<AppCompatTextView>(R.id.header_title).text = getString(R.string.print_bill)
        initSelectorFilter()
        val orderId = requireArguments().getInt("orderId")
        configureWebView(orderId)
    }
    private fun initSelectorFilter(){
        // Keys are the values sent as size and values are the spinner labels; mapOf keeps
        // insertion order, so spinner position 3 maps through elementAt to key A4.
        val paperSizeValues =  mapOf("80" to  "Khổ 80mm",
                                            "58" to  "Khổ 58mm",
                                      "57" to  "Khổ 57mm",
                                            "A4" to  "Khổ A4",
                                      "A5" to  "Khổ A5")
        requireView().findViewById<AppCompatSpinner>(R.id.sp_paper_size_filter).adapter = ListAdapter(requireContext(), paperSizeValues)
        // Preselects the first entry, 80, without animation.
        requireView().findViewById<AppCompatSpinner>(R.id.sp_paper_size_filter).setSelection(0, false)
        requireView().findViewById<AppCompatSpinner>(R.id.sp_paper_size_filter).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedKey =  paperSizeValues.keys.elementAt(position)
                // Overwrites any earlier size, so the URL never carries two sizes.
                queryParams!!["size"] = selectedKey
                reloadWebView()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // Same pattern as the size spinner; position 1 maps to key en, sent as lang.
        val languageValues = mapOf("vi" to "Tiếng Việt",
            "en" to  "Tiếng Anh")
        requireView().findViewById<AppCompatSpinner>(R.id.sp_language_filter).adapter = ListAdapter(requireContext(), languageValues)
        requireView().findViewById<AppCompatSpinner>(R.id.sp_language_filter).setSelection(0, false)
        requireView().findViewById<AppCompatSpinner>(R.id.sp_language_filter).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedKey = languageValues.keys.elementAt(position)
                queryParams!!["lang"] = selectedKey
                reloadWebView()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }
    private fun configureWebView(orderId: Int) {
        Log.d("WebPrintOrderFragment", "configureWebView")
        webView?.webViewClient = object : WebViewClient(){
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
            // Opens the print dialog as soon as the page has loaded
            override fun onPageFinished(view: WebView, url: String) {
                // The page can finish loading after the fragment is detached, and
                // createWebPrintJob calls getString, which needs an attached fragment.
                if (!isAdded) return
                createWebPrintJob(view)
            }

        }
        webView?.isVerticalScrollBarEnabled =true
        webView?.isHorizontalScrollBarEnabled =true
        webView?.settings?.javaScriptEnabled = true
        // The host is built from the account's subdomain and then passed through
        // Constants.serverUrl; the result is kept for reloadWebView.
        webViewUrl = vn.galrinex.android.common.Constants.serverUrl("https://${(ViewUtils.getAccountInteract(requireContext()).getSubDomainData()
            ?.subdomain ?: "")}.service.example" + "/order/printOrderForMobile")
        queryParams = HashMap()
        queryParams!!["order_id"] = orderId.toString()
        // The first load builds its query by hand with order_id only, not from queryParams.
        val nativeUrl = "$webViewUrl?order_id=$orderId"
        val loginToken = ViewUtils.getAccountInteract(requireContext()).getLoginToken()
        // Produces a value of the form Bearer followed by the stored login token.
        queryHeader = mapOf("Authorization" to String.format("Bearer %s", loginToken))
        webView?.loadUrl(nativeUrl, queryHeader!!)
    }

    private fun reloadWebView(){
        Log.d("WebPrintOrderFragment", "reloadWebView")
        // The query is rebuilt from scratch on every reload, so earlier choices persist only
        // through queryParams.
        var urlLoad = webViewUrl!!
        // order_id is always present after configureWebView, so a query part is always appended;
        // HashMap order is unspecified, so order_id=12 and size=A4 may join in either order.
        if(queryParams!!.keys.size > 0){
            var queryItems = arrayOf<String>()
            for (key in queryParams!!.keys){
                queryItems += String.format("%s=%s", key, queryParams!![key])
            }
            urlLoad +="?"+queryItems.joinToString("&")
        }
        webView?.loadUrl(urlLoad, queryHeader!!)
    }
    private fun createWebPrintJob(webView: WebView?) {
        Log.d("WebPrintOrderFragment", "createWebPrintJob")
        // baseActivity comes from BaseFragment.
        val printManager = baseActivity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        // The adapter renders whatever the WebView currently shows, so printing before a reload
        // finishes prints the previous page.
        val printAdapter: PrintDocumentAdapter? = webView?.createPrintDocumentAdapter("MyDocument")
        val jobName: String = "${getString(R.string.app_name)}:: In hoá đơn "
        // Default attributes leave paper and layout to the system print dialog; the !! throws if
        // webView was null.
        printManager.print(jobName, printAdapter!!, PrintAttributes.Builder().build())
    }

    override fun onClick(v: View?) {
        // Throws if a null view is ever passed.
        when(v!!.id){
            R.id.btn_back -> baseActivity.onBackParent()
            R.id.btn_print_bill -> createWebPrintJob(webView)
        }
    }

    override fun getLayoutMain(): Int { return R.layout.fragment_print_web_order }

    /**
     * getItem returns a key while getView shows the matching label; both index the map by
     * position, so keys and labels line up only through the map's iteration order.
     */
    private class ListAdapter(val context: Context,val valueMap: Map<String, String>) : BaseAdapter() {
        private val mInflator: LayoutInflater
        init {
            mInflator = LayoutInflater.from(context)
        }
        override fun getCount(): Int { return valueMap.size	}

        override fun getItem(position: Int): Any { return valueMap.keys.elementAt(position) }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View
            val listRowHolder: ListRowHolder
            if (convertView == null) {
                view = this.mInflator.inflate(R.layout.item_spinner_order, parent, false)
                listRowHolder = ListRowHolder(view)
                view.tag = listRowHolder
            } else {
                view = convertView
                // Reuses the holder stored in the tag instead of looking the text view up again.
                listRowHolder = view.tag as ListRowHolder
            }
            listRowHolder.tvSpn.text = valueMap.values.elementAt(position)
            return view
        }
    }
    private class ListRowHolder(row: View?) {
        val tvSpn: TextViewNormal

        init {
            // The cast throws if row is null or the view with id tvSpn is not a TextViewNormal.
            tvSpn = row?.findViewById<View>(R.id.tvSpn) as TextViewNormal

        }
    }
}
