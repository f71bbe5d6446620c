/*
 * Connects the remote API connector (mConnector / connector) to the local Realm store (mStore /
 * store) for accounts, customers, bookings, orders, member cards and reports. Most remote calls
 * follow one path: the connector's Observable emits a response, and a doOnNext, flatMap or
 * concatMapEager step writes the payload to the store only when status == 1. The result is then
 * usually moved to the Android main thread with observeOn. Local reads are passed straight to the
 * store. Two pieces of state are shared: mCommonData, the login response loaded from the store on
 * demand, and domain, the subdomain found at login. The login sequence has an order:
 * loginGetMerchantInfoBySubDomain stores the subdomain record, loginGetInforSalon builds the main
 * API from the token, and getData rebuilds that API from stored data when the cache is empty.
 */
package vn.galrinex.android.remote.interact.main

import android.content.res.Resources
import android.graphics.Bitmap

import com.galtavan.realmmvp.remote.interact.main.BaseInteract

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5
import io.realm.RealmList
import io.realm.RealmObject

import java.io.File
import java.util.Date

import org.json.JSONArray

import vn.galrinex.android.remote.database.StoreManager
import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.interf.IApiConnector
import vn.galrinex.android.remote.model.RegisterPushRespone
import vn.galrinex.android.remote.model.UnRegisterPushRespone
import vn.galrinex.android.remote.model.account.ChangePasswordResponse
import vn.galrinex.android.remote.model.account.DataListPriceTable
import vn.galrinex.android.remote.model.account.HistoryPayResponse
import vn.galrinex.android.remote.model.account.PriceTableResponse
import vn.galrinex.android.remote.model.account.UpgradeAccountResponse
import vn.galrinex.android.remote.model.addorder.AddOrderItemResponse
import vn.galrinex.android.remote.model.booking.BookingDetail
import vn.galrinex.android.remote.model.booking.BookingRequest
import vn.galrinex.android.remote.model.booking.CreateBookingResponse
import vn.galrinex.android.remote.model.booking.DataBooking
import vn.galrinex.android.remote.model.booking.DeleteBookingResponse
import vn.galrinex.android.remote.model.booking.GetBookingDetailResponse
import vn.galrinex.android.remote.model.booking.GetListBookingResponse
import vn.galrinex.android.remote.model.booking.UpdateBookingResponse
import vn.galrinex.android.remote.model.booking.request.DeleteBookingRequest
import vn.galrinex.android.remote.model.customer.CustomerResponses
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.remote.model.customer.GetListCustomerResponse
import vn.galrinex.android.remote.model.customer.GetTagListResponse
import vn.galrinex.android.remote.model.customer.OrderCustomerResponse
import vn.galrinex.android.remote.model.customer.RemoveCustomerResponse
import vn.galrinex.android.remote.model.customer.SaveCustomerNoteResponse
import vn.galrinex.android.remote.model.customer.SaveCustomerResponse
import vn.galrinex.android.remote.model.customer.Tags
import vn.galrinex.android.remote.model.customer.UpdateCustomerResponse
import vn.galrinex.android.remote.model.customer.customernote.CustomerNote
import vn.galrinex.android.remote.model.customer.customernote.GetListCustomerNote
import vn.galrinex.android.remote.model.customer.image.AddImageIntoAlbumResponse
import vn.galrinex.android.remote.model.customer.image.DeleteImageResponse
import vn.galrinex.android.remote.model.customer.image.ListImageInAlbumResponse
import vn.galrinex.android.remote.model.customer.image.UploadImageResponse
import vn.galrinex.android.remote.model.location.GetLocationListResponse
import vn.galrinex.android.remote.model.login.DiviceID
import vn.galrinex.android.remote.model.login.GetInforSalonResponse
import vn.galrinex.android.remote.model.login.GetSubDomainData
import vn.galrinex.android.remote.model.login.GetSubDomainResponse
import vn.galrinex.android.remote.model.login.LastLoginInfo
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.remote.model.login.User
import vn.galrinex.android.remote.model.logout.LogoutResponse
import vn.galrinex.android.remote.model.membercard.GetHistoryMemberCardResponse
import vn.galrinex.android.remote.model.operator.GetAllOperators
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.remote.model.order.AddOrUpdateOrderResponse
import vn.galrinex.android.remote.model.order.DeleteProductResponse
import vn.galrinex.android.remote.model.order.GetUserOrderPosResponse
import vn.galrinex.android.remote.model.order.HistoryPayOrderResponse
import vn.galrinex.android.remote.model.order.ListUserOrderResponse
import vn.galrinex.android.remote.model.order.OrderDetailResponse
import vn.galrinex.android.remote.model.order.OrderItem
import vn.galrinex.android.remote.model.order.ProductOptions
import vn.galrinex.android.remote.model.order.UpdateOrderItemResponse
import vn.galrinex.android.remote.model.order.UpdateOrderResponse
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.remote.model.pay.Bank
import vn.galrinex.android.remote.model.pay.BankResponse
import vn.galrinex.android.remote.model.pay.CardNumber
import vn.galrinex.android.remote.model.pay.CardSoldResponse
import vn.galrinex.android.remote.model.pay.GetAllMemberCards
import vn.galrinex.android.remote.model.pay.GetProductServiceOrdersResponse
import vn.galrinex.android.remote.model.pay.GroupMemberCardOrders
import vn.galrinex.android.remote.model.pay.MemberCard
import vn.galrinex.android.remote.model.pay.ObjectReferral
import vn.galrinex.android.remote.model.pay.PayResponse
import vn.galrinex.android.remote.model.pay.PersonReferral
import vn.galrinex.android.remote.model.pay.PersonReferralResponse
import vn.galrinex.android.remote.model.pay.ProductServiceOrders
import vn.galrinex.android.remote.model.place.City
import vn.galrinex.android.remote.model.place.Country
import vn.galrinex.android.remote.model.productandservice.GetProductsAndServices
import vn.galrinex.android.remote.model.productandservice.ProductsAndServices
import vn.galrinex.android.remote.model.report.revenue.ReportByCustomerResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByLocationResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByOperatorResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByTimeResponse
import vn.galrinex.android.remote.model.table.GetTableListResponse
import vn.galrinex.android.remote.model.table.Table
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.mutilobj.Five

/**
 * Implements IAccountInteraction on top of BaseInteract, which supplies mConnector, mStore,
 * mCommonData and post. The code here uses both the m-prefixed names and the connector/store
 * names.
 */
