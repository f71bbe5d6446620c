/*
 * Declares the backend's HTTP endpoints as Retrofit method signatures, each returning an RxJava
 * Observable of a response model. Retrofit builds the implementation at runtime, and a request is
 * made only when a caller subscribes. The annotations on each method choose the verb and the path,
 * and decide whether arguments travel as URL query parameters, form fields, a raw request body or
 * multipart parts. Paths that start with a slash resolve against the host root, while the few
 * without one resolve under the base URL's own path. The methods share no state with each other.
 */
package vn.galrinex.android.remote.interact.source

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import vn.galrinex.android.remote.model.ItemSong
import vn.galrinex.android.remote.model.RegisterPushRespone
import vn.galrinex.android.remote.model.UnRegisterPushRespone
import vn.galrinex.android.remote.model.account.ChangePasswordResponse
import vn.galrinex.android.remote.model.account.HistoryPayResponse
import vn.galrinex.android.remote.model.account.PriceTableResponse
import vn.galrinex.android.remote.model.account.UpgradeAccountResponse
import vn.galrinex.android.remote.model.addorder.AddOrderItemResponse
import vn.galrinex.android.remote.model.booking.CreateBookingResponse
import vn.galrinex.android.remote.model.booking.DeleteBookingResponse
import vn.galrinex.android.remote.model.booking.GetBookingDetailResponse
import vn.galrinex.android.remote.model.booking.GetListBookingResponse
import vn.galrinex.android.remote.model.booking.UpdateBookingResponse
import vn.galrinex.android.remote.model.customer.CustomerResponses
import vn.galrinex.android.remote.model.customer.GetListCustomerResponse
import vn.galrinex.android.remote.model.customer.GetTagListResponse
import vn.galrinex.android.remote.model.customer.OrderCustomerResponse
import vn.galrinex.android.remote.model.customer.RemoveCustomerResponse
import vn.galrinex.android.remote.model.customer.SaveCustomerNoteResponse
import vn.galrinex.android.remote.model.customer.SaveCustomerResponse
import vn.galrinex.android.remote.model.customer.UpdateCustomerResponse
import vn.galrinex.android.remote.model.customer.customernote.GetListCustomerNote
import vn.galrinex.android.remote.model.customer.image.AddImageIntoAlbumResponse
import vn.galrinex.android.remote.model.customer.image.DeleteImageResponse
import vn.galrinex.android.remote.model.customer.image.ListImageInAlbumResponse
import vn.galrinex.android.remote.model.customer.image.UploadImageResponse
import vn.galrinex.android.remote.model.location.GetLocationListResponse
import vn.galrinex.android.remote.model.login.GetInforSalonResponse
import vn.galrinex.android.remote.model.logout.LogoutResponse
import vn.galrinex.android.remote.model.membercard.GetHistoryMemberCardResponse
import vn.galrinex.android.remote.model.operator.GetAllOperators
import vn.galrinex.android.remote.model.order.AddOrUpdateOrderResponse
import vn.galrinex.android.remote.model.order.DeleteProductResponse
import vn.galrinex.android.remote.model.order.GetUserOrderPosResponse
import vn.galrinex.android.remote.model.order.HistoryPayOrderResponse
import vn.galrinex.android.remote.model.order.ListUserOrderResponse
import vn.galrinex.android.remote.model.order.OrderDetailResponse
import vn.galrinex.android.remote.model.order.UpdateOrderItemResponse
import vn.galrinex.android.remote.model.order.UpdateOrderResponse
import vn.galrinex.android.remote.model.pay.BankResponse
import vn.galrinex.android.remote.model.pay.CardSoldResponse
import vn.galrinex.android.remote.model.pay.GetAllMemberCards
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
 * Retrofit's create() turns this interface into a proxy. A null value for any Query or Field
 * parameter is left out of the request rather than sent empty, so every nullable parameter below
 * works as an optional filter.
 */
interface ResApi {
    /**
     * Sends email and password as an application/x-www-form-urlencoded body. Both are non-null, so
     * both fields are always present.
     */
    @FormUrlEncoded
    @POST("/auth/login")
    fun loginGetInforSalon(@Field("email") email: String,
                           @Field("password") password: String
    ): Observable<GetInforSalonResponse>

    /**
     * The token query parameter comes from firebaseToken. When that is null, Retrofit drops it and
     * the URL carries only uuid.
     */
    @GET("/auth/logout")
    fun logout(@Query("uuid") uuid: String, @Query("token") firebaseToken: String?): Observable<LogoutResponse>

