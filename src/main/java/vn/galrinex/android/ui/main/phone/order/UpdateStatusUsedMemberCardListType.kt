/*
 * Gson type token that lets a JSON array parse into ArrayList<UsedMemberCard>.
 */
package vn.galrinex.android.ui.main.phone.order

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import vn.galrinex.android.remote.model.order.UsedMemberCard

class UpdateStatusUsedMemberCardListType : TypeToken<ArrayList<UsedMemberCard>>()
