/*
 * Saves a collection of Realm model objects by handing them to the generated proxy class for their
 * model type. The method reads the first element and works out its model class, unwrapping a proxy
 * object to its superclass. It then calls that proxy's single-object insertOrUpdate for the first
 * element. Any remaining elements go, through the same partly consumed iterator, to that same
 * proxy's iterator overload. A single HashMap cache is created per call and passed to both calls.
 * A type with no matching branch makes the method throw the exception built by
 * getMissingProxyClassException before any proxy is called.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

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
 * Marked as a Realm module; its insertOrUpdate override covers 59 model classes. Each class maps
 * to one generated proxy whose name is the model's package and class name joined by underscores,
 * with RealmProxy appended. For example, vn.galrinex.android.remote.model.place.City maps to
 * vn_galrinex_android_remote_model_place_CityRealmProxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Inserts or updates the elements of objects in realm, choosing the proxy from the first
     * element alone. An empty collection makes no proxy call. A single element makes one
     * single-object call. Two or more elements make one single-object call for the first and one
     * iterator call for the rest. A null collection fails at objects.iterator() with a
     * NullPointerException before anything is written.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // This one iterator is the only cursor over objects. The first element is taken from it
        // below, and the same iterator, not a fresh one, is later handed to the proxy. Because of
        // that, the later call starts at the second element rather than the first.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Stays null for an empty collection, because it is only assigned inside the branch below.
        // Nothing reads it outside that branch.
        RealmModel object = null;
        // One cache is made per call, with objects.size() as its initial capacity; for an empty
        // collection that capacity is zero, which HashMap accepts. The same map instance goes to
        // both the single-object call and the iterator call. Entries added while the first element
        // is saved are therefore still in the map when the rest are saved. Keys are the model
        // objects themselves, so lookups depend on their equals and hashCode.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // With no elements the whole body is skipped and the method returns without touching
        // realm. An empty collection therefore never reaches getMissingProxyClassException,
        // whatever its element type.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // Picks the model class that every branch compares against. An object that implements
            // RealmObjectProxy is classified by its superclass; any other object is classified by
            // its own class. Example: an element whose class implements RealmObjectProxy and
            // extends City gives City.class, and so does a plain City instance, so both reach the
            // same branch. Only one level of superclass is unwrapped.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            // Each test is exact Class equality, not instanceof. Similar names such as Customer,
            // Customers, CustomerResponse and CustomerResponses therefore never match one another,
            // and the order of the branches cannot change which one is taken. A subclass of a
            // listed model that is neither listed itself nor a proxy matches nothing and falls
            // through to the throw.
            if (clazz.equals(CustomerResponse.class)) {
                // The cast here always succeeds. clazz equals CustomerResponse.class either
                // because object is a CustomerResponse or because its superclass is, so object is
                // a CustomerResponse in both cases. The same reasoning holds for every cast in
                // this chain. This model comes from the ui package rather than remote.model, which
                // is why its proxy name starts with vn_galrinex_android_ui.
                vn_galrinex_android_ui_main_home_customer_listcustomer_CustomerResponseRealmProxy.insertOrUpdate(realm, (CustomerResponse) object, cache);
            } else if (clazz.equals(UsedMemberCard.class)) {
                // UsedMemberCard, OrderItem, ProductOptions, UserOrder and UsedVoucher from the
                // order package each have their own branch. A collection that mixes them is routed
                // by whichever one comes first.
                vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy.insertOrUpdate(realm, (UsedMemberCard) object, cache);
            } else if (clazz.equals(OrderItem.class)) {
                vn_galrinex_android_remote_model_order_OrderItemRealmProxy.insertOrUpdate(realm, (OrderItem) object, cache);
            } else if (clazz.equals(ProductOptions.class)) {
                vn_galrinex_android_remote_model_order_ProductOptionsRealmProxy.insertOrUpdate(realm, (ProductOptions) object, cache);
            } else if (clazz.equals(UserOrder.class)) {
                vn_galrinex_android_remote_model_order_UserOrderRealmProxy.insertOrUpdate(realm, (UserOrder) object, cache);
            } else if (clazz.equals(UsedVoucher.class)) {
                vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy.insertOrUpdate(realm, (UsedVoucher) object, cache);
            } else if (clazz.equals(HistoryMemberCard.class)) {
                vn_galrinex_android_remote_model_membercard_HistoryMemberCardRealmProxy.insertOrUpdate(realm, (HistoryMemberCard) object, cache);
            } else if (clazz.equals(BookingGroupMember.class)) {
                // BookingGroupMember sits directly in the model package, so its proxy name has no
                // subpackage segment. BookingDetail and DataBooking, from the booking subpackage,
                // are tested separately.
                vn_galrinex_android_remote_model_BookingGroupMemberRealmProxy.insertOrUpdate(realm, (BookingGroupMember) object, cache);
            } else if (clazz.equals(BookingDetail.class)) {
                vn_galrinex_android_remote_model_booking_BookingDetailRealmProxy.insertOrUpdate(realm, (BookingDetail) object, cache);
            } else if (clazz.equals(DataBooking.class)) {
                vn_galrinex_android_remote_model_booking_DataBookingRealmProxy.insertOrUpdate(realm, (DataBooking) object, cache);
            } else if (clazz.equals(PersonReferral.class)) {
                // PersonReferral, Bank, MemberCard and CardNumber come from the pay package.
                // MemberCard is a different class from UsedMemberCard and HistoryMemberCard tested
                // above, and exact equality keeps the three apart.
                vn_galrinex_android_remote_model_pay_PersonReferralRealmProxy.insertOrUpdate(realm, (PersonReferral) object, cache);
            } else if (clazz.equals(Bank.class)) {
                vn_galrinex_android_remote_model_pay_BankRealmProxy.insertOrUpdate(realm, (Bank) object, cache);
            } else if (clazz.equals(MemberCard.class)) {
                vn_galrinex_android_remote_model_pay_MemberCardRealmProxy.insertOrUpdate(realm, (MemberCard) object, cache);
            } else if (clazz.equals(CardNumber.class)) {
                vn_galrinex_android_remote_model_pay_CardNumberRealmProxy.insertOrUpdate(realm, (CardNumber) object, cache);
            } else if (clazz.equals(ProductsAndServices.class)) {
                vn_galrinex_android_remote_model_productandservice_ProductsAndServicesRealmProxy.insertOrUpdate(realm, (ProductsAndServices) object, cache);
            } else if (clazz.equals(Table.class)) {
                vn_galrinex_android_remote_model_table_TableRealmProxy.insertOrUpdate(realm, (Table) object, cache);
            } else if (clazz.equals(SongSearchResult.class)) {
                vn_galrinex_android_remote_model_SongSearchResultRealmProxy.insertOrUpdate(realm, (SongSearchResult) object, cache);
            } else if (clazz.equals(DataReportByTime.class)) {
                // DataReportByTime, DataOfTime and ReportByTimeResponse are three separate report
                // classes. Each is stored through its own proxy, and a collection of one is never
                // routed to another's proxy by this test.
                vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.insertOrUpdate(realm, (DataReportByTime) object, cache);
            } else if (clazz.equals(DataOfTime.class)) {
                vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy.insertOrUpdate(realm, (DataOfTime) object, cache);
            } else if (clazz.equals(ReportByTimeResponse.class)) {
                vn_galrinex_android_remote_model_report_revenue_ReportByTimeResponseRealmProxy.insertOrUpdate(realm, (ReportByTimeResponse) object, cache);
            } else if (clazz.equals(ItemSong.class)) {
                vn_galrinex_android_remote_model_ItemSongRealmProxy.insertOrUpdate(realm, (ItemSong) object, cache);
            } else if (clazz.equals(DataPriceDiamond.class)) {
                // Each price tier class has its own branch here: Diamond, Platinum, Trial, Silver
                // and Gold. No shared supertype is tested, so a new tier class needs its own
                // branch in both chains to be saved.
                vn_galrinex_android_remote_model_account_DataPriceDiamondRealmProxy.insertOrUpdate(realm, (DataPriceDiamond) object, cache);
            } else if (clazz.equals(DataPricePlatinum.class)) {
                vn_galrinex_android_remote_model_account_DataPricePlatinumRealmProxy.insertOrUpdate(realm, (DataPricePlatinum) object, cache);
            } else if (clazz.equals(DataPriceTrial.class)) {
                vn_galrinex_android_remote_model_account_DataPriceTrialRealmProxy.insertOrUpdate(realm, (DataPriceTrial) object, cache);
            } else if (clazz.equals(PriceTableResponse.class)) {
                vn_galrinex_android_remote_model_account_PriceTableResponseRealmProxy.insertOrUpdate(realm, (PriceTableResponse) object, cache);
            } else if (clazz.equals(DataListPriceTable.class)) {
                vn_galrinex_android_remote_model_account_DataListPriceTableRealmProxy.insertOrUpdate(realm, (DataListPriceTable) object, cache);
            } else if (clazz.equals(DataHistoryPay.class)) {
                vn_galrinex_android_remote_model_account_DataHistoryPayRealmProxy.insertOrUpdate(realm, (DataHistoryPay) object, cache);
            } else if (clazz.equals(DataPriceSilver.class)) {
                vn_galrinex_android_remote_model_account_DataPriceSilverRealmProxy.insertOrUpdate(realm, (DataPriceSilver) object, cache);
            } else if (clazz.equals(DataPriceGold.class)) {
                vn_galrinex_android_remote_model_account_DataPriceGoldRealmProxy.insertOrUpdate(realm, (DataPriceGold) object, cache);
            } else if (clazz.equals(Country.class)) {
                // Country, City and District are tested one by one. A collection whose first
                // element is a City goes wholly to the City proxy.
                vn_galrinex_android_remote_model_place_CountryRealmProxy.insertOrUpdate(realm, (Country) object, cache);
            } else if (clazz.equals(City.class)) {
                vn_galrinex_android_remote_model_place_CityRealmProxy.insertOrUpdate(realm, (City) object, cache);
            } else if (clazz.equals(District.class)) {
                vn_galrinex_android_remote_model_place_DistrictRealmProxy.insertOrUpdate(realm, (District) object, cache);
            } else if (clazz.equals(GetInforSalonResponse.class)) {
                // The ten login classes from GetInforSalonResponse through GetSubDomainData
                // follow. DiviceID is matched under that exact class name.
                vn_galrinex_android_remote_model_login_GetInforSalonResponseRealmProxy.insertOrUpdate(realm, (GetInforSalonResponse) object, cache);
            } else if (clazz.equals(LastLoginInfo.class)) {
                vn_galrinex_android_remote_model_login_LastLoginInfoRealmProxy.insertOrUpdate(realm, (LastLoginInfo) object, cache);
            } else if (clazz.equals(DiviceID.class)) {
                vn_galrinex_android_remote_model_login_DiviceIDRealmProxy.insertOrUpdate(realm, (DiviceID) object, cache);
            } else if (clazz.equals(User.class)) {
                vn_galrinex_android_remote_model_login_UserRealmProxy.insertOrUpdate(realm, (User) object, cache);
            } else if (clazz.equals(Sid.class)) {
                vn_galrinex_android_remote_model_login_SidRealmProxy.insertOrUpdate(realm, (Sid) object, cache);
            } else if (clazz.equals(Location.class)) {
                vn_galrinex_android_remote_model_login_LocationRealmProxy.insertOrUpdate(realm, (Location) object, cache);
            } else if (clazz.equals(SalonData.class)) {
                vn_galrinex_android_remote_model_login_SalonDataRealmProxy.insertOrUpdate(realm, (SalonData) object, cache);
            } else if (clazz.equals(GeneralInfo.class)) {
                vn_galrinex_android_remote_model_login_GeneralInfoRealmProxy.insertOrUpdate(realm, (GeneralInfo) object, cache);
            } else if (clazz.equals(Role.class)) {
                vn_galrinex_android_remote_model_login_RoleRealmProxy.insertOrUpdate(realm, (Role) object, cache);
            } else if (clazz.equals(GetSubDomainData.class)) {
                vn_galrinex_android_remote_model_login_GetSubDomainDataRealmProxy.insertOrUpdate(realm, (GetSubDomainData) object, cache);
            } else if (clazz.equals(Operator.class)) {
                vn_galrinex_android_remote_model_operator_OperatorRealmProxy.insertOrUpdate(realm, (Operator) object, cache);
            } else if (clazz.equals(Tags.class)) {
                // The customer package classes start here and run to DataOrderCustomer, with the
                // image and customernote subpackages mixed in. Every one of them needs its own
                // equality test.
                vn_galrinex_android_remote_model_customer_TagsRealmProxy.insertOrUpdate(realm, (Tags) object, cache);
            } else if (clazz.equals(DataCustomer.class)) {
                vn_galrinex_android_remote_model_customer_DataCustomerRealmProxy.insertOrUpdate(realm, (DataCustomer) object, cache);
            } else if (clazz.equals(Customer.class)) {
                vn_galrinex_android_remote_model_customer_CustomerRealmProxy.insertOrUpdate(realm, (Customer) object, cache);
            } else if (clazz.equals(UpdateCustomer.class)) {
                vn_galrinex_android_remote_model_customer_UpdateCustomerRealmProxy.insertOrUpdate(realm, (UpdateCustomer) object, cache);
            } else if (clazz.equals(DataAddImage.class)) {
                // DataAddImage, DataImage, ListImageInAlbumResponse and FileUpload come from the
                // customer image subpackage. Their proxy names carry the extra customer_image
                // segment.
                vn_galrinex_android_remote_model_customer_image_DataAddImageRealmProxy.insertOrUpdate(realm, (DataAddImage) object, cache);
            } else if (clazz.equals(DataImage.class)) {
                vn_galrinex_android_remote_model_customer_image_DataImageRealmProxy.insertOrUpdate(realm, (DataImage) object, cache);
            } else if (clazz.equals(ListImageInAlbumResponse.class)) {
                vn_galrinex_android_remote_model_customer_image_ListImageInAlbumResponseRealmProxy.insertOrUpdate(realm, (ListImageInAlbumResponse) object, cache);
            } else if (clazz.equals(FileUpload.class)) {
                vn_galrinex_android_remote_model_customer_image_FileUploadRealmProxy.insertOrUpdate(realm, (FileUpload) object, cache);
            } else if (clazz.equals(OrderCustomerResponse.class)) {
                vn_galrinex_android_remote_model_customer_OrderCustomerResponseRealmProxy.insertOrUpdate(realm, (OrderCustomerResponse) object, cache);
            } else if (clazz.equals(Customers.class)) {
                vn_galrinex_android_remote_model_customer_CustomersRealmProxy.insertOrUpdate(realm, (Customers) object, cache);
            } else if (clazz.equals(CustomerResponses.class)) {
                vn_galrinex_android_remote_model_customer_CustomerResponsesRealmProxy.insertOrUpdate(realm, (CustomerResponses) object, cache);
            } else if (clazz.equals(DataUpdateCustomer.class)) {
                vn_galrinex_android_remote_model_customer_DataUpdateCustomerRealmProxy.insertOrUpdate(realm, (DataUpdateCustomer) object, cache);
            } else if (clazz.equals(DataSaveCustomerResponse.class)) {
                vn_galrinex_android_remote_model_customer_DataSaveCustomerResponseRealmProxy.insertOrUpdate(realm, (DataSaveCustomerResponse) object, cache);
            } else if (clazz.equals(CustomerNote.class)) {
                vn_galrinex_android_remote_model_customer_customernote_CustomerNoteRealmProxy.insertOrUpdate(realm, (CustomerNote) object, cache);
            } else if (clazz.equals(DataOrderCustomer.class)) {
                vn_galrinex_android_remote_model_customer_DataOrderCustomerRealmProxy.insertOrUpdate(realm, (DataOrderCustomer) object, cache);
            } else if (clazz.equals(MediaInfo.class)) {
                // MediaInfo is the last of the 59 classes. Reaching the else below means clazz
                // matched none of them.
                vn_galrinex_android_remote_model_MediaInfoRealmProxy.insertOrUpdate(realm, (MediaInfo) object, cache);
            } else {
                // The exception built by getMissingProxyClassException for clazz propagates to the
                // caller. Neither the first element nor any remaining element has been passed to a
                // proxy by this point. The iterator still holds every element after the first.
                throw getMissingProxyClassException(clazz);
            }
            // The second chain runs only when at least one element remains. A one-element
            // collection ends after the single-object call. Since the iterator has already moved
            // past the first element, that element is not saved a second time.
            if (iterator.hasNext()) {
                // Repeats the routing with the clazz taken from the first element. The remaining
                // elements are not classified here; each is handed to the first element's proxy
                // whatever its own class. A model given a branch in the first chain but not this
                // one would save a one-element collection yet throw for two or more elements. For
                // that reason both chains must list the same classes, and at present both list the
                // same 59 in the same order.
                if (clazz.equals(CustomerResponse.class)) {
                    // Passes the iterator itself together with the shared cache, and the proxy
                    // consumes whatever remains. Example: for three CustomerResponse objects a, b
                    // and c, a is saved above and this call receives an iterator yielding b and
                    // then c.
                    vn_galrinex_android_ui_main_home_customer_listcustomer_CustomerResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UsedMemberCard.class)) {
                    vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OrderItem.class)) {
                    vn_galrinex_android_remote_model_order_OrderItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductOptions.class)) {
                    vn_galrinex_android_remote_model_order_ProductOptionsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserOrder.class)) {
                    vn_galrinex_android_remote_model_order_UserOrderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UsedVoucher.class)) {
                    vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HistoryMemberCard.class)) {
                    vn_galrinex_android_remote_model_membercard_HistoryMemberCardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BookingGroupMember.class)) {
                    // The casts of the first chain are absent here. The iterator keeps its
                    // wildcard element type, so each proxy's iterator overload receives the
                    // elements uncast.
                    vn_galrinex_android_remote_model_BookingGroupMemberRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BookingDetail.class)) {
                    vn_galrinex_android_remote_model_booking_BookingDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataBooking.class)) {
                    vn_galrinex_android_remote_model_booking_DataBookingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PersonReferral.class)) {
                    vn_galrinex_android_remote_model_pay_PersonReferralRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Bank.class)) {
                    vn_galrinex_android_remote_model_pay_BankRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MemberCard.class)) {
                    vn_galrinex_android_remote_model_pay_MemberCardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CardNumber.class)) {
                    vn_galrinex_android_remote_model_pay_CardNumberRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductsAndServices.class)) {
                    vn_galrinex_android_remote_model_productandservice_ProductsAndServicesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Table.class)) {
                    vn_galrinex_android_remote_model_table_TableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SongSearchResult.class)) {
                    vn_galrinex_android_remote_model_SongSearchResultRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataReportByTime.class)) {
                    vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataOfTime.class)) {
                    vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ReportByTimeResponse.class)) {
                    vn_galrinex_android_remote_model_report_revenue_ReportByTimeResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ItemSong.class)) {
                    vn_galrinex_android_remote_model_ItemSongRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataPriceDiamond.class)) {
                    // The same price tier branches as above, in the same order. Dropping one tier
                    // here while keeping it above would break only multi-element collections of
                    // that tier.
                    vn_galrinex_android_remote_model_account_DataPriceDiamondRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataPricePlatinum.class)) {
                    vn_galrinex_android_remote_model_account_DataPricePlatinumRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataPriceTrial.class)) {
                    vn_galrinex_android_remote_model_account_DataPriceTrialRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PriceTableResponse.class)) {
                    vn_galrinex_android_remote_model_account_PriceTableResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataListPriceTable.class)) {
                    vn_galrinex_android_remote_model_account_DataListPriceTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataHistoryPay.class)) {
                    vn_galrinex_android_remote_model_account_DataHistoryPayRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataPriceSilver.class)) {
                    vn_galrinex_android_remote_model_account_DataPriceSilverRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataPriceGold.class)) {
                    vn_galrinex_android_remote_model_account_DataPriceGoldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Country.class)) {
                    vn_galrinex_android_remote_model_place_CountryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(City.class)) {
                    // Example: for objects [x, y, z], all City, the first chain gives x to the
                    // City proxy, and this branch passes an iterator that yields y and then z to
                    // that same proxy.
                    vn_galrinex_android_remote_model_place_CityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(District.class)) {
                    vn_galrinex_android_remote_model_place_DistrictRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GetInforSalonResponse.class)) {
                    vn_galrinex_android_remote_model_login_GetInforSalonResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LastLoginInfo.class)) {
                    vn_galrinex_android_remote_model_login_LastLoginInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DiviceID.class)) {
                    vn_galrinex_android_remote_model_login_DiviceIDRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                    // User is an exact match, so only a User or a proxy whose direct superclass is
                    // User takes this branch.
                    vn_galrinex_android_remote_model_login_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Sid.class)) {
                    vn_galrinex_android_remote_model_login_SidRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Location.class)) {
                    vn_galrinex_android_remote_model_login_LocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SalonData.class)) {
                    vn_galrinex_android_remote_model_login_SalonDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GeneralInfo.class)) {
                    vn_galrinex_android_remote_model_login_GeneralInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Role.class)) {
                    vn_galrinex_android_remote_model_login_RoleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GetSubDomainData.class)) {
                    vn_galrinex_android_remote_model_login_GetSubDomainDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Operator.class)) {
                    vn_galrinex_android_remote_model_operator_OperatorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Tags.class)) {
                    vn_galrinex_android_remote_model_customer_TagsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataCustomer.class)) {
                    vn_galrinex_android_remote_model_customer_DataCustomerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Customer.class)) {
                    // Customer and Customers are tested in separate branches, and a collection led
                    // by a Customer stays with the Customer proxy even if later elements are of
                    // another class.
                    vn_galrinex_android_remote_model_customer_CustomerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UpdateCustomer.class)) {
                    vn_galrinex_android_remote_model_customer_UpdateCustomerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataAddImage.class)) {
                    vn_galrinex_android_remote_model_customer_image_DataAddImageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataImage.class)) {
                    vn_galrinex_android_remote_model_customer_image_DataImageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ListImageInAlbumResponse.class)) {
                    vn_galrinex_android_remote_model_customer_image_ListImageInAlbumResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FileUpload.class)) {
                    vn_galrinex_android_remote_model_customer_image_FileUploadRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OrderCustomerResponse.class)) {
                    vn_galrinex_android_remote_model_customer_OrderCustomerResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Customers.class)) {
                    vn_galrinex_android_remote_model_customer_CustomersRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CustomerResponses.class)) {
                    vn_galrinex_android_remote_model_customer_CustomerResponsesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataUpdateCustomer.class)) {
                    vn_galrinex_android_remote_model_customer_DataUpdateCustomerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataSaveCustomerResponse.class)) {
                    vn_galrinex_android_remote_model_customer_DataSaveCustomerResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CustomerNote.class)) {
                    vn_galrinex_android_remote_model_customer_customernote_CustomerNoteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataOrderCustomer.class)) {
                    vn_galrinex_android_remote_model_customer_DataOrderCustomerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MediaInfo.class)) {
                    // The final branch mirrors the last branch of the first chain. Keeping the two
                    // chains in the same order makes it easy to check that they list the same
                    // classes.
                    vn_galrinex_android_remote_model_MediaInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }  }

}
