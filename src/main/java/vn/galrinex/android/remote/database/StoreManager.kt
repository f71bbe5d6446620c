/*
 * Provides the app's local Realm storage for bookings, orders, customers, operators, products,
 * cards, banks, tables and place data. Most methods open a Realm through realmDefault, run one
 * query or write, and close it before returning. Reads return detached copies, made by each
 * model's clone or by copyFromRealm, so callers can keep them after the Realm is closed.
 * AtMainThread methods use the shared mRealm instead and leave it open. Accent-insensitive search
 * is applied in memory after the Realm query, using StringUtils.removeAccent.
 */
package vn.galrinex.android.remote.database

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Environment
import android.text.TextUtils
import com.galtavan.realmmvp.remote.database.BaseStoreManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.realm.Case
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.Sort
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import org.json.JSONObject
import vn.galrinex.android.remote.model.MediaInfo
import vn.galrinex.android.remote.model.account.DataListPriceTable
import vn.galrinex.android.remote.model.booking.BookingDetail
import vn.galrinex.android.remote.model.booking.DataBooking
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.remote.model.customer.Tags
import vn.galrinex.android.remote.model.login.DiviceID
import vn.galrinex.android.remote.model.login.LastLoginInfo
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.remote.model.order.OrderItem
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.remote.model.pay.Bank
import vn.galrinex.android.remote.model.pay.CardNumber
import vn.galrinex.android.remote.model.pay.MemberCard
import vn.galrinex.android.remote.model.pay.PersonReferral
import vn.galrinex.android.remote.model.place.City
import vn.galrinex.android.remote.model.place.Country
import vn.galrinex.android.remote.model.place.District
import vn.galrinex.android.remote.model.productandservice.ProductsAndServices
import vn.galrinex.android.remote.model.table.Table
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.StringUtils

/**
 * Opens the store under the schema name and version from the companion object. realmDefault,
 * mRealm, mPackageName and saveAtFreeThread used below come from BaseStoreManager.
 */
class StoreManager(context: Context) : BaseStoreManager(context, NAME_SCHEMA, VERSION_SCHEMA), IStoreManager {

    /**
     * Writes the bitmap to app storage and records it as a MediaInfo row, on
     * ManagerProcess.schedulerLoadMedia. The Observable never emits and both subscribe callbacks
     * are empty, so the returned Disposable only serves to cancel the work.
     */
    override fun saveMediaInfoAtFreeThread(bitmap: Bitmap, localFolderMedia: String, linkImage: String): Disposable {
        return Observable.create<String> {
            val mediaInfo = MediaInfo()
            // The id joins folder and link with "@", so folder "thumbs" and link "img1" give
            // "thumbs@img1".
            mediaInfo.setId(localFolderMedia.plus("@").plus(linkImage))
            // This timestamp also names the file, so two saves in different milliseconds never
            // share a path.
            mediaInfo.setLastModifierMedia(Date())
            val format: Bitmap.CompressFormat = if (bitmap.config != null) {
                val conf = bitmap.config
                when(conf) {
                    Bitmap.Config.ARGB_8888 -> Bitmap.CompressFormat.JPEG
                    Bitmap.Config.ARGB_4444 -> Bitmap.CompressFormat.JPEG
                    else -> Bitmap.CompressFormat.JPEG
                }
            } else {
                Bitmap.CompressFormat.JPEG
            }

            if (format == Bitmap.CompressFormat.PNG) {
                mediaInfo.setPathLocal(Environment.getDataDirectory().path + File.separator + "data" + File.separator + mPackageName + File.separator + localFolderMedia + File.separator + mediaInfo.lastModifierMedia!!.time.toString() + "IMG.PNG")
            } else {
                // The path is the data directory, then "data", the package name and the folder,
                // then the millisecond time followed by "IMG.JPG"; a time of 1500 gives a file
                // named "1500IMG.JPG".
                mediaInfo.setPathLocal(Environment.getDataDirectory().path + File.separator + "data" + File.separator + mPackageName + File.separator + localFolderMedia + File.separator + mediaInfo.lastModifierMedia!!.time.toString() + "IMG.JPG")
            }
            mediaInfo.setWidth(bitmap.width)
            mediaInfo.setHeight(bitmap.height)
            mediaInfo.setLinkImage(linkImage)
            mediaInfo.setFolderName(localFolderMedia)
            mediaInfo.setMediaType(MediaInfo.IMAGE)
            // The row is stored with saveFinish false before any bytes are written. A row still
            // false afterwards means the file write did not complete.
            mediaInfo.setSaveFinish(false)
            saveAtFreeThread(mediaInfo)
            try {
                val file = File(mediaInfo.getPathLocal())
                // mkdir creates only the last directory level, so the folders above it must
                // already exist.
                file.parentFile.mkdir()
                val fileOutputStream = FileOutputStream(file)
                // Quality 100 is the highest setting compress accepts.
                bitmap.compress(format, 100, fileOutputStream)
                fileOutputStream.close()
                // The row is saved again only after the stream is closed, so saveFinish true means
                // the whole file was written.
                mediaInfo.setSaveFinish(true)
                saveAtFreeThread(mediaInfo)
            } catch (e: IOException) {
            }

        }.subscribeOn(ManagerProcess.schedulerLoadMedia).subscribe({

        }, {

        })
    }

