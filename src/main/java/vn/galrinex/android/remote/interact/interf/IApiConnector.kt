/*
 * Declares the remote-call contract that the app's API layer implements, on top of
 * IBaseApiConnector. Nearly every member returns an RxJava Observable typed to a response model,
 * so results and errors reach the caller through the returned stream. createMainApi is the one
 * member that returns nothing. The calls cover sign-in and push registration, customers with their
 * notes, images and tags, bookings, orders with their items and payments, member cards, and
 * revenue reports. Paged lists take limit and offset, and many filters are nullable Strings.
 */
package vn.galrinex.android.remote.interact.interf

import com.galtavan.realmmvp.remote.interact.source.IBaseApiConnector

import io.reactivex.Observable

import java.io.File
import java.util.Date

import vn.galrinex.android.remote.model.ItemSong
import vn.galrinex.android.remote.model.RegisterPushRespone
import vn.galrinex.android.remote.model.UnRegisterPushRespone
import vn.galrinex.android.remote.model.account.ChangePasswordResponse
import vn.galrinex.android.remote.model.account.HistoryPayResponse
import vn.galrinex.android.remote.model.account.PriceTableResponse
import vn.galrinex.android.remote.model.account.UpgradeAccountResponse
import vn.galrinex.android.remote.model.addorder.AddOrderItemResponse
import vn.galrinex.android.remote.model.booking.BookingDetail
import vn.galrinex.android.remote.model.booking.BookingRequest
import vn.galrinex.android.remote.model.booking.CreateBookingResponse
import vn.galrinex.android.remote.model.booking.DeleteBookingResponse
import vn.galrinex.android.remote.model.booking.GetBookingDetailResponse
import vn.galrinex.android.remote.model.booking.GetListBookingResponse
import vn.galrinex.android.remote.model.booking.UpdateBookingResponse
import vn.galrinex.android.remote.model.booking.request.DeleteBookingRequest
import vn.galrinex.android.remote.model.customer.CustomerResponses
import vn.galrinex.android.remote.model.customer.GetListCustomerResponse
import vn.galrinex.android.remote.model.customer.GetTagListResponse
import vn.galrinex.android.remote.model.customer.OrderCustomerResponse
import vn.galrinex.android.remote.model.customer.RemoveCustomerResponse
import vn.galrinex.android.remote.model.customer.SaveCustomerNoteResponse
import vn.galrinex.android.remote.model.customer.SaveCustomerResponse
import vn.galrinex.android.remote.model.customer.UpdateCustomerResponse
import vn.galrinex.android.remote.model.customer.customernote.CustomerNote
import vn.galrinex.android.remote.model.customer.customernote.GetListCustomerNote
import vn.galrinex.android.remote.model.customer.image.AddImageIntoAlbumResponse
import vn.galrinex.android.remote.model.customer.image.DeleteImageResponse
import vn.galrinex.android.remote.model.customer.image.ListImageInAlbumResponse
import vn.galrinex.android.remote.model.customer.image.UploadImageResponse
import vn.galrinex.android.remote.model.location.GetLocationListResponse
import vn.galrinex.android.remote.model.login.GetInforSalonResponse
import vn.galrinex.android.remote.model.login.GetSubDomainResponse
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
import vn.galrinex.android.remote.model.pay.BankResponse
import vn.galrinex.android.remote.model.pay.CardSoldResponse
import vn.galrinex.android.remote.model.pay.GetAllMemberCards
import vn.galrinex.android.remote.model.pay.ObjectReferral
import vn.galrinex.android.remote.model.pay.PayResponse
import vn.galrinex.android.remote.model.pay.PersonReferralResponse
import vn.galrinex.android.remote.model.place.GetCountryListResponse
import vn.galrinex.android.remote.model.productandservice.GetProductsAndServices
import vn.galrinex.android.remote.model.report.revenue.ReportByCustomerResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByLocationResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByOperatorResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByTimeResponse
import vn.galrinex.android.remote.model.table.GetTableListResponse

/**
 * Default values declared here bind every implementation: Kotlin forbids an override from
 * restating them, so changing a default such as payOrder's amount_paid changes it for all
 * implementations and callers at once.
 */
interface IApiConnector : IBaseApiConnector {


