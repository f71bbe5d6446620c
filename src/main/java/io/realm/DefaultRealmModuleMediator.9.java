/*
 * Creates or updates a Realm-managed object from a JSONObject by choosing, from the requested
 * model class, the generated proxy that builds that class's objects. The one method compares the
 * class against each supported model in turn with exact equality, passes the Realm, the JSON and
 * the update flag unchanged to that proxy's static createOrUpdateUsingJsonObject, and casts the
 * result back to the caller's type. Supporting a new model needs an import, a matching branch here
 * and a generated proxy. A class that matches no branch ends in an exception rather than a null
 * result.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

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
 * The mediator covers exactly the classes that have a branch below, so an annotated model with no
 * branch here still fails at the final else.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The caller picks E through the Class argument, and each branch casts the proxy's result back
     * to E through that same Class object.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // The base class's check on the argument runs before any comparison, so every equality
        // test below works on a class value that has already passed it.
        checkClass(clazz);

        // The match uses equals, not isAssignableFrom, so only the exact model class is accepted.
        // A subclass, or a proxy class passed in place of its model, matches no branch and reaches
        // the final else. Each class appears in one branch only, so branch order changes only how
        // many comparisons run, never which proxy is chosen.
        if (clazz.equals(CustomerResponse.class)) {
            // A proxy's name is the model's full package and class name, with dots replaced by
            // underscores, plus "RealmProxy". For example,
            // vn.galrinex.android.ui.main.home.customer.listcustomer.CustomerResponse maps to
            // vn_galrinex_android_ui_main_home_customer_listcustomer_CustomerResponseRealmProxy.
            // Moving a model to another package changes its proxy name, so this line must change
            // with it.
            return clazz.cast(vn_galrinex_android_ui_main_home_customer_listcustomer_CustomerResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UsedMemberCard.class)) {
            // Order models from vn.galrinex.android.remote.model.order share the "order_" segment
            // in their proxy names, and the five branches from here on follow that pattern.
            return clazz.cast(vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderItem.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_order_OrderItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductOptions.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_order_ProductOptionsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserOrder.class)) {
            // Tracing one call: createOrUpdateUsingJsonObject(UserOrder.class, realm, json, true)
            // fails the four earlier equality tests, then calls the UserOrder proxy with the same
            // realm, json and true. It returns that proxy's object cast to UserOrder.
            return clazz.cast(vn_galrinex_android_remote_model_order_UserOrderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UsedVoucher.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HistoryMemberCard.class)) {
            // The membercard package holds only this class, and its proxy name carries the single
            // "membercard_" segment.
            return clazz.cast(vn_galrinex_android_remote_model_membercard_HistoryMemberCardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BookingGroupMember.class)) {
            // This class sits directly in vn.galrinex.android.remote.model, so its proxy name has
            // no subpackage segment between "model_" and the class name.
            return clazz.cast(vn_galrinex_android_remote_model_BookingGroupMemberRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BookingDetail.class)) {
            // Both booking models sit in the booking subpackage, so their proxies carry "booking_"
            // and not the bare "model_" form used by BookingGroupMember above.
            return clazz.cast(vn_galrinex_android_remote_model_booking_BookingDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataBooking.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_booking_DataBookingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PersonReferral.class)) {
            // The four pay models each have their own branch, and a proxy for one never handles
            // JSON meant for another.
            return clazz.cast(vn_galrinex_android_remote_model_pay_PersonReferralRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Bank.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_pay_BankRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MemberCard.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_pay_MemberCardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CardNumber.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_pay_CardNumberRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductsAndServices.class)) {
            // The segment comes from the package name productandservice, while the class name is
            // ProductsAndServices, so the two halves of the proxy name differ in spelling.
            return clazz.cast(vn_galrinex_android_remote_model_productandservice_ProductsAndServicesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Table.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_table_TableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SongSearchResult.class)) {
            // Like BookingGroupMember, SongSearchResult sits directly in the model package, so its
            // proxy has no subpackage segment.
            return clazz.cast(vn_galrinex_android_remote_model_SongSearchResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataReportByTime.class)) {
            // The three report models live two levels deep, in report.revenue, so both segments
            // "report_revenue_" appear in their proxy names.
            return clazz.cast(vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataOfTime.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReportByTimeResponse.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_report_revenue_ReportByTimeResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ItemSong.class)) {
            // ItemSong is another model in the root model package with no subpackage segment.
            return clazz.cast(vn_galrinex_android_remote_model_ItemSongRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataPriceDiamond.class)) {
            // Each price tier is its own model class with its own proxy, so JSON for one tier must
            // be passed with that tier's class and not with a shared type.
            return clazz.cast(vn_galrinex_android_remote_model_account_DataPriceDiamondRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataPricePlatinum.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_account_DataPricePlatinumRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataPriceTrial.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_account_DataPriceTrialRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PriceTableResponse.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_account_PriceTableResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataListPriceTable.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_account_DataListPriceTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataHistoryPay.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_account_DataHistoryPayRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataPriceSilver.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_account_DataPriceSilverRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataPriceGold.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_account_DataPriceGoldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Country.class)) {
            // Country, City and District each dispatch separately, and none of these branches
            // handles another class.
            return clazz.cast(vn_galrinex_android_remote_model_place_CountryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(City.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_place_CityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(District.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_place_DistrictRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GetInforSalonResponse.class)) {
            // The login subpackage supplies the largest group of branches, and each one maps to a
            // proxy with the "login_" segment.
            return clazz.cast(vn_galrinex_android_remote_model_login_GetInforSalonResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LastLoginInfo.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_LastLoginInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DiviceID.class)) {
            // The class name DiviceID is copied letter for letter into the proxy name, so the
            // class and the proxy must be renamed together.
            return clazz.cast(vn_galrinex_android_remote_model_login_DiviceIDRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sid.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_SidRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Location.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_LocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalonData.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_SalonDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GeneralInfo.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_GeneralInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Role.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_RoleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GetSubDomainData.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_GetSubDomainDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Operator.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_operator_OperatorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Tags.class)) {
            // Customer-related models are spread across three packages: customer, customer.image
            // and customer.customernote, plus the CustomerResponse model in the ui package at the
            // top.
            return clazz.cast(vn_galrinex_android_remote_model_customer_TagsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataCustomer.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_DataCustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Customer.class)) {
            // Customer and Customers are distinct classes. Passing Customers.class fails this
            // equals test and only matches the later Customers branch, so each one reaches its own
            // proxy.
            return clazz.cast(vn_galrinex_android_remote_model_customer_CustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UpdateCustomer.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_UpdateCustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataAddImage.class)) {
            // Models in customer.image get the two segments "customer_image_" in their proxy
            // names.
            return clazz.cast(vn_galrinex_android_remote_model_customer_image_DataAddImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataImage.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_image_DataImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ListImageInAlbumResponse.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_image_ListImageInAlbumResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FileUpload.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_image_FileUploadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderCustomerResponse.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_OrderCustomerResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Customers.class)) {
            // Customers gets its own proxy, separate from the Customer branch above even though
            // the names differ by one letter.
            return clazz.cast(vn_galrinex_android_remote_model_customer_CustomersRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomerResponses.class)) {
            // CustomerResponses comes from remote.model.customer and is a different class from the
            // CustomerResponse tested first, which is imported from the ui package. Each has its
            // own proxy with its own package prefix.
            return clazz.cast(vn_galrinex_android_remote_model_customer_CustomerResponsesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataUpdateCustomer.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_DataUpdateCustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataSaveCustomerResponse.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_DataSaveCustomerResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomerNote.class)) {
            // CustomerNote is nested in customer.customernote, so its proxy name repeats
            // "customer" as both a package segment and part of the subpackage name.
            return clazz.cast(vn_galrinex_android_remote_model_customer_customernote_CustomerNoteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataOrderCustomer.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_DataOrderCustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediaInfo.class)) {
            // MediaInfo is the last model in the root model package, with the short "model_" proxy
            // prefix.
            return clazz.cast(vn_galrinex_android_remote_model_MediaInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Only reached when no branch matched. The base class builds the exception for the
            // given class and it is thrown here, so callers get an error rather than a null object
            // for an unsupported model.
            throw getMissingProxyClassException(clazz);
        }
    }
}