    /**
     * All three form fields are non-null Strings, so each one is always in the body.
     */
    @FormUrlEncoded
    @POST("/userDevice/register")
    fun registerPush(@Field("token") token: String,
                     @Field("uuid") uuid: String,
                     @Field("platform") platform: String): Observable<RegisterPushRespone>

    /**
     * Sends only uuid, the same key that registerPush sends alongside the token and platform.
     */
    @FormUrlEncoded
    @POST("/userDevice/deregister")
    fun unregisterPush(@Field("uuid") uuid: String)
            : Observable<UnRegisterPushRespone>

    /**
     * Unlike the other endpoints, the response is a bare list, so the converter must read a
     * top-level array into ItemSong items. The name, web and code arguments fill the k, h and code
     * query parameters.
     */
    @GET("/jOut.ashx")
    fun getListSong(@Query("k") name: String, @Query("h") web: String, @Query("code") code: String): Observable<List<ItemSong>>

    /**
     * Takes no parameters and no paging arguments, so the whole list comes back in one response.
     */
    @GET("/location/getLocationsList")
    fun getLocationList(): Observable<GetLocationListResponse>

    @GET("/operator/getAllOperators")
    fun getAllOperators(): Observable<GetAllOperators>

    /**
     * Every filter defaults to null and is dropped from the URL when null. limit and offset have
     * no default and come after the defaulted filters, so a Kotlin caller that skips filters must
     * pass them by name. For example, getListOrderPos(locationId = 3, limit = 20, offset = 40)
     * requests /order/get-all-order-pos?location_id=3&limit=20&offset=40.
     */
    @GET("/order/get-all-order-pos")
    fun getListOrderPos(@Query("location_id") locationId: Int,
                        @Query("search_customer") search_customer: String? = null,
                        @Query("search_user") search_user: String? = null,
                        @Query("start_date") start_date: String? = null,
                        @Query("end_date") end_date: String? = null,
                        @Query("status") status: String? = null,
                        @Query("payment_status") payment_status: String? = null,
                        @Query("operatorId") operatorId: String? = null,
                        @Query("order_id") order_id: String? = null,
                        @Query("limit") limit: Int,
                        @Query("offset") offset: Int): Observable<GetUserOrderPosResponse>

    /**
     * Takes the same kind of filters as getListOrderPos but sends them as form fields in a POST.
     * end_date is the only non-null filter, so it is always sent. isIncludeOrderItem goes out as
     * the text true or false, or not at all when null.
     */
    @FormUrlEncoded
    @POST("/order/get-all-order")
    fun getListOrder(@Field("location_id") locationId: Int,
                     @Field("search_customer") search_customer: String?,
                     @Field("start_date") start_date: String?,
                     @Field("end_date") end_date: String,
                     @Field("status") status: String?,
                     @Field("payment_status") payment_status: String?,
                     @Field("order_id") order_id: String?,
                     @Field("isIncludeOrderItem") isIncludeOrderItem: Boolean?,
                     @Field("limit") limit: Int,
                     @Field("offset") offset: Int): Observable<ListUserOrderResponse>

    /**
     * The path has no leading slash, so it resolves under the base URL's path instead of replacing
     * it. getServices uses this same endpoint and adds location and type.
     */
    @GET("getProductsAndServices")
    fun getProductsAndServices(): Observable<GetProductsAndServices>

    @GET("getProductsAndServices")
    fun getServices(@Query("location") locationId: Int, @Query("type") type: String): Observable<GetProductsAndServices>


    /**
     * order_id is required. member_card_id and product_id default to null and are omitted when
     * null, so a call can send either one, both or neither.
     */
    @FormUrlEncoded
    @POST("/orderitem/addOrderItem")
    fun addOrderItem(@Field("member_card_id") memberCardId: Int? = null,
                     @Field("order_id") orderId: Int,
                     @Field("product_id") productId: Int? = null
    ): Observable<AddOrderItemResponse>


