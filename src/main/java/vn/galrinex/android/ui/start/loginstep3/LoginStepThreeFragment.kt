/*
 * Final login step screen: the login button starts MainActivity from the host activity and then
 * finishes that host. initComponents also stores the progress view in mProgressBar.
 */
package vn.galrinex.android.ui.start.loginstep3

import android.content.Intent

import com.galtavan.realmmvp.ui.base.fragment.BaseFragment

import vn.galrinex.android.R
import vn.galrinex.android.ui.customview.ProgressRelative
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.main.MainActivity

class LoginStepThreeFragment : BaseFragment() {

    override fun getLayoutMain(): Int
        = R.layout.fragment_login_step3

    override fun findViewByIds() {

    }

    override fun initComponents() {
        mProgressBar = requireView().findViewById<ProgressRelative>(R.id.progress)
        requireView().findViewById<ButtonNormal>(R.id.btn_login).setOnClickListener {
            val intent = Intent()
            intent.setClass(baseActivity, MainActivity::class.java)
            startActivity(intent)
            // Finishing the host means Back in MainActivity does not return to this login flow.
            baseActivity.finish()
        }
    }

    override fun setEvents() {
    }
}
