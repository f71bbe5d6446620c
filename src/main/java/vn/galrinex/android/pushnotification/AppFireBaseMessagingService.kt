/*
 * Turns an incoming Firebase data message into a MessagePush for the base service. It builds a
 * DataPush from the id, code and message fields and puts it in an Intent aimed at MainActivity.
 * Each push is tagged with one fixed channel id and a running counter kept in the companion
 * object.
 */
package vn.galrinex.android.pushnotification

import android.content.Intent

import com.google.firebase.messaging.RemoteMessage
import com.galtavan.realmmvp.pushnotification.BaseFirebaseMessagingService
import com.galtavan.realmmvp.pushnotification.MessagePush
import com.galtavan.realmmvp.utils.Constants

import java.io.Serializable

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.login.DataPush
import vn.galrinex.android.ui.main.MainActivity

class AppFireBaseMessagingService : BaseFirebaseMessagingService() {

    /**
     * Only one channel id is reported, and it is the same id passed to every MessagePush below.
     */
    override fun getActionIDChanelList(): MutableList<String> {
        val list = arrayListOf<String>()
        list.add(NOTIFICATON_CHANNEL_ID)
        return list

    }

    override fun getMessagePushNotification(remoteMessage: RemoteMessage): MessagePush {

        var mDataPush: DataPush? = null
        mDataPush = DataPush()
        // The id field must be present and numeric. A missing key fails on the !!, and a
        // non-numeric value makes parseInt throw NumberFormatException, so no MessagePush is
        // built.
        val id = Integer.parseInt(remoteMessage.getData().get("id")!!)
        mDataPush!!.setId(id)
        mDataPush.setTitle("Thông báo")
        mDataPush.setCode(remoteMessage.getData().get("code"))
        mDataPush.setMessage(remoteMessage.getData().get("message"))
        count++
        val intent = Intent(getApplicationContext(), MainActivity::class.java)
        // The DataPush rides as a Serializable extra under Constants.KEY_DATA, for MainActivity to
        // read.
        intent.putExtra(Constants.KEY_DATA, mDataPush as Serializable)

        // count is increased here and once above, so each message moves it by two: starting from
        // 0, the first push gets 2 and the next gets 4.
        count++
        return MessagePush(count, MainActivity::class.java, mDataPush.getTitle()!!, mDataPush.getMessage()!!,
                intent, R.mipmap.ic_launcher, R.drawable.ic_notifications_white_24dp,
                true, NOTIFICATON_CHANNEL_ID, R.drawable.img_transent, R.color.colorAccent)

    }


    companion object {
        val TAG = "AppFireBaseMessagingService"
        val NOTIFICATON_CHANNEL_ID = "NOTIFICATON_CHANNEL_ID"
        /**
         * Lives in the companion, so the value carries over between messages for as long as the
         * process lives.
         */
        var count = 0
    }
}
