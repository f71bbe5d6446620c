/*
 * Declares the data-access contract the app's presenters use for a salon or merchant back office,
 * covering login, customers, orders, payments, bookings, member cards, reports and push
 * registration. Remote operations return RxJava Observables, so nothing is sent until a caller
 * subscribes, and the result or error arrives through that subscription. Local lookups over the
 * Realm store return plain values, lists or RealmLists directly, and they return null when a
 * record is absent wherever the type is nullable. Several remote calls have a local counterpart
 * that reads the same entity, for example getBookingDetail and getBookingDetailLocalAtFreeThread.
 */
package vn.galrinex.android.remote.interact.interf

import android.content.res.Resources

import com.galtavan.realmmvp.remote.interact.source.IBaseInteraction

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.realm.RealmList
import io.realm.RealmObject

import java.io.File
import java.util.Date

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
import vn.galrinex.android.ui.utils.mutilobj.Five

/**
 * The base interface is parameterised with the login response type, so whatever generic members it
 * declares are bound to GetInforSalonResponse here.
 */
interface IAccountInteraction : IBaseInteraction<GetInforSalonResponse> {
    /**
     * This takes the subdomain together with the credentials, so a caller needs a subdomain before
     * login, either from loginGetMerchantInfoBySubDomain or from getSubdomain.
     */
    fun loginGetInforSalon(email: String, password: String, subDomain: String): Observable<GetInforSalonResponse>
    /**
     * The return type is nullable, so callers must handle the case where no user record is stored
     * locally.
     */
    fun getInforSalonLocal(): User?
    fun getSubDomainData(): GetSubDomainData
    /**
     * This can return null, unlike getSubDomainData, which must always return a value.
     */
    fun getSubdomain(): String?
    fun getLastLoginInfo(): LastLoginInfo?
    fun getLoginToken(): String?
    fun onAddOrUpdateOrder(
        id: String? = null,
        location_id: Int,
        order_id: String,
        gender: String? = null,
        customer_id: String? = null,
        fullName: String? = null,
        mobile: String? = null,
        city_code: String? = null,
        city_name: String? = null,
        district_code: String? = null,
        district_name: String? = null,
        address: String? = null,
        email: String? = null,
        createdAt: String

    ): Observable<AddOrUpdateOrderResponse>

    /**
     * This is the only login-related call that takes just a subdomain, so it can run before any
     * credentials are known.
     */
    fun loginGetMerchantInfoBySubDomain(subDomain: String): Observable<GetSubDomainResponse>

    /**
     * Both arguments are required. The unit of upgradeDuration is not fixed by this signature.
     */
    fun upgradeAccount(
        pendingAccountType: String,
        upgradeDuration: Int
    ): Observable<UpgradeAccountResponse>

    /**
     * This is the only member with a body in the interface. An implementation that does not
     * override it returns null for every id.
     */
    fun getReferralLocal(id: Int): PersonReferral? = null
    /**
     * This returns an Int, while countProductServiceAtFreeThread returns a Long, so callers
     * comparing the two counts must convert one of them.
     */
    fun countOperator(): Int

    fun countProductServiceAtFreeThread(): Long

    /**
     * Kotlin does not let an overriding function redeclare default values, so these defaults apply
     * to every implementation. A call with no arguments asks for offset 0 with limit 100000.
     * tagIds is a single String here, whereas the local customer query takes an Array<Int>.
     */
    fun getCustomerList(
        limit: Int = 100000,
        offset: Int = 0,
        search: String? = null,
        cityCode: String? = null,
        districtCode: String? = null,
        tagIds: String? = null,
        dobDay: String? = null,
        dobMonth: String? = null,
        dobYear: String? = null
    ): Observable<GetListCustomerResponse>

    fun getCustomerById(id: Int): Observable<CustomerResponses>
    /**
     * This removes the customer on the server only. The local Realm copy is handled separately by
     * deleteRealmCustomerAtFreeThread.
     */
    fun removeCustomer(id: Int): Observable<RemoveCustomerResponse>