    /**
     * Uses the shared main-thread mRealm, so it must run on the thread that owns it. The Realm is
     * left open for later calls.
     */
    override fun <T : RealmObject> deleteAllRealmObjectAtMainThread(clazz: Class<T>) {
        mRealm.beginTransaction()
        mRealm.delete(clazz)
        mRealm.commitTransaction()
    }

    /**
     * Opens and closes its own Realm, so it can run on any background thread. Every object of the
     * class is removed in a single transaction.
     */
    override fun <T : RealmObject> deleteAllRealmObjectAtFreeThread(clazz: Class<T>) {
        val real = realmDefault
        real.beginTransaction()
        real.delete(clazz)
        real.commitTransaction()
        real.close()
    }

    /**
     * Clears every table in the default Realm in one transaction. Only the schema is left.
     */
    override fun deleteAllRealmObjectAtFreeThread() {
        val real = realmDefault
        real.beginTransaction()
        real.deleteAll()
        real.commitTransaction()
        real.close()

    }

    /**
     * Counts on the shared mRealm without copying anything. The Long count is narrowed to Int.
     */
    override fun countLocationLocalAtMainThread(): Int {
        return mRealm.where(Location::class.java).count().toInt()
    }

    /**
     * Returns bookings for one location whose bookedAt falls within startDate..endDate (both ends
     * included) and whose isDelete is 0, newest first. search and status narrow the Realm query;
     * operatorId is then applied in memory.
     */
    override fun getBookingListLocalAtFreeThread(search: String?, startDate: Date, endDate: Date, status: String?, locationId: Int, operatorId: Int?): List<DataBooking> {
        val realm = realmDefault
        val linkingObjectsRealmQuery = realm.where(DataBooking::class.java)
                .equalTo(DataBooking.LOCATION_ID, locationId)
                .greaterThanOrEqualTo(DataBooking.BOOKED_AT, startDate)
                .lessThanOrEqualTo(DataBooking.BOOKED_AT, endDate)
                .equalTo(DataBooking.IS_DELETE, 0)
        val result = ArrayList<DataBooking>()
        if (!TextUtils.isEmpty(search)) {
            // The trimmed term is matched case-insensitively against customer name, booking code
            // and phone, combined with OR inside one group. The group is ANDed with the other
            // filters.
            var search = search
            search = search!!.trim()
            linkingObjectsRealmQuery.and()
                    .beginGroup()
                    .contains(DataBooking.CUSTOMER_NAME, search, Case.INSENSITIVE)
                    .or()
                    .contains(DataBooking.BOOKING_CODE, search, Case.INSENSITIVE)
                    .or()
                    .contains(DataBooking.CUSTOMER_PHONE, search, Case.INSENSITIVE)
                    .endGroup()
        }

        // A null status means bookings of every status are returned.
        if (status != null) {
            linkingObjectsRealmQuery.equalTo(DataBooking.STATUS, status)
        }

        val results = linkingObjectsRealmQuery.sort(DataBooking.BOOKED_AT, Sort.DESCENDING).findAll()
        if (results!!.size > 0) {

            // Null or 0 for operatorId disables operator filtering. Otherwise a booking is kept
            // only when its first group member lists that operator; bookings with no group members
            // are dropped.
            if (operatorId != null && operatorId != 0) {
                for (booking in results) {
                    if (booking.bookingGroupMembersParse.size > 0) {
                        val bookingGroupMember = booking.bookingGroupMembersParse[0]
                        if (bookingGroupMember!!.operators.contains(operatorId)) {
                            // Each booking is cloned because the managed results become unusable
                            // once the Realm is closed below.
                            result.add(DataBooking.clone(booking))
                        }
                    }
                }
            } else {
                for (booking in results) {
                    result.add(DataBooking.clone(booking))
                }
            }

        }
        realm.close()
        return result
    }

    /**
     * Returns a detached copy of the booking detail with that id, or null when none is stored. The
     * Realm is closed on both paths.
     */
    override fun getBookingDetailAtFreeThread(bookingId: Int): BookingDetail? {
        val realm = realmDefault
        val booking = realm.where(BookingDetail::class.java).equalTo(BookingDetail.ID, bookingId).findFirst()
        if (booking != null) {
            val detail = BookingDetail.clone(booking)
            realm.close()
            return detail
        }
        realm.close()
        return null
    }