    /**
     * Only location_id, order_id and createdAt have to be given. id and all the customer fields
     * default to null and are left out of the form body when null, so an omitted id sends no id
     * field at all.
     */
    @FormUrlEncoded
    @POST("/order/create-or-update-order")
    fun onAddOrder(@Field("id") id: String? = null,
                   @Field("location_id") location_id: Int,
                   @Field("order_id") order_id: String,
                   @Field("gender") gender: String? = null,
                   @Field("customer_id") customer_id: String? = null,
                   @Field("fullName") fullName: String? = null,
                   @Field("mobile") mobile: String? = null,
                   @Field("city_code") city_code: String? = null,
                   @Field("city_name") city_name: String? = null,
                   @Field("district_code") district_code: String? = null,
                   @Field("district_name") district_name: String? = null,
                   @Field("address") address: String? = null,
                   @Field("email") email: String? = null,
                   @Field("createdAt") createdAt: String
    ): Observable<AddOrUpdateOrderResponse>

    /**
     * orderId is sent as a String here, while the location and booking ids are Ints. Each value is
     * written into the form as its text.
     */
    @FormUrlEncoded
    @POST("/order/create-order-booking")
    fun createOrderBooking(@Field("location_id") locationId: Int,
                           @Field("booking_id") bookingId: Int,
                           @Field("order_id") orderId: String
    ): Observable<AddOrUpdateOrderResponse>

    @FormUrlEncoded
    @POST("/orderitem/deleteOrderItem")
    fun deleteOrderItem(@Field("id") id: Int,
                        @Field("order_id") order_id: Int): Observable<DeleteProductResponse>

    /**
     * Every field except id is nullable and omitted when null, so a caller can send only the
     * values it changes. Floats are written as text, so a discount of 10f goes out as 10.0 and
     * 10.5f as 10.5.
     */
    @FormUrlEncoded
    @POST("/order/update-order")
    fun updateOrder(@Field("id") id: Int,
                    @Field("status") status: String?,
                    @Field("discount") discount: Float?,
                    @Field("discount_percent") discount_percent: Float?,
                    @Field("discount_type") discount_type: String?,
                    @Field("point2money") point2money: Int?,
                    @Field("use_point") use_point: Int?
    ): Observable<UpdateOrderResponse>

    /**
     * All three passwords go into the form body. Nothing here checks that newPass equals
     * confirmPass.
     */
    @FormUrlEncoded
    @POST("/auth/changePassword")
    fun changePassword(@Field("oldPass") oldPass: String,
                       @Field("newPass") newPass: String,
                       @Field("confirmPass") confirmPass: String
    ): Observable<ChangePasswordResponse>

    /**
     * Query parameters appear in declaration order and null filters vanish. So getCustomerList(20,
     * 40, null, null, null, null, null, null, null) requests
     * /customer/getCustomerList?limit=20&offset=40. tag_ids is a single String, so several tags
     * have to be combined into one value before the call.
     */
    @GET("/customer/getCustomerList")
    fun getCustomerList(@Query("limit") limit: Int,
                        @Query("offset") offset: Int,
                        @Query("search") search: String?,
                        @Query("city_code") cityCode: String?,
                        @Query("district_code") districtCode: String?,
                        @Query("tag_ids") tagIds: String?,
                        @Query("dob_day") dobDay: String?,
                        @Query("dob_month") dobMonth: String?,
                        @Query("dob_year") dobYear: String?
    ): Observable<GetListCustomerResponse>

    @GET("/customerTag/getTagList")
    fun getCustomerTagList(): Observable<GetTagListResponse>

    /**
     * A null locationId removes location_id from the URL entirely.
     */
    @GET("/table/getTableList")
    fun getTableList(@Query("location_id") locationId: Int?): Observable<GetTableListResponse>

    /**
     * limit, offset, search and status are optional and dropped when null. The date range and
     * location_id are always sent.
     */
    @GET("/booking/getBookingList")
    fun getListBooking(@Query("limit") limit: Int?,
                       @Query("offset") offset: Int?,
                       @Query("search") search: String?,
                       @Query("start_date") startDate: String,
                       @Query("end_date") endDate: String,
                       @Query("status") status: String?,
                       @Query("location_id") locationId: Int
    ): Observable<GetListBookingResponse>

    /**
     * The RequestBody is sent unchanged with its own content type, bypassing any converter, so the
     * caller builds the whole payload. This path has no leading slash and resolves under the base
     * URL's path, unlike the updateBooking and deleteBooking paths.
     */
    @POST("booking/createBooking")
    fun createBooking(@Body request: RequestBody): Observable<CreateBookingResponse>

    @POST("/booking/updateBooking")
    fun updateBooking(@Body request: RequestBody): Observable<UpdateBookingResponse>