    /**
     * Every argument is required and non-null, so a caller without a thumbnail or note must pass
     * an empty string.
     */
    fun addImageIntoAlbum(
        createdBy: Int,
        customerId: Int,
        note: String,
        url: String,
        thumbnail: String
    ): Observable<AddImageIntoAlbumResponse>

    fun deleteImageFromAlbum(
        idImage: Int
    ): Observable<DeleteImageResponse>

    /**
     * memberCardId and productId both default to null, and the signature does not require either
     * one, so only orderId is mandatory.
     */
    fun addOrderItem(
        memberCardId: Int? = null,
        orderId: Int,
        productId: Int? = null
    ): Observable<AddOrderItemResponse>

    /**
     * Both the item id and its order id are required, which matches updateOrderItem.
     */
    fun deleteOrderItem(id: Int, order_id: Int): Observable<DeleteProductResponse>
    /**
     * discount_percent is nullable but has no default, so every call must pass it, even as null.
     * The three operator lists and product_options have no defaults either, so pass empty lists
     * rather than leaving them out.
     */
    fun updateOrderItem(
        id: Int,
        order_id: Int,
        quantity: Int,
        product_price: Double,
        operator_array: List<Operator>,
        sale_operator_array: List<Operator>,
        presale_operator_array: List<Operator>,
        product_option_price: Double? = null,
        product_options: List<ProductOptions>,
        discount_type: String? = null,
        discount: Double? = null,
        discount_percent: Double?,
        referral: ObjectReferral? = null
    ): Observable<UpdateOrderItemResponse>

    /**
     * amount_paid and total are Strings that default to "0", so callers format the amounts
     * themselves, and leaving them out passes "0". apply_add_point is an Int flag and is always
     * required.
     */
    fun payOrder(
        id: Int,
        apply_add_point: Int,
        member_card_ids: List<Int>? = null,
        note: String? = null,
        payment_type: String,
        wallet_type: String? = null,
        account_number: String? = null,
        account_owner: String? = null,
        bank_name: String? = null,
        amount_paid: String = "0",
        total: String = "0"
    ): Observable<PayResponse>


    /**
     * Dates are passed as Strings and are formatted by the caller. locationId is required here,
     * unlike in getDataReportByLocations.
     */
    fun getDataReportByOperator(
        startDate: String,
        endDate: String,
        locationId: Int
    ): Observable<ReportByOperatorResponse>

    fun getDataReportByCustomer(
        startDate: String,
        endDate: String,
        locationId: Int
    ): Observable<ReportByCustomerResponse>

    /**
     * This report has no location parameter and covers every location.
     */
    fun getDataReportByLocations(
        startDate: String,
        endDate: String
    ): Observable<ReportByLocationResponse>

    fun getBanks(): Observable<BankResponse>

    /**
     * This is the remote counterpart of getLocalListOrderProductServiceById, and it takes the same
     * id.
     */
    fun getListOrderProductServiceById(id: Int): Observable<GetProductServiceOrdersResponse>
    fun saveCustomerNote(customerNote: CustomerNote): Observable<SaveCustomerNoteResponse>
    /**
     * This is the remote counterpart of getLocalAllMemberCards, filtered by customer only.
     */
    fun getMemberCardListByCustomer(
        customerId: Int
    ): Observable<GetAllMemberCards>

    fun getHistoryMemberCard(
        memberCardId: Int
    ): Observable<GetHistoryMemberCardResponse>

    fun getCustomerNoteListByCustomer(customerId: Int): Observable<GetListCustomerNote>

    /**
     * objectId is nullable, so an upload may be sent without one. typeOfFile is a free String that
     * this signature does not check.
     */
    fun uploadCustomerImage(
        file: File,
        typeOfFile: String,
        objectId: String?
    ): Observable<UploadImageResponse>

    /**
     * This takes the same fields as saveCustomer plus avatar. districtCode and cityCode are Ints,
     * while countyCode is a String.
     */
    fun updateCustomer(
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
    ): Observable<UpdateCustomerResponse>

    /**
     * This has no avatar parameter, so saving through here cannot set one. Every field but job is
     * non-null, so pass empty values rather than null.
     */
    fun saveCustomer(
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
        cityCode: Int
    ): Observable<SaveCustomerResponse>

    fun getIdReferralLocal(idCustomer: Int): Int

