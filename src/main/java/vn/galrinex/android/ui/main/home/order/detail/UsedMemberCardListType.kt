/*
 * A Gson TypeToken that keeps the ArrayList<UsedMemberCard> element type available for
 * deserializing.
 */
package vn.galrinex.android.ui.main.home.order.detail

import com.google.gson.reflect.TypeToken
import vn.galrinex.android.remote.model.order.UsedMemberCard

class UsedMemberCardListType : TypeToken<ArrayList<UsedMemberCard>>(){

}