    @POST("/booking/deleteBooking")
    fun deleteBooking(@Body body: RequestBody): Observable<DeleteBookingResponse>

    @GET("/customer/getCustomerById")
    fun getCustomerById(@Query("customer_id") id: Int)
            : Observable<CustomerResponses>

    /**
     * The Part annotation has no name, which Retrofit requires for a MultipartBody.Part, so the
     * part itself must carry its form name. typeOfFile is percent-encoded into the path segment.
     * object_id is added as a query parameter and dropped when null.
     */
    @Multipart
    @POST("/upload/{type_of_file}")
    fun uploadCustomerImage(@Part requestBody: MultipartBody.Part,
                            @Path("type_of_file") typeOfFile: String
            , @Query("object_id") objectId: String?)
            : Observable<UploadImageResponse>

    /**
     * Every customer field travels percent-encoded in the query string of a GET, so long notes or
     * addresses make the URL longer. Only job may be null. district_code and city_code are Ints,
     * and the parameter countyCode fills country_code.
     */
    @GET("/customer/updateCustomer")
    fun updateCustomer(@Query("customer_id") id: Int,
                       @Query("full_name") fullName: String,
                       @Query("mobile") mobile: String,
                       @Query("email") email: String,
                       @Query("gender") gender: String,
                       @Query("job") job: String?,
                       @Query("organization") organization: String,
                       @Query("dob_date") dobDate: String,
                       @Query("dob_month") dobMonth: String,
                       @Query("dob_year") dobYear: String,
                       @Query("facebook_id") facebookId: String,
                       @Query("address") address: String,
                       @Query("note") note: String,
                       @Query("country_code") countyCode: String,
                       @Query("district_code") districtCode: Int,
                       @Query("district_name") districtName: String,
                       @Query("city_name") cityName: String,
                       @Query("city_code") cityCode: Int,
                       @Query("avatar") avatar: String
    )
            : Observable<UpdateCustomerResponse>

    /**
     * Has the same field set as updateCustomer except avatar. The identifier is sent as id rather
     * than customer_id.
     */
    @GET("/customer/saveCustomer")
    fun saveCustomer(@Query("id") id: Int,
                     @Query("full_name") fullName: String,
                     @Query("mobile") mobile: String,
                     @Query("email") email: String,
                     @Query("gender") gender: String,
                     @Query("job") job: String?,
                     @Query("organization") organization: String,
                     @Query("dob_date") dobDate: String,
                     @Query("dob_month") dobMonth: String,
                     @Query("dob_year") dobYear: String,
                     @Query("facebook_id") facebookId: String,
                     @Query("address") address: String,
                     @Query("note") note: String,
                     @Query("country_code") countyCode: String,
                     @Query("district_code") districtCode: Int,
                     @Query("district_name") districtName: String,
                     @Query("city_name") cityName: String,
                     @Query("city_code") cityCode: Int
    )
            : Observable<SaveCustomerResponse>

    @GET("/customer/removeCustomer")
    fun removeCustomer(@Query("customer_id") id: Int): Observable<RemoveCustomerResponse>

    /**
     * The path has no leading slash, so it resolves under the base URL's path.
     */
    @GET("booking/getCustomerBooking")
    fun getBookingDetail(@Query("id") id: Int): Observable<GetBookingDetailResponse>

    @GET("/order/get-order-by-id")
    fun getOrderDetail(@Query("id") id: Int): Observable<OrderDetailResponse>

    /**
     * This report and the customer report below use camelCase startDate and endDate but snake_case
     * location_id. All three parameters are required.
     */
    @GET("/report/operator")
    fun getDataReportByOperator(@Query("startDate") startDate: String,
                                @Query("endDate") endDate: String,
                                @Query("location_id") locationId: Int): Observable<ReportByOperatorResponse>

    @GET("/report/customer")
    fun getDataReportByCustomer(@Query("startDate") startDate: String,
                                @Query("endDate") endDate: String,
                                @Query("location_id") locationId: Int): Observable<ReportByCustomerResponse>

    /**
     * Covers all locations in one call, so it takes no location_id.
     */
    @GET("/order/get-data-report-by-locations")
    fun getDataReportByLocations(@Query("startDate") startDate: String,
                                 @Query("endDate") endDate: String
    ): Observable<ReportByLocationResponse>