    /**
     * Each filter applies only when its argument is given; an empty status is treated like null.
     * Results are sorted by creation time, newest first.
     */
    override fun getListOrderAtFreeThread(locationId: Int?, search: String?, start_date: Date?, end_date: Date?,
                                          status: String?): List<UserOrder> {
        val realm = realmDefault
        var linkingObjectsRealmQuery = realm.where(UserOrder::class.java)

        if (locationId != null) {
            linkingObjectsRealmQuery = linkingObjectsRealmQuery.equalTo(UserOrder.LOCATION_ID, locationId)
        }

        if (start_date != null) {
            linkingObjectsRealmQuery = linkingObjectsRealmQuery.greaterThanOrEqualTo(UserOrder.LOCATION_CREATE_AT, start_date)
        }

        if (end_date != null) {
            linkingObjectsRealmQuery = linkingObjectsRealmQuery.lessThanOrEqualTo(UserOrder.LOCATION_CREATE_AT, end_date)
        }

        if (!TextUtils.isEmpty(status)) {
            linkingObjectsRealmQuery = linkingObjectsRealmQuery.equalTo(UserOrder.LOCATION_STATUS, status)
        }

        linkingObjectsRealmQuery = linkingObjectsRealmQuery.sort(UserOrder.LOCATION_CREATE_AT, Sort.DESCENDING)

        val resultsOrigin = linkingObjectsRealmQuery.findAll()

        var result: MutableList<UserOrder> = ArrayList()
        // All matches are cloned first. This list is returned when search is null, empty or only
        // spaces.
        for (o in resultsOrigin) {
            result.add(UserOrder.clone(o))
        }

        if (!TextUtils.isEmpty(search)) {
            if (TextUtils.isEmpty(search!!.trim())) {
                realm.close()
                return result
            }
            val customerResult: MutableList<UserOrder> = ArrayList()
            // The search term is lowercased, trimmed and stripped of accents. Customer names get
            // the same treatment before comparing, so the term "an" matches a name stored with
            // accented capitals.
            val find = StringUtils.removeAccent(search.toLowerCase().trim())


            for (o in resultsOrigin) {
                val customer_name = !TextUtils.isEmpty(o.customerFullname) && StringUtils.removeAccent(o.customerFullname!!.trim()).toLowerCase().contains(find)
                // An order is kept when the cleaned customer name contains the term, or when its
                // orderId with accents removed contains it. orderId must be non-null for every
                // order scanned.
                if (customer_name || StringUtils.removeAccent(o.orderId!!).contains(find)) {
                    customerResult.add(UserOrder.clone(o))
                }
            }
            realm.close()
            return customerResult
        }
        realm.close()
        return result
    }

    /**
     * Never returns null: the first stored LastLoginInfo is copied out, or a new empty one is
     * built when none exists. The new object is not saved.
     */
    override fun getLastLoginInfo(): LastLoginInfo {
        val realm = realmDefault
        var lastLoginInfo: LastLoginInfo? = realm.where(LastLoginInfo::class.java).findFirst()?.let { realm.copyFromRealm(it) }
        if (lastLoginInfo == null) {
            lastLoginInfo = LastLoginInfo()
        }
        realm.close()
        return lastLoginInfo
    }

    /**
     * Same pattern as getLastLoginInfo: the first DiviceID row is copied, or a new unsaved
     * instance is returned.
     */
    override fun getDeviceToken(): DiviceID {
        val realm = realmDefault
        var deviceID: DiviceID? = realm.where(DiviceID::class.java).findFirst()?.let { realm.copyFromRealm(it) }
        if (deviceID == null) {
            deviceID = DiviceID()
        }
        realm.close()
        return deviceID
    }

    /**
     * A clone is written, so the caller's object is never attached to the Realm. insertOrUpdate
     * replaces any stored order that has the same primary key.
     */
    override fun addOrderToLocal(data: UserOrder) {
        val realm = realmDefault
        realm.beginTransaction()
        realm.insertOrUpdate(UserOrder.clone(data))
        realm.commitTransaction()
        realm.close()
    }

    /**
     * Does nothing when idOrder is null or status is empty. An unknown id is also a silent no-op.
     */
    override fun onUpdateStatusOrder(idOrder: Int?, status: String?) {
        if (idOrder == null || TextUtils.isEmpty(status)) {
            return
        }
        val realm = realmDefault

        val linkingObjectsRealmQuery = realm.where(UserOrder::class.java)
                .equalTo(UserOrder.ID, idOrder)

        val orderOld = linkingObjectsRealmQuery.findFirst()
        if (orderOld != null) {
            realm.beginTransaction()
            // orderOld is managed, so this assignment must happen inside the transaction opened
            // above.
            orderOld.status = status
            realm.insertOrUpdate(orderOld)
            realm.commitTransaction()
        }
        realm.close()
    }

