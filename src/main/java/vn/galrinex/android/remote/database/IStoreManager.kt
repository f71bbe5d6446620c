/*
 * Declares the local Realm-backed store, extending IBaseStoreManager with reads and writes for
 * customers, orders, bookings, operators, products and services, tables, payment data, places and
 * login info. Method names tell the thread a call is meant for, AtFreeThread or AtMainThread.
 * Adding and updating a customer and saving media return an RxJava Disposable, which the caller
 * keeps to dispose of the work. Many filter parameters are nullable or defaulted. Where a
 * defaulted parameter comes before one without a default, callers must name the later arguments.
 */
package vn.galrinex.android.remote.database

import android.graphics.Bitmap

import com.galtavan.realmmvp.remote.database.IBaseStoreManager

import io.reactivex.disposables.Disposable
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.Sort

import java.util.Date

import vn.galrinex.android.remote.model.account.DataListPriceTable
import vn.galrinex.android.remote.model.booking.BookingDetail
import vn.galrinex.android.remote.model.booking.DataBooking
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.remote.model.customer.Tags
import vn.galrinex.android.remote.model.login.DiviceID
import vn.galrinex.android.remote.model.login.LastLoginInfo
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.remote.model.order.OrderItem
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.remote.model.pay.Bank
import vn.galrinex.android.remote.model.pay.CardNumber
import vn.galrinex.android.remote.model.pay.MemberCard
import vn.galrinex.android.remote.model.pay.PersonReferral
import vn.galrinex.android.remote.model.place.City
import vn.galrinex.android.remote.model.place.Country
import vn.galrinex.android.remote.model.productandservice.ProductsAndServices
import vn.galrinex.android.remote.model.table.Table

interface IStoreManager : IBaseStoreManager{

    /**
     * No-argument overload of the generic deleteAllRealmObjectAtFreeThread below.
     */
    fun deleteAllRealmObjectAtFreeThread()

    fun getListReferralLocal() : List<PersonReferral>

    fun getIdReferralLocal(idCustomer: Int) : Int

    /**
     * The only member with a body here: an implementation that does not override it returns null
     * for every id.
     */
    fun getReferralLocal(id: Int) : PersonReferral? {
        return null
    }

    fun getTableById(tableId: Int): Table?

    fun deleteRealmCustomerAtFreeThread(customerId: Int)

    /**
     * locationID defaults to null, so it can be called with no argument.
     */
    fun getAllOperator(locationID: Int? = null) : List<Operator>

    fun getAllOperatorStylist() : List<Operator>

    /**
     * Overloaded by the version below that filters by location, type and isCard; this one selects
     * by a list of ids.
     */
    fun getListProductServiceAtFreeThread(productsAndServiceId : List<Int>) : List<ProductsAndServices>

    fun getListTableThread(locationId: Int?): List<Table>

    /**
     * All five filters are nullable but none has a default, so callers pass every argument, null
     * included.
     */
    fun getListOrderAtFreeThread(locationId: Int?, search: String?, start_date: Date?, end_date: Date?, status: String?): List<UserOrder>

    fun addOrderToLocal(data: UserOrder)

    /**
     * idOrder may be null while idItem is required; orderItemUpdated carries the new item values.
     */
    fun onUpdateOrderItem(idOrder: Int?, idItem: Int, orderItemUpdated: OrderItem)

    fun onDeleteOrderItemOfProduct(idOrder: Int, idItem: Int)

    /**
     * The returned Disposable lets the caller cancel the update.
     */
    fun updateRealmCustomerAtFreeThread(customer: Customers) : Disposable

    fun onUpdateStatusOrder(idOrder: Int?, status: String?)

    fun getDataListPriceTableAtFreeThread() : DataListPriceTable?

    fun getProductServiceAtFreeThread(serviceId: Int) : ProductsAndServices?

    fun getCustomerAtFreeThread(customerId: Int) : Customers?

    //get list booking on locale
    fun getBookingListLocalAtFreeThread(search: String?, startDate: Date,
                                        endDate: Date, status: String?, locationId: Int, operatorId: Int? = null): List<DataBooking>

    /**
     * Nullable, so callers must handle a missing token.
     */
    fun getDeviceToken(): DiviceID?

    fun getBookingDetailAtFreeThread(bookingId: Int) : BookingDetail?

    fun findUserOrderAtFreeThread(id: Int) : UserOrder?

    fun findDataBookingAtFreeThread(id: Int) : DataBooking?

    fun countLocationLocalAtMainThread() : Int

    fun getOperator(operatorId: Int): Operator?

    fun getOperators(operatorIds: List<Int>): List<Operator>

    fun saveOrderDetail(data: UserOrder)

    /**
     * Generic over RealmObject, so the class token picks the Realm type affected; the method below
     * is the free-thread twin.
     */
    fun<T : RealmObject> deleteAllRealmObjectAtMainThread(clazz : Class<T>)

    fun<T : RealmObject> deleteAllRealmObjectAtFreeThread(clazz: Class<T>)

    /**
     * idCustomer defaults to null but type has no default, so a call that skips idCustomer must
     * pass type by name.
     */
    fun getAllMemberCards(idCustomer : Int? = null,type : String?) : List<MemberCard>

    fun getAllTags() : List<Tags>

    /**
     * Both flags default to 0, not null, so leaving them out passes 0 for each.
     */
    fun getBanks(use4card : Int? = 0, use4transfer : Int? = 0): List<Bank>

    fun getAllCardSold() : List<CardNumber>

    fun getLastLoginInfo() : LastLoginInfo?

    fun getListProductServiceAtFreeThread(locationId: Int? = null, type: String? = null, isCard : Boolean = false) : List<ProductsAndServices>

    /**
     * Takes the Bitmap, a local folder and the image link, and returns a Disposable for the save.
     */
    fun saveMediaInfoAtFreeThread(bitmap: Bitmap, localFolderMedia: String, linkImage: String) : Disposable

    /**
     * debt_type is the only filter with no default, so a call that skips earlier arguments must
     * name it. limit defaults to 100000 and offset to 0, and sorting defaults to indexSortName,
     * ascending.
     */
    fun getCustomerListLocalAtFreeThread(limit: Int = 100000,
                                         offset: Int = 0,
                                         search: String? = null,
                                         cityCode: String? = null,
                                         districtCode: String? = null,
                                         tagIds: Array<Int>? = null,
                                         ranks: Array<String>? = null,
                                         debt_type: String?,
                                         dobDay: String? = null,
                                         dobMonth: String? = null,
                                         dobYear: String? = null,
                                         nameSort: String = "indexSortName",
                                         sort: Sort = Sort.ASCENDING) : MutableList<Customers>

    /**
     * Returns a Disposable for the insert, like the update above.
     */
    fun addRealmCustomerAtFreeThread(customer: Customers): Disposable

    /**
     * An unknown country code gives an empty list.
     */
    fun getLocationCity(codeCountry : String) : RealmList<City>

    /**
     * Returns a RealmList rather than a plain List, as getLocationCity does.
     */
    fun getAllCountries(): RealmList<Country>

    fun countOperator() : Int

    /**
     * Returns a Long, while countOperator returns an Int.
     */
    fun countProductServiceAtFreeThread() : Long

}
