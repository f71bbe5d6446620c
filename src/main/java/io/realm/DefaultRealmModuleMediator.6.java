/*
 * Routes a batch insert of model objects into a Realm to the proxy class that writes that model
 * type. The target type comes from the first element of the collection. A proxy instance is
 * unwrapped to its model superclass, then the type is compared by exact equality against each
 * imported model class. The matching proxy's static insert runs once for the first object and, if
 * more remain, once more with the same iterator for the rest. Both calls share one cache map. An
 * empty collection does nothing, and an unlisted class raises the exception from
 * getMissingProxyClassException before anything is inserted.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import vn.galrinex.android.remote.model.BookingGroupMember;
import vn.galrinex.android.remote.model.ItemSong;
import vn.galrinex.android.remote.model.MediaInfo;
import vn.galrinex.android.remote.model.SongSearchResult;
import vn.galrinex.android.remote.model.account.DataHistoryPay;
import vn.galrinex.android.remote.model.account.DataListPriceTable;
import vn.galrinex.android.remote.model.account.DataPriceDiamond;
import vn.galrinex.android.remote.model.account.DataPriceGold;
import vn.galrinex.android.remote.model.account.DataPricePlatinum;
import vn.galrinex.android.remote.model.account.DataPriceSilver;
import vn.galrinex.android.remote.model.account.DataPriceTrial;
import vn.galrinex.android.remote.model.account.PriceTableResponse;
import vn.galrinex.android.remote.model.booking.BookingDetail;
import vn.galrinex.android.remote.model.booking.DataBooking;
import vn.galrinex.android.remote.model.customer.Customer;
import vn.galrinex.android.remote.model.customer.CustomerResponses;
import vn.galrinex.android.remote.model.customer.Customers;
import vn.galrinex.android.remote.model.customer.DataCustomer;
import vn.galrinex.android.remote.model.customer.DataOrderCustomer;
import vn.galrinex.android.remote.model.customer.DataSaveCustomerResponse;
import vn.galrinex.android.remote.model.customer.DataUpdateCustomer;
import vn.galrinex.android.remote.model.customer.OrderCustomerResponse;
import vn.galrinex.android.remote.model.customer.Tags;
import vn.galrinex.android.remote.model.customer.UpdateCustomer;
import vn.galrinex.android.remote.model.customer.customernote.CustomerNote;
import vn.galrinex.android.remote.model.customer.image.DataAddImage;
import vn.galrinex.android.remote.model.customer.image.DataImage;
import vn.galrinex.android.remote.model.customer.image.FileUpload;
import vn.galrinex.android.remote.model.customer.image.ListImageInAlbumResponse;
import vn.galrinex.android.remote.model.login.DiviceID;
import vn.galrinex.android.remote.model.login.GeneralInfo;
import vn.galrinex.android.remote.model.login.GetInforSalonResponse;
import vn.galrinex.android.remote.model.login.GetSubDomainData;
import vn.galrinex.android.remote.model.login.LastLoginInfo;
import vn.galrinex.android.remote.model.login.Location;
import vn.galrinex.android.remote.model.login.Role;
import vn.galrinex.android.remote.model.login.SalonData;
import vn.galrinex.android.remote.model.login.Sid;
import vn.galrinex.android.remote.model.login.User;
import vn.galrinex.android.remote.model.membercard.HistoryMemberCard;
import vn.galrinex.android.remote.model.operator.Operator;
import vn.galrinex.android.remote.model.order.OrderItem;
import vn.galrinex.android.remote.model.order.ProductOptions;
import vn.galrinex.android.remote.model.order.UsedMemberCard;
import vn.galrinex.android.remote.model.order.UsedVoucher;
import vn.galrinex.android.remote.model.order.UserOrder;
import vn.galrinex.android.remote.model.pay.Bank;
import vn.galrinex.android.remote.model.pay.CardNumber;
import vn.galrinex.android.remote.model.pay.MemberCard;
import vn.galrinex.android.remote.model.pay.PersonReferral;
import vn.galrinex.android.remote.model.place.City;
import vn.galrinex.android.remote.model.place.Country;
import vn.galrinex.android.remote.model.place.District;
import vn.galrinex.android.remote.model.productandservice.ProductsAndServices;
import vn.galrinex.android.remote.model.report.revenue.DataOfTime;
import vn.galrinex.android.remote.model.report.revenue.DataReportByTime;
import vn.galrinex.android.remote.model.report.revenue.ReportByTimeResponse;
import vn.galrinex.android.remote.model.table.Table;
import vn.galrinex.android.ui.main.home.customer.listcustomer.CustomerResponse;

/**
 * The annotation registers this class as a Realm module. Its one method overrides the
 * RealmProxyMediator batch insert and dispatches on the model class, so the branches listed in it
 * are exactly the classes it can insert.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /*
     * Batch insert: routes the objects to the generated proxy class matching the
     * runtime class of the first object.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The same iterator first yields the first element and is later handed, unchanged, to the
        // proxy for the remaining elements. The first object is therefore never passed twice,
        // because by the second dispatch the iterator already sits past it.
        Iterator<? extends RealmModel> it = objects.iterator();
        // This is assigned in both arms of the proxy test below, so it is always set before the
        // equality chain reads it. It does not change afterwards, which means one whole collection
        // goes to one proxy.
        Class<? extends RealmModel> clazz;
        // The map is sized to the collection: for 10 objects, HashMap rounds the capacity up to a
        // 16-slot table that holds 12 entries before resizing. An empty collection gives capacity
        // 0, and the map is created but never used. The same map, keyed by model object with Long
        // values, is passed to both proxy calls, so entries added while inserting the first object
        // are still there for the rest.
        Map<RealmModel, Long>  cache = new HashMap<RealmModel, Long>(objects.size());
        // This guards against an empty collection. With no elements, nothing is read, no class is
        // resolved and no exception is thrown, so the method returns having written nothing.
        if (it.hasNext()) {
            // Only this element decides the target class; later elements are not inspected in this
            // method. If it is null, the instanceof test below is false and getClass() throws a
            // NullPointerException before any insert.
            RealmModel first = it.next();
            // first is either a generated proxy, whose superclass is the model class,
            // or an instance of the model class itself
            if (first instanceof RealmObjectProxy) {
                // This is an unchecked cast, because getSuperclass returns a wildcard Class; it
                // relies on a proxy's direct superclass being the model class. Example: for a
                // Customer object that is a RealmObjectProxy, getClass() is its proxy class, the
                // superclass is Customer.class, and the Customer branch is chosen.
                clazz = ((Class<? extends RealmModel>) first.getClass().getSuperclass());
            } else {
                // A plain model object is matched by its own runtime class. Because the chain
                // compares with equals, a non-proxy subclass of a model class yields its own Class
                // object and ends at the exception instead of reaching its parent's proxy.
                clazz = first.getClass();
            }
            // Each test is exact Class equality, so at most one branch matches and order affects
            // only cost. MediaInfo, the last entry, matches after 59 comparisons, and an unlisted
            // class fails all 59 before the throw. Each proxy is named after the model's fully
            // qualified name with dots turned into underscores and RealmProxy appended. For
            // example, vn.galrinex.android.ui.main.home.customer.listcustomer.CustomerResponse
            // maps to
            // io.realm.vn_galrinex_android_ui_main_home_customer_listcustomer_CustomerResponseRealmProxy.
            if (clazz.equals(CustomerResponse.class)) {
                // This is the single-object overload, given the first element cast to the model
                // type. The cast holds because clazz was derived from this same object, or from
                // its proxy superclass. The cache passed here is the same map the iterator
                // overload receives later.
                io.realm.vn_galrinex_android_ui_main_home_customer_listcustomer_CustomerResponseRealmProxy.insert(realm, (vn.galrinex.android.ui.main.home.customer.listcustomer.CustomerResponse) first, cache);
            } else if (clazz.equals(UsedMemberCard.class)) {
                io.realm.vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy.insert(realm, (vn.galrinex.android.remote.model.order.UsedMemberCard) first, cache);
            } else if (clazz.equals(OrderItem.class)) {
                io.realm.vn_galrinex_android_remote_model_order_OrderItemRealmProxy.insert(realm, (vn.galrinex.android.remote.model.order.OrderItem) first, cache);
            } else if (clazz.equals(ProductOptions.class)) {
                io.realm.vn_galrinex_android_remote_model_order_ProductOptionsRealmProxy.insert(realm, (vn.galrinex.android.remote.model.order.ProductOptions) first, cache);
            } else if (clazz.equals(UserOrder.class)) {
                io.realm.vn_galrinex_android_remote_model_order_UserOrderRealmProxy.insert(realm, (vn.galrinex.android.remote.model.order.UserOrder) first, cache);
            } else if (clazz.equals(UsedVoucher.class)) {
                io.realm.vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy.insert(realm, (vn.galrinex.android.remote.model.order.UsedVoucher) first, cache);
            } else if (clazz.equals(HistoryMemberCard.class)) {
                io.realm.vn_galrinex_android_remote_model_membercard_HistoryMemberCardRealmProxy.insert(realm, (vn.galrinex.android.remote.model.membercard.HistoryMemberCard) first, cache);
            } else if (clazz.equals(BookingGroupMember.class)) {
                io.realm.vn_galrinex_android_remote_model_BookingGroupMemberRealmProxy.insert(realm, (vn.galrinex.android.remote.model.BookingGroupMember) first, cache);
            } else if (clazz.equals(BookingDetail.class)) {
                io.realm.vn_galrinex_android_remote_model_booking_BookingDetailRealmProxy.insert(realm, (vn.galrinex.android.remote.model.booking.BookingDetail) first, cache);
            } else if (clazz.equals(DataBooking.class)) {
                io.realm.vn_galrinex_android_remote_model_booking_DataBookingRealmProxy.insert(realm, (vn.galrinex.android.remote.model.booking.DataBooking) first, cache);
            } else if (clazz.equals(PersonReferral.class)) {
                io.realm.vn_galrinex_android_remote_model_pay_PersonReferralRealmProxy.insert(realm, (vn.galrinex.android.remote.model.pay.PersonReferral) first, cache);
            } else if (clazz.equals(Bank.class)) {
                io.realm.vn_galrinex_android_remote_model_pay_BankRealmProxy.insert(realm, (vn.galrinex.android.remote.model.pay.Bank) first, cache);
            } else if (clazz.equals(MemberCard.class)) {
                io.realm.vn_galrinex_android_remote_model_pay_MemberCardRealmProxy.insert(realm, (vn.galrinex.android.remote.model.pay.MemberCard) first, cache);
            } else if (clazz.equals(CardNumber.class)) {
                io.realm.vn_galrinex_android_remote_model_pay_CardNumberRealmProxy.insert(realm, (vn.galrinex.android.remote.model.pay.CardNumber) first, cache);
            } else if (clazz.equals(ProductsAndServices.class)) {
                // The proxy name follows the package segment productandservice, not the class
                // name. Hence
                // vn_galrinex_android_remote_model_productandservice_ProductsAndServicesRealmProxy,
                // which has to be matched exactly when a branch is added for another class in that
                // package.
                io.realm.vn_galrinex_android_remote_model_productandservice_ProductsAndServicesRealmProxy.insert(realm, (vn.galrinex.android.remote.model.productandservice.ProductsAndServices) first, cache);
            } else if (clazz.equals(Table.class)) {
                io.realm.vn_galrinex_android_remote_model_table_TableRealmProxy.insert(realm, (vn.galrinex.android.remote.model.table.Table) first, cache);
            } else if (clazz.equals(SongSearchResult.class)) {
                io.realm.vn_galrinex_android_remote_model_SongSearchResultRealmProxy.insert(realm, (vn.galrinex.android.remote.model.SongSearchResult) first, cache);
            } else if (clazz.equals(DataReportByTime.class)) {
                io.realm.vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.insert(realm, (vn.galrinex.android.remote.model.report.revenue.DataReportByTime) first, cache);
            } else if (clazz.equals(DataOfTime.class)) {
                io.realm.vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy.insert(realm, (vn.galrinex.android.remote.model.report.revenue.DataOfTime) first, cache);
            } else if (clazz.equals(ReportByTimeResponse.class)) {
                io.realm.vn_galrinex_android_remote_model_report_revenue_ReportByTimeResponseRealmProxy.insert(realm, (vn.galrinex.android.remote.model.report.revenue.ReportByTimeResponse) first, cache);
            } else if (clazz.equals(ItemSong.class)) {
                io.realm.vn_galrinex_android_remote_model_ItemSongRealmProxy.insert(realm, (vn.galrinex.android.remote.model.ItemSong) first, cache);
            } else if (clazz.equals(DataPriceDiamond.class)) {
                io.realm.vn_galrinex_android_remote_model_account_DataPriceDiamondRealmProxy.insert(realm, (vn.galrinex.android.remote.model.account.DataPriceDiamond) first, cache);
            } else if (clazz.equals(DataPricePlatinum.class)) {
                io.realm.vn_galrinex_android_remote_model_account_DataPricePlatinumRealmProxy.insert(realm, (vn.galrinex.android.remote.model.account.DataPricePlatinum) first, cache);
            } else if (clazz.equals(DataPriceTrial.class)) {
                io.realm.vn_galrinex_android_remote_model_account_DataPriceTrialRealmProxy.insert(realm, (vn.galrinex.android.remote.model.account.DataPriceTrial) first, cache);
            } else if (clazz.equals(PriceTableResponse.class)) {
                io.realm.vn_galrinex_android_remote_model_account_PriceTableResponseRealmProxy.insert(realm, (vn.galrinex.android.remote.model.account.PriceTableResponse) first, cache);
            } else if (clazz.equals(DataListPriceTable.class)) {
                io.realm.vn_galrinex_android_remote_model_account_DataListPriceTableRealmProxy.insert(realm, (vn.galrinex.android.remote.model.account.DataListPriceTable) first, cache);
            } else if (clazz.equals(DataHistoryPay.class)) {
                io.realm.vn_galrinex_android_remote_model_account_DataHistoryPayRealmProxy.insert(realm, (vn.galrinex.android.remote.model.account.DataHistoryPay) first, cache);
            } else if (clazz.equals(DataPriceSilver.class)) {
                io.realm.vn_galrinex_android_remote_model_account_DataPriceSilverRealmProxy.insert(realm, (vn.galrinex.android.remote.model.account.DataPriceSilver) first, cache);
            } else if (clazz.equals(DataPriceGold.class)) {
                io.realm.vn_galrinex_android_remote_model_account_DataPriceGoldRealmProxy.insert(realm, (vn.galrinex.android.remote.model.account.DataPriceGold) first, cache);
            } else if (clazz.equals(Country.class)) {
                io.realm.vn_galrinex_android_remote_model_place_CountryRealmProxy.insert(realm, (vn.galrinex.android.remote.model.place.Country) first, cache);
            } else if (clazz.equals(City.class)) {
                io.realm.vn_galrinex_android_remote_model_place_CityRealmProxy.insert(realm, (vn.galrinex.android.remote.model.place.City) first, cache);
            } else if (clazz.equals(District.class)) {
                io.realm.vn_galrinex_android_remote_model_place_DistrictRealmProxy.insert(realm, (vn.galrinex.android.remote.model.place.District) first, cache);
            } else if (clazz.equals(GetInforSalonResponse.class)) {
                io.realm.vn_galrinex_android_remote_model_login_GetInforSalonResponseRealmProxy.insert(realm, (vn.galrinex.android.remote.model.login.GetInforSalonResponse) first, cache);
            } else if (clazz.equals(LastLoginInfo.class)) {
                io.realm.vn_galrinex_android_remote_model_login_LastLoginInfoRealmProxy.insert(realm, (vn.galrinex.android.remote.model.login.LastLoginInfo) first, cache);
            } else if (clazz.equals(DiviceID.class)) {
                io.realm.vn_galrinex_android_remote_model_login_DiviceIDRealmProxy.insert(realm, (vn.galrinex.android.remote.model.login.DiviceID) first, cache);
            } else if (clazz.equals(User.class)) {
                // Casts and proxy calls use fully qualified names throughout. This keeps common
                // short names such as User, Role, Location or Table tied to the login and table
                // models imported at the top, whatever else is on the classpath.
                io.realm.vn_galrinex_android_remote_model_login_UserRealmProxy.insert(realm, (vn.galrinex.android.remote.model.login.User) first, cache);
            } else if (clazz.equals(Sid.class)) {
                io.realm.vn_galrinex_android_remote_model_login_SidRealmProxy.insert(realm, (vn.galrinex.android.remote.model.login.Sid) first, cache);
            } else if (clazz.equals(Location.class)) {
                io.realm.vn_galrinex_android_remote_model_login_LocationRealmProxy.insert(realm, (vn.galrinex.android.remote.model.login.Location) first, cache);
            } else if (clazz.equals(SalonData.class)) {
                io.realm.vn_galrinex_android_remote_model_login_SalonDataRealmProxy.insert(realm, (vn.galrinex.android.remote.model.login.SalonData) first, cache);
            } else if (clazz.equals(GeneralInfo.class)) {
                io.realm.vn_galrinex_android_remote_model_login_GeneralInfoRealmProxy.insert(realm, (vn.galrinex.android.remote.model.login.GeneralInfo) first, cache);
            } else if (clazz.equals(Role.class)) {
                io.realm.vn_galrinex_android_remote_model_login_RoleRealmProxy.insert(realm, (vn.galrinex.android.remote.model.login.Role) first, cache);
            } else if (clazz.equals(GetSubDomainData.class)) {
                io.realm.vn_galrinex_android_remote_model_login_GetSubDomainDataRealmProxy.insert(realm, (vn.galrinex.android.remote.model.login.GetSubDomainData) first, cache);
            } else if (clazz.equals(Operator.class)) {
                io.realm.vn_galrinex_android_remote_model_operator_OperatorRealmProxy.insert(realm, (vn.galrinex.android.remote.model.operator.Operator) first, cache);
            } else if (clazz.equals(Tags.class)) {
                io.realm.vn_galrinex_android_remote_model_customer_TagsRealmProxy.insert(realm, (vn.galrinex.android.remote.model.customer.Tags) first, cache);
            } else if (clazz.equals(DataCustomer.class)) {
                io.realm.vn_galrinex_android_remote_model_customer_DataCustomerRealmProxy.insert(realm, (vn.galrinex.android.remote.model.customer.DataCustomer) first, cache);
            } else if (clazz.equals(Customer.class)) {
                io.realm.vn_galrinex_android_remote_model_customer_CustomerRealmProxy.insert(realm, (vn.galrinex.android.remote.model.customer.Customer) first, cache);
            } else if (clazz.equals(UpdateCustomer.class)) {
                io.realm.vn_galrinex_android_remote_model_customer_UpdateCustomerRealmProxy.insert(realm, (vn.galrinex.android.remote.model.customer.UpdateCustomer) first, cache);
            } else if (clazz.equals(DataAddImage.class)) {
                io.realm.vn_galrinex_android_remote_model_customer_image_DataAddImageRealmProxy.insert(realm, (vn.galrinex.android.remote.model.customer.image.DataAddImage) first, cache);
            } else if (clazz.equals(DataImage.class)) {
                io.realm.vn_galrinex_android_remote_model_customer_image_DataImageRealmProxy.insert(realm, (vn.galrinex.android.remote.model.customer.image.DataImage) first, cache);
            } else if (clazz.equals(ListImageInAlbumResponse.class)) {
                io.realm.vn_galrinex_android_remote_model_customer_image_ListImageInAlbumResponseRealmProxy.insert(realm, (vn.galrinex.android.remote.model.customer.image.ListImageInAlbumResponse) first, cache);
            } else if (clazz.equals(FileUpload.class)) {
                io.realm.vn_galrinex_android_remote_model_customer_image_FileUploadRealmProxy.insert(realm, (vn.galrinex.android.remote.model.customer.image.FileUpload) first, cache);
            } else if (clazz.equals(OrderCustomerResponse.class)) {
                io.realm.vn_galrinex_android_remote_model_customer_OrderCustomerResponseRealmProxy.insert(realm, (vn.galrinex.android.remote.model.customer.OrderCustomerResponse) first, cache);
            } else if (clazz.equals(Customers.class)) {
                io.realm.vn_galrinex_android_remote_model_customer_CustomersRealmProxy.insert(realm, (vn.galrinex.android.remote.model.customer.Customers) first, cache);
            } else if (clazz.equals(CustomerResponses.class)) {
                io.realm.vn_galrinex_android_remote_model_customer_CustomerResponsesRealmProxy.insert(realm, (vn.galrinex.android.remote.model.customer.CustomerResponses) first, cache);
            } else if (clazz.equals(DataUpdateCustomer.class)) {
                io.realm.vn_galrinex_android_remote_model_customer_DataUpdateCustomerRealmProxy.insert(realm, (vn.galrinex.android.remote.model.customer.DataUpdateCustomer) first, cache);
            } else if (clazz.equals(DataSaveCustomerResponse.class)) {
                io.realm.vn_galrinex_android_remote_model_customer_DataSaveCustomerResponseRealmProxy.insert(realm, (vn.galrinex.android.remote.model.customer.DataSaveCustomerResponse) first, cache);
            } else if (clazz.equals(CustomerNote.class)) {
                // A two-level subpackage becomes two underscore segments in the proxy name. Here
                // customer.customernote maps to customer_customernote, giving
                // vn_galrinex_android_remote_model_customer_customernote_CustomerNoteRealmProxy.
                io.realm.vn_galrinex_android_remote_model_customer_customernote_CustomerNoteRealmProxy.insert(realm, (vn.galrinex.android.remote.model.customer.customernote.CustomerNote) first, cache);
            } else if (clazz.equals(DataOrderCustomer.class)) {
                io.realm.vn_galrinex_android_remote_model_customer_DataOrderCustomerRealmProxy.insert(realm, (vn.galrinex.android.remote.model.customer.DataOrderCustomer) first, cache);
            } else if (clazz.equals(MediaInfo.class)) {
                // MediaInfo lives directly in the remote.model package, like ItemSong,
                // SongSearchResult and BookingGroupMember, so its proxy name carries no subpackage
                // segment.
                io.realm.vn_galrinex_android_remote_model_MediaInfoRealmProxy.insert(realm, (vn.galrinex.android.remote.model.MediaInfo) first, cache);
            } else {
                // This is reached when the first element's class has no branch. The exception from
                // getMissingProxyClassException is thrown before any proxy insert, so nothing from
                // the collection is written by this call and the cache stays empty.
                throw getMissingProxyClassException(clazz);
            }
            // This is true only when the collection had two or more elements; for a single element
            // the iterator is exhausted and the second dispatch is skipped. With three elements,
            // the first went through the single-object call above and the iterator now yields the
            // remaining two.
            if (it.hasNext()) {
                // This repeats the class list of the first chain in the same order. A model added
                // to one chain must be added to the other. Otherwise a one-element collection of
                // it would insert fine, while a larger one would insert the first object and then
                // throw from the else branch below.
                if (clazz.equals(CustomerResponse.class)) {
                    // The iterator overload consumes the rest of the iterator with the shared
                    // cache. Those elements are handed over without any class check in this
                    // method, so the collection is expected to hold objects of the same class as
                    // its first element.
                    io.realm.vn_galrinex_android_ui_main_home_customer_listcustomer_CustomerResponseRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(UsedMemberCard.class)) {
                    io.realm.vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(OrderItem.class)) {
                    io.realm.vn_galrinex_android_remote_model_order_OrderItemRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(ProductOptions.class)) {
                    io.realm.vn_galrinex_android_remote_model_order_ProductOptionsRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(UserOrder.class)) {
                    io.realm.vn_galrinex_android_remote_model_order_UserOrderRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(UsedVoucher.class)) {
                    io.realm.vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(HistoryMemberCard.class)) {
                    io.realm.vn_galrinex_android_remote_model_membercard_HistoryMemberCardRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(BookingGroupMember.class)) {
                    io.realm.vn_galrinex_android_remote_model_BookingGroupMemberRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(BookingDetail.class)) {
                    io.realm.vn_galrinex_android_remote_model_booking_BookingDetailRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(DataBooking.class)) {
                    io.realm.vn_galrinex_android_remote_model_booking_DataBookingRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(PersonReferral.class)) {
                    io.realm.vn_galrinex_android_remote_model_pay_PersonReferralRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Bank.class)) {
                    io.realm.vn_galrinex_android_remote_model_pay_BankRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(MemberCard.class)) {
                    io.realm.vn_galrinex_android_remote_model_pay_MemberCardRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(CardNumber.class)) {
                    io.realm.vn_galrinex_android_remote_model_pay_CardNumberRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(ProductsAndServices.class)) {
                    io.realm.vn_galrinex_android_remote_model_productandservice_ProductsAndServicesRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Table.class)) {
                    io.realm.vn_galrinex_android_remote_model_table_TableRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(SongSearchResult.class)) {
                    io.realm.vn_galrinex_android_remote_model_SongSearchResultRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(DataReportByTime.class)) {
                    io.realm.vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(DataOfTime.class)) {
                    io.realm.vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(ReportByTimeResponse.class)) {
                    io.realm.vn_galrinex_android_remote_model_report_revenue_ReportByTimeResponseRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(ItemSong.class)) {
                    io.realm.vn_galrinex_android_remote_model_ItemSongRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(DataPriceDiamond.class)) {
                    io.realm.vn_galrinex_android_remote_model_account_DataPriceDiamondRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(DataPricePlatinum.class)) {
                    io.realm.vn_galrinex_android_remote_model_account_DataPricePlatinumRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(DataPriceTrial.class)) {
                    io.realm.vn_galrinex_android_remote_model_account_DataPriceTrialRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(PriceTableResponse.class)) {
                    io.realm.vn_galrinex_android_remote_model_account_PriceTableResponseRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(DataListPriceTable.class)) {
                    io.realm.vn_galrinex_android_remote_model_account_DataListPriceTableRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(DataHistoryPay.class)) {
                    io.realm.vn_galrinex_android_remote_model_account_DataHistoryPayRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(DataPriceSilver.class)) {
                    io.realm.vn_galrinex_android_remote_model_account_DataPriceSilverRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(DataPriceGold.class)) {
                    io.realm.vn_galrinex_android_remote_model_account_DataPriceGoldRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Country.class)) {
                    io.realm.vn_galrinex_android_remote_model_place_CountryRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(City.class)) {
                    io.realm.vn_galrinex_android_remote_model_place_CityRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(District.class)) {
                    io.realm.vn_galrinex_android_remote_model_place_DistrictRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(GetInforSalonResponse.class)) {
                    io.realm.vn_galrinex_android_remote_model_login_GetInforSalonResponseRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(LastLoginInfo.class)) {
                    io.realm.vn_galrinex_android_remote_model_login_LastLoginInfoRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(DiviceID.class)) {
                    io.realm.vn_galrinex_android_remote_model_login_DiviceIDRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(User.class)) {
                    io.realm.vn_galrinex_android_remote_model_login_UserRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Sid.class)) {
                    io.realm.vn_galrinex_android_remote_model_login_SidRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Location.class)) {
                    io.realm.vn_galrinex_android_remote_model_login_LocationRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(SalonData.class)) {
                    io.realm.vn_galrinex_android_remote_model_login_SalonDataRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(GeneralInfo.class)) {
                    io.realm.vn_galrinex_android_remote_model_login_GeneralInfoRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Role.class)) {
                    io.realm.vn_galrinex_android_remote_model_login_RoleRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(GetSubDomainData.class)) {
                    io.realm.vn_galrinex_android_remote_model_login_GetSubDomainDataRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Operator.class)) {
                    io.realm.vn_galrinex_android_remote_model_operator_OperatorRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Tags.class)) {
                    io.realm.vn_galrinex_android_remote_model_customer_TagsRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(DataCustomer.class)) {
                    io.realm.vn_galrinex_android_remote_model_customer_DataCustomerRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Customer.class)) {
                    io.realm.vn_galrinex_android_remote_model_customer_CustomerRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(UpdateCustomer.class)) {
                    io.realm.vn_galrinex_android_remote_model_customer_UpdateCustomerRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(DataAddImage.class)) {
                    io.realm.vn_galrinex_android_remote_model_customer_image_DataAddImageRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(DataImage.class)) {
                    io.realm.vn_galrinex_android_remote_model_customer_image_DataImageRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(ListImageInAlbumResponse.class)) {
                    io.realm.vn_galrinex_android_remote_model_customer_image_ListImageInAlbumResponseRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(FileUpload.class)) {
                    io.realm.vn_galrinex_android_remote_model_customer_image_FileUploadRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(OrderCustomerResponse.class)) {
                    io.realm.vn_galrinex_android_remote_model_customer_OrderCustomerResponseRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(Customers.class)) {
                    io.realm.vn_galrinex_android_remote_model_customer_CustomersRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(CustomerResponses.class)) {
                    io.realm.vn_galrinex_android_remote_model_customer_CustomerResponsesRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(DataUpdateCustomer.class)) {
                    io.realm.vn_galrinex_android_remote_model_customer_DataUpdateCustomerRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(DataSaveCustomerResponse.class)) {
                    io.realm.vn_galrinex_android_remote_model_customer_DataSaveCustomerResponseRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(CustomerNote.class)) {
                    io.realm.vn_galrinex_android_remote_model_customer_customernote_CustomerNoteRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(DataOrderCustomer.class)) {
                    io.realm.vn_galrinex_android_remote_model_customer_DataOrderCustomerRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(MediaInfo.class)) {
                    io.realm.vn_galrinex_android_remote_model_MediaInfoRealmProxy.insert(realm, it, cache);
                } else {
                    // This uses the same getMissingProxyClassException as the first chain, so an
                    // unmatched clazz is reported the same way whichever chain fails to list it.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