    /**
     * Replaces the first item of the stored order whose id equals idItem, then returns. No write
     * happens when the order is missing, has no items, or has no item with that id.
     */
    override fun onUpdateOrderItem(idOrder: Int?, idItem: Int, orderItemUpdated: OrderItem) {
        if (idOrder == null) {
            return
        }
        val realm = realmDefault
        val orderOld = realm.where(UserOrder::class.java)
                .equalTo(UserOrder.ID, idOrder).findFirst()
        if (orderOld != null && orderOld.orderItems.size > 0) {
            for (i in orderOld.orderItems.indices) {
                val itemOld = orderOld.orderItems[i]
                if (idItem == itemOld!!.id) {
                    realm.beginTransaction()
                    // The whole order is saved again with copyToRealmOrUpdate, which stores
                    // orderItemUpdated and the list change in this transaction.
                    orderOld.orderItems[i] = orderItemUpdated
                    realm.copyToRealmOrUpdate(orderOld)
                    realm.commitTransaction()
                    realm.close()
                    return
                }
            }
            realm.close()
        } else {
            realm.close()
        }

    }

    /**
     * The order must exist: a missing id makes the !! throw. Only the first item whose id matches
     * is deleted.
     */
    override fun onDeleteOrderItemOfProduct(idOrder: Int, idItem: Int) {
        val realm = realmDefault
        val orderOld = realm.where(UserOrder::class.java)
                .equalTo(UserOrder.ID, idOrder).findFirst()
        if (orderOld!!.orderItems.size > 0) {
            for (i in orderOld.orderItems.indices) {
                val itemOld = orderOld.orderItems[i]
                if (idItem == itemOld!!.id) {
                    realm.beginTransaction()
                    // deleteFromRealm removes the item object itself, which also drops it from
                    // this order's list.
                    orderOld.orderItems[i]!!.deleteFromRealm()
                    realm.commitTransaction()
                    realm.close()
                    return
                }
            }
            realm.close()
        } else {
            realm.close()
        }
    }

    /**
     * Returns a detached clone of the order with that id, or null. The Realm is closed on both
     * paths.
     */
    override fun findUserOrderAtFreeThread(id: Int): UserOrder? {
        val realm = realmDefault
        val userOrder = realm.where(UserOrder::class.java).equalTo(UserOrder.ID, id).findFirst()
        if (userOrder == null) {
            realm.close()
            return null
        } else {
            val newOrder = UserOrder.clone(userOrder)
            realm.close()
            return newOrder
        }

    }

    /**
     * Writes data only when an order with the same id is already stored. New orders are ignored
     * here and go through addOrderToLocal instead.
     */
    override fun saveOrderDetail(data: UserOrder) {
        val realm = realmDefault
        val user = realm.where(UserOrder::class.java).equalTo(UserOrder.ID, data.id).findFirst()
        if (user != null) {
            realm.beginTransaction()
            realm.copyToRealmOrUpdate(data)
            realm.commitTransaction()
            realm.close()
        } else {
            realm.close()
        }
    }

    /**
     * copyFromRealm detaches every referral, so the list stays usable after close.
     */
    override fun getListReferralLocal(): List<PersonReferral> {
        val realm = realmDefault
        val query = realm.where(PersonReferral::class.java)
        val referrals = realm.copyFromRealm(query.findAll())
        realm.close()
        return referrals
    }