    /**
     * A null locationId drops location_id. The remaining parameters are then in the same order as
     * in getListOrderReportByTimeAllLocation, so the two methods produce the same request.
     */
    @GET("/order/get-list-order-report-by-time")
    fun getListOrderReportByTime(@Query("endDate") endDate: String,
                                 @Query("location_id") locationId: Int?,
                                 @Query("reportBy") reportBy: String,
                                 @Query("startDate") startDate: String,
                                 @Query("timezone") timeZone: String
    ): Observable<ReportByTimeResponse>

    @GET("/order/get-list-order-report-by-time")
    fun getListOrderReportByTimeAllLocation(@Query("endDate") endDate: String,
                                            @Query("reportBy") reportBy: String,
                                            @Query("startDate") startDate: String,
                                            @Query("timezone") timeZone: String
    ): Observable<ReportByTimeResponse>

    @GET("/order/get-order-history")
    fun getOrderHistory(@Query("id") id: Int): Observable<HistoryPayOrderResponse>

    /**
     * Like the booking calls, the raw body is sent as given, so the caller chooses its content
     * type and encoding.
     */
    @POST("/order/payment")
    fun payOrder(@Body body: RequestBody): Observable<PayResponse>

    @GET("/customer/notes")
    fun getCustomerNoteListByCustomer(@Query("customer_id") id: Int): Observable<GetListCustomerNote>

    /**
     * The note payload is a caller-built RequestBody sent without conversion.
     */
    @POST("/customer/saveNoteData")
    fun saveCustomerNote(@Body body: RequestBody): Observable<SaveCustomerNoteResponse>

    @POST("/orderitem/updateOrderItem")
    fun updateOrderItem(@Body request: RequestBody): Observable<UpdateOrderItemResponse>

    @GET("/country/getCountryList")
    fun getCountryList(): Observable<GetCountryListResponse>

    @GET("/customer/getListImageInAlbum")
    fun getListImageInAlbum(@Query("customer_id") id: Int): Observable<ListImageInAlbumResponse>

    /**
     * All five fields are non-null, so each one is always in the form body.
     */
    @FormUrlEncoded
    @POST("/customer/addImageIntoAlbum")
    fun addImageIntoAlbum(@Field("created_by") createdBy: Int,
                          @Field("customer_id") customerId: Int,
                          @Field("note") note: String,
                          @Field("url") url: String,
                          @Field("thumbnail") thumbnail: String)
            : Observable<AddImageIntoAlbumResponse>

    @GET("/customer/deleteImageFromAlbum")
    fun deleteImageFromAlbum(@Query("id") idImage: Int)
            : Observable<DeleteImageResponse>

    /**
     * The path has no leading slash, so it resolves under the base URL's path.
     */
    @GET("order/get-order-by-customer")
    fun getOrderByCustomer(@Query("customer_id") id: Int): Observable<OrderCustomerResponse>

    @GET("/referral/getList")
    fun getListReferral(): Observable<PersonReferralResponse>

    @GET("/membercards/getAllMemberCards")
    fun getAllMemberCards(): Observable<GetAllMemberCards>

    @GET("/card/getAllCards")
    fun getAllCardSold(): Observable<CardSoldResponse>

    @GET("/order/get-history-use-member-card")
    fun getHistoryMemberCard(@Query("memberCardId") id: Int)
            : Observable<GetHistoryMemberCardResponse>

    /**
     * A POST with no parameters. Retrofit sends it with an empty body, and getBanks below does the
     * same.
     */
    @POST("/merchantBilling")
    fun merchantBilling(): Observable<HistoryPayResponse>

    /**
     * Returns the same GetAllMemberCards model as getAllMemberCards, narrowed by the customerId
     * query parameter.
     */
    @GET("/membercard/getMemberCardsByCustomerId")
    fun getMemberCardListByCustomer(@Query("customerId") id: Int): Observable<GetAllMemberCards>

    @POST("/bank")
    fun getBanks(): Observable<BankResponse>

    @GET("/merchant/getPriceTable")
    fun getPriceTable(): Observable<PriceTableResponse>

    /**
     * Both fields are always sent. upgrade_duration is an Int written into the form as its text.
     */
    @FormUrlEncoded
    @POST("/merchant/upgradeAccount")
    fun upgradeAccount(@Field("pending_account_type") pendingAccountType: String,
                       @Field("upgrade_duration") upgradeDuration: Int
    ): Observable<UpgradeAccountResponse>


}