    /**
     * This returns the same response type as onAddOrUpdateOrder, so both can be handled by the
     * same code. Like that call, it takes orderId as a String rather than an Int.
     */
    fun createOrderBooking(
        locationId: Int,
        bookingId: Int,
        orderId: String
    ): Observable<AddOrUpdateOrderResponse>

    fun countLocationLocalAtMainThread(): Int
    fun getLocationListLocalAtFreeThread(): List<Location>
    /**
     * This is the only local member-card list here that can be null, so callers must handle a null
     * list as well as an empty one. getLocalAllMemberCards takes idCustomer and type without
     * defaults, so null must be passed explicitly.
     */
    fun getLocalAllCardSold(): List<CardNumber>?
    fun getLocalAllMemberCards(idCustomer: Int?, type: String?): List<MemberCard>
    /**
     * Null while no user is logged in.
     */
    fun getCurrentLocation(): Location?
    fun getLocationCity(codeCountry: String = City.CODE_VN): RealmList<City>
    /**
     * This reads from Android Resources, so a caller needs a Context to get them. getLocationCity
     * returns a RealmList filtered by a country code that defaults to City.CODE_VN.
     */
    fun importCityDataFromJson(resources: Resources)
    fun getServices(
        locationId: Int
    ): Observable<GetProductsAndServices>

    fun getLocationList(): Observable<GetLocationListResponse>
    fun getPriceTable(): Observable<PriceTableResponse>
    /**
     * All three lists have the same element type, so callers can tell them apart only by their
     * position in the Triple. getProductAndroidServicePay returns the same shape.
     */
    fun getLocalListOrderProductServiceById(id: Int): Triple<MutableList<ProductServiceOrders>, MutableList<ProductServiceOrders>, MutableList<ProductServiceOrders>>

    /**
     * Both filters default to null, so a call with no arguments is not narrowed by location or
     * type.
     */
    fun getLocalListProductServiceAtFreeThread(
        locationId: Int? = null,
        type: String? = null
    ): List<ProductsAndServices>

    fun getLocalProductServiceAtFreeThread(serviceId: Int): ProductsAndServices?

    fun merchantBilling(): Observable<HistoryPayResponse>
    /**
     * This takes the same filter parameters and defaults as getCustomerList. One emission bundles
     * five responses in this order: customer list, tag list, table list, location list and banks.
     */
    fun getListReferralListCustomerPriceTable(
        limit: Int = 100000,
        offset: Int = 0,
        search: String? = null,
        cityCode: String? = null,
        districtCode: String? = null,
        tagIds: String? = null,
        dobDay: String? = null,
        dobMonth: String? = null,
        dobYear: String? = null
    ): Observable<Five<GetListCustomerResponse, GetTagListResponse, GetTableListResponse, GetLocationListResponse, BankResponse>>

    fun getOrderDetail(id: Int): Observable<OrderDetailResponse>
    fun getOrderHistory(id: Int): Observable<HistoryPayOrderResponse>
    fun getTableList(): Observable<GetTableListResponse>
    fun getOrderByCustomer(id: Int): Observable<OrderCustomerResponse>
    fun getAllOperators(): Observable<GetAllOperators>
    fun getAllCardSold(): Observable<CardSoldResponse>
    fun getProductsAndServices(): Observable<GetProductsAndServices>
    fun getLocationListByCurrentRole(): List<Location>
    /**
     * The emitted Pair holds only products and services first and operators second, whatever else
     * the name lists.
     */
    fun getLocationListProductServiceEmployeeCountryTableCard(): Observable<Pair<GetProductsAndServices, GetAllOperators>>

    /**
     * All three filters are required, unlike the optional filters of
     * getLocalListProductServiceAtFreeThread.
     */
    fun getProductsAndServicesFilter(
        locationId: Int,
        merchantId: Int,
        type: String
    ): Observable<GetProductsAndServices>

