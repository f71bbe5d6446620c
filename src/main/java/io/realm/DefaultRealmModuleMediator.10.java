/*
 * Builds a Realm object from a JSON stream by handing the work to the proxy class that matches the
 * requested model type. The single method first passes the class to the inherited checkClass. It
 * then compares the class against each model class in an if-else chain and gives the same realm
 * and reader to the matching proxy's static createUsingJsonStream. The result is cast back to the
 * caller's type. A class without a branch falls to the end, and the method throws the exception
 * from getMissingProxyClassException rather than returning null; no state is kept between calls.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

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
 * Each of the 59 imported model classes has exactly one branch in the chain below, so this
 * mediator can only build objects of those types.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * Returns the object read from reader by the proxy that belongs to clazz. Each branch tests a
     * different class, so branch order does not change which proxy runs. If a class were ever
     * listed twice, though, only its first branch could be reached. An IOException from the
     * proxy's read is not caught and goes straight to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Runs before any comparison, so whatever the base class rejects fails here rather than in
        // the chain. Without an earlier check, a null clazz would fail with a NullPointerException
        // on the first clazz.equals call.
        checkClass(clazz);

        // Matching uses Class.equals, which is an exact test. A subclass of a listed model, or a
        // proxy class itself, matches no branch and ends at the exception at the bottom. This
        // CustomerResponse is the one from the ui listcustomer package, not CustomerResponses
        // further down.
        if (clazz.equals(CustomerResponse.class)) {
            // clazz.cast only converts the proxy's result to the caller's type E. Because clazz
            // equals CustomerResponse.class here, the cast succeeds whenever the proxy returns a
            // CustomerResponse, and it throws ClassCastException instead of handing back a wrong
            // type.
            return clazz.cast(vn_galrinex_android_ui_main_home_customer_listcustomer_CustomerResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UsedMemberCard.class)) {
            // Proxy names follow one pattern: the model's full package path with dots replaced by
            // underscores, followed by the simple class name and RealmProxy. For example,
            // vn.galrinex.android.remote.model.order.UsedMemberCard maps to
            // vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy. A branch whose
            // proxy name breaks this pattern points at the wrong proxy.
            return clazz.cast(vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderItem.class)) {
            // Worked trace: a call with OrderItem.class fails the CustomerResponse test and then
            // the UsedMemberCard test. It matches here as the third comparison and returns what
            // the OrderItem proxy read from the stream.
            return clazz.cast(vn_galrinex_android_remote_model_order_OrderItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductOptions.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_order_ProductOptionsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserOrder.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_order_UserOrderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UsedVoucher.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HistoryMemberCard.class)) {
            // HistoryMemberCard comes from the membercard package, while MemberCard further down
            // comes from pay. They are separate classes with separate proxies, so neither branch
            // can serve the other.
            return clazz.cast(vn_galrinex_android_remote_model_membercard_HistoryMemberCardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BookingGroupMember.class)) {
            // BookingGroupMember sits directly in the model package, so its proxy name has no
            // sub-package segment between model and the class name. The booking branches that
            // follow do have one.
            return clazz.cast(vn_galrinex_android_remote_model_BookingGroupMemberRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BookingDetail.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_booking_BookingDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DataBooking.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_booking_DataBookingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PersonReferral.class)) {
            // The four pay package models all resolve to proxies with a pay segment. If one of
            // them moves to another package, the import and the proxy name here must change
            // together.
            return clazz.cast(vn_galrinex_android_remote_model_pay_PersonReferralRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Bank.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_pay_BankRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MemberCard.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_pay_MemberCardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CardNumber.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_pay_CardNumberRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductsAndServices.class)) {
            // The package segment is productandservice while the class is ProductsAndServices. The
            // proxy name copies both exactly as written, so neither may be adjusted to match the
            // other.
            return clazz.cast(vn_galrinex_android_remote_model_productandservice_ProductsAndServicesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Table.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_table_TableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SongSearchResult.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_SongSearchResultRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DataReportByTime.class)) {
            // DataReportByTime, DataOfTime and ReportByTimeResponse share the two-level
            // report.revenue package, which shows up as report_revenue in each of their proxy
            // names.
            return clazz.cast(vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DataOfTime.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ReportByTimeResponse.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_report_revenue_ReportByTimeResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ItemSong.class)) {
            // ItemSong, like SongSearchResult and MediaInfo, sits directly under the model
            // package, but each has its own branch and proxy.
            return clazz.cast(vn_galrinex_android_remote_model_ItemSongRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DataPriceDiamond.class)) {
            // The five DataPrice classes are Diamond, Platinum, Trial, Silver and Gold, and they
            // are not next to each other. PriceTableResponse, DataListPriceTable and
            // DataHistoryPay sit between Trial and Silver, so the whole account group must be
            // scanned to find one tier.
            return clazz.cast(vn_galrinex_android_remote_model_account_DataPriceDiamondRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DataPricePlatinum.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_account_DataPricePlatinumRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DataPriceTrial.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_account_DataPriceTrialRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PriceTableResponse.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_account_PriceTableResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DataListPriceTable.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_account_DataListPriceTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DataHistoryPay.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_account_DataHistoryPayRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DataPriceSilver.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_account_DataPriceSilverRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DataPriceGold.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_account_DataPriceGoldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Country.class)) {
            // Country, City and District are matched one at a time. Nothing in the chain relates
            // them, so each needs its own equals test and its own proxy.
            return clazz.cast(vn_galrinex_android_remote_model_place_CountryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(City.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_place_CityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(District.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_place_DistrictRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GetInforSalonResponse.class)) {
            // Ten login package classes follow, from GetInforSalonResponse through
            // GetSubDomainData. Their names, including DiviceID, are used exactly as written in
            // both the test and the proxy name. Renaming one in only one of those places breaks
            // the match.
            return clazz.cast(vn_galrinex_android_remote_model_login_GetInforSalonResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LastLoginInfo.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_LastLoginInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DiviceID.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_DiviceIDRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_UserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Sid.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_SidRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Location.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_LocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SalonData.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_SalonDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GeneralInfo.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_GeneralInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Role.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_RoleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GetSubDomainData.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_GetSubDomainDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Operator.class)) {
            // Operator is the only model from the operator package, so this is the only branch
            // whose proxy name has the operator segment.
            return clazz.cast(vn_galrinex_android_remote_model_operator_OperatorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Tags.class)) {
            // Customer, Customers and CustomerResponses are three different classes, and the ui
            // CustomerResponse at the top of the chain is a fourth. Because equals is exact, a
            // call for one never lands in another's branch despite the close names.
            return clazz.cast(vn_galrinex_android_remote_model_customer_TagsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DataCustomer.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_DataCustomerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Customer.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_CustomerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UpdateCustomer.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_UpdateCustomerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DataAddImage.class)) {
            // DataAddImage, DataImage, ListImageInAlbumResponse and FileUpload come from the
            // customer.image sub-package, so their proxy names carry customer_image rather than
            // just customer.
            return clazz.cast(vn_galrinex_android_remote_model_customer_image_DataAddImageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DataImage.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_image_DataImageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ListImageInAlbumResponse.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_image_ListImageInAlbumResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FileUpload.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_image_FileUploadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderCustomerResponse.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_OrderCustomerResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Customers.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_CustomersRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomerResponses.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_CustomerResponsesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DataUpdateCustomer.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_DataUpdateCustomerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DataSaveCustomerResponse.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_DataSaveCustomerResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomerNote.class)) {
            // CustomerNote is the only class from the customernote sub-package. It sits between
            // two customer branches but has a longer proxy name because of that extra segment.
            return clazz.cast(vn_galrinex_android_remote_model_customer_customernote_CustomerNoteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DataOrderCustomer.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_DataOrderCustomerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MediaInfo.class)) {
            // MediaInfo is the last test in the chain. A call for it runs all 59 equals
            // comparisons before it matches, and an unknown class runs the same 59 before reaching
            // the exception.
            return clazz.cast(vn_galrinex_android_remote_model_MediaInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached for any class not listed above, including subclasses of listed models. The
            // throw here ends the call with the exception from getMissingProxyClassException, so a
            // new model class needs its own branch placed before this else.
            throw getMissingProxyClassException(clazz);
        }
    }

}