class AccountInteraction(connector: IApiConnector, store: StoreManager) :
    BaseInteract<GetInforSalonResponse, IApiConnector, StoreManager>(connector, store), IAccountInteraction {

    /**
     * Set only by loginGetMerchantInfoBySubDomain and read only by getSubdomain. It is not
     * persisted, so it keeps its initial value until that call succeeds again in the same process.
     */
    private var domain = ""

    /**
     * Reads only the cached mCommonData and never loads it from the store the way getData does. It
     * returns null when there is no cached response or no user. When a user exists,
     * workingLocation is unwrapped with !!, so it must already be set or this throws
     * NullPointerException.
     */
    override fun getCurrentLocation(): Location? {
        if (mCommonData != null && mCommonData!!.user != null) {
            return mCommonData!!.user!!.workingLocation!!
        }
        return null
    }

    /**
     * The safe calls skip the assignment when mCommonData or its user is null. The cast on the
     * next line still runs, so mCommonData must be non-null before this is called.
     */
    override fun setCurrentLocation(currentLocation: Location) {
        mCommonData?.user?.workingLocation = currentLocation
        mStore.saveAtFreeThread(mCommonData as RealmObject)
    }

    /**
     * Pure delegation; the returned Disposable comes from the store and lets the caller cancel the
     * save.
     */
    override fun saveMediaInfoAtFreeThread(
        bitmap: Bitmap,
        localFolderMedia: String,
        linkImage: String
    ): Disposable {
        return mStore.saveMediaInfoAtFreeThread(bitmap, localFolderMedia, linkImage)
    }

    /**
     * Delegates a single-field lookup on the main thread; the result type is whatever Realm class
     * the caller passes in clazz.
     */
    override fun <T : RealmObject> findItemAtMainThread(
        clazz: Class<T>,
        fieldName: String,
        valueCondition: String
    ): T {
        return mStore.findItemAtMainThread(
            clazz,
            fieldName,
            valueCondition
        )
    }

    override fun optimizeStore() {
        mStore.optimizeStore()
    }

    /**
     * The wipe is requested before the new subdomain record is saved, so the cache starts from
     * this merchant's record. getData later reads that record as list[0]. There is no observeOn,
     * so the side effect and the emission run on the connector's thread.
     */
    override fun loginGetMerchantInfoBySubDomain(subDomain: String): Observable<GetSubDomainResponse> {
        return mConnector.loginGetMerchantInfoBySubDomain(subDomain).doOnNext { response ->
            if (response.status == 1 && response.data != null) {
                domain = response.data!!.subdomain
                // Clears every stored Realm object, including any earlier login response and
                // customer, booking and order caches.
                store.deleteAllRealmObjectAtFreeThread()
                store.saveAtMainThread(response.data!!)
            }
        }
    }

    /**
     * The subDomain argument is not sent with the credentials; it is only used to build the main
     * API together with the returned token.
     */
    override fun loginGetInforSalon(
        email: String,
        password: String,
        subDomain: String
    ): Observable<GetInforSalonResponse> {
        return mConnector.loginGetInforSalon(email, password)
            .doOnNext { response ->
                if (response.status == 1) {
                    // This runs in the first doOnNext, so the main API already exists when
                    // LoginGetInforSalonConsumer receives the same response in the second
                    // doOnNext.
                    mConnector.createMainApi(response.token, subDomain)
                    // Saves the response to the store without touching mCommonData. getData,
                    // getLoginToken and getInforSalonLocal pick it up only while mCommonData is
                    // null.
                    mStore.saveAtMainThread(response)
                }
            }
            .doOnNext(LoginGetInforSalonConsumer(this, subDomain))
    }

    override fun registerPush(
        tokenDevice: String,
        uuid: String
    ): Observable<RegisterPushRespone> {
        // The platform is sent as the fixed text "ANDROID".
        return mConnector.registerPush(tokenDevice, uuid, "ANDROID")
            .doOnNext { respone ->
                if (respone.status == 1) {
                    // The saved DiviceID keeps the uuid and token pair. logout and unregisterPush
                    // read the device data back through getDeviceID.
                    val id = DiviceID()
                    id.uuid = uuid
                    id.firebaseToken = tokenDevice
                    (store.saveAtMainThread(id))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Fetches one page of customers and mirrors it into the store, then delivers the response on
     * the main thread.
     */
    override fun getCustomerList(
        limit: Int,
        offset: Int,
        search: String?,
        cityCode: String?,
        districtCode: String?,
        tagIds: String?,
        dobDay: String?,
        dobMonth: String?,
        dobYear: String?
    ): Observable<GetListCustomerResponse> {
        return mConnector.getCustomerListAtFreeThread(limit, offset, search, cityCode, districtCode, tagIds, dobDay, dobMonth, dobYear)
                .flatMap { response ->
                    if (response.status == 1 && response.dataListCustomer != null) {
                        // indexSortName records the server's order within this response: three
                        // customers get 0, 1 and 2. The counter restarts at 0 on every page.
                        var i = 0
                        for (customers in response.dataListCustomer!!.customers) {
                            customers.indexSortName = i
                            i++
                        }
                        // Offset 0 marks a fresh first page, so the cached Customers are dropped
                        // before saving. Later pages are added to what is already stored.
                        if (offset == 0) {
                            store.deleteAllRealmObjectAtFreeThread(Customers::class.java)
                        }
                        store.saveAtFreeThread(response.dataListCustomer!!.customers)
                    }
                    // flatMap returns the same response unchanged, so the step acts as a map with
                    // a side effect.
                    Observable.just(response)
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Plain pass-through: the customer is neither cached nor moved to the main thread.
     */
    override fun getCustomerById(id: Int): Observable<CustomerResponses> {
        return mConnector.getCustomerById(id)
    }

    override fun getLocationList(): Observable<GetLocationListResponse> {
        return mConnector.getLocationListNotSubMainThread().flatMap { response ->
            if (response.status == 1) {
                // On success a null list becomes an empty ArrayList, so main-thread subscribers
                // can iterate without a null check. Only a non-null list is saved.
                if (response.data == null) {
                    response.data = ArrayList()
                } else {
                    store.saveAtFreeThread(response.data!!)
                }
            }
            Observable.just(response)
        }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * zip waits for both requests and emits one Pair. If either request errors, the combined
     * Observable errors and neither half is saved.
     */
    override fun getLocationListProductServiceEmployeeCountryTableCard(): Observable<Pair<GetProductsAndServices, GetAllOperators>> {
        return Observable.zip(
            mConnector.getProductsAndServicesNotSubMainThread(), mConnector.getAllOperatorsNotSubMainThread(), BiFunction { productServiceResult, operatorResult -> Pair(productServiceResult, operatorResult) })
            .doOnNext { result ->
                if (result.first.status == 1 && result.first.data != null) {
                    // Each half is saved on its own status check, so a failed operator response
                    // does not stop the products and services from being stored.
                    store.saveAtFreeThread(result.first.data!!)
                }
                if (result.second.status == 1 && result.second.data != null) {
                    store.saveAtFreeThread(result.second.data!!)
                }
            }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Reads cached products and services, filtered by location and type as the store applies them.
     */
    override fun getLocalListProductServiceAtFreeThread(locationId: Int?, type: String?): List<ProductsAndServices> {
        return store.getListProductServiceAtFreeThread(locationId, type)
    }

    /**
     * Looks up cached products and services by a list of ids.
     */
    override fun getListProductServiceAtFreeThread(productsAndServiceId: List<Int>): List<ProductsAndServices> {
        return store.getListProductServiceAtFreeThread(productsAndServiceId)
    }

    override fun countProductServiceAtFreeThread(): Long {
        return store.countProductServiceAtFreeThread()
    }

    /**
     * Loads the first stored GetInforSalonResponse into mCommonData on first use; the { it }
     * mapper returns the found object unchanged. The result is null when nothing is stored or the
     * response has no user.
     */
    override fun getInforSalonLocal(): User? {
        if (mCommonData == null)
            mCommonData = store.findFistItemObtainAtFreeThread(
                GetInforSalonResponse::class.java,
                { it }
            )
        return mCommonData?.user
    }

    /**
     * Uses the same lazy load as getInforSalonLocal. The !! means it throws NullPointerException
     * when no login response is stored or its token is null, so call it only after a successful
     * login.
     */
    override fun getLoginToken(): String {
        if (mCommonData == null) {
            mCommonData = store.findFistItemObtainAtFreeThread(
                GetInforSalonResponse::class.java,
                { it }
            )
        }
        return mCommonData?.token!!
    }

    /**
     * Not cached: each call reads the first stored GetSubDomainData again.
     */
    override fun getSubDomainData(): GetSubDomainData {
        return store.findFistItemObtainAtFreeThread(
            GetSubDomainData::class.java,
            { it }
        )
    }

    /**
     * When mCommonData is already set, it returns at once without rebuilding the API. Only the
     * first load from the store does the rebuild.
     */
    override fun getData(): GetInforSalonResponse? {
        if (mCommonData != null) return mCommonData
        mCommonData = store.findFistItemObtainAtFreeThread(
            GetInforSalonResponse::class.java,
            { it }
        )
        if (mCommonData != null) {
            // Loads the stored subdomain records, sorted by "id" as the store applies it. The
            // first one supplies the subdomain for the rebuilt API.
            val list = store.findListItemObtainAtFeeThread(
                GetSubDomainData::class.java,
                "id",
                null,
                { it }
            )
            // With no stored subdomain record, the cached login data is still returned but the
            // main API is not recreated.
            if (list.isNotEmpty()) {
                mConnector.createMainApi(mCommonData!!.token, list[0].subdomain)
            }
        }
        return mCommonData
    }

    override fun getListBooking(
        limit: Int?,
        offset: Int?,
        search: String?,
        startDate: Date,
        endDate: Date,
        status: String?,
        locationId: Int
    ): Observable<GetListBookingResponse> {
        // On success, filters out deleted bookings, links each remaining booking to cached
        // operators, saves the result and delivers it on the main thread.
        return connector.getListBookingNotSubMainThread(limit, offset, null, startDate, endDate, status, locationId).flatMap { response ->
            if (response.status == 1) {
                // The operators come from the local store, so bookings can only be linked to
                // operators that getAllOperators or a similar call has already saved.
                val list = store.getAllOperator()
                var i = 0
                // The list shrinks while it is walked. After removeAt, i-- and the i++ below
                // cancel out, so the next booking moves into slot i and is still checked. For [A
                // deleted, B]: A is removed, i goes -1 then 0, and B is processed.
                while (i < response.bookings.size) {
                    if (response.bookings[i].isDeleted != 0) {
                        response.bookings.removeAt(i)
                        i--
                    } else {
                        // Clearing first means the operators list holds only what this response
                        // lists, even if the object already had links.
                        response.bookings[i].operators.clear()

                        // Attach the operators listed in each booking group member
                        response.bookings[i].pareBookingGroupMembersParse()
                        // bookingGroupMembers is parsed as a JSON array text. org.json throws
                        // JSONException if it is not a valid array or a member lacks "operators",
                        // and that ends the Observable with an error.
                        val array = JSONArray(response.bookings[i].bookingGroupMembers)
                        for (j in 0 until array.length()) {
                            val jsonObject = array.getJSONObject(j)
                            val operators = jsonObject.getJSONArray("operators")
                            if (operators.length() == 0) {
                                continue
                            }
                            for (h in 0 until operators.length()) {
                                // Ids are compared as strings against each cached operator's id.
                                // An operator named by two group members is added twice.
                                if (operators.get(h).toString().isNotEmpty()) {
                                    for (`object` in list) {
                                        if (`object`.id.toString() == operators.get(h).toString()) {
                                            response.bookings[i].operators.add(`object`)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    i++
                }
                (store.saveAtFreeThread(response.bookings))
            }
            Observable.just(response)
        }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Counts the cached locations by reading the store on the main thread.
     */
    override fun countLocationLocalAtMainThread(): Int {
        return store.countLocationLocalAtMainThread()
    }

    /**
     * Returns the cached locations whose id matches any of the user's role locationIds, in store
     * order. For example, stored locations 1, 2, 3 and roles for 3 and 1 give [1, 3].
     */
    override fun getLocationListByCurrentRole(): List<Location> {
        val locations: MutableList<Location> = ArrayList()
        val user = getInforSalonLocal()
        if (user != null && user.roles != null) {
            val roles = user.roles
            val locationsStore: List<Location>? = store.findListItemObtainAtFeeThread(
                Location::class.java,
                "id",
                null,
                { it }
            )
            if (locationsStore != null) {
                for (location in locationsStore) {
                    // Every matching role adds the location again, so two roles on the same
                    // location give a duplicate entry.
                    for (role in roles!!) {
                        if (location.id == role.locationId) {
                            locations.add(location)
                        }
                    }
                }
            }
        }
        // This list is empty when there is no user, no roles, or no matching stored location.
        return locations
    }

    /**
     * All cached locations, ordered by "id" as the store applies it.
     */
    override fun getLocationListLocalAtFreeThread(): List<Location> {
        return store.findListItemObtainAtFeeThread(
            Location::class.java,
            "id",
            null,
            { it }
        )
    }

    /**
     * Filters cached bookings by date range, status, location and optional operator and search
     * text.
     */
    override fun getBookingListLocalAtFreeThread(
        search: String?,
        startDate: Date,
        endDate: Date,
        status: String?,
        locationId: Int,
        operatorId: Int?
    ): List<DataBooking> {
        return store.getBookingListLocalAtFreeThread(
            search,
            startDate,
            endDate,
            status,
            locationId,
            operatorId
        )
    }

    /**
     * A local customer query. Unlike getCustomerList, it takes tagIds and ranks as arrays and has
     * a debt_type filter.
     */
    override fun getCustomersListLocalAtFreeThread(
        limit: Int,
        offset: Int,
        search: String?,
        cityCode: String?,
        districtCode: String?,
        tagIds: Array<Int>?,
        ranks: Array<String>?,
        debt_type: String?,
        dobDay: String?,
        dobMonth: String?,
        dobYear: String?
    ): MutableList<Customers> {
        return store.getCustomerListLocalAtFreeThread(limit, offset, search, cityCode, districtCode, tagIds, ranks, debt_type, dobDay, dobMonth, dobYear)
    }

    override fun getListOrder(
        locationId: Int,
        search_customer: String?,
        startDate: String?,
        end_date: String,
        status: String?,
        payment_status: String?,
        order_id: String?,
        limit: Int,
        offset: Int
    ): Observable<ListUserOrderResponse> {
        // concatMapEager keeps the emission order of the source. For each order it attaches the
        // cached customer and operators before saving the whole page.
        return mConnector.getListOrder(locationId, search_customer, startDate, end_date, status, payment_status, order_id, limit, offset)
            .concatMapEager { response ->
                if (response.status == 1 && response.data != null) {
                    val operators = store.getAllOperator()
                    for (order in response.data!!.data) {
                        // When an order has no customerId, its customer field is left as the
                        // server sent it.
                        if (order.customerId != null)
                            order.customer = store.getCustomerAtFreeThread(order.customerId!!)
                        onSaveOperator(order, operators)
                    }
                    store.saveAtFreeThread(response.data!!.data)
                }
                Observable.just(response)
            }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The same linking and saving as getListOrder, but here response.data is the list of orders
     * itself.
     */
    override fun getListOrderPos(
        locationId: Int,
        search_customer: String?,
        search_user: String?,
        start_date: String?,
        end_date: String?,
        status: String?,
        payment_status: String?,
        operatorId: String?,
        order_id: String?,
        limit: Int,
        offset: Int
    ): Observable<GetUserOrderPosResponse> {
        return mConnector.getListOrderPos(
            locationId,
            search_customer,
            search_user,
            start_date,
            end_date,
            status,
            payment_status,
            operatorId,
            order_id,
            limit,
            offset
        )
            .concatMapEager { response ->
                if (response.status == 1 && response.data != null) {
                    val operators = store.getAllOperator()
                    for (order in response.data!!) {
                        if (order.customerId != null)
                            order.customer = store.getCustomerAtFreeThread(order.customerId!!)
                        onSaveOperator(order, operators)
                    }
                    store.saveAtFreeThread(response.data!!)
                }
                Observable.just(response)
            }.observeOn(AndroidSchedulers.mainThread())
    }

    override fun onAddOrUpdateOrder(
        id: String?,
        location_id: Int,
        order_id: String,
        gender: String?,
        customer_id: String?,
        fullName: String?,
        mobile: String?,
        city_code: String?,
        city_name: String?,
        district_code: String?,
        district_name: String?,
        address: String?,
        email: String?,
        createdAt: String
    ): Observable<AddOrUpdateOrderResponse> {
        // On success the new or updated order gets its cached customer attached and is added to
        // the local order cache.
        return mConnector.onAddOrUpdateOrder(
            id,
            location_id,
            order_id,
            gender,
            customer_id,
            fullName,
            mobile,
            city_code,
            city_name,
            district_code,
            district_name,
            address,
            email,
            createdAt
        ).doOnNext { response ->
            if (response.status == 1) {
                // response.data is unwrapped with !!, so a status 1 response must carry data.
                if (response.data!!.customerId != null)
                    response.data!!.customer = store.getCustomerAtFreeThread(response.data!!.customerId!!)
                store.addOrderToLocal(response.data!!)
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun updateOrder(
        id: Int,
        status: String?,
        discount: Float?,
        discount_percent: Float?,
        discount_type: String?,
        point2money: Int?,
        use_point: Int?
    ): Observable<UpdateOrderResponse> {
        // Only the status is copied to the local order, and only when a status argument was
        // passed. Discount and point changes stay server-side until the order is fetched again.
        return mConnector.updateOrder(id, status, discount, discount_percent, discount_type, point2money, use_point).doOnNext { response ->
            if (response.status == 1 && status != null) {
                store.onUpdateStatusOrder(id, status)
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Writes an order status to the local cache without any API call.
     */
    override fun updateStatusOrderLocal(id: Int, status: String) {
        store.onUpdateStatusOrder(id, status)
    }

    override fun getListOrderProductServiceById(id: Int): Observable<GetProductServiceOrdersResponse> {
        // Turns the order detail into grouped product/service lists; message and status are always
        // copied, and data is set only on success.
        return mConnector.getOrderDetail(id).flatMap { response ->
            val data = GetProductServiceOrdersResponse()
            data.message = response.message
            data.status = response.status
            if (response.status == 1 && response.data != null) {
                // The order is saved as returned, without the customer and operator linking that
                // getOrderDetail performs.
                store.saveAtFreeThread(response.data!!)
                data.data = getProductAndroidServicePay(response.data!!)
            }
            Observable.just(data)
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Groups an order's items by productId and matches each group against catalog entries from the
     * store, giving three lists.
     */
    override fun getProductAndroidServicePay(userOrder: UserOrder): Triple<MutableList<ProductServiceOrders>, MutableList<ProductServiceOrders>, MutableList<ProductServiceOrders>> {
        // groupBy keeps first-seen key order. Each group's product type and member card are read
        // from its first item only.
        val mapOrderItem = userOrder.orderItems?.groupBy {
            it.productId
        }


        val mapSERVICEOrderItem: LinkedHashMap<Int?, List<OrderItem>> = LinkedHashMap()
        if (mapOrderItem != null)
            for (entry in mapOrderItem) {
                if ("SERVICE" == entry.value[0].productType) {
                    mapSERVICEOrderItem[entry.key] = entry.value
                }
            }


        val mapSERVICENonMemCardOrderItem: LinkedHashMap<Int?, List<OrderItem>> = LinkedHashMap()
        if (mapOrderItem != null)
            for (entry in mapOrderItem) {
                // Keeps a group only when its first item has memberCardId exactly 0. A null
                // memberCardId does not equal 0 here, so such a group is left out.
                if ("SERVICE" == entry.value[0].productType && entry.value[0].memberCardId == 0) {
                    mapSERVICENonMemCardOrderItem[entry.key] = entry.value
                }
            }
        val mapPRODUCTOrderItem: LinkedHashMap<Int?, List<OrderItem>> = LinkedHashMap()
        if (mapOrderItem != null)
            for (entry in mapOrderItem) {
                if ("PRODUCT" == entry.value[0].productType) {
                    mapPRODUCTOrderItem[entry.key] = entry.value
                }
            }

        val listProductServiceOrderSERVICE: MutableList<ProductServiceOrders> = ArrayList()
        // Every catalog entry gets a ProductServiceOrders, even with no matching items, so the
        // list mirrors the catalog rather than the order. Order items whose productId is not in
        // this catalog list do not appear.
        val listProductSERVICE = store.getListProductServiceAtFreeThread(null, "SERVICE", false)
        for (productsAndServices in listProductSERVICE) {
            val productServiceOrders = ProductServiceOrders(productsAndServices, java.util.ArrayList())
            listProductServiceOrderSERVICE.add(productServiceOrders)
            // Keys are unique after groupBy, so at most one group matches each catalog entry. For
            // items [p1 SERVICE, p1 SERVICE, p2 PRODUCT], the SERVICE entry for p1 gets two items
            // and the PRODUCT entry for p2 gets one.
            for (entry in mapSERVICEOrderItem.entries) {
                if (productsAndServices.id == entry.key) {
                    productServiceOrders.orders.addAll(entry.value)
                }
            }
        }
        val listProductServiceOrderSERVICENonMemCard: MutableList<ProductServiceOrders> = ArrayList()
        val listProductSERVICENonMemCard = store.getListProductServiceAtFreeThread(null, "SERVICE", true)
        for (productsAndServices in listProductSERVICENonMemCard) {
            val productServiceOrders = ProductServiceOrders(productsAndServices, java.util.ArrayList())
            listProductServiceOrderSERVICENonMemCard.add(productServiceOrders)
            for (entry in mapSERVICENonMemCardOrderItem.entries) {
                if (productsAndServices.id == entry.key) {
                    productServiceOrders.orders.addAll(entry.value)
                }
            }
        }

        val listProductServiceOrderPRODUCT: MutableList<ProductServiceOrders> = ArrayList()
        val listProductPRODUCT = store.getListProductServiceAtFreeThread(null, "PRODUCT", false)
        for (productsAndServices in listProductPRODUCT) {
            val productServiceOrders = ProductServiceOrders(productsAndServices, java.util.ArrayList())
            listProductServiceOrderPRODUCT.add(productServiceOrders)
            for (entry in mapPRODUCTOrderItem.entries) {
                if (productsAndServices.id == entry.key) {
                    productServiceOrders.orders.addAll(entry.value)
                }
            }
        }
        // The return order (service, product, service without member card) is not the order in
        // which the lists are built.
        return Triple(listProductServiceOrderSERVICE, listProductServiceOrderPRODUCT, listProductServiceOrderSERVICENonMemCard)
    }

    /**
     * Groups SERVICE items by the member card they use, then attaches each group to the customer's
     * member cards of type "USING".
     */
    override fun getGroupMemberCardPayUsing(userOrder: UserOrder, idCustomer: Int?): List<GroupMemberCardOrders> {
        val mapSERVICEOrderItem: LinkedHashMap<Int?, MutableList<OrderItem>> = LinkedHashMap()
        if (userOrder.orderItems != null)
            for (orderItem in userOrder.orderItems!!) {
                // ?: 0 treats a null memberCardId as 0, so only items tied to a card id above 0
                // are grouped.
                if ("SERVICE" == orderItem.productType && (orderItem.memberCardId ?: 0) > 0) {
                    var listOrderItem = mapSERVICEOrderItem[orderItem.memberCardId]
                    if (listOrderItem == null) {
                        listOrderItem = java.util.ArrayList()
                        mapSERVICEOrderItem[orderItem.memberCardId] = listOrderItem
                    }
                    listOrderItem.add(orderItem)
                }
            }

        val listMemberCard = store.getAllMemberCards(idCustomer, "USING")

        val listGroupMemberCardOrce: MutableList<GroupMemberCardOrders> = ArrayList()

        // Each USING card appears once, possibly with no items. Items charged to a card missing
        // from this list are dropped. For example, items on cards 7 and 9 with only card 7 stored
        // give one group for card 7.
        for (memberCard in listMemberCard) {
            val groupMemberCardOrders = GroupMemberCardOrders(memberCard, java.util.ArrayList())
            listGroupMemberCardOrce.add(groupMemberCardOrders)
            for (entry in mapSERVICEOrderItem.entries) {
                if (memberCard.getId() == entry.key) {
                    groupMemberCardOrders.orderItems.addAll(entry.value)
                }
            }
        }
        return listGroupMemberCardOrce
    }

    /**
     * Builds the same triple from the cached order. When no UserOrder has this id, it returns
     * three empty lists instead of failing.
     */
    override fun getLocalListOrderProductServiceById(id: Int): Triple<MutableList<ProductServiceOrders>, MutableList<ProductServiceOrders>, MutableList<ProductServiceOrders>> {
        val userOrder = store.findItemAtFreeThread(UserOrder::class.java, UserOrder.ID, id, { it })
            ?: return Triple<MutableList<ProductServiceOrders>, MutableList<ProductServiceOrders>, MutableList<ProductServiceOrders>>(ArrayList(), ArrayList(), ArrayList())
        return getProductAndroidServicePay(userOrder)
    }

    /**
     * Resolves the five operator id slots of each order item to cached Operator objects and
     * appends them to item.operators.
     */
    fun onSaveOperator(order: UserOrder, operatorStore: List<Operator>) {
        // orderItems is unwrapped with !!, so every order passed in must have a non-null item
        // list.
        for (orderItem in order.orderItems!!) {
            // Each id is converted with toInt() and matched against operator ids. break keeps only
            // the first match, so duplicate operators in the store are not added twice. The list
            // is not cleared first, so calling this twice on one object adds the operators again.
            if (orderItem.operatorId1 != null) for (`object` in operatorStore) {
                if (`object`.id == orderItem.operatorId1!!.toInt()) {
                    orderItem.operators.add(`object`)
                    break
                }
            }
            if (orderItem.operatorId2 != null) for (`object` in operatorStore) {
                if (`object`.id == orderItem.operatorId2!!.toInt()) {
                    orderItem.operators.add(`object`)
                    break
                }
            }
            if (orderItem.operatorId3 != null) for (`object` in operatorStore) {
                if (`object`.id == orderItem.operatorId3!!.toInt()) {
                    orderItem.operators.add(`object`)
                    break
                }
            }
            if (orderItem.operatorId4 != null) for (`object` in operatorStore) {
                if (`object`.id == orderItem.operatorId4!!.toInt()) {
                    orderItem.operators.add(`object`)
                    break
                }
            }
            if (orderItem.operatorId5 != null) for (`object` in operatorStore) {
                if (`object`.id == orderItem.operatorId5!!.toInt()) {
                    orderItem.operators.add(`object`)
                    break
                }
            }
        }
    }

    /**
     * Fetches one order and, on success, attaches its cached customer plus operators, sale
     * operators and presale operators before saving it with saveOrderDetail.
     */
    override fun getOrderDetail(id: Int): Observable<OrderDetailResponse> {
        return mConnector.getOrderDetail(id)
            .flatMap { response ->
                if (response.status == 1 && response.data != null) {
                    val operators = store.getAllOperator()
                    if (response.data!!.customerId != null) {
                        val customer = store.getCustomerAtFreeThread(response.data!!.customerId!!)
                        response.data!!.customer = customer
                    }
                    // orderItems is unwrapped with !!. Each of the fifteen id slots is looked up
                    // independently, so an empty slot or an id with no cached operator just leaves
                    // that position out.
                    for (item in response.data!!.orderItems!!) {
                        if (item.operatorId1 != null) for (`object` in operators) {
                            if (`object`.id == item.operatorId1!!.toInt()) {
                                item.operators.add(`object`)
                                break
                            }
                        }
                        if (item.operatorId2 != null) for (`object` in operators) {
                            if (`object`.id == item.operatorId2!!.toInt()) {
                                item.operators.add(`object`)
                                break
                            }
                        }
                        if (item.operatorId3 != null) for (`object` in operators) {
                            if (`object`.id == item.operatorId3!!.toInt()) {
                                item.operators.add(`object`)
                                break
                            }
                        }
                        if (item.operatorId4 != null) for (`object` in operators) {
                            if (`object`.id == item.operatorId4!!.toInt()) {
                                item.operators.add(`object`)
                                break
                            }
                        }
                        if (item.operatorId5 != null) for (`object` in operators) {
                            if (`object`.id == item.operatorId5!!.toInt()) {
                                item.operators.add(`object`)
                                break
                            }
                        }

                        // The same first-match lookup as the operator slots, but the results go
                        // into saleOperators.
                        if (item.saleOperatorId1 != null) for (`object` in operators) {
                            if (`object`.id == item.saleOperatorId1!!.toInt()) {
                                item.saleOperators.add(`object`)
                                break
                            }
                        }
                        if (item.saleOperatorId2 != null) for (`object` in operators) {
                            if (`object`.id == item.saleOperatorId2!!.toInt()) {
                                item.saleOperators.add(`object`)
                                break
                            }
                        }
                        if (item.saleOperatorId3 != null) for (`object` in operators) {
                            if (`object`.id == item.saleOperatorId3!!.toInt()) {
                                item.saleOperators.add(`object`)
                                break
                            }
                        }
                        if (item.saleOperatorId4 != null) for (`object` in operators) {
                            if (`object`.id == item.saleOperatorId4!!.toInt()) {
                                item.saleOperators.add(`object`)
                                break
                            }
                        }
                        if (item.saleOperatorId5 != null) for (`object` in operators) {
                            if (`object`.id == item.saleOperatorId5!!.toInt()) {
                                item.saleOperators.add(`object`)
                                break
                            }
                        }

                        // The presale slots follow the same rule and fill presaleOperators.
                        if (item.presaleOperatorId1 != null) for (`object` in operators) {
                            if (`object`.id == item.presaleOperatorId1!!.toInt()) {
                                item.presaleOperators.add(`object`)
                                break
                            }
                        }
                        if (item.presaleOperatorId2 != null) for (`object` in operators) {
                            if (`object`.id == item.presaleOperatorId2!!.toInt()) {
                                item.presaleOperators.add(`object`)
                                break
                            }
                        }
                        if (item.presaleOperatorId3 != null) for (`object` in operators) {
                            if (`object`.id == item.presaleOperatorId3!!.toInt()) {
                                item.presaleOperators.add(`object`)
                                break
                            }
                        }
                        if (item.presaleOperatorId4 != null) for (`object` in operators) {
                            if (`object`.id == item.presaleOperatorId4!!.toInt()) {
                                item.presaleOperators.add(`object`)
                                break
                            }
                        }
                        if (item.presaleOperatorId5 != null) for (`object` in operators) {
                            if (`object`.id == item.presaleOperatorId5!!.toInt()) {
                                item.presaleOperators.add(`object`)
                                break
                            }
                        }
                    }
                    store.saveOrderDetail(response.data!!)
                }
                Observable.just(response)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun updateOrderItem(
        idItem: Int,
        order_id: Int,
        quantity: Int,
        product_price: Double,
        operator_array: List<Operator>,
        sale_operator_array: List<Operator>,
        presale_operator_array: List<Operator>,
        product_option_price: Double?,
        product_options: List<ProductOptions>,
        discount_type: String?,
        discount: Double?,
        discount_percent: Double?,
        referral: ObjectReferral?
    ): Observable<UpdateOrderItemResponse> {
        // Sends the item update and delivers the response on the main thread. The locally cached
        // order is not changed here.
        return mConnector.updateOrderItem(
            idItem,
            order_id,
            quantity,
            product_price,
            operator_array,
            sale_operator_array,
            presale_operator_array,
            product_option_price,
            product_options,
            discount_type,
            discount,
            discount_percent,
            referral
        )
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Caches the referral list on success, which getReferralLocal and getListReferralLocal read
     * later.
     */
    override fun getListReferral(): Observable<PersonReferralResponse> {
        return mConnector.getListReferral().flatMap { response ->
            if (response.status == 1 && response.listReferral != null) {
                store.saveAtFreeThread(response.listReferral!!)
            }
            Observable.just(response)
        }
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getReferralLocal(id: Int): PersonReferral? {
        return store.getReferralLocal(id)
    }

    override fun getListReferralLocal(): List<PersonReferral> {
        return store.getListReferralLocal()
    }

    /**
     * Reads a customer's referral id from the store.
     */
    override fun getIdReferralLocal(idCustomer: Int): Int {
        return store.getIdReferralLocal(idCustomer)
    }

    /**
     * Server-side delete only; the cached order keeps the item until it is fetched again.
     */
    override fun deleteOrderItem(id: Int, order_id: Int): Observable<DeleteProductResponse> {
        return mConnector.deleteOrderItem(id, order_id)
    }

    /**
     * Filters cached orders by location, search text, date range and status.
     */
    override fun getLocalListOrderAtFreeThread(locationId: Int?, search: String?, start_date: Date?, end_date: Date?, status: String?): List<UserOrder> {
        return store.getListOrderAtFreeThread(
            locationId,
            search,
            start_date,
            end_date,
            status
        )
    }

    /**
     * Deletes the given Realm object on the main thread and reports success as a Boolean.
     */
    override fun <T : RealmObject> deleteRealmObject(realmObject: T): Boolean {
        return mStore.deleteRealmObjectAtMainThread(realmObject)
    }

    override fun logout(): Observable<LogoutResponse> {
        // The uuid and firebase token come from the stored device record that registerPush saves.
        // Local data is not cleared here; clearAllData does that.
        val deviceID = getDeviceID()
        return mConnector.logout(deviceID.uuid, deviceID.firebaseToken).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns the stored device record as store.getDeviceToken gives it.
     */
    override fun getDeviceID(): DiviceID {
        return (store.getDeviceToken())
    }

    override fun getLastLoginInfo(): LastLoginInfo {
        return store.getLastLoginInfo()
    }

    override fun unregisterPush(): Observable<UnRegisterPushRespone> {
        val deviceID = getDeviceID()
        // Only the uuid is sent to unregister; the firebase token is not used here.
        return mConnector.unregisterPush(deviceID.uuid).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The next few calls pass through unchanged, with no caching and no switch to the main thread.
     */
    override fun getOrderByCustomer(id: Int): Observable<OrderCustomerResponse> {
        return mConnector.getOrderByCustomer(id)
    }

    override fun getListImageInAlbum(id: Int): Observable<ListImageInAlbumResponse> {
        return mConnector.getListImageInAlbum(id)
    }

    override fun getHistoryMemberCard(memberCardId: Int): Observable<GetHistoryMemberCardResponse> {
        return mConnector.getHistoryMemberCard(memberCardId)
    }

    override fun getBookingDetail(id: Int): Observable<GetBookingDetailResponse> {
        // The group members are parsed before the save, so the stored detail already holds the
        // parsed form. There is no observeOn, so the caller sees the connector's thread.
        return mConnector.getBookingDetail(id).doOnNext { response ->
            if (response.status == 1 && response.data != null) {
                response.data!!.pareBookingGroupMembersParse()
                store.saveAtFreeThread(response.data!!)
            }
        }
    }

    /**
     * Reads a cached booking detail, or returns null when none is stored for this id.
     */
    override fun getBookingDetailLocalAtFreeThread(bookingId: Int): BookingDetail? {
        return store.getBookingDetailAtFreeThread(bookingId)
    }

    /**
     * Caches the full product and service catalog that getProductAndroidServicePay matches order
     * items against.
     */
    override fun getProductsAndServices(): Observable<GetProductsAndServices> {
        return mConnector.getProductsAndServicesNotSubMainThread().doOnNext { getProductsServices ->
            if (getProductsServices.status == 1 && getProductsServices.data != null) {
                store.saveAtFreeThread(getProductsServices.data!!)
            }
        }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getProductsAndServicesFilter(locationId: Int, merchantId: Int, type: String): Observable<GetProductsAndServices> {
        return mConnector.getProductsAndServicesNotSubMainThread()
            .doOnNext { }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Reads one cached customer; the same lookup attaches customers to orders above.
     */
    override fun getLocalCustomerAtFreeThread(customerId: Int): Customers? {
        return store.getCustomerAtFreeThread(customerId)
    }

    /**
     * Fills the operator cache that getListBooking, getListOrder, onSaveOperator and
     * getOrderDetail use to link ids to Operator objects.
     */
    override fun getAllOperators(): Observable<GetAllOperators> {
        return mConnector.getAllOperatorsNotSubMainThread().doOnNext { operators ->
            if (operators.status == 1 && operators.data != null) {
                store.saveAtFreeThread(operators.data!!)
            }
        }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null locationId is passed straight through to the store's filter.
     */
    override fun getLocalAllOperatorLocation(locationId: Int?): List<Operator> {
        return store.getAllOperator(locationId)
    }

    override fun countOperator(): Int {
        return store.countOperator()
    }

    override fun merchantBilling(): Observable<HistoryPayResponse> {
        return mConnector.merchantBilling()
    }

    /**
     * Cities and countries come from the store, loaded for example by importCityDataFromJson.
     */
    override fun getLocationCity(codeCountry: String): RealmList<City> {
        return store.getLocationCity(codeCountry)
    }

    override fun getAllCountries(): RealmList<Country> {
        return store.getAllCountries()
    }

    override fun saveCustomer(id: Int, fullName: String, mobile: String, email: String, gender: String, job: String?, organization: String, dobDate: String, dobMonth: String, dobYear: String, facebookId: String, address: String, note: String, countyCode: String, districtCode: Int, districtName: String, cityName: String, cityCode: Int): Observable<SaveCustomerResponse> {
        // Server-only save; the cached customer list is not updated here, and
        // addRealmCustomerAtFreeThread exists for that.
        return mConnector.saveCustomer(
            id,
            fullName,
            mobile,
            email,
            gender,
            job,
            organization,
            dobDate,
            dobMonth,
            dobYear,
            facebookId,
            address,
            note,
            countyCode,
            districtCode,
            districtName,
            cityName,
            cityCode
        )
    }

    /**
     * Sends the note and returns the server response without caching it.
     */
    override fun saveCustomerNote(customerNote: CustomerNote): Observable<SaveCustomerNoteResponse> {
        return mConnector.saveCustomerNote(customerNote)
    }

    /**
     * Reads cached tables for a location, and getLocalSeatTableById reads a single table by id.
     */
    override fun getLocalListTableThread(locationId: Int?): List<Table> {
        return store.getListTableThread(locationId)
    }

    override fun getLocalSeatTableById(tableId: Int): Table? {
        return store.getTableById(tableId)
    }

    override fun getAllTags(): List<Tags> {
        return store.getAllTags()
    }

    /**
     * Creates the booking, caches the returned booking and posts the response on the main thread.
     */
    override fun createBooking(bookingCreateRequest: BookingRequest): Observable<CreateBookingResponse> {
        // The booking code is built from the current location id as text. With no cached location,
        // the safe call yields null and toString() passes the text "null".
        return mConnector.createBooking(
            bookingCreateRequest,
            StringUtils.createBookingCode(getCurrentLocation()?.id.toString())
        ).flatMap { response ->
            if (response.status == 1 && response.data != null) {
                (response.data!!).pareBookingGroupMembersParse()
                // The group members are parsed before saving, as in getBookingDetail.
                store.saveAtFreeThread(response.data!!)
            }
            Observable.just(response)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                if (response.status == 1 && response.data != null) {
                    // post runs after observeOn, so it is called on the main thread and only after
                    // the booking has been handed to the store.
                    post(CreateBookingResponse::class.java, response)
                }
            }
    }

    override fun getLocalProductServiceAtFreeThread(serviceId: Int): ProductsAndServices? {
        return store.getProductServiceAtFreeThread(serviceId)
    }

    /**
     * Uploads the file and returns the server response as is.
     */
    override fun uploadCustomerImage(file: File, typeOfFile: String, objectId: String?): Observable<UploadImageResponse> {
        return mConnector.uploadCustomerImage(file, typeOfFile, objectId)
    }

    override fun updateCustomer(
        id: Int,
        fullName: String,
        mobile: String,
        email: String,
        gender: String,
        job: String?,
        organization: String,
        dobDate: String,
        dobMonth: String,
        dobYear: String,
        facebookId: String,
        address: String,
        note: String,
        countyCode: String,
        districtCode: Int,
        districtName: String,
        cityName: String,
        cityCode: Int,
        avatar: String
    ): Observable<UpdateCustomerResponse> {
        // Server-only update; the local customer is changed separately through
        // updateRealmCustomerAtFreeThread.
        return mConnector.updateCustomer(
            id,
            fullName,
            mobile,
            email,
            gender,
            job,
            organization,
            dobDate,
            dobMonth,
            dobYear,
            facebookId,
            address,
            note,
            countyCode,
            districtCode,
            districtName,
            cityName,
            cityCode,
            avatar
        )
    }

    override fun getLocalOperator(operatorId: Int): Operator? {
        return store.getOperator(operatorId)
    }

    /**
     * Resolves a list of operator ids from the store.
     */
    override fun getLocalOperators(operatorIds: List<Int>): List<Operator> {
        return store.getOperators(operatorIds)
    }

    /**
     * Returns the subdomain captured by the last successful loginGetMerchantInfoBySubDomain in
     * this process.
     */
    override fun getSubdomain(): String {
        return domain
    }

    /**
     * Caches member cards on success; getGroupMemberCardPayUsing and getLocalAllMemberCards read
     * them back.
     */
    override fun getAllMemberCards(): Observable<GetAllMemberCards> {
        return mConnector.getAllMemberCards().flatMap { response ->
            if (response.status == 1 && response.data != null) {
                store.saveAtFreeThread(response.data!!)
            }
            Observable.just(response)
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The same caching, for one customer's cards.
     */
    override fun getMemberCardListByCustomer(customerId: Int): Observable<GetAllMemberCards> {
        return mConnector.getMemberCardListByCustomer(customerId).flatMap { response ->
            if (response.status == 1 && response.data != null) {
                store.saveAtFreeThread(response.data!!)
            }
            Observable.just(response)
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Saves only the noteList inside data, and only when both data and noteList are present.
     */
    override fun getCustomerNoteListByCustomer(customerId: Int): Observable<GetListCustomerNote> {
        return mConnector.getCustomerNoteListByCustomer(customerId).flatMap { response ->
            if (response.status == 1 && response.data != null && response.data!!.noteList != null) {
                store.saveAtFreeThread(response.data!!.noteList!!)
            }
            Observable.just(response)
        }.observeOn(AndroidSchedulers.mainThread())
    }

    override fun getLocalAllMemberCards(idCustomer: Int?, type: String?): List<MemberCard> {
        return store.getAllMemberCards(idCustomer, type)
    }

    /**
     * Caches sold card numbers, which getLocalAllCardSold reads.
     */
    override fun getAllCardSold(): Observable<CardSoldResponse> {
        return mConnector.getAllCardSold().flatMap { response ->
            if (response.status == 1 && response.data != null) {
                store.saveAtFreeThread(response.data!!)
            }
            Observable.just(response)
        }.observeOn(AndroidSchedulers.mainThread())
    }

    override fun getLocalAllCardSold(): List<CardNumber> {
        return store.getAllCardSold()
    }

    /**
     * Adds an image to a customer's album on the server only.
     */
    override fun addImageIntoAlbum(createdBy: Int, customerId: Int, note: String, url: String, thumbnail: String): Observable<AddImageIntoAlbumResponse> {
        return mConnector.addImageIntoAlbum(createdBy, customerId, note, url, thumbnail)
    }

    override fun removeCustomer(id: Int): Observable<RemoveCustomerResponse> {
        // The cached customer is removed only after the server confirms with status 1.
        return mConnector.removeCustomer(id).flatMap { response ->
            if (response.status == 1) {
                mStore.deleteRealmCustomerAtFreeThread(id)
            }
            Observable.just(response)
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The following calls pass server results through without touching the store.
     */
    override fun deleteImageFromAlbum(idImage: Int): Observable<DeleteImageResponse> {
        return mConnector.deleteImageFromAlbum(idImage)
    }

    override fun changePassword(oldPass: String, newPass: String, confirmPass: String): Observable<ChangePasswordResponse> {
        return mConnector.changePassword(oldPass, newPass, confirmPass)
    }

    override fun upgradeAccount(pendingAccountType: String, upgradeDuration: Int): Observable<UpgradeAccountResponse> {
        return mConnector.upgradeAccount(pendingAccountType, upgradeDuration)
    }

    /**
     * A null locationId is passed to the connector unchanged.
     */
    override fun getListOrderReportByTime(endDate: String, locationId: Int?, reportBy: String, startDate: String, timeZone: String): Observable<ReportByTimeResponse> {
        return mConnector.getListOrderReportByTime(
            endDate,
            locationId,
            reportBy,
            startDate,
            timeZone
        )
    }

    override fun getDataReportByLocations(
        startDate: String,
        endDate: String
    ): Observable<ReportByLocationResponse> {
        return mConnector.getDataReportByLocations(startDate, endDate)
    }

    override fun getDataReportByCustomer(startDate: String, endDate: String, locationId: Int): Observable<ReportByCustomerResponse> {
        return mConnector.getDataReportByCustomer(startDate, endDate, locationId)
    }

    override fun getDataReportByOperator(
        startDate: String,
        endDate: String,
        locationId: Int
    ): Observable<ReportByOperatorResponse> {
        return mConnector.getDataReportByOperator(startDate, endDate, locationId)
    }

    override fun updateBooking(bookingDetail: BookingDetail): Observable<UpdateBookingResponse> {
        // Merges the server's changes into the cached booking, saves it, and posts the merged
        // response on the main thread.
        return mConnector.updateBooking(bookingDetail)
            .flatMap { response ->
                if (response.status == 1 && response.data != null) {
                    // Only the first booking in the response is used, so the list must not be
                    // empty.
                    response.data!!.booking[0].pareBookingGroupMembersParse()
                    val dataBookingLast: DataBooking? = store.findDataBookingAtFreeThread((response.data!!.booking[0].id))
                    // With no cached booking of that id, nothing is saved and the response goes
                    // out as the server sent it.
                    if (dataBookingLast != null) {
                        dataBookingLast.status = response.data!!.booking[0].status
                        // bookedAt is copied only when present. The other timestamps are always
                        // copied, so a null from the server clears the cached value.
                        if (response.data!!.booking[0].bookedAt != null) {
                            dataBookingLast.bookedAt = response.data!!.booking[0].bookedAt
                        }
                        dataBookingLast.checkinAt = response.data!!.booking[0].checkinAt
                        dataBookingLast.processAt = response.data!!.booking[0].processAt
                        dataBookingLast.finishedAt = response.data!!.booking[0].finishedAt
                        dataBookingLast.canceledAt = response.data!!.booking[0].canceledAt
                        dataBookingLast.confirmedAt = response.data!!.booking[0].confirmedAt
                        dataBookingLast.confirmedAt = response.data!!.booking[0].confirmedAt
                        dataBookingLast.createdAt = response.data!!.booking[0].createdAt
                        dataBookingLast.updatedAt = response.data!!.booking[0].updatedAt
                        store.saveAtFreeThread(dataBookingLast)
                        // Replacing booking[0] with the cached object means subscribers and the
                        // posted event receive the merged local copy.
                        response.data!!.booking[0] = dataBookingLast
                    }
                }
                Observable.just(response)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                if (response.status == 1 && response.data != null) {
                    // Posted after observeOn, so listeners are called on the main thread.
                    post(UpdateBookingResponse::class.java, response)
                }
            }
    }

    override fun deleteRealmCustomerAtFreeThread(customerId: Int) {
        store.deleteRealmCustomerAtFreeThread(customerId)
    }

    override fun addRealmCustomerAtFreeThread(customer: Customers): Disposable {
        return store.addRealmCustomerAtFreeThread(customer)
    }

    override fun updateRealmCustomerAtFreeThread(customer: Customers): Disposable {
        return store.updateRealmCustomerAtFreeThread(customer)
    }

    /**
     * Unlike createBooking, post is called before observeOn, so it runs on the connector's
     * emission thread.
     */
    override fun addOrderItem(memberCardId: Int?, orderId: Int, productId: Int?): Observable<AddOrderItemResponse> {
        return mConnector.addOrderItem(memberCardId, orderId, productId).doOnNext { response ->
            if (response.status == 1 && response.data != null) {
                post(AddOrderItemResponse::class.java, response)
            }
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The !! means this throws NullPointerException when the order is not cached.
     */
    override fun getOrderDetailFromLocal(id: Int): UserOrder {
        return store.findUserOrderAtFreeThread(id)!!
    }

    override fun deleteBooking(deleteBooking: DeleteBookingRequest): Observable<DeleteBookingResponse> {
        // The cached DataBooking is deleted by the request's id only when the server reports
        // success.
        return mConnector.deleteBooking(deleteBooking).flatMap { responce ->
            if (responce.status == 1) {
                mStore.deleteRealmObjectAtFreeThread(deleteBooking.id, DataBooking.ID, DataBooking::class.java)
            }
            Observable.just(responce)
        }.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                if (response.status == 1) {
                    // The id from the request is stamped onto the response before posting, so
                    // listeners know which booking was removed.
                    response.bookingId = deleteBooking.id
                    post(DeleteBookingResponse::class.java, response)
                }
            }
    }

    override fun getOrderHistory(id: Int): Observable<HistoryPayOrderResponse> {
        return mConnector.getOrderHistory(id)
    }

    override fun getPriceTable(): Observable<PriceTableResponse> {
        // Caches the price table on success; getDataListPriceTableAtFreeThread reads it.
        return mConnector.getPriceTable().flatMap { response ->
            if (response.status == 1 && response.dataListPriceTable != null) {
                mStore.saveAtFreeThread(response.dataListPriceTable!!)
            }
            Observable.just(response)
        }.observeOn(AndroidSchedulers.mainThread())
    }

    override fun getBanks(): Observable<BankResponse> {
        // Caches the bank list, which the getBanks(use4card, use4transfer) overload filters
        // locally.
        return mConnector.getBanks().doOnNext { response ->
            if (response.status == 1 && response.data != null) {
                store.saveAtFreeThread(response.data!!)
            }
        }.observeOn(AndroidSchedulers.mainThread())
    }

    override fun getTableList(): Observable<GetTableListResponse> {
        // Requests tables with a null argument and caches whatever list is returned.
        return mConnector.getTableList(null).doOnNext{ response ->
            if (response.status == 1 && response.data != null) {
                store.saveAtFreeThread(response.data!!)
            }
        }.observeOn(AndroidSchedulers.mainThread())
    }

    override fun getCustomerTagList(): Observable<GetTagListResponse> {
        return mConnector.getCustomerTagList().doOnNext { response ->
            if (response.status == 1 && response.data != null) {
                // Only the tags inside data are saved, which getAllTags reads later.
                store.saveAtFreeThread(response.data!!.tags)
            }
        }.observeOn(AndroidSchedulers.mainThread())
    }

    override fun importCityDataFromJson(resources: Resources) {
        store.importCityDataFromJson(resources)
    }

    /**
     * Loads customers, tags, tables, locations and banks together. It emits one Five once all five
     * requests have emitted; any single error fails the whole call.
     */
    override fun getListReferralListCustomerPriceTable(limit: Int, offset: Int, search: String?, cityCode: String?, districtCode: String?, tagIds: String?, dobDay: String?, dobMonth: String?, dobYear: String?): Observable<Five<GetListCustomerResponse, GetTagListResponse, GetTableListResponse, GetLocationListResponse, BankResponse>> {
        // The customer request always asks for up to 3000 customers from offset 0, regardless of
        // the limit and offset arguments.
        return Observable.zip(mConnector.getCustomerListAtFreeThread(3000, 0, search, cityCode, districtCode, tagIds, dobDay, dobMonth, dobYear),
                mConnector.getCustomerTagList(),
                mConnector.getTableList(null),
                mConnector.getLocationListNotSubMainThread()
               , mConnector.getBanks(), Function5 { getListCustomerResponse, getTagListResponse, getTableListResponse, getLocationListResponse, getBankResponse ->
                    Five<GetListCustomerResponse, GetTagListResponse, GetTableListResponse, GetLocationListResponse, BankResponse>(getListCustomerResponse, getTagListResponse, getTableListResponse, getLocationListResponse, getBankResponse)
        }).flatMap { Five ->
            if (Five.a.status == 1 && Five.a.dataListCustomer != null) {
                var i = 0
                        for (customers in Five.a.dataListCustomer!!.customers) {
                            customers.indexSortName = i
                            i++
                        }
                // Unlike getCustomerList, the cached customers are always replaced as a whole
                // here, because this call always fetches from offset 0.
                store.deleteAllRealmObjectAtFreeThread(Customers::class.java)
                        store.saveAtFreeThread(Five.a.dataListCustomer!!.customers)
                    }

            // Each of the other four parts is saved only on its own success, so one failed status
            // does not block the rest.
            if (Five.b.status == 1 && Five.b.data != null) {
                        store.saveAtFreeThread(Five.b.data!!.tags)
                    }

            if (Five.c.status == 1 && Five.c.data != null) {
                        store.saveAtFreeThread(Five.c.data!!)
                    }

            if (Five.d.status == 1 && Five.d.data != null) {
                        store.saveAtFreeThread(Five.d.data!!)
                    }

            if (Five.e.status == 1 && Five.e.data != null) {
                        store.saveAtFreeThread(Five.e.data!!)
                    }
                    Observable.just(Five)
        }.observeOn(AndroidSchedulers.mainThread())
    }

    override fun getDataListPriceTableAtFreeThread(): DataListPriceTable? {
        return mStore.getDataListPriceTableAtFreeThread()
    }

    /**
     * Filters the cached banks by the two flags as the store applies them.
     */
    override fun getBanks(use4card: Int?, use4transfer: Int?): List<Bank> {
        return mStore.getBanks(use4card, use4transfer)
    }

    override fun payOrder(id: Int, apply_add_point: Int, member_card_ids: List<Int>?, note: String?, payment_type: String, wallet_type: String?, account_number: String?, account_owner: String?, bank_name: String?, amount_paid: String, total: String): Observable<PayResponse> {
        // Pays the order on the server and delivers the result on the main thread. The local order
        // status is not changed here; updateStatusOrderLocal does that.
        return mConnector.payOrder(
            id,
            apply_add_point,
            member_card_ids,
            note,
            payment_type,
            wallet_type,
            account_number,
            account_owner,
            bank_name,
            amount_paid,
            total
        ).observeOn(
            AndroidSchedulers.mainThread()
        )
    }

    /**
     * Returns the subset of cached operators that the store's getAllOperatorStylist query selects.
     */
    override fun getLocalAllOperatorStylistAtFreeThread(): List<Operator> {
        return store.getAllOperatorStylist()
    }

    /**
     * Same local handling as onAddOrUpdateOrder, including the !! on data, but this one moves
     * delivery to the main thread with observeOn.
     */
    override fun createOrderBooking(locationId: Int, bookingId: Int, orderId: String): Observable<AddOrUpdateOrderResponse> {
        return mConnector.createOrderBooking(locationId, bookingId, orderId)
            .doOnNext { response ->
                if (response.status == 1) {
                    if (response.data!!.customerId != null)
                        response.data!!.customer = store.getCustomerAtFreeThread(response.data!!.customerId!!)
                    store.addOrderToLocal(response.data!!)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getServices(locationId: Int): Observable<GetProductsAndServices> {
        // The type is fixed to "SERVICE", and nothing is cached.
        return mConnector.getServices(locationId, "SERVICE")
    }

    override fun getListOrderReportByTimeAllLocation(endDate: String, reportBy: String, startDate: String, timeZone: String): Observable<ReportByTimeResponse> {
        return mConnector.getListOrderReportByTimeAllLocation(endDate, reportBy, startDate, timeZone)
    }

    /**
     * Dropping mCommonData together with the stored objects means the next getData or
     * getLoginToken reloads from an empty store. getLoginToken will then throw until the user logs
     * in again. The domain field is not reset.
     */
    override fun clearAllData() {
        mCommonData = null
        store.deleteAllRealmObjectAtFreeThread()
    }
}