    fun getAllMemberCards(): Observable<GetAllMemberCards>
    fun getAllCountries(): RealmList<Country>
    /**
     * This overload shares its name with the network getBanks() above. A call with no arguments
     * resolves to the zero-parameter version, because Kotlin prefers the candidate that needs no
     * defaults. To reach this local List<Bank> variant, pass at least one of use4card or
     * use4transfer, for example getBanks(use4card = 1). Both flags default to 0 and are nullable,
     * so null is also accepted.
     */
    fun getBanks(
        use4card: Int? = 0,
        use4transfer: Int? = 0
    ): List<Bank>

    /**
     * endDate comes before startDate in this list, so a positional call that passes start first
     * swaps the range. Use named arguments. reportBy is a String that this signature does not
     * check.
     */
    fun getListOrderReportByTime(
        endDate: String,
        locationId: Int?,
        reportBy:
        String, startDate: String,
        timeZone: String
    ): Observable<ReportByTimeResponse>

    /**
     * This has the same parameter order as getListOrderReportByTime, minus locationId, so the same
     * end-before-start trap applies.
     */
    fun getListOrderReportByTimeAllLocation(
        endDate: String, reportBy:
        String, startDate: String,
        timeZone: String
    ): Observable<ReportByTimeResponse>

    fun getListReferral(): Observable<PersonReferralResponse>
    fun getDeviceID(): DiviceID
    /**
     * This returns null when the order is not stored locally. getGroupMemberCardPayUsing and
     * getProductAndroidServicePay both take a UserOrder, so this result can be passed straight to
     * them after a null check.
     */
    fun getOrderDetailFromLocal(id: Int): UserOrder?
    fun getListReferralLocal(): List<PersonReferral>
    /**
     * idCustomer defaults to null, so the customer filter is optional.
     */
    fun getGroupMemberCardPayUsing(
        userOrder: UserOrder,
        idCustomer: Int? = null
    ): List<GroupMemberCardOrders>

    fun getLocalCustomerAtFreeThread(customerId: Int): Customers?

    fun addRealmCustomerAtFreeThread(customer: Customers): Disposable

    /**
     * startDate follows the defaulted search, so a call that omits search must name startDate and
     * the later arguments. status has no default and must be passed, even as null.
     */
    fun getBookingListLocalAtFreeThread(
        search: String? = null,
        startDate: Date,
        endDate: Date,
        status: String?,
        locationId: Int,
        operatorId: Int? = null
    ): List<DataBooking>

    fun getAllTags(): List<Tags>
    /**
     * Compared with getCustomerList, tagIds is an Array<Int>, and ranks and debt_type are extra
     * filters. The result is a MutableList, so callers can edit it in place.
     */
    fun getCustomersListLocalAtFreeThread(
        limit: Int = 100000,
        offset: Int = 0,
        search: String? = null,
        cityCode: String? = null,
        districtCode: String? = null,
        tagIds: Array<Int>? = null,
        ranks: Array<String>? = null,
        debt_type: String? = null,
        dobDay: String? = null,
        dobMonth: String? = null,
        dobYear: String? = null
    ): MutableList<Customers>

    /**
     * Like addRealmCustomerAtFreeThread, this returns a Disposable handle instead of the saved
     * customer, and the caller keeps it.
     */
    fun updateRealmCustomerAtFreeThread(customer: Customers): Disposable

    fun getListProductServiceAtFreeThread(productsAndServiceId: List<Int>): List<ProductsAndServices>
    fun clearAllData()
    /**
     * unregisterPush takes no arguments, so any token or uuid it sends comes from the
     * implementation and not from the caller.
     */
    fun registerPush(deviceToken: String, uuid: String): Observable<RegisterPushRespone>

    /**
     * This is the setter paired with getCurrentLocation.
     */
    fun setCurrentLocation(currentLocation: Location)
    /**
     * locationId is nullable with no default, so a caller must pass null explicitly to ask for no
     * location filter.
     */
    fun getLocalListTableThread(locationId: Int?): List<Table>