    /**
     * Returns a detached copy of the referral whose id matches, or null.
     */
    override fun getReferralLocal(id: Int): PersonReferral? {
        val realm = realmDefault
        val query = realm.where(PersonReferral::class.java).equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) }
        realm.close()
        return query
    }

    /**
     * Looks up a referral by its own id field and returns that record's getId(). The result is 0
     * when no referral has the id.
     */
    override fun getIdReferralLocal(idCustomer: Int): Int {
        val realm = realmDefault
        val personReferral = realm.where(PersonReferral::class.java).equalTo("id", idCustomer).findFirst()
        if (personReferral != null) {
            val id = personReferral.getId()
            realm.close()
            return id
        }
        realm.close()
        return 0
    }

    /**
     * Filters by location and by type when each is given. For type "SERVICE" it also splits card
     * services from plain ones using CARD_ID.
     */
    override fun getListProductServiceAtFreeThread(locationId: Int?, type: String?, isCard: Boolean): List<ProductsAndServices> {
        val realm = realmDefault
        var linkingObjectsRealmQuery = realm.where(ProductsAndServices::class.java)

        if (locationId != null) {
            linkingObjectsRealmQuery = linkingObjectsRealmQuery.equalTo(ProductsAndServices.LOCATION_ID, locationId)
        }

        if (type != null) {
            linkingObjectsRealmQuery = linkingObjectsRealmQuery.equalTo(ProductsAndServices.TYPE, type)
        }
        if (type != null) {
            when (type) {
                "SERVICE" -> if (isCard) {
                    // With isCard true only services whose CARD_ID is non-null and at least 1 are
                    // kept. For example, CARD_ID 4 is kept, while 0 or null is dropped.
                    linkingObjectsRealmQuery = linkingObjectsRealmQuery.notEqualTo(ProductsAndServices.CARD_ID, null as Int?)
                            .greaterThanOrEqualTo(ProductsAndServices.CARD_ID, 1)
                } else {
                    // With isCard false the opposite set is kept: CARD_ID null or exactly 0. Other
                    // type values get no CARD_ID filter.
                    linkingObjectsRealmQuery = linkingObjectsRealmQuery
                            .and()
                            .beginGroup()
                            .equalTo(ProductsAndServices.CARD_ID, null as Int?)
                            .or()
                            .equalTo(ProductsAndServices.CARD_ID, 0)
                            .endGroup()
                }
            }
        }

        val result = linkingObjectsRealmQuery.findAll().map { ProductsAndServices.clone(it) }.toMutableList()
        realm.close()
        return result
    }

    /**
     * Returns clones of the products whose id is in the list. An empty list returns at once
     * without opening a Realm.
     */
    override fun getListProductServiceAtFreeThread(productsAndServiceId: List<Int>): List<ProductsAndServices> {
        if (productsAndServiceId.size == 0) {
            return ArrayList()
        }
        val realm = realmDefault

        var linkingObjectsRealmQuery = realm.where(ProductsAndServices::class.java)

        linkingObjectsRealmQuery = linkingObjectsRealmQuery.equalTo(ProductsAndServices.ID, productsAndServiceId[0])

        // Builds id == ids[0] OR id == ids[1] and so on, so [3, 7] becomes id == 3 OR id == 7.
        // Duplicate ids add no extra rows.
        for (i in 1 until productsAndServiceId.size) {
            linkingObjectsRealmQuery = linkingObjectsRealmQuery.or().equalTo(ProductsAndServices.ID, productsAndServiceId[i])
        }


        val results = linkingObjectsRealmQuery.findAll()

        val result = ArrayList<ProductsAndServices>()
        for (o in results) {
            result.add(ProductsAndServices.clone(o))
        }
        realm.close()
        return result
    }

    /**
     * Counts every stored product and service with no filter.
     */
    override fun countProductServiceAtFreeThread(): Long {
        val real = realmDefault
        val linkingObjectsRealmQuery = real.where(ProductsAndServices::class.java)
        val count = linkingObjectsRealmQuery.count()
        real.close()
        return count
    }

    /**
     * Date-of-birth parts, ranks, debt type and tags narrow the Realm query. search is matched in
     * memory, and results are ordered by fullName ascending.
     */
    override fun getCustomerListLocalAtFreeThread(limit: Int, offset: Int, search: String?, cityCode: String?,
                                                  districtCode: String?, tagIds: Array<Int>?, ranks: Array<String>?, debt_type: String?, dobDay: String?, dobMonth: String?, dobYear: String?, nameSort: String, sort: Sort): MutableList<Customers> {
        try {
            val realm = realmDefault
            // Build the query over all customers
            var linkingObjectsRealmQuery = realm.where(Customers::class.java)


            // Realm query methods change the query in place, so these calls take effect without
            // reassigning it.
            if (dobDay != null) {
                linkingObjectsRealmQuery.equalTo("dobDate", dobDay)
            }

            if (dobMonth != null) {
                linkingObjectsRealmQuery.equalTo("dobMonth", dobMonth)
            }

            if (dobYear != null) {
                linkingObjectsRealmQuery.equalTo("dobYear", dobYear)
            }

            // rank
            if (ranks != null && ranks.size > 0) {
                linkingObjectsRealmQuery.`in`("rank", ranks)
            }

            // debt type
            if (debt_type != null) {
                // "NO_DEBT" keeps debtAmount equal to 0.0 and "IN_DEBT" keeps amounts above 0.0.
                // Any other value leaves debt unfiltered.
                if ("NO_DEBT" == debt_type) {
                    linkingObjectsRealmQuery.equalTo("debtAmount", 0.0)
                } else if ("IN_DEBT" == debt_type) {
                    linkingObjectsRealmQuery.greaterThan("debtAmount", 0.0)
                }
            }


            // tag id
            if (tagIds != null && tagIds.size > 0) {
                // Filtering on the linked path "tags.id" keeps a customer when any one of its tags
                // has a listed id.
                linkingObjectsRealmQuery.`in`("tags.id", tagIds)
            }

            val result = ArrayList<Customers>()

            val results: RealmResults<Customers>
            results = linkingObjectsRealmQuery.sort("fullName", Sort.ASCENDING).findAll()

            if (!TextUtils.isEmpty(search)) {
                // The term has accents removed and is lowercased but not trimmed. A customer
                // matches when the cleaned fullName, mobile, email, code or cardCode contains it;
                // the first hit ends the check.
                val findString = StringUtils.removeAccent(search.toString()).toLowerCase()
                for (customers in results) {
                    val match = !TextUtils.isEmpty(customers.fullName) && StringUtils.removeAccent(customers.fullName!!.trim()).toLowerCase().contains(findString) ||
                            !TextUtils.isEmpty(customers.mobile) && StringUtils.removeAccent(customers.mobile!!.trim()).contains(findString) ||
                            !TextUtils.isEmpty(customers.email) && StringUtils.removeAccent(customers.email!!.trim()).toLowerCase().contains(findString) ||
                            !TextUtils.isEmpty(customers.code) && StringUtils.removeAccent(customers.code!!.trim()).toLowerCase().contains(findString) ||
                            !TextUtils.isEmpty(customers.cardCode) && StringUtils.removeAccent(customers.cardCode!!.trim()).toLowerCase().contains(findString)

                    if (match) {
                        result.add(Customers.clone(customers))
                    }
                }
                realm.close()
                return result
            }
            for (customers in results){
                result.add(Customers.clone(customers))
            }
            realm.close()
            return result
        } catch (e: IllegalStateException) {
            return ArrayList()
        }

    }

    /**
     * Returns a detached clone of the customer with that id, or null.
     */
    override fun getCustomerAtFreeThread(customerId: Int): Customers? {
        val realm = realmDefault
        val customers = realm.where(Customers::class.java).equalTo("id", customerId).findFirst()
        if (customers != null) {
            val newCus = Customers.clone(customers)
            realm.close()
            return newCus
        }
        realm.close()
        return null
    }

    /**
     * Null or 0 for locationId returns all operators. Otherwise an operator matches when any of
     * its six location fields equals the id.
     */
    override fun getAllOperator(locationId: Int?): List<Operator> {
        val real = realmDefault
        var result = real.where(Operator::class.java)
        if (locationId != null && locationId != 0) {
            result = result.beginGroup().equalTo(Operator.LOCATION_ID, locationId)
                    .or()
                    .equalTo("locationId1", locationId)
                    .or()
                    .equalTo("locationId2", locationId)
                    .or()
                    .equalTo("locationId3", locationId)
                    .or()
                    .equalTo("locationId4", locationId)
                    .or()
                    .equalTo("locationId5", locationId)
                    .endGroup()
        }
        val results: RealmResults<Operator>
        results = result.findAll()
        val list = ArrayList<Operator>()
        for (operator in results) {
            list.add(Operator.clone(operator))
        }
        real.close()
        return list
    }

    /**
     * Returns a detached clone of the operator, or null when the id is unknown.
     */
    override fun getOperator(operatorId: Int): Operator? {
        val real = realmDefault
        val result = real.where(Operator::class.java).equalTo(Operator.ID, operatorId).findFirst()
        if (result == null) {
            real.close()
            return null
        }
        val myResult = Operator.clone(result)
        real.close()
        return myResult

    }


    /**
     * Same OR chain as the product lookup by ids. An empty list returns without opening a Realm.
     */
    override fun getOperators(operatorIds: List<Int>): List<Operator> {
        if (operatorIds.size == 0) {
            return ArrayList()
        }
        val real = realmDefault

        var deviceLinkingObjectRealmQuery = real.where(Operator::class.java)
                .equalTo(Operator.ID, operatorIds[0])

        for (i in 1 until operatorIds.size) {
            deviceLinkingObjectRealmQuery = deviceLinkingObjectRealmQuery.or().equalTo(Operator.ID, operatorIds[i])
        }

        val result: RealmResults<Operator>
        result = deviceLinkingObjectRealmQuery.findAll()
        val list = ArrayList<Operator>()
        for (operator in result) {
            list.add(Operator.clone(operator))
        }
        real.close()
        return list
    }

    /**
     * Counts all operators, narrowing the Long count to Int.
     */
    override fun countOperator(): Int {
        val real = realmDefault
        val result = real.where(Operator::class.java).count()
        real.close()
        return result.toInt()
    }

    /**
     * Returns cloned cities of the country with that code. The result is an empty unmanaged
     * RealmList when the code is unknown.
     */
    override fun getLocationCity(codeCountry: String): RealmList<City> {
        val real = realmDefault
        val cities = RealmList<City>()
        val country = real.where(Country::class.java).equalTo(Country.CODE, codeCountry).findFirst()
        if (country != null) {
            for (city in country.cities) {
                cities.add(City.clone(city))
            }
        }
        real.close()
        return cities
    }

    /**
     * Returns clones of every stored country in an unmanaged RealmList.
     */
    override fun getAllCountries(): RealmList<Country> {
        val real = realmDefault
        val countries = RealmList<Country>()
        val lsCountries = real.where(Country::class.java).findAll()
        if (lsCountries != null) {
            for (country in lsCountries) {
                countries.add(Country.clone(country))
            }
        }
        real.close()
        return countries
    }

    /**
     * A null locationId returns every table. The query is filtered in place before copyFromRealm
     * detaches the results.
     */
    override fun getListTableThread(locationId: Int?): List<Table> {
        val real = realmDefault
        val tableLinkingObjectsRealmQuery = real.where(Table::class.java)
        if (locationId != null) {
            tableLinkingObjectsRealmQuery.equalTo(Table.LOCATION_ID, locationId)
        }
        val list = real.copyFromRealm(tableLinkingObjectsRealmQuery.findAll()).toMutableList()
        real.close()
        return list
    }

    /**
     * Returns a detached copy of the table with that id, or null.
     */
    override fun getTableById(tableId: Int): Table? {
        val realm = realmDefault
        val table = realm.where(Table::class.java).equalTo("id", tableId).findFirst()?.let { realm.copyFromRealm(it) }
        realm.close()
        return table

    }

    /**
     * Clones every tag so the list survives closing the Realm.
     */
    override fun getAllTags(): List<Tags> {
        val realm = realmDefault
        val results = realm.where(Tags::class.java).findAll()
        val list = ArrayList<Tags>()
        for (tags in results) {
            val cloneTag = Tags.clone(tags)
            list.add(cloneTag)
        }
        realm.close()
        return list
    }

    /**
     * Returns a detached clone of the product or service with that id, or null.
     */
    override fun getProductServiceAtFreeThread(serviceId: Int): ProductsAndServices? {
        val realm = realmDefault
        var linkingObjectsRealmQuery = realm.where(ProductsAndServices::class.java)
        linkingObjectsRealmQuery = linkingObjectsRealmQuery.equalTo(ProductsAndServices.ID, serviceId)

        val product = linkingObjectsRealmQuery.findFirst()
        if (product == null) {
            realm.close()
            return null
        } else {
            val newRess = ProductsAndServices.clone(product)
            realm.close()
            return newRess
        }

    }

    /**
     * Only cards whose isDelete is 0 are considered. idCustomer and type narrow the result when
     * given.
     */
    override fun getAllMemberCards(idCustomer: Int?, type: String?): List<MemberCard> {
        val default = realmDefault
        var linkingObjectsRealmQuery = default.where(MemberCard::class.java)
                .equalTo(MemberCard.ID_MEMBER_IS_DELETE, 0)

        if (idCustomer != null) {
            linkingObjectsRealmQuery = linkingObjectsRealmQuery.equalTo(MemberCard.ID_CUSTOMER, idCustomer)
        }

        if (type != null) {
            if (type == "MONEY") {
                // For "MONEY" cards the value must be above 0.0 and the expire date no earlier
                // than DateUtils.getCurrentDate0h(). These are sorted oldest created first.
                linkingObjectsRealmQuery = linkingObjectsRealmQuery
                        .equalTo(MemberCard.CARD_TYPE, type)
                        .and()
                        .greaterThan(MemberCard.VALUE_CARD, 0.0)
                        .and()
                        .greaterThanOrEqualTo(MemberCard.EXPIRE_DATE, DateUtils.getCurrentDate0h())
                        .sort(MemberCard.DATE_CREATE, Sort.ASCENDING)

            } else {
                // Any other type is matched exactly, with no value, expiry or sort condition.
                linkingObjectsRealmQuery = linkingObjectsRealmQuery.equalTo(MemberCard.CARD_TYPE, type)

            }
        }
        val all = linkingObjectsRealmQuery.findAll()
        val result = ArrayList<MemberCard>()
        for (memberCard in all) {
            result.add(MemberCard.clone(memberCard))
        }
        default.close()
        return result
    }

    /**
     * copyFromRealm returns every sold card number, detached from the Realm.
     */
    override fun getAllCardSold(): List<CardNumber> {
        val realm = realmDefault
        val all = realm.copyFromRealm(realm.where(CardNumber::class.java).findAll())
        realm.close()
        return all
    }

    /**
     * Deletes the customer if present. The transaction is committed even when nothing matched.
     */
    override fun deleteRealmCustomerAtFreeThread(customerId: Int) {
        val realm = realmDefault
        realm.beginTransaction()
        val customers = realm.where(Customers::class.java).equalTo("id", customerId).findFirst()
        customers?.deleteFromRealm()
        realm.commitTransaction()
        realm.close()
    }

    /**
     * Saves the customer in the background on schedulerLoadMedia. It does the same work as
     * updateRealmCustomerAtFreeThread.
     */
    override fun addRealmCustomerAtFreeThread(customer: Customers): Disposable {
        return Observable.create<String> {
            saveAtFreeThread(customer)
        }.subscribeOn(ManagerProcess.schedulerLoadMedia).subscribe({

        }, {

        })
    }

    /**
     * Runs saveAtFreeThread on the media scheduler. Errors reach an empty callback, so callers get
     * no result or failure signal.
     */
    override fun updateRealmCustomerAtFreeThread(customer: Customers): Disposable {
        return Observable.create<String> {
            saveAtFreeThread(customer)
        }.subscribeOn(ManagerProcess.schedulerLoadMedia).subscribe({

        }, {

        })
    }

    /**
     * Returns a detached clone of the booking, or null when the id is unknown.
     */
    override fun findDataBookingAtFreeThread(id: Int): DataBooking? {
        val realm = realmDefault
        val booking = realm.where(DataBooking::class.java).equalTo(DataBooking.ID, id).findFirst()
        if (booking == null) {
            realm.close()
            return null
        }
        val newBooking = DataBooking.clone(booking)
        realm.close()
        return newBooking
    }

    /**
     * A stored price table is required: when none exists the !! throws after the Realm is closed.
     */
    override fun getDataListPriceTableAtFreeThread(): DataListPriceTable {
        val realm = realmDefault
        val priceTable = realm.where(DataListPriceTable::class.java).findFirst()?.let { realm.copyFromRealm(it) }
        realm.close()
        return priceTable!!
    }

    /**
     * Only banks whose delete flag is 0 are considered. use4card == 1 is checked first, so (1, 1)
     * returns card banks only; neither flag set to 1 returns an empty list.
     */
    override fun getBanks(use4card: Int?, use4transfer: Int?): List<Bank> {
        val realm = realmDefault
        val realmQuery = realm.where(Bank::class.java).equalTo(Bank.DETELE, 0)
        if (use4card != null && use4card == 1) {
            val banks = realm.copyFromRealm(realmQuery.equalTo(Bank.USE4CAD, use4card).findAll())
            realm.close()
            return banks
        }
        if (use4transfer != null && use4transfer == 1) {
            val banks = realm.copyFromRealm(realmQuery.equalTo(Bank.USE4CADTRANFER, use4transfer).findAll())
            realm.close()
            return banks
        }
        realm.close()
        return ArrayList()
    }

    /**
     * Filters in memory: an operator is kept when its title, lowercased, equals "stylist". Every
     * operator must have a non-null title or the !! throws.
     */
    override fun getAllOperatorStylist(): List<Operator> {
        val realm = realmDefault
        val results = realm.where(Operator::class.java).findAll()
        val list = ArrayList<Operator>()
        for (operator in results) {
            if (operator.title!!.toLowerCase() == "stylist") {
                list.add(Operator.clone(operator))
            }
        }
        realm.close()
        return list
    }

    override fun optimizeStore() {
    }

    /**
     * Loads place data from the raw JSON resource into Realm in one transaction using the default
     * instance. The expected shape is { code: { title, locations: { key: { city, cityId,
     * districts: { id: name } } } } }.
     */
    fun importCityDataFromJson(resources: Resources) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { realmInternal ->
            val json = StringUtils.loadJSONFromAssetsRaw(resources)
            val jsonObject = JSONObject(json)

            @Suppress("NAME_SHADOWING") val iter = jsonObject.keys()

            while (iter.hasNext()) {
                val key = iter.next()
                // Every value under the top level must be a JSON object, or the cast throws.
                val value = jsonObject.get(key) as JSONObject

                val country = Country()
                country.code = key
                country.country = value.optString("title")

                val locations = value.optJSONObject("locations")
                // A country entry must contain "locations": optJSONObject returns null when it is
                // missing, and iterating null keys fails.
                for (k in locations.keys()) {
                    val cityObject = locations.get(k) as JSONObject
                    val city = City()
                    city.cityName = cityObject.optString("city")
                    city.countryCode = key

                    // JSONObject.get throws when "cityId" is absent, so every city needs it. The
                    // value is parsed from its text, so 12 and "12" both give id 12.
                    cityObject["cityId"]?.let {
                        val cityId = it.toString()
                        city.id = cityId.toInt()
                    }
                    val districts = cityObject.optJSONObject("districts")
                    // District keys must be numeric strings, since each becomes the district id.
                    // The cityId is copied from the city after the city id is set above.
                    if (districts != null) for (d in districts.keys()) {
                        val district = District()
                        district.id = d.toInt()
                        district.cityId = city.id
                        district.name = districts.optString(d)
                        city.district.add(district)
                    }
                    country.cities.add(city)
                }
                // Saved by code, so importing again at the next login updates the same rows.
                realmInternal.copyToRealmOrUpdate(country)
            }
        }
        // Closed after executeTransaction has committed every country.
        realm.close()
    }

    companion object {

        /**
         * The database file name passed to BaseStoreManager.
         */
        private val NAME_SCHEMA = "salon.realm"

        /**
         * The schema version passed to BaseStoreManager together with NAME_SCHEMA.
         */
        private val VERSION_SCHEMA: Long = 8

        private val TAG = "StoreManager"
    }


}