    /**
     * limit and offset are required here but nullable in getListBookingNotSubMainThread. Every
     * filter may be null, and tagIds is one String rather than a list. The birth date is split
     * into separate day, month and year Strings, so each part can be null on its own.
     */
    fun getCustomerListAtFreeThread(limit: Int, offset: Int, search: String?, cityCode: String?, districtCode: String?, tagIds: String?, dobDay: String?, dobMonth: String?, dobYear: String?): Observable<GetListCustomerResponse>
    fun getLocationListNotSubMainThread(): Observable<GetLocationListResponse>
    fun getAllOperatorsNotSubMainThread(): Observable<GetAllOperators>
    fun getProductsAndServicesNotSubMainThread(): Observable<GetProductsAndServices>
    /**
     * The date range is given as java.util.Date, while the order and report calls take dates as
     * Strings; locationId is a plain Int here, so a location must always be passed.
     */
    fun getListBookingNotSubMainThread(limit: Int?, offset: Int?, search: String?, startDate: Date, endDate: Date, status: String?, locationId: Int): Observable<GetListBookingResponse>
    fun loginGetInforSalon(email: String, password: String): Observable<GetInforSalonResponse>
    fun loginGetMerchantInfoBySubDomain(subdomainName: String): Observable<GetSubDomainResponse>
    /**
     * Named-argument callers must write the parameter name as platfrom, since Kotlin matches
     * argument names against this declaration.
     */
    fun registerPush(token: String, uuid: String, platfrom: String): Observable<RegisterPushRespone>
    fun unregisterPush(uuid: String): Observable<UnRegisterPushRespone>
    /**
     * firebaseToken may be null, while uuid is required, as in registerPush and unregisterPush.
     */
    fun logout(uuid: String, firebaseToken: String?): Observable<LogoutResponse>
    fun getCustomerById(id: Int): Observable<CustomerResponses>
    /**
     * Unlike saveCustomer, this also takes avatar. countyCode is a String but districtCode and
     * cityCode are Int, and only job may be null.
     */
    fun updateCustomer(id: Int, fullName: String, mobile: String,
                       email: String, gender: String, job: String?, organization: String, dobDate: String,
                       dobMonth: String, dobYear: String, facebookId: String,
                       address: String, note: String, countyCode: String, districtCode: Int, districtName: String,
                       cityName: String, cityCode: Int, avatar: String): Observable<UpdateCustomerResponse>
    /**
     * Takes the same arguments in the same order as updateCustomer up to cityCode, so a call can
     * be switched between the two by adding or dropping the trailing avatar.
     */
    fun saveCustomer(id: Int, fullName: String, mobile: String,
                     email: String, gender: String, job: String?, organization: String, dobDate: String,
                     dobMonth: String, dobYear: String, facebookId: String,
                     address: String, note: String, countyCode: String, districtCode: Int, districtName: String,
                     cityName: String, cityCode: Int): Observable<SaveCustomerResponse>
    fun getCountryList(): Observable<GetCountryListResponse>
    fun removeCustomer(id: Int): Observable<RemoveCustomerResponse>
    fun getServices(locationId: Int, type: String): Observable<GetProductsAndServices>
    fun getMemberCardListByCustomer(customerId: Int): Observable<GetAllMemberCards>
    /**
     * Of the two dates only start_date is nullable; end_date must always be given, unlike in
     * getListOrderPos where both may be null.
     */
    fun getListOrder(locationId: Int, search_customer: String?, start_date: String?, end_date: String, status: String?, payment_status: String?, order_id: String?, limit: Int, offset: Int): Observable<ListUserOrderResponse>
    /**
     * Adds search_user and operatorId filters over getListOrder. operatorId is a String? rather
     * than an Int, and limit and offset stay required.
     */
    fun getListOrderPos(locationId: Int, search_customer: String?, search_user: String?, start_date: String?, end_date: String?, status: String?, payment_status: String?, operatorId: String?, order_id: String?, limit: Int, offset: Int): Observable<GetUserOrderPosResponse>
    /**
     * locationId may be null here, unlike the Int-only locationId of getListOrder and the
     * per-location reports.
     */
    fun getTableList(locationId: Int?): Observable<GetTableListResponse>
    /**
     * Only location_id, order_id and createdAt lack defaults. Because createdAt comes last, after
     * defaulted parameters, any call that omits one of those must pass createdAt by name. For
     * example, onAddOrUpdateOrder(location_id = 3, order_id = "A1", createdAt = now) leaves id and
     * every customer field null.
     */
    fun onAddOrUpdateOrder(id: String? = null, location_id: Int, order_id: String, gender: String? = null, customer_id: String? = null, fullName: String? = null, mobile: String? = null, city_code: String? = null, city_name: String? = null, district_code: String? = null, district_name: String? = null, address: String? = null, email: String? = null, createdAt: String): Observable<AddOrUpdateOrderResponse>
    /**
     * orderId sits between two parameters that default to null, so addOrderItem(orderId = 7) must
     * name it, and that call leaves both memberCardId and productId null.
     */
    fun addOrderItem(memberCardId: Int? = null, orderId: Int, productId: Int? = null): Observable<AddOrderItemResponse>
    fun deleteOrderItem(id: Int, order_id: Int): Observable<DeleteProductResponse>
    fun getOrderDetail(id: Int): Observable<OrderDetailResponse>
    /**
     * amount_paid and total are Strings that default to "0", not numbers, so a call naming only
     * id, apply_add_point and payment_type passes "0" for both. apply_add_point is an Int, and
     * every wallet and bank field defaults to null.
     */
    fun payOrder(id: Int, apply_add_point: Int, member_card_ids: List<Int>? = null, note: String? = null,
                 payment_type: String, wallet_type: String? = null, account_number: String? = null,
                 account_owner: String? = null, bank_name: String? = null, amount_paid: String = "0", total: String = "0"): Observable<PayResponse>
    /**
     * Only id is required, and each status, discount and point field defaults to null. discount
     * and discount_percent are Floats here but Doubles in updateOrderItem.
     */
    fun updateOrder(id: Int, status: String? = null, discount: Float? = null, discount_percent: Float? = null,
                    discount_type: String? = null, point2money: Int? = null, use_point: Int? = null): Observable<UpdateOrderResponse>
    /**
     * Takes a DeleteBookingRequest object rather than an id, unlike getBookingDetail.
     */
    fun deleteBooking(deleteBooking: DeleteBookingRequest): Observable<DeleteBookingResponse>
    fun updateBooking(bookingDetail: BookingDetail): Observable<UpdateBookingResponse>
    /**
     * The three operator lists and product_options have no default and cannot be null, so callers
     * pass empty lists when none apply. discount_percent is nullable yet has no default, so it
     * must always be passed, even as null, while discount may be omitted.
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
            referral: ObjectReferral? = null): Observable<UpdateOrderItemResponse>
    fun getHistoryMemberCard(memberCardId: Int): Observable<GetHistoryMemberCardResponse>
    fun getCustomerTagList(): Observable<GetTagListResponse>
    fun getAllMemberCards(): Observable<GetAllMemberCards>
    fun getPriceTable(): Observable<PriceTableResponse>
    fun getOrderHistory(id: Int): Observable<HistoryPayOrderResponse>
    fun changePassword(oldPass: String, newPass: String, confirmPass: String): Observable<ChangePasswordResponse>
    fun getCustomerNoteListByCustomer(customerId: Int): Observable<GetListCustomerNote>
    fun saveCustomerNote(customerNote: CustomerNote): Observable<SaveCustomerNoteResponse>


    fun getListReferral(): Observable<PersonReferralResponse>

    fun getAllCardSold(): Observable<CardSoldResponse>
    fun getBanks(): Observable<BankResponse>


    /**
     * The image goes in as a java.io.File and objectId may be null, whereas addImageIntoAlbum
     * takes url and thumbnail as Strings.
     */
    fun uploadCustomerImage(file: File, typeOfFile: String, objectId: String?): Observable<UploadImageResponse>
    fun getListImageInAlbum(id: Int): Observable<ListImageInAlbumResponse>
    fun deleteImageFromAlbum(idImage: Int): Observable<DeleteImageResponse>

