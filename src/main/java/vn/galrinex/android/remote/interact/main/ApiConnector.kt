/*
 * Exposes each server call to the rest of the app as an RxJava Observable by wrapping the ResApi
 * service held in mApi. Each method either forwards its arguments straight to the matching mApi
 * call, or first packs them into a JSON body with Gson or a multipart body with OkHttp. It then
 * sets subscribeOn to ManagerProcess.schedulerInteractServer. Most methods also deliver results on
 * the Android main thread, while some leave delivery on the server scheduler. The shared state is
 * mApi: loginGetMerchantInfoBySubDomain replaces it with a client for the merchant's subdomain,
 * createMainApi replaces it again with one that sends a bearer token, and every other method uses
 * whichever client was assigned last.
 */
package vn.galrinex.android.remote.interact.main

import com.google.gson.Gson
import com.galtavan.realmmvp.remote.interact.main.BaseApiConnector

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.util.Date

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import vn.galrinex.android.common.Constants
import vn.galrinex.android.remote.database.ManagerProcess
import vn.galrinex.android.remote.interact.interf.IApiConnector
import vn.galrinex.android.remote.interact.source.ResApi
import vn.galrinex.android.remote.interact.source.ResApiLogin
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
import vn.galrinex.android.remote.model.booking.request.CreateBookingRequest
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
import vn.galrinex.android.remote.model.pay.RequestDataPay
import vn.galrinex.android.remote.model.pay.RequestUpdateOrderDetail
import vn.galrinex.android.remote.model.place.GetCountryListResponse
import vn.galrinex.android.remote.model.productandservice.GetProductsAndServices
import vn.galrinex.android.remote.model.report.revenue.ReportByCustomerResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByLocationResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByOperatorResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByTimeResponse
import vn.galrinex.android.remote.model.table.GetTableListResponse
import vn.galrinex.android.ui.utils.DateUtils

/**
 * The endpoint and class pass unchanged to BaseApiConnector. Work written in a method body runs
 * when the method is called, before anything subscribes; this includes building request bodies,
 * converting dates and the !! checks. The scheduler operators apply only once the returned
 * Observable is subscribed.
 */
class ApiConnector(endpoint: String, mClazz: Class<ResApi>) : BaseApiConnector<ResApi>(endpoint, mClazz), IApiConnector {