    fun getLocalAllOperatorStylistAtFreeThread(): List<Operator>
    fun getCustomerTagList(): Observable<GetTagListResponse>
    /**
     * locationId defaults to null, so the location filter is optional.
     */
    fun getLocalAllOperatorLocation(locationId: Int? = null): List<Operator>
    /**
     * T is bounded by RealmObject, so only Realm-managed model types are accepted. The Boolean
     * result reports the outcome to the caller.
     */
    fun <T : RealmObject> deleteRealmObject(realmObject: T): Boolean
    fun getDataListPriceTableAtFreeThread(): DataListPriceTable?
    fun getLocalSeatTableById(tableId: Int): Table?
    fun getLocalOperator(operatorId: Int): Operator?
    fun getLocalOperators(operatorIds: List<Int>): List<Operator>
    fun unregisterPush(): Observable<UnRegisterPushRespone>
    /**
     * Every filter defaults to null. The dates are Dates here, while the remote getListOrder takes
     * Strings.
     */
    fun getLocalListOrderAtFreeThread(
        locationId: Int? = null,
        search: String? = null,
        start_date: Date? = null,
        end_date: Date? = null,
        status: String? = null
    ): List<UserOrder>

    /**
     * All three passwords are passed separately, so any comparison between newPass and confirmPass
     * is left to the caller or the server.
     */
    fun changePassword(
        oldPass: String,
        newPass: String,
        confirmPass: String
    ): Observable<ChangePasswordResponse>

    fun logout(): Observable<LogoutResponse>

    fun optimizeStore()
    /**
     * The discount fields are Floats here, while updateOrderItem uses Doubles, so callers convert
     * between the two. Every field after id is optional.
     */
    fun updateOrder(
        id: Int,
        status: String? = null,
        discount: Float? = null,
        discount_percent: Float? = null,
        discount_type: String? = null,
        point2money: Int? = null,
        use_point: Int? = null
    ): Observable<UpdateOrderResponse>

    /**
     * limit and offset are nullable with no defaults, so each call must pass them, even as null.
     * The dates are Dates, unlike in getListOrderPos.
     */
    fun getListBooking(
        limit: Int?,
        offset: Int?,
        search: String?,
        startDate: Date,
        endDate: Date,
        status: String?,
        locationId: Int
    ): Observable<GetListBookingResponse>

    fun getBookingDetail(id: Int): Observable<GetBookingDetailResponse>
    fun createBooking(bookingCreateRequest: BookingRequest): Observable<CreateBookingResponse>
    fun deleteBooking(deleteBooking: DeleteBookingRequest): Observable<DeleteBookingResponse>
    /**
     * The BookingDetail returned here has the same type that updateBooking takes, so a local copy
     * can be edited and sent back directly.
     */
    fun getBookingDetailLocalAtFreeThread(bookingId: Int): BookingDetail?

    fun updateBooking(bookingDetail: BookingDetail): Observable<UpdateBookingResponse>
    fun getListImageInAlbum(id: Int): Observable<ListImageInAlbumResponse>
    /**
     * The default page is 40 items from offset 0. To read the third page, pass offset = 80 with
     * the same limit. The dates and operatorId are Strings.
     */
    fun getListOrderPos(
        locationId: Int,
        search_customer: String? = null,
        search_user: String? = null,
        start_date: String? = null,
        end_date: String? = null,
        status: String? = null,
        payment_status: String? = null,
        operatorId: String? = null,
        order_id: String? = null,
        limit: Int = 40,
        offset: Int = 0
    ): Observable<GetUserOrderPosResponse>

    /**
     * start_date is nullable but has no default, while end_date is a non-null String. Because
     * search_customer has a default, leaving it out means naming the later arguments.
     */
    fun getListOrder(
        locationId: Int,
        search_customer: String? = null,
        start_date: String?,
        end_date: String,
        status: String? = null,
        payment_status: String? = null,
        order_id: String? = null,
        limit: Int = 100000,
        offset: Int = 0
    ): Observable<ListUserOrderResponse>

    fun deleteRealmCustomerAtFreeThread(customerId: Int)
    /**
     * The status is a free String that this signature does not check.
     */
    fun updateStatusOrderLocal(id: Int, status: String)

    /**
     * This returns the same three-list shape as getLocalListOrderProductServiceById, but it is
     * keyed by a UserOrder instead of an id.
     */
    fun getProductAndroidServicePay(userOrder: UserOrder): Triple<MutableList<ProductServiceOrders>, MutableList<ProductServiceOrders>, MutableList<ProductServiceOrders>>

}