    /**
     * Unlike every other call here, the stream carries a bare List<ItemSong> rather than a single
     * model object.
     */
    fun getListSong(name: String): Observable<List<ItemSong>>
    fun addImageIntoAlbum(createdBy: Int, customerId: Int, note: String, url: String, thumbnail: String): Observable<AddImageIntoAlbumResponse>

    /**
     * The booking code travels as its own String next to the BookingRequest body.
     */
    fun createBooking(bookingCreateRequest: BookingRequest, bookingcode: String): Observable<CreateBookingResponse>
    fun getBookingDetail(id: Int): Observable<GetBookingDetailResponse>

    /**
     * Covers all locations, so it takes no locationId, while the by-customer and by-operator
     * reports below require one.
     */
    fun getDataReportByLocations(startDate: String, endDate: String): Observable<ReportByLocationResponse>

    fun getDataReportByCustomer(startDate: String, endDate: String, locationId: Int): Observable<ReportByCustomerResponse>

    fun getDataReportByOperator(startDate: String, endDate: String, locationId: Int): Observable<ReportByOperatorResponse>

    fun getOrderByCustomer(id: Int): Observable<OrderCustomerResponse>

    /**
     * endDate comes before startDate in both report-by-time calls, so positional callers must keep
     * that order. This variant has no locationId, while getListOrderReportByTime accepts a null
     * one.
     */
    fun getListOrderReportByTimeAllLocation(endDate: String, reportBy: String, startDate: String, timeZone: String): Observable<ReportByTimeResponse>

    fun getListOrderReportByTime(endDate: String, locationId: Int?, reportBy: String, startDate: String, timeZone: String): Observable<ReportByTimeResponse>

    fun merchantBilling(): Observable<HistoryPayResponse>

    fun upgradeAccount(pendingAccountType: String, upgradeDuration: Int): Observable<UpgradeAccountResponse>

    /**
     * Returns Unit rather than an Observable, so its work happens during the call itself with
     * nothing to subscribe to.
     */
    fun createMainApi(token: String, subDomainName: String)

    /**
     * Yields the same AddOrUpdateOrderResponse as onAddOrUpdateOrder and likewise takes orderId as
     * a String, while bookingId is an Int.
     */
    fun createOrderBooking(locationId: Int, bookingId: Int, orderId: String): Observable<AddOrUpdateOrderResponse>
}
