/*
 * Maps each listed model class to its generated proxy, either to build that model's column
 * metadata from an OsSchemaInfo or to return the plain name the model is known by. Both methods
 * first run the base-class check on the argument. They then walk a chain of exact Class
 * comparisons from top to bottom and return at the first match. A class that matches no branch,
 * including a subclass of a listed model, ends in the exception from
 * getMissingProxyClassException. The two chains list the same 59 models in the same order, so a
 * model added to or removed from one chain must be changed in the other as well.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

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
 * Marked with Realm's module annotation. The class is package-private in io.realm, so only code in
 * that package can name it directly. It keeps no fields and inherits checkClass and
 * getMissingProxyClassException from RealmProxyMediator, which both methods below rely on.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds column metadata for one model by calling the static createColumnInfo on that model's
     * proxy. schemaInfo is passed through unchanged and the proxy's result is returned as is, so
     * this method adds nothing of its own to the ColumnInfo. With no fields to cache in, each call
     * asks the proxy again.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before any comparison. Without it, a null clazz would reach clazz.equals in the
        // first branch and fail there with a NullPointerException instead of going through the
        // base class.
        checkClass(clazz);
        // The proxy to call is named from the model's full package path with dots turned into
        // underscores, followed by the simple name and RealmProxy. For example,
        // vn.galrinex.android.remote.model.order.OrderItem maps to
        // vn_galrinex_android_remote_model_order_OrderItemRealmProxy. This first entry's proxy
        // carries the ui package path instead. Moving a model to another package changes which
        // proxy it needs here, while its string in getSimpleClassNameImpl stays the same.
        if (clazz.equals(CustomerResponse.class)) {
            return vn_galrinex_android_ui_main_home_customer_listcustomer_CustomerResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        // Class.equals is an identity test, so only the exact class object passes. A subclass of
        // UsedMemberCard fails this test and every later one, and ends at the exception at the
        // bottom of the method.
        if (clazz.equals(UsedMemberCard.class)) {
            return vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(OrderItem.class)) {
            return vn_galrinex_android_remote_model_order_OrderItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ProductOptions.class)) {
            return vn_galrinex_android_remote_model_order_ProductOptionsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(UserOrder.class)) {
            return vn_galrinex_android_remote_model_order_UserOrderRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(UsedVoucher.class)) {
            return vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(HistoryMemberCard.class)) {
            return vn_galrinex_android_remote_model_membercard_HistoryMemberCardRealmProxy.createColumnInfo(schemaInfo);
        }
        // Models directly under remote.model, such as BookingGroupMember, give a proxy name with
        // no sub-package segment between model and the simple name.
        if (clazz.equals(BookingGroupMember.class)) {
            return vn_galrinex_android_remote_model_BookingGroupMemberRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(BookingDetail.class)) {
            return vn_galrinex_android_remote_model_booking_BookingDetailRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DataBooking.class)) {
            return vn_galrinex_android_remote_model_booking_DataBookingRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PersonReferral.class)) {
            return vn_galrinex_android_remote_model_pay_PersonReferralRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Bank.class)) {
            return vn_galrinex_android_remote_model_pay_BankRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MemberCard.class)) {
            return vn_galrinex_android_remote_model_pay_MemberCardRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CardNumber.class)) {
            return vn_galrinex_android_remote_model_pay_CardNumberRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ProductsAndServices.class)) {
            return vn_galrinex_android_remote_model_productandservice_ProductsAndServicesRealmProxy.createColumnInfo(schemaInfo);
        }
        // This Table is the one imported from the table sub-package. A clazz for any other class
        // called Table never equals it, because the test is against this exact Class object and
        // not against a name.
        if (clazz.equals(Table.class)) {
            return vn_galrinex_android_remote_model_table_TableRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SongSearchResult.class)) {
            return vn_galrinex_android_remote_model_SongSearchResultRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DataReportByTime.class)) {
            return vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DataOfTime.class)) {
            return vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ReportByTimeResponse.class)) {
            return vn_galrinex_android_remote_model_report_revenue_ReportByTimeResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        // Branch order does not change any result, since a Class object can equal at most one of
        // these distinct classes. Order only sets how many comparisons run: ItemSong is reached
        // after twenty earlier tests fail.
        if (clazz.equals(ItemSong.class)) {
            return vn_galrinex_android_remote_model_ItemSongRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DataPriceDiamond.class)) {
            return vn_galrinex_android_remote_model_account_DataPriceDiamondRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DataPricePlatinum.class)) {
            return vn_galrinex_android_remote_model_account_DataPricePlatinumRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DataPriceTrial.class)) {
            return vn_galrinex_android_remote_model_account_DataPriceTrialRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PriceTableResponse.class)) {
            return vn_galrinex_android_remote_model_account_PriceTableResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DataListPriceTable.class)) {
            return vn_galrinex_android_remote_model_account_DataListPriceTableRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DataHistoryPay.class)) {
            return vn_galrinex_android_remote_model_account_DataHistoryPayRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DataPriceSilver.class)) {
            return vn_galrinex_android_remote_model_account_DataPriceSilverRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DataPriceGold.class)) {
            return vn_galrinex_android_remote_model_account_DataPriceGoldRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Country.class)) {
            return vn_galrinex_android_remote_model_place_CountryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(City.class)) {
            return vn_galrinex_android_remote_model_place_CityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(District.class)) {
            return vn_galrinex_android_remote_model_place_DistrictRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(GetInforSalonResponse.class)) {
            return vn_galrinex_android_remote_model_login_GetInforSalonResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(LastLoginInfo.class)) {
            return vn_galrinex_android_remote_model_login_LastLoginInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        // The proxy name repeats the simple name character for character, DiviceID included. If
        // the two spellings differ, the proxy reference here no longer compiles.
        if (clazz.equals(DiviceID.class)) {
            return vn_galrinex_android_remote_model_login_DiviceIDRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(User.class)) {
            return vn_galrinex_android_remote_model_login_UserRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Sid.class)) {
            return vn_galrinex_android_remote_model_login_SidRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Location.class)) {
            return vn_galrinex_android_remote_model_login_LocationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SalonData.class)) {
            return vn_galrinex_android_remote_model_login_SalonDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(GeneralInfo.class)) {
            return vn_galrinex_android_remote_model_login_GeneralInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Role.class)) {
            return vn_galrinex_android_remote_model_login_RoleRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(GetSubDomainData.class)) {
            return vn_galrinex_android_remote_model_login_GetSubDomainDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Operator.class)) {
            return vn_galrinex_android_remote_model_operator_OperatorRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Tags.class)) {
            return vn_galrinex_android_remote_model_customer_TagsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DataCustomer.class)) {
            return vn_galrinex_android_remote_model_customer_DataCustomerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Customer.class)) {
            return vn_galrinex_android_remote_model_customer_CustomerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(UpdateCustomer.class)) {
            return vn_galrinex_android_remote_model_customer_UpdateCustomerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DataAddImage.class)) {
            return vn_galrinex_android_remote_model_customer_image_DataAddImageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DataImage.class)) {
            return vn_galrinex_android_remote_model_customer_image_DataImageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ListImageInAlbumResponse.class)) {
            return vn_galrinex_android_remote_model_customer_image_ListImageInAlbumResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(FileUpload.class)) {
            return vn_galrinex_android_remote_model_customer_image_FileUploadRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(OrderCustomerResponse.class)) {
            return vn_galrinex_android_remote_model_customer_OrderCustomerResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        // Customers and Customer are separate classes with separate proxies. Matching is by Class
        // object, not by name prefix, so neither branch can catch the other.
        if (clazz.equals(Customers.class)) {
            return vn_galrinex_android_remote_model_customer_CustomersRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CustomerResponses.class)) {
            return vn_galrinex_android_remote_model_customer_CustomerResponsesRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DataUpdateCustomer.class)) {
            return vn_galrinex_android_remote_model_customer_DataUpdateCustomerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DataSaveCustomerResponse.class)) {
            return vn_galrinex_android_remote_model_customer_DataSaveCustomerResponseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CustomerNote.class)) {
            return vn_galrinex_android_remote_model_customer_customernote_CustomerNoteRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DataOrderCustomer.class)) {
            return vn_galrinex_android_remote_model_customer_DataOrderCustomerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MediaInfo.class)) {
            // MediaInfo is tested last, so a call for MediaInfo runs 58 failed comparisons before
            // it returns.
            return vn_galrinex_android_remote_model_MediaInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when no listed class matched. The method throws here instead of returning
        // null, so a caller never receives an absent ColumnInfo.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the plain name for a model, which is the class's simple name with its package
     * dropped: vn.galrinex.android.remote.model.order.OrderItem yields OrderItem. The names are
     * string literals, not calls to clazz.getSimpleName(). Renaming a model class therefore leaves
     * its string here unchanged until the literal is edited as well.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // This is the same check as in createColumnInfo, and it is needed for the same reason:
        // every clazz.equals call below needs a non-null clazz.
        checkClass(clazz);

        if (clazz.equals(CustomerResponse.class)) {
            // The string holds only the simple name, so the ui package of CustomerResponse leaves
            // no trace here, unlike in its proxy name in createColumnInfo.
            return "CustomerResponse";
        }
        if (clazz.equals(UsedMemberCard.class)) {
            return "UsedMemberCard";
        }
        if (clazz.equals(OrderItem.class)) {
            return "OrderItem";
        }
        if (clazz.equals(ProductOptions.class)) {
            return "ProductOptions";
        }
        if (clazz.equals(UserOrder.class)) {
            return "UserOrder";
        }
        if (clazz.equals(UsedVoucher.class)) {
            return "UsedVoucher";
        }
        if (clazz.equals(HistoryMemberCard.class)) {
            return "HistoryMemberCard";
        }
        if (clazz.equals(BookingGroupMember.class)) {
            return "BookingGroupMember";
        }
        if (clazz.equals(BookingDetail.class)) {
            return "BookingDetail";
        }
        if (clazz.equals(DataBooking.class)) {
            return "DataBooking";
        }
        if (clazz.equals(PersonReferral.class)) {
            return "PersonReferral";
        }
        if (clazz.equals(Bank.class)) {
            // Short names such as Bank are returned exactly as written. The match is still made on
            // the Class object, so the returned string never feeds back into the lookup.
            return "Bank";
        }
        if (clazz.equals(MemberCard.class)) {
            return "MemberCard";
        }
        if (clazz.equals(CardNumber.class)) {
            return "CardNumber";
        }
        if (clazz.equals(ProductsAndServices.class)) {
            return "ProductsAndServices";
        }
        if (clazz.equals(Table.class)) {
            // Nothing in this chain checks that the literals differ from one another. Two models
            // with the same simple name from different packages would both produce the same
            // string.
            return "Table";
        }
        if (clazz.equals(SongSearchResult.class)) {
            return "SongSearchResult";
        }
        if (clazz.equals(DataReportByTime.class)) {
            return "DataReportByTime";
        }
        if (clazz.equals(DataOfTime.class)) {
            return "DataOfTime";
        }
        if (clazz.equals(ReportByTimeResponse.class)) {
            return "ReportByTimeResponse";
        }
        if (clazz.equals(ItemSong.class)) {
            return "ItemSong";
        }
        if (clazz.equals(DataPriceDiamond.class)) {
            return "DataPriceDiamond";
        }
        if (clazz.equals(DataPricePlatinum.class)) {
            return "DataPricePlatinum";
        }
        if (clazz.equals(DataPriceTrial.class)) {
            return "DataPriceTrial";
        }
        if (clazz.equals(PriceTableResponse.class)) {
            return "PriceTableResponse";
        }
        if (clazz.equals(DataListPriceTable.class)) {
            return "DataListPriceTable";
        }
        if (clazz.equals(DataHistoryPay.class)) {
            return "DataHistoryPay";
        }
        if (clazz.equals(DataPriceSilver.class)) {
            return "DataPriceSilver";
        }
        if (clazz.equals(DataPriceGold.class)) {
            return "DataPriceGold";
        }
        if (clazz.equals(Country.class)) {
            return "Country";
        }
        if (clazz.equals(City.class)) {
            return "City";
        }
        if (clazz.equals(District.class)) {
            return "District";
        }
        if (clazz.equals(GetInforSalonResponse.class)) {
            return "GetInforSalonResponse";
        }
        if (clazz.equals(LastLoginInfo.class)) {
            return "LastLoginInfo";
        }
        if (clazz.equals(DiviceID.class)) {
            // The literal repeats DiviceID exactly as the class is named. The compiler checks only
            // the Class reference in each test against real types, so a literal that drifted from
            // the simple name would still build.
            return "DiviceID";
        }
        if (clazz.equals(User.class)) {
            return "User";
        }
        if (clazz.equals(Sid.class)) {
            return "Sid";
        }
        if (clazz.equals(Location.class)) {
            return "Location";
        }
        if (clazz.equals(SalonData.class)) {
            return "SalonData";
        }
        if (clazz.equals(GeneralInfo.class)) {
            return "GeneralInfo";
        }
        if (clazz.equals(Role.class)) {
            return "Role";
        }
        if (clazz.equals(GetSubDomainData.class)) {
            return "GetSubDomainData";
        }
        if (clazz.equals(Operator.class)) {
            return "Operator";
        }
        if (clazz.equals(Tags.class)) {
            return "Tags";
        }
        if (clazz.equals(DataCustomer.class)) {
            return "DataCustomer";
        }
        if (clazz.equals(Customer.class)) {
            return "Customer";
        }
        if (clazz.equals(UpdateCustomer.class)) {
            return "UpdateCustomer";
        }
        if (clazz.equals(DataAddImage.class)) {
            return "DataAddImage";
        }
        if (clazz.equals(DataImage.class)) {
            return "DataImage";
        }
        if (clazz.equals(ListImageInAlbumResponse.class)) {
            return "ListImageInAlbumResponse";
        }
        if (clazz.equals(FileUpload.class)) {
            return "FileUpload";
        }
        if (clazz.equals(OrderCustomerResponse.class)) {
            return "OrderCustomerResponse";
        }
        if (clazz.equals(Customers.class)) {
            // Customers, CustomerResponses and CustomerResponse differ only by trailing letters.
            // Each literal has to match the class in its own branch, because swapping two of these
            // strings would still compile.
            return "Customers";
        }
        if (clazz.equals(CustomerResponses.class)) {
            return "CustomerResponses";
        }
        if (clazz.equals(DataUpdateCustomer.class)) {
            return "DataUpdateCustomer";
        }
        if (clazz.equals(DataSaveCustomerResponse.class)) {
            return "DataSaveCustomerResponse";
        }
        if (clazz.equals(CustomerNote.class)) {
            return "CustomerNote";
        }
        if (clazz.equals(DataOrderCustomer.class)) {
            return "DataOrderCustomer";
        }
        if (clazz.equals(MediaInfo.class)) {
            // MediaInfo is the last test here, as it is in createColumnInfo. Keeping both chains
            // in the same order lets a reader check side by side that each model has both a proxy
            // call there and a name here.
            return "MediaInfo";
        }
        // Reached for any clazz outside the list, such as a subclass of a listed model or a model
        // not listed in this module. A missing name therefore surfaces as an exception rather than
        // as a null string.
        throw getMissingProxyClassException(clazz);
    }

}
