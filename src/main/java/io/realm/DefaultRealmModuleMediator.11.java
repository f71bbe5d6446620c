/*
 * Makes detached, standalone copies of stored Realm objects by routing each object to the static
 * copy method of its own proxy class. The single copy method reads the model class from the
 * incoming object's superclass. It then tests that class against a chain of equality checks, one
 * branch per listed model, and hands the object, a starting depth of zero, the caller's depth
 * limit and the caller's cache map to the matching proxy. The same cache map and depth limit go
 * unchanged to whichever proxy is chosen. An object whose class matches no branch raises the base
 * mediator's missing-proxy exception. A second method reports a constant flag.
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

// Mediator that maps each model class of this module to its generated RealmProxy.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The unchecked suppression covers the cast of the superclass, typed as Class<? super E>, to
     * Class<E>. That cast holds only when realmObject is a proxy instance, whose direct superclass
     * is the model class itself. The result is built in three steps: find the model class, pick
     * the branch whose class equals it, and call that proxy's static createDetachedCopy. The
     * returned value is passed back through clazz.cast, so the caller receives it typed as E.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object is a generated proxy, so its superclass is the model class

        @SuppressWarnings("unchecked") final Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Each branch tests with equals, so only an exact class match selects it; a subclass of a
        // listed model would not fall into its parent's branch. Each listed class appears in
        // exactly one branch, so the order of the chain changes only how many comparisons run
        // before a match, never which proxy is chosen.
        if (clazz.equals(CustomerResponse.class)) {
            // CustomerResponse lives under the ui package rather than remote.model, and its proxy
            // name carries that full ui path. The argument 0 is the starting depth of the copy, so
            // the root object counts as depth 0 and maxDepth limits how far linked objects below
            // it are followed.
            return clazz.cast(vn_galrinex_android_ui_main_home_customer_listcustomer_CustomerResponseRealmProxy.createDetachedCopy((CustomerResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UsedMemberCard.class)) {
            // The downcast to UsedMemberCard cannot fail here, because clazz equals UsedMemberCard
            // and clazz came from the object's own superclass.
            return clazz.cast(vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy.createDetachedCopy((UsedMemberCard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OrderItem.class)) {
            // The cache map is passed by reference rather than rebuilt, so entries the proxy adds
            // while copying this OrderItem stay visible to the caller after the call returns.
            return clazz.cast(vn_galrinex_android_remote_model_order_OrderItemRealmProxy.createDetachedCopy((OrderItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductOptions.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_order_ProductOptionsRealmProxy.createDetachedCopy((ProductOptions) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserOrder.class)) {
            // The shape of the call matches every other branch: the same maxDepth and cache are
            // passed, and the starting depth is fixed at 0. A new branch should copy this shape
            // and change only the model class and the proxy name.
            return clazz.cast(vn_galrinex_android_remote_model_order_UserOrderRealmProxy.createDetachedCopy((UserOrder) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UsedVoucher.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy.createDetachedCopy((UsedVoucher) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HistoryMemberCard.class)) {
            // The membercard package sits apart from pay, which also holds a MemberCard model.
            // Each package contributes its own segment to the proxy name, so the two names do not
            // collide.
            return clazz.cast(vn_galrinex_android_remote_model_membercard_HistoryMemberCardRealmProxy.createDetachedCopy((HistoryMemberCard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BookingGroupMember.class)) {
            // The proxy name is the full model name with dots turned into underscores, followed by
            // RealmProxy. For example, vn.galrinex.android.remote.model.BookingGroupMember
            // becomes vn_galrinex_android_remote_model_BookingGroupMemberRealmProxy. A renamed or
            // moved model gets a new proxy name, and the branch here must change with it.
            return clazz.cast(vn_galrinex_android_remote_model_BookingGroupMemberRealmProxy.createDetachedCopy((BookingGroupMember) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BookingDetail.class)) {
            // Models from the booking package follow the same naming rule, with the extra segment
            // booking_ before the class name.
            return clazz.cast(vn_galrinex_android_remote_model_booking_BookingDetailRealmProxy.createDetachedCopy((BookingDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataBooking.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_booking_DataBookingRealmProxy.createDetachedCopy((DataBooking) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PersonReferral.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_pay_PersonReferralRealmProxy.createDetachedCopy((PersonReferral) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Bank.class)) {
            // clazz.cast returns the copy typed as E. If a proxy ever returned an object of an
            // unrelated class, this cast would throw ClassCastException rather than pass a wrongly
            // typed value to the caller.
            return clazz.cast(vn_galrinex_android_remote_model_pay_BankRealmProxy.createDetachedCopy((Bank) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MemberCard.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_pay_MemberCardRealmProxy.createDetachedCopy((MemberCard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CardNumber.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_pay_CardNumberRealmProxy.createDetachedCopy((CardNumber) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductsAndServices.class)) {
            // The class name ProductsAndServices is kept exactly as written, including its plural,
            // because the proxy name is built character for character from the model's full name.
            return clazz.cast(vn_galrinex_android_remote_model_productandservice_ProductsAndServicesRealmProxy.createDetachedCopy((ProductsAndServices) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Table.class)) {
            // Table here refers to the imported model in the table package. The equality test uses
            // that exact class object, so no other class with the same simple name can match this
            // branch.
            return clazz.cast(vn_galrinex_android_remote_model_table_TableRealmProxy.createDetachedCopy((Table) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SongSearchResult.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_SongSearchResultRealmProxy.createDetachedCopy((SongSearchResult) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataReportByTime.class)) {
            // The three report.revenue models, DataReportByTime, DataOfTime and
            // ReportByTimeResponse, each need their own branch. Having one proxy in the chain
            // gives no coverage for the others, even when they link to each other.
            return clazz.cast(vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.createDetachedCopy((DataReportByTime) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataOfTime.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy.createDetachedCopy((DataOfTime) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ReportByTimeResponse.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_report_revenue_ReportByTimeResponseRealmProxy.createDetachedCopy((ReportByTimeResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ItemSong.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_ItemSongRealmProxy.createDetachedCopy((ItemSong) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataPriceDiamond.class)) {
            // DataPriceDiamond, DataPricePlatinum, DataPriceTrial, DataPriceSilver and
            // DataPriceGold are distinct classes, so each is dispatched on its own. Because
            // matching is exact, merging them into one branch would break the copy for all but the
            // class that branch names.
            return clazz.cast(vn_galrinex_android_remote_model_account_DataPriceDiamondRealmProxy.createDetachedCopy((DataPriceDiamond) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataPricePlatinum.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_account_DataPricePlatinumRealmProxy.createDetachedCopy((DataPricePlatinum) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataPriceTrial.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_account_DataPriceTrialRealmProxy.createDetachedCopy((DataPriceTrial) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PriceTableResponse.class)) {
            // With maxDepth 1, the PriceTableResponse root is copied at depth 0 and its direct
            // links at depth 1. Links found deeper than that are not followed by this call.
            return clazz.cast(vn_galrinex_android_remote_model_account_PriceTableResponseRealmProxy.createDetachedCopy((PriceTableResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataListPriceTable.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_account_DataListPriceTableRealmProxy.createDetachedCopy((DataListPriceTable) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataHistoryPay.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_account_DataHistoryPayRealmProxy.createDetachedCopy((DataHistoryPay) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataPriceSilver.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_account_DataPriceSilverRealmProxy.createDetachedCopy((DataPriceSilver) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataPriceGold.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_account_DataPriceGoldRealmProxy.createDetachedCopy((DataPriceGold) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Country.class)) {
            // The place models Country, City and District are checked in three consecutive
            // branches. Their order does not matter, because each test compares against a single
            // exact class.
            return clazz.cast(vn_galrinex_android_remote_model_place_CountryRealmProxy.createDetachedCopy((Country) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(City.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_place_CityRealmProxy.createDetachedCopy((City) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(District.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_place_DistrictRealmProxy.createDetachedCopy((District) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GetInforSalonResponse.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_GetInforSalonResponseRealmProxy.createDetachedCopy((GetInforSalonResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LastLoginInfo.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_LastLoginInfoRealmProxy.createDetachedCopy((LastLoginInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DiviceID.class)) {
            // DiviceID is used exactly as spelled, both in the equality test and inside the proxy
            // name. Correcting the spelling in only one of those places would leave the two names
            // out of step.
            return clazz.cast(vn_galrinex_android_remote_model_login_DiviceIDRealmProxy.createDetachedCopy((DiviceID) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(User.class)) {
            // User and the other login models all take the same starting depth of 0. The depth
            // count restarts for every top-level call to this method, not once per branch.
            return clazz.cast(vn_galrinex_android_remote_model_login_UserRealmProxy.createDetachedCopy((User) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sid.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_SidRealmProxy.createDetachedCopy((Sid) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Location.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_LocationRealmProxy.createDetachedCopy((Location) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SalonData.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_SalonDataRealmProxy.createDetachedCopy((SalonData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GeneralInfo.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_GeneralInfoRealmProxy.createDetachedCopy((GeneralInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Role.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_RoleRealmProxy.createDetachedCopy((Role) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GetSubDomainData.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_login_GetSubDomainDataRealmProxy.createDetachedCopy((GetSubDomainData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Operator.class)) {
            // The operator package adds operator_ to the proxy name, in the same way that each
            // other package adds its own segment.
            return clazz.cast(vn_galrinex_android_remote_model_operator_OperatorRealmProxy.createDetachedCopy((Operator) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Tags.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_TagsRealmProxy.createDetachedCopy((Tags) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataCustomer.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_DataCustomerRealmProxy.createDetachedCopy((DataCustomer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Customer.class)) {
            // Customer, Customers, CustomerResponses and the ui CustomerResponse are separate
            // classes with separate branches. An object of any one of them never reaches another's
            // proxy, because the equality tests are exact.
            return clazz.cast(vn_galrinex_android_remote_model_customer_CustomerRealmProxy.createDetachedCopy((Customer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UpdateCustomer.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_UpdateCustomerRealmProxy.createDetachedCopy((UpdateCustomer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataAddImage.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_image_DataAddImageRealmProxy.createDetachedCopy((DataAddImage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataImage.class)) {
            // The four customer.image models are dispatched on their own. The proxy names include
            // both the customer and image segments of their package.
            return clazz.cast(vn_galrinex_android_remote_model_customer_image_DataImageRealmProxy.createDetachedCopy((DataImage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ListImageInAlbumResponse.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_image_ListImageInAlbumResponseRealmProxy.createDetachedCopy((ListImageInAlbumResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FileUpload.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_image_FileUploadRealmProxy.createDetachedCopy((FileUpload) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OrderCustomerResponse.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_OrderCustomerResponseRealmProxy.createDetachedCopy((OrderCustomerResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Customers.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_CustomersRealmProxy.createDetachedCopy((Customers) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerResponses.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_CustomerResponsesRealmProxy.createDetachedCopy((CustomerResponses) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataUpdateCustomer.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_DataUpdateCustomerRealmProxy.createDetachedCopy((DataUpdateCustomer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataSaveCustomerResponse.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_DataSaveCustomerResponseRealmProxy.createDetachedCopy((DataSaveCustomerResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerNote.class)) {
            // CustomerNote sits one package deeper, in customer.customernote, and its proxy name
            // includes both segments.
            return clazz.cast(vn_galrinex_android_remote_model_customer_customernote_CustomerNoteRealmProxy.createDetachedCopy((CustomerNote) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataOrderCustomer.class)) {
            return clazz.cast(vn_galrinex_android_remote_model_customer_DataOrderCustomerRealmProxy.createDetachedCopy((DataOrderCustomer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediaInfo.class)) {
            // MediaInfo is the last match tested. An object of any class not listed above falls
            // through to the else branch below.
            return clazz.cast(vn_galrinex_android_remote_model_MediaInfoRealmProxy.createDetachedCopy((MediaInfo) realmObject, 0, maxDepth, cache));
        } else {
            // This is reached when the superclass is not a listed model. That happens for a model
            // added to the module without its own branch, and for an object that is not a proxy,
            // whose superclass is then its parent class rather than the model itself.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        // The method returns a constant true, so the answer does not depend on the object or on
        // which model classes are listed above.
        return true;
    }
}
