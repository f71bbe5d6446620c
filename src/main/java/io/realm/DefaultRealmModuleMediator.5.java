/*
 * Routes a request to store one model object into a Realm to the generated proxy class that knows
 * that model. The single insert method first settles which model class the object belongs to, then
 * compares that class against each known model in turn. On a match it hands the realm, the object
 * cast to its model type, and the caller's cache map to that proxy's static insert. The mediator
 * keeps no state of its own: the cache belongs to the caller and is passed through by reference,
 * and a class with no branch ends in the exception from the inherited helper.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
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
 * The class is package-private, so only code in the io.realm package, where every proxy class it
 * calls also lives, can name it directly.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The method writes nothing itself; it only picks a proxy and forwards to it. A null object
     * fails with NullPointerException at the getClass call below: instanceof on null yields false,
     * so the second arm of the conditional still dereferences it. The cache reference reaches the
     * proxy unchanged, so any entries the proxy adds remain in the caller's map after return.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed proxy subclasses the model class, so dispatch on the model class itself
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Class.equals compares by identity, so only the exact model class matches, never a
        // subclass or superclass of it. This first branch handles CustomerResponse from the ui
        // package, which is a different class from CustomerResponses further down; one letter is
        // enough to keep them on separate branches. Each class appears in one branch only, so the
        // order of tests changes how many comparisons run, not which proxy is chosen.
        if (clazz.equals(CustomerResponse.class)) {
            // Each proxy is named from the model's fully qualified name with dots turned into
            // underscores and RealmProxy appended. For example,
            // vn.galrinex.android.remote.model.order.UsedMemberCard maps to
            // vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy. The cast cannot
            // fail, since clazz is either the object's own class or the direct superclass of its
            // proxy.
            io.realm.vn_galrinex_android_ui_main_home_customer_listcustomer_CustomerResponseRealmProxy.insert(realm, (CustomerResponse) object, cache);
        } else if (clazz.equals(UsedMemberCard.class)) {
            // This branch and the four after it cover the order subpackage, so each proxy name
            // carries the _order_ segment before the class name. The cast narrows the RealmModel
            // parameter to the type the proxy's insert accepts, and it is reached only after the
            // equality test has confirmed that type.
            io.realm.vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy.insert(realm, (UsedMemberCard) object, cache);
        } else if (clazz.equals(OrderItem.class)) {
            io.realm.vn_galrinex_android_remote_model_order_OrderItemRealmProxy.insert(realm, (OrderItem) object, cache);
        } else if (clazz.equals(ProductOptions.class)) {
            io.realm.vn_galrinex_android_remote_model_order_ProductOptionsRealmProxy.insert(realm, (ProductOptions) object, cache);
        } else if (clazz.equals(UserOrder.class)) {
            io.realm.vn_galrinex_android_remote_model_order_UserOrderRealmProxy.insert(realm, (UserOrder) object, cache);
        } else if (clazz.equals(UsedVoucher.class)) {
            io.realm.vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy.insert(realm, (UsedVoucher) object, cache);
        } else if (clazz.equals(HistoryMemberCard.class)) {
            // HistoryMemberCard from the membercard subpackage is a separate class from MemberCard
            // in the pay subpackage, so the two reach different proxies even though one name
            // contains the other.
            io.realm.vn_galrinex_android_remote_model_membercard_HistoryMemberCardRealmProxy.insert(realm, (HistoryMemberCard) object, cache);
        } else if (clazz.equals(BookingGroupMember.class)) {
            // BookingGroupMember sits directly in the model package, so its proxy name has no
            // subpackage segment and ends in _model_BookingGroupMemberRealmProxy.
            // SongSearchResult, ItemSong and MediaInfo follow the same pattern.
            io.realm.vn_galrinex_android_remote_model_BookingGroupMemberRealmProxy.insert(realm, (BookingGroupMember) object, cache);
        } else if (clazz.equals(BookingDetail.class)) {
            // BookingDetail and DataBooking share the booking subpackage, so both proxy names
            // carry the _booking_ segment.
            io.realm.vn_galrinex_android_remote_model_booking_BookingDetailRealmProxy.insert(realm, (BookingDetail) object, cache);
        } else if (clazz.equals(DataBooking.class)) {
            io.realm.vn_galrinex_android_remote_model_booking_DataBookingRealmProxy.insert(realm, (DataBooking) object, cache);
        } else if (clazz.equals(PersonReferral.class)) {
            // This and the next three branches cover the pay subpackage: PersonReferral, Bank,
            // MemberCard and CardNumber.
            io.realm.vn_galrinex_android_remote_model_pay_PersonReferralRealmProxy.insert(realm, (PersonReferral) object, cache);
        } else if (clazz.equals(Bank.class)) {
            io.realm.vn_galrinex_android_remote_model_pay_BankRealmProxy.insert(realm, (Bank) object, cache);
        } else if (clazz.equals(MemberCard.class)) {
            io.realm.vn_galrinex_android_remote_model_pay_MemberCardRealmProxy.insert(realm, (MemberCard) object, cache);
        } else if (clazz.equals(CardNumber.class)) {
            io.realm.vn_galrinex_android_remote_model_pay_CardNumberRealmProxy.insert(realm, (CardNumber) object, cache);
        } else if (clazz.equals(ProductsAndServices.class)) {
            // The segment comes from the package, not the class, so productandservice and
            // ProductsAndServices both appear, giving a name ending in
            // _productandservice_ProductsAndServicesRealmProxy.
            io.realm.vn_galrinex_android_remote_model_productandservice_ProductsAndServicesRealmProxy.insert(realm, (ProductsAndServices) object, cache);
        } else if (clazz.equals(Table.class)) {
            // The single-type import at the top decides which Table is compared here, and a
            // single-type import takes precedence over any same-named type in the io.realm
            // package.
            io.realm.vn_galrinex_android_remote_model_table_TableRealmProxy.insert(realm, (Table) object, cache);
        } else if (clazz.equals(SongSearchResult.class)) {
            io.realm.vn_galrinex_android_remote_model_SongSearchResultRealmProxy.insert(realm, (SongSearchResult) object, cache);
        } else if (clazz.equals(DataReportByTime.class)) {
            // A two-level subpackage becomes two segments, so report.revenue yields a name ending
            // in _report_revenue_DataReportByTimeRealmProxy; DataOfTime and ReportByTimeResponse
            // below follow the same rule.
            io.realm.vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.insert(realm, (DataReportByTime) object, cache);
        } else if (clazz.equals(DataOfTime.class)) {
            io.realm.vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy.insert(realm, (DataOfTime) object, cache);
        } else if (clazz.equals(ReportByTimeResponse.class)) {
            io.realm.vn_galrinex_android_remote_model_report_revenue_ReportByTimeResponseRealmProxy.insert(realm, (ReportByTimeResponse) object, cache);
        } else if (clazz.equals(ItemSong.class)) {
            io.realm.vn_galrinex_android_remote_model_ItemSongRealmProxy.insert(realm, (ItemSong) object, cache);
        } else if (clazz.equals(DataPriceDiamond.class)) {
            // This and the following seven branches cover the account subpackage, the price
            // classes together with PriceTableResponse, DataListPriceTable and DataHistoryPay.
            io.realm.vn_galrinex_android_remote_model_account_DataPriceDiamondRealmProxy.insert(realm, (DataPriceDiamond) object, cache);
        } else if (clazz.equals(DataPricePlatinum.class)) {
            io.realm.vn_galrinex_android_remote_model_account_DataPricePlatinumRealmProxy.insert(realm, (DataPricePlatinum) object, cache);
        } else if (clazz.equals(DataPriceTrial.class)) {
            io.realm.vn_galrinex_android_remote_model_account_DataPriceTrialRealmProxy.insert(realm, (DataPriceTrial) object, cache);
        } else if (clazz.equals(PriceTableResponse.class)) {
            io.realm.vn_galrinex_android_remote_model_account_PriceTableResponseRealmProxy.insert(realm, (PriceTableResponse) object, cache);
        } else if (clazz.equals(DataListPriceTable.class)) {
            io.realm.vn_galrinex_android_remote_model_account_DataListPriceTableRealmProxy.insert(realm, (DataListPriceTable) object, cache);
        } else if (clazz.equals(DataHistoryPay.class)) {
            io.realm.vn_galrinex_android_remote_model_account_DataHistoryPayRealmProxy.insert(realm, (DataHistoryPay) object, cache);
        } else if (clazz.equals(DataPriceSilver.class)) {
            io.realm.vn_galrinex_android_remote_model_account_DataPriceSilverRealmProxy.insert(realm, (DataPriceSilver) object, cache);
        } else if (clazz.equals(DataPriceGold.class)) {
            io.realm.vn_galrinex_android_remote_model_account_DataPriceGoldRealmProxy.insert(realm, (DataPriceGold) object, cache);
        } else if (clazz.equals(Country.class)) {
            // Country, City and District come from the place subpackage, each with its own proxy.
            io.realm.vn_galrinex_android_remote_model_place_CountryRealmProxy.insert(realm, (Country) object, cache);
        } else if (clazz.equals(City.class)) {
            io.realm.vn_galrinex_android_remote_model_place_CityRealmProxy.insert(realm, (City) object, cache);
        } else if (clazz.equals(District.class)) {
            io.realm.vn_galrinex_android_remote_model_place_DistrictRealmProxy.insert(realm, (District) object, cache);
        } else if (clazz.equals(GetInforSalonResponse.class)) {
            // This and the following nine branches cover the login subpackage.
            io.realm.vn_galrinex_android_remote_model_login_GetInforSalonResponseRealmProxy.insert(realm, (GetInforSalonResponse) object, cache);
        } else if (clazz.equals(LastLoginInfo.class)) {
            io.realm.vn_galrinex_android_remote_model_login_LastLoginInfoRealmProxy.insert(realm, (LastLoginInfo) object, cache);
        } else if (clazz.equals(DiviceID.class)) {
            // The proxy name copies the model class name character for character, DiviceID
            // included, so renaming a model class also means changing the proxy reference in its
            // branch.
            io.realm.vn_galrinex_android_remote_model_login_DiviceIDRealmProxy.insert(realm, (DiviceID) object, cache);
        } else if (clazz.equals(User.class)) {
            io.realm.vn_galrinex_android_remote_model_login_UserRealmProxy.insert(realm, (User) object, cache);
        } else if (clazz.equals(Sid.class)) {
            io.realm.vn_galrinex_android_remote_model_login_SidRealmProxy.insert(realm, (Sid) object, cache);
        } else if (clazz.equals(Location.class)) {
            io.realm.vn_galrinex_android_remote_model_login_LocationRealmProxy.insert(realm, (Location) object, cache);
        } else if (clazz.equals(SalonData.class)) {
            io.realm.vn_galrinex_android_remote_model_login_SalonDataRealmProxy.insert(realm, (SalonData) object, cache);
        } else if (clazz.equals(GeneralInfo.class)) {
            io.realm.vn_galrinex_android_remote_model_login_GeneralInfoRealmProxy.insert(realm, (GeneralInfo) object, cache);
        } else if (clazz.equals(Role.class)) {
            io.realm.vn_galrinex_android_remote_model_login_RoleRealmProxy.insert(realm, (Role) object, cache);
        } else if (clazz.equals(GetSubDomainData.class)) {
            io.realm.vn_galrinex_android_remote_model_login_GetSubDomainDataRealmProxy.insert(realm, (GetSubDomainData) object, cache);
        } else if (clazz.equals(Operator.class)) {
            // Operator is the only class from the operator subpackage.
            io.realm.vn_galrinex_android_remote_model_operator_OperatorRealmProxy.insert(realm, (Operator) object, cache);
        } else if (clazz.equals(Tags.class)) {
            // The customer subpackage starts here. Customer and Customers, tested below, are
            // distinct classes, so exact equality sends each to its own proxy.
            io.realm.vn_galrinex_android_remote_model_customer_TagsRealmProxy.insert(realm, (Tags) object, cache);
        } else if (clazz.equals(DataCustomer.class)) {
            io.realm.vn_galrinex_android_remote_model_customer_DataCustomerRealmProxy.insert(realm, (DataCustomer) object, cache);
        } else if (clazz.equals(Customer.class)) {
            io.realm.vn_galrinex_android_remote_model_customer_CustomerRealmProxy.insert(realm, (Customer) object, cache);
        } else if (clazz.equals(UpdateCustomer.class)) {
            io.realm.vn_galrinex_android_remote_model_customer_UpdateCustomerRealmProxy.insert(realm, (UpdateCustomer) object, cache);
        } else if (clazz.equals(DataAddImage.class)) {
            // The four image classes live one level below customer, so their proxy names carry
            // _customer_image_ rather than _customer_ alone.
            io.realm.vn_galrinex_android_remote_model_customer_image_DataAddImageRealmProxy.insert(realm, (DataAddImage) object, cache);
        } else if (clazz.equals(DataImage.class)) {
            io.realm.vn_galrinex_android_remote_model_customer_image_DataImageRealmProxy.insert(realm, (DataImage) object, cache);
        } else if (clazz.equals(ListImageInAlbumResponse.class)) {
            io.realm.vn_galrinex_android_remote_model_customer_image_ListImageInAlbumResponseRealmProxy.insert(realm, (ListImageInAlbumResponse) object, cache);
        } else if (clazz.equals(FileUpload.class)) {
            io.realm.vn_galrinex_android_remote_model_customer_image_FileUploadRealmProxy.insert(realm, (FileUpload) object, cache);
        } else if (clazz.equals(OrderCustomerResponse.class)) {
            io.realm.vn_galrinex_android_remote_model_customer_OrderCustomerResponseRealmProxy.insert(realm, (OrderCustomerResponse) object, cache);
        } else if (clazz.equals(Customers.class)) {
            io.realm.vn_galrinex_android_remote_model_customer_CustomersRealmProxy.insert(realm, (Customers) object, cache);
        } else if (clazz.equals(CustomerResponses.class)) {
            io.realm.vn_galrinex_android_remote_model_customer_CustomerResponsesRealmProxy.insert(realm, (CustomerResponses) object, cache);
        } else if (clazz.equals(DataUpdateCustomer.class)) {
            io.realm.vn_galrinex_android_remote_model_customer_DataUpdateCustomerRealmProxy.insert(realm, (DataUpdateCustomer) object, cache);
        } else if (clazz.equals(DataSaveCustomerResponse.class)) {
            io.realm.vn_galrinex_android_remote_model_customer_DataSaveCustomerResponseRealmProxy.insert(realm, (DataSaveCustomerResponse) object, cache);
        } else if (clazz.equals(CustomerNote.class)) {
            // CustomerNote sits in customer.customernote, giving the two segments
            // _customer_customernote_ in its proxy name.
            io.realm.vn_galrinex_android_remote_model_customer_customernote_CustomerNoteRealmProxy.insert(realm, (CustomerNote) object, cache);
        } else if (clazz.equals(DataOrderCustomer.class)) {
            io.realm.vn_galrinex_android_remote_model_customer_DataOrderCustomerRealmProxy.insert(realm, (DataOrderCustomer) object, cache);
        } else if (clazz.equals(MediaInfo.class)) {
            // MediaInfo is tested last, so it is reached only after every earlier comparison has
            // failed.
            io.realm.vn_galrinex_android_remote_model_MediaInfoRealmProxy.insert(realm, (MediaInfo) object, cache);
        } else {
            // Any class without a branch lands here, including a plain non-proxy subclass of a
            // listed model, because equals does not match subclasses. The inherited helper builds
            // the exception from clazz, and nothing is inserted.
            throw getMissingProxyClassException(clazz);
        }
    }
}