    /**
     * Forwards the arguments unchanged. subscribeOn moves the request onto the server scheduler,
     * and observeOn delivers the response and any error on the Android main thread, so subscribers
     * can update views directly. Most of the one-line methods below repeat this pattern. Unlike
     * getListOrderReportByTime, this variant takes no location id.
     */
    override fun getListOrderReportByTimeAllLocation(endDate: String, reportBy: String, startDate: String, timeZone: String): Observable<ReportByTimeResponse> {
        return mApi.getListOrderReportByTimeAllLocation(endDate, reportBy, startDate, timeZone)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getServices(locationId: Int, type: String): Observable<GetProductsAndServices> {
        return mApi.getServices(locationId, type)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * bookingId is an Int while orderId is a String; both are forwarded as given, together with
     * the location.
     */
    override fun createOrderBooking(locationId: Int, bookingId: Int, orderId: String): Observable<AddOrUpdateOrderResponse> {
        return mApi.createOrderBooking(locationId, bookingId, orderId)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Builds a RequestDataPay from the separate parameters and posts it as a single JSON body.
     * amount_paid and total travel as strings exactly as the caller formatted them; no conversion
     * or arithmetic happens here.
     */
    override fun payOrder(id: Int, apply_add_point: Int, member_card_ids: List<Int>?, note: String?, payment_type: String,
                          wallet_type: String?, account_number: String?, account_owner: String?, bank_name: String?, amount_paid: String, total: String): Observable<PayResponse> {
        val requestDataPay = RequestDataPay()
        requestDataPay.id  = id
        requestDataPay.apply_add_point  = apply_add_point
        requestDataPay.member_card_ids  = member_card_ids
        requestDataPay.note  = note
        requestDataPay.payment_type  = payment_type
        requestDataPay.wallet_type  = wallet_type
        requestDataPay.account_number  = account_number
        requestDataPay.account_owner  = account_owner
        requestDataPay.bank_name  = bank_name
        requestDataPay.amount_paid  = amount_paid
        requestDataPay.total  = total
        // A default Gson instance leaves null fields out of its output. Passing null for
        // member_card_ids, note, wallet_type or any of the bank fields therefore omits those keys
        // from the JSON instead of sending null.
        var body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(requestDataPay))
        return mApi.payOrder(body)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getBanks(): Observable<BankResponse> {
        return mApi.getBanks()
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getPriceTable(): Observable<PriceTableResponse> {
        return mApi.getPriceTable()
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getOrderHistory(id: Int): Observable<HistoryPayOrderResponse> {
        return mApi.getOrderHistory(id)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Serialises the request object directly to JSON. No observeOn is applied, so the response and
     * errors arrive on the server scheduler's thread, and subscribers that touch views must switch
     * to the main thread themselves. getListOrderPos, addOrderItem, updateBooking, getListOrder,
     * updateOrderItem, getAllCardSold, createBooking, getListReferral, getOrderDetail,
     * getListBookingNotSubMainThread and getCustomerListAtFreeThread deliver the same way.
     */
    override fun deleteBooking(deleteBooking: DeleteBookingRequest): Observable<DeleteBookingResponse> {
        var body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(deleteBooking))
        return mApi.deleteBooking(body)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
    }

    /**
     * Forwards all eleven arguments in order. The nullable filters are passed as given, and
     * results stay on the server scheduler thread.
     */
    override fun getListOrderPos(locationId: Int, search_customer: String?, search_user: String?, start_date: String?, end_date: String?, status: String?, payment_status: String?, operatorId: String?, order_id: String?, limit: Int, offset: Int): Observable<GetUserOrderPosResponse> {
        return mApi.getListOrderPos(locationId, search_customer, search_user, start_date, end_date, status, payment_status, operatorId, order_id, limit, offset)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
    }

    /**
     * memberCardId and productId are both nullable and forwarded unchanged; delivery stays on the
     * server scheduler.
     */
    override fun addOrderItem(memberCardId: Int?, orderId: Int, productId: Int?): Observable<AddOrderItemResponse> {
        return mApi.addOrderItem(memberCardId, orderId, productId)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
    }

    /**
     * Copies the booking's fields into a CreateBookingRequest, the same request type createBooking
     * sends, and posts it as JSON with id set. bookedAt must be non-null: the !! throws
     * NullPointerException during this call, before any Observable is returned, so the error never
     * reaches onError.
     */
    override fun updateBooking(bookingDetail: BookingDetail): Observable<UpdateBookingResponse> {
        val bookingCreateRequest = CreateBookingRequest().also {
            it.id = bookingDetail.id
            it.location_id = bookingDetail.locationId
            it.customer_id = bookingDetail.customerId
            it.customer_name = bookingDetail.customerName
            it.mobile = bookingDetail.customerPhone
            it.status = bookingDetail.status
            it.estimated_duration = bookingDetail.estimatedDuration
            it.note = bookingDetail.note
            it.booking_source = bookingDetail.bookingSource
            // When bookingDetail.customer is null, both district_code and city_code become null,
            // and a default Gson omits them from the body.
            it.district_code = bookingDetail.customer?.districtCode
            it.city_code = bookingDetail.customer?.cityCode
            it.number_of_guests = bookingDetail.numberOfGuests
            it.booked_at = DateUtils.toISOString(bookingDetail.bookedAt!!)
            // Takes bookingGroupMembersParse from the detail, whereas createBooking copies
            // bookingGroupMembers from its request.
            it.booking_group_members = bookingDetail.bookingGroupMembersParse
        }

        val gson = Gson()
        val body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(bookingCreateRequest))

        return mApi.updateBooking(body)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
    }

    /**
     * The report methods forward start and end dates as strings without parsing them. This one and
     * getDataReportByCustomer need a location id, getDataReportByLocations takes none, and
     * getListOrderReportByTime accepts a nullable one.
     */
    override fun getDataReportByOperator(startDate: String, endDate: String, locationId: Int): Observable<ReportByOperatorResponse> {
        return mApi.getDataReportByOperator(startDate, endDate, locationId)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getDataReportByCustomer(startDate: String, endDate: String, locationId: Int): Observable<ReportByCustomerResponse> {
        return mApi.getDataReportByCustomer(startDate, endDate, locationId)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getDataReportByLocations(startDate: String, endDate: String): Observable<ReportByLocationResponse> {
        return mApi.getDataReportByLocations(startDate, endDate)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getListOrderReportByTime(endDate: String, locationId: Int?, reportBy: String, startDate: String, timeZone: String): Observable<ReportByTimeResponse> {
        return mApi.getListOrderReportByTime(endDate, locationId, reportBy, startDate, timeZone)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Inserts a fixed false between order_id and limit in the mApi call, so callers cannot choose
     * that argument. Results stay on the server scheduler thread.
     */
    override fun getListOrder(locationId: Int, search_customer: String?, startDate: String?, end_date: String, status: String?, payment_status: String?, order_id: String?, limit: Int, offset: Int): Observable<ListUserOrderResponse> {
        return mApi.getListOrder(locationId, search_customer, startDate, end_date, status, payment_status, order_id, false, limit, offset)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
    }

    /**
     * Forwards to mApi.onAddOrder with all fourteen arguments in the same order. id, customer_id
     * and most contact fields may be null, while location_id, order_id and createdAt are required.
     */
    override fun onAddOrUpdateOrder(id: String?, location_id: Int, order_id: String, gender: String?, customer_id: String?,
                                    fullName: String?, mobile: String?, city_code: String?, city_name: String?,
                                    district_code: String?, district_name: String?, address: String?, email: String?,
                                    createdAt: String): Observable<AddOrUpdateOrderResponse> {
        return mApi.onAddOrder(id, location_id, order_id, gender, customer_id, fullName, mobile, city_code, city_name,
                district_code, district_name, address, email, createdAt)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Every field except id is nullable and is forwarded unchanged, so the caller decides which
     * discount or point values to send.
     */
    override fun updateOrder(id: Int, status: String?, discount: Float?, discount_percent: Float?, discount_type: String?,
                             point2money: Int?, use_point: Int?): Observable<UpdateOrderResponse> {
        return mApi.updateOrder(id, status, discount, discount_percent, discount_type, point2money, use_point)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Flattens the three operator lists into numbered id and name fields of a
     * RequestUpdateOrderDetail, then posts it as JSON. Only indices 0 to 4 of each list are read.
     * For example, operator_array with two entries fills operator_id_1 and operator_id_2 and nulls
     * slots 3 to 5, while a sixth entry is never read.
     */
    override fun updateOrderItem(id: Int, order_id: Int, quantity: Int, product_price: Double,
                                 operator_array: List<Operator>, sale_operator_array: List<Operator>,
                                 presale_operator_array: List<Operator>, product_option_price: Double?,
                                 product_options: List<ProductOptions>, discount_type: String?, discount: Double?,
                                 discount_percent: Double?, referral: ObjectReferral?): Observable<UpdateOrderItemResponse> {
        val detail = RequestUpdateOrderDetail()
        detail.id = id
        detail.order_id = order_id
        detail.quantity = quantity
        detail.product_price = product_price
        // Up to five operators of each kind are sent as numbered fields
        if (operator_array.getOrNull(0) != null) {
            // The lists hold non-null Operator values, so getOrNull gives null only past the end
            // of a list. Each present operator contributes its id in string form and its name.
            detail.operator_id_1 = operator_array[0].id.toString()
            detail.operator_name_1 = operator_array[0].name
        } else {
            // Empty slots are set to null explicitly. With a default Gson, those keys are then
            // left out of the JSON.
            detail.operator_id_1 = null
            detail.operator_name_1 = null
        }
        if (operator_array.getOrNull(1) != null) {
            detail.operator_id_2 = operator_array[1].id.toString()
            detail.operator_name_2 = operator_array[1].name
        } else {
            detail.operator_id_2 = null
            detail.operator_name_2 = null
        }
        if (operator_array.getOrNull(2) != null) {
            detail.operator_id_3 = operator_array[2].id.toString()
            detail.operator_name_3 = operator_array[2].name
        } else {
            detail.operator_id_3 = null
            detail.operator_name_3 = null
        }
        if (operator_array.getOrNull(3) != null) {
            detail.operator_id_4 = operator_array[3].id.toString()
            detail.operator_name_4 = operator_array[3].name
        } else {
            detail.operator_id_4 = null
            detail.operator_name_4 = null
        }
        if (operator_array.getOrNull(4) != null) {
            detail.operator_id_5 = operator_array[4].id.toString()
            detail.operator_name_5 = operator_array[4].name
        } else {
            detail.operator_id_5 = null
            detail.operator_name_5 = null
        }
        // Sale operators follow the same five-slot scheme, filled from sale_operator_array.
        if (sale_operator_array.getOrNull(0) != null) {
            detail.sale_operator_id_1 = sale_operator_array[0].id.toString()
            detail.sale_operator_name_1 = sale_operator_array[0].name
        } else {
            detail.sale_operator_id_1 = null
            detail.sale_operator_name_1 = null
        }
        if (sale_operator_array.getOrNull(1) != null) {
            detail.sale_operator_id_2 = sale_operator_array[1].id.toString()
            detail.sale_operator_name_2 = sale_operator_array[1].name
        } else {
            detail.sale_operator_id_2 = null
            detail.sale_operator_name_2 = null
        }
        if (sale_operator_array.getOrNull(2) != null) {
            detail.sale_operator_id_3 = sale_operator_array[2].id.toString()
            detail.sale_operator_name_3 = sale_operator_array[2].name
        } else {
            detail.sale_operator_id_3 = null
            detail.sale_operator_name_3 = null
        }
        if (sale_operator_array.getOrNull(3) != null) {
            detail.sale_operator_id_4 = sale_operator_array[3].id.toString()
            detail.sale_operator_name_4 = sale_operator_array[3].name
        } else {
            detail.sale_operator_id_4 = null
            detail.sale_operator_name_4 = null
        }
        if (sale_operator_array.getOrNull(4) != null) {
            detail.sale_operator_id_5 = sale_operator_array[4].id.toString()
            detail.sale_operator_name_5 = sale_operator_array[4].name
        } else {
            detail.sale_operator_id_5 = null
            detail.sale_operator_name_5 = null
        }
        // Presale operators follow the same five-slot scheme, filled from presale_operator_array.
        if (presale_operator_array.getOrNull(0) != null) {
            detail.presale_operator_id_1 = presale_operator_array[0].id.toString()
            detail.presale_operator_name_1 = presale_operator_array[0].name
        } else {
            detail.presale_operator_id_1 = null
            detail.presale_operator_name_1 = null
        }
        if (presale_operator_array.getOrNull(1) != null) {
            detail.presale_operator_id_2 = presale_operator_array[1].id.toString()
            detail.presale_operator_name_2 = presale_operator_array[1].name
        } else {
            detail.presale_operator_id_2 = null
            detail.presale_operator_name_2 = null
        }
        if (presale_operator_array.getOrNull(2) != null) {
            detail.presale_operator_id_3 = presale_operator_array[2].id.toString()
            detail.presale_operator_name_3 = presale_operator_array[2].name
        } else {
            detail.presale_operator_id_3 = null
            detail.presale_operator_name_3 = null
        }
        if (presale_operator_array.getOrNull(3) != null) {
            detail.presale_operator_id_4 = presale_operator_array[3].id.toString()
            detail.presale_operator_name_4 = presale_operator_array[3].name
        } else {
            detail.presale_operator_id_4 = null
            detail.presale_operator_name_4 = null
        }
        if (presale_operator_array.getOrNull(4) != null) {
            detail.presale_operator_id_5 = presale_operator_array[4].id.toString()
            detail.presale_operator_name_5 = presale_operator_array[4].name
        } else {
            detail.presale_operator_id_5 = null
            detail.presale_operator_name_5 = null
        }
        // product_option_price, discount and discount_percent may be null and are then omitted
        // from the serialised body. referral is serialised as a nested object when present.
        detail.product_option_price = product_option_price
        detail.discount_type = discount_type
        detail.discount = discount
        detail.discount_percent = discount_percent
        detail.referral = referral
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(detail))
        return mApi.updateOrderItem(body)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
    }

    override fun upgradeAccount(pendingAccountType: String, upgradeDuration: Int): Observable<UpgradeAccountResponse> {
        return mApi.upgradeAccount(pendingAccountType, upgradeDuration)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun changePassword(oldPass: String, newPass: String, confirmPass: String): Observable<ChangePasswordResponse> {
        return mApi.changePassword(oldPass, newPass, confirmPass)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun deleteImageFromAlbum(idImage: Int): Observable<DeleteImageResponse> {
        return mApi.deleteImageFromAlbum(idImage)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun removeCustomer(id: Int): Observable<RemoveCustomerResponse> {
        return mApi.removeCustomer(id)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends only string URLs and metadata for an album entry; no file bytes pass through this
     * call.
     */
    override fun addImageIntoAlbum(createdBy: Int, customerId: Int, note: String, url: String, thumbnail: String): Observable<AddImageIntoAlbumResponse> {
        return mApi.addImageIntoAlbum(createdBy, customerId, note, url, thumbnail)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getAllCardSold(): Observable<CardSoldResponse> {
        return mApi.getAllCardSold()
                .subscribeOn(ManagerProcess.schedulerInteractServer)
    }

    override fun getAllMemberCards(): Observable<GetAllMemberCards> {
        return mApi.getAllMemberCards()
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Takes the same fields as saveCustomer plus a trailing avatar string, with job as the only
     * nullable parameter, and forwards all nineteen in order.
     */
    override fun updateCustomer(id: Int, fullName: String, mobile: String, email: String, gender: String,
                                job: String?, organization: String, dobDate: String, dobMonth: String, dobYear: String,
                                facebookId: String, address: String, note: String, countyCode: String, districtCode: Int,
                                districtName: String, cityName: String, cityCode: Int, avatar: String): Observable<UpdateCustomerResponse> {

        return mApi.updateCustomer(id, fullName, mobile, email, gender, job, organization, dobDate, dobMonth, dobYear,
                facebookId, address, note, countyCode, districtCode, districtName, cityName, cityCode, avatar)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun uploadCustomerImage(file: File, typeOfFile: String, objectId: String?): Observable<UploadImageResponse> {
        // OkHttp reads the file's bytes when the request body is written, not here. The file must
        // therefore still exist when the Observable is subscribed, not only when this method runs.
        val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
        // The form part is named file and carries the local file name as its filename.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return mApi.uploadCustomerImage(body, typeOfFile, objectId)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun createBooking(bookingCreateRequest: BookingRequest, bookingcode : String): Observable<CreateBookingResponse> {
        // checkinAt is optional: when it is unset the value stays null and is omitted from the
        // JSON. bookedAt below is required, and its !! throws NullPointerException during this
        // call if it is null.
        val checkinAt = if (null == bookingCreateRequest.checkinAt) null else DateUtils.toISOString(bookingCreateRequest.checkinAt!!)
        val bookingCreate = CreateBookingRequest().apply {
            location_id         = bookingCreateRequest.locationId
            customer_id         = bookingCreateRequest.customerId
            customer_name       = bookingCreateRequest.customerName
            mobile              = bookingCreateRequest.mobile
            status              = bookingCreateRequest.status
            // City and district codes are converted to strings with toString before serialisation.
            city_code           = bookingCreateRequest.cityCode.toString()
            district_code       = bookingCreateRequest.districtCode.toString()
            estimated_duration  = bookingCreateRequest.estimatedDuration
            number_of_guests    = bookingCreateRequest.numberOfGuests
            address             = bookingCreateRequest.address
            note                = bookingCreateRequest.note
            gender              = bookingCreateRequest.gender
            booking_source      = bookingCreateRequest.bookingSource
            booked_at           = DateUtils.toISOString(bookingCreateRequest.bookedAt!!)
            checkin_at          = checkinAt
            // booking_code comes from the separate bookingcode argument rather than from the
            // request object.
            booking_code        = bookingcode
            booking_group_members = bookingCreateRequest.bookingGroupMembers
        }

        val gson = Gson()
        val body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(bookingCreate))
        return mApi.createBooking(body)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
    }

    override fun getCustomerTagList(): Observable<GetTagListResponse> {
        return mApi.getCustomerTagList()
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * locationId may be null and is forwarded unchanged to mApi.getTableList.
     */
    override fun getTableList(locationId: Int?): Observable<GetTableListResponse> {
        return mApi.getTableList(locationId)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Serialises the whole CustomerNote with Gson and posts it as a JSON body; null fields on the
     * note are left out.
     */
    override fun saveCustomerNote(customerNote: CustomerNote): Observable<SaveCustomerNoteResponse> {
        val gson = Gson()
        val body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(customerNote))
        return mApi.saveCustomerNote(body)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Takes the same fields as updateCustomer except avatar, and forwards all eighteen in order;
     * job is the only nullable one.
     */
    override fun saveCustomer(id: Int, fullName: String, mobile: String, email: String,
                              gender: String, job: String?, organization: String, dobDate: String, dobMonth: String, dobYear: String,
                              facebookId: String, address: String, note: String, countyCode: String, districtCode: Int,
                              districtName: String, cityName: String, cityCode: Int): Observable<SaveCustomerResponse> {

        return mApi.saveCustomer(id, fullName, mobile, email, gender, job, organization, dobDate, dobMonth, dobYear,
                facebookId, address, note, countyCode, districtCode, districtName, cityName, cityCode)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getCountryList(): Observable<GetCountryListResponse> {
        return mApi.getCountryList()
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun merchantBilling(): Observable<HistoryPayResponse> {
        return mApi.merchantBilling()
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Calls mApi.getAllOperators with no arguments and delivers the response on the Android main
     * thread, like most methods here.
     */
    override fun getAllOperatorsNotSubMainThread(): Observable<GetAllOperators> {
        return mApi.getAllOperators()
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getProductsAndServicesNotSubMainThread(): Observable<GetProductsAndServices> {
        return mApi.getProductsAndServices()
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getBookingDetail(id: Int): Observable<GetBookingDetailResponse> {
        return mApi.getBookingDetail(id)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getCustomerNoteListByCustomer(id: Int): Observable<GetListCustomerNote> {
        return mApi.getCustomerNoteListByCustomer(id)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getHistoryMemberCard(memberCardId: Int): Observable<GetHistoryMemberCardResponse> {
        return mApi.getHistoryMemberCard(memberCardId)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getMemberCardListByCustomer(id: Int): Observable<GetAllMemberCards> {
        return mApi.getMemberCardListByCustomer(id)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getListImageInAlbum(id: Int): Observable<ListImageInAlbumResponse> {
        return mApi.getListImageInAlbum(id)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getOrderByCustomer(id: Int): Observable<OrderCustomerResponse> {
        return mApi.getOrderByCustomer(id)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * firebaseToken may be null and is forwarded unchanged together with the device uuid.
     */
    override fun logout(uuid: String, firebaseToken: String?): Observable<LogoutResponse> {
        return mApi.logout(uuid, firebaseToken)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun deleteOrderItem(id: Int, order_id: Int): Observable<DeleteProductResponse> {
        return mApi.deleteOrderItem(id, order_id)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getListReferral(): Observable<PersonReferralResponse> {
        return mApi.getListReferral()
                .subscribeOn(ManagerProcess.schedulerInteractServer)
    }

    override fun registerPush(token: String, uuid: String, platfrom: String): Observable<RegisterPushRespone> {
        return mApi.registerPush(token, uuid, platfrom)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun unregisterPush(uuid: String): Observable<UnRegisterPushRespone> {
        return mApi.unregisterPush(uuid)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Appends two fixed string arguments after name, so callers supply only the search name.
     */
    override fun getListSong(name: String): Observable<List<ItemSong>> {
        return mApi.getListSong(name, "mp3.zing.vn", "sdfs")
            .subscribeOn(ManagerProcess.schedulerInteractServer)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Delivery stays on the server scheduler thread, because there is no observeOn.
     */
    override fun getOrderDetail(id: Int): Observable<OrderDetailResponse> {
        return mApi.getOrderDetail(id)
            .subscribeOn(ManagerProcess.schedulerInteractServer)
    }

    override fun getCustomerById(id: Int): Observable<CustomerResponses> {
        return mApi.getCustomerById(id)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getLocationListNotSubMainThread(): Observable<GetLocationListResponse> {
        return mApi.getLocationList()
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Both dates are converted with DateUtils.toISOString during this call. limit, offset, search
     * and status may be null, and the response stays on the server scheduler thread.
     */
    override fun getListBookingNotSubMainThread(limit: Int?, offset: Int?, search: String?,
                                                startDate: Date, endDate: Date, status: String?, locationId: Int)
            : Observable<GetListBookingResponse> {
        return mApi.getListBooking(limit, offset, search, DateUtils.toISOString(startDate), DateUtils.toISOString(endDate), status, locationId)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
    }

    /**
     * Every filter except limit and offset may be null. The arguments are forwarded in order, and
     * results stay on the server scheduler thread.
     */
    override fun getCustomerListAtFreeThread(limit: Int, offset: Int,
                                             search: String?, cityCode: String?,
                                             districtCode: String?, tagIds: String?,
                                             dobDay: String?, dobMonth: String?,
                                             dobYear: String?): Observable<GetListCustomerResponse> {
        return mApi.getCustomerList(limit, offset, search,
                cityCode, districtCode, tagIds, dobDay, dobMonth, dobYear)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
    }

    /**
     * Replaces mApi with a client aimed at the given subdomain, whose requests carry an
     * Authorization bearer header built from token. Observables already returned were built from
     * the previous mApi and keep using it; only calls made after this one use the new client.
     */
    override fun createMainApi(token: String, subDomainName: String) {
        // Both headers are sent on every request through this client: the bearer token and
        // device_type set to AND.
        var headers : MutableList<Pair<String,String>> = mutableListOf(Pair("Authorization", "Bearer $token"), Pair("device_type", "AND"))
        mApi = createRetrofit(Constants.serverUrl("https://$subDomainName.portal.example"), headers =  headers).create(ResApi::class.java)
    }

    /**
     * Goes through mApi, so it reaches the merchant's subdomain only after
     * loginGetMerchantInfoBySubDomain has emitted status 1 and swapped the client. That client
     * sends no Authorization header.
     */
    override fun loginGetInforSalon(email: String, password: String): Observable<GetInforSalonResponse> {
        return mApi.loginGetInforSalon(email, password)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Builds a fresh ResApiLogin client on the shared base host for each call, independent of
     * mApi. The lookup therefore works before any subdomain is known.
     */
    override fun loginGetMerchantInfoBySubDomain(subdomainName: String): Observable<GetSubDomainResponse> {
        return createRetrofit(Constants.serverUrl("https://portal.example")).create(ResApiLogin::class.java)
                .loginGetMerchantInfoBySubDomain(subdomainName)
                .subscribeOn(ManagerProcess.schedulerInteractServer)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Switch the API to the salon's own subdomain once it is known
                    if (it.status == 1) {
                        // doOnNext comes after observeOn, so the swap runs on the main thread
                        // before subscribers receive the response. If data is null, the !! throws
                        // inside doOnNext and RxJava delivers it as onError. Any status other than
                        // 1 passes through and leaves mApi unchanged. The new client sends only
                        // device_type, so createMainApi is needed later to add the token.
                        mApi = createRetrofit(Constants.serverUrl("https://${it.data!!.subdomain}.portal.example"), headers = mutableListOf(Pair("device_type", "AND"))).create(ResApi::class.java)
                        // URL_SALON is set to the same subdomain base URL that the new mApi uses.
                        Constants.URL_SALON = Constants.serverUrl("https://${it.data!!.subdomain}.portal.example")
                    }
                }
    }
}
