/*
 * Dispatches Realm's copy-or-update of a model object to the generated proxy code for that
 * object's model class. copyOrUpdate first reduces the argument to its model class, taking the
 * superclass when the object is already a RealmObjectProxy. It then tests that class for exact
 * equality against each supported model in turn. The matching branch reads the class's column info
 * from realm.getSchema(), casts both that info and the object to the proxy's types, and passes
 * realm, update, cache and flags unchanged to the proxy's static copyOrUpdate. The result is cast
 * back to the caller's type, and a class that matches no branch ends in the exception from
 * getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;
import java.util.Set;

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
 * Mediator for the model classes listed in the imports. Each proxy class name is the model's fully
 * qualified name with dots turned into underscores, followed by "RealmProxy". For example,
 * vn.galrinex.android.remote.model.order.UsedMemberCard maps to
 * vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy, whose column info type is the
 * nested UsedMemberCardColumnInfo. Adding a model needs an import and a branch here with all three
 * names following that rule. The class must also be part of the realm's schema, since every branch
 * looks up its column info there.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns whatever the selected proxy's copyOrUpdate returns; this method does no copying of
     * its own and keeps no state, so all copy, update and cache handling happens in the proxy.
     * Matching uses Class.equals, not instanceof, so a branch accepts only its exact model class
     * or a proxy whose direct superclass is that model. A plain subclass of a model falls through
     * every branch to the throw at the end. Example: an object whose runtime class is the Bank
     * proxy resolves to Bank via getSuperclass and takes the Bank branch, and a new Bank()
     * resolves to Bank directly and takes the same branch.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because realmObject is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((realmObject instanceof RealmObjectProxy) ? realmObject.getClass().getSuperclass() : realmObject.getClass());

        // Every test is an exact class comparison, and no two listed classes are equal, so the
        // order of these branches never changes which one runs. The order only sets how many
        // comparisons happen before a match, and MediaInfo is checked last.
        if (clazz.equals(CustomerResponse.class)) {
            // CustomerResponse here is the model from the ui listcustomer package, not
            // CustomerResponses from the customer model package, which has its own branch further
            // down; that is why this proxy name carries ui_main_home_customer_listcustomer instead
            // of remote_model.
            return (E) clazz.cast(vn_galrinex_android_ui_main_home_customer_listcustomer_CustomerResponseRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_ui_main_home_customer_listcustomer_CustomerResponseRealmProxy.CustomerResponseColumnInfo) realm.getSchema().getColumnInfo(CustomerResponse.class), (CustomerResponse) realmObject, update, cache, flags));
        } else if (clazz.equals(UsedMemberCard.class)) {
            // The getColumnInfo result is cast to the nested ColumnInfo type of this same proxy.
            // If a branch paired one model's column info with another model's proxy, that cast
            // would fail at run time with a ClassCastException.
            return (E) clazz.cast(vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy.UsedMemberCardColumnInfo) realm.getSchema().getColumnInfo(UsedMemberCard.class), (UsedMemberCard) realmObject, update, cache, flags));
        } else if (clazz.equals(OrderItem.class)) {
            // The cast of realmObject to OrderItem cannot fail in this branch: clazz equal to
            // OrderItem means the object is either an OrderItem or a proxy whose superclass is
            // OrderItem.
            return (E) clazz.cast(vn_galrinex_android_remote_model_order_OrderItemRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_order_OrderItemRealmProxy.OrderItemColumnInfo) realm.getSchema().getColumnInfo(OrderItem.class), (OrderItem) realmObject, update, cache, flags));
        } else if (clazz.equals(ProductOptions.class)) {
            // The cache map is passed by reference, so any entries the proxy adds to it are
            // visible to the caller and to later calls that pass the same map.
            return (E) clazz.cast(vn_galrinex_android_remote_model_order_ProductOptionsRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_order_ProductOptionsRealmProxy.ProductOptionsColumnInfo) realm.getSchema().getColumnInfo(ProductOptions.class), (ProductOptions) realmObject, update, cache, flags));
        } else if (clazz.equals(UserOrder.class)) {
            // update and flags are forwarded exactly as received; this mediator makes no choice
            // between inserting and updating on its own.
            return (E) clazz.cast(vn_galrinex_android_remote_model_order_UserOrderRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_order_UserOrderRealmProxy.UserOrderColumnInfo) realm.getSchema().getColumnInfo(UserOrder.class), (UserOrder) realmObject, update, cache, flags));
        } else if (clazz.equals(UsedVoucher.class)) {
            // vn.galrinex.android.remote.model.order.UsedVoucher yields
            // vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy with its nested
            // UsedVoucherColumnInfo; all five order models, OrderItem, ProductOptions,
            // UsedMemberCard, UsedVoucher and UserOrder, share the order_ segment.
            return (E) clazz.cast(vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy.UsedVoucherColumnInfo) realm.getSchema().getColumnInfo(UsedVoucher.class), (UsedVoucher) realmObject, update, cache, flags));
        } else if (clazz.equals(HistoryMemberCard.class)) {
            // HistoryMemberCard is in the membercard package, so its proxy carries membercard_.
            // MemberCard itself is in pay, so its proxy carries pay_. The two similarly named
            // classes are matched independently of each other.
            return (E) clazz.cast(vn_galrinex_android_remote_model_membercard_HistoryMemberCardRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_membercard_HistoryMemberCardRealmProxy.HistoryMemberCardColumnInfo) realm.getSchema().getColumnInfo(HistoryMemberCard.class), (HistoryMemberCard) realmObject, update, cache, flags));
        } else if (clazz.equals(BookingGroupMember.class)) {
            // BookingGroupMember, SongSearchResult, ItemSong and MediaInfo sit directly in the
            // model package. Their proxy names therefore have no subpackage segment, as in
            // vn_galrinex_android_remote_model_ItemSongRealmProxy, unlike the account, login or
            // customer models.
            return (E) clazz.cast(vn_galrinex_android_remote_model_BookingGroupMemberRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_BookingGroupMemberRealmProxy.BookingGroupMemberColumnInfo) realm.getSchema().getColumnInfo(BookingGroupMember.class), (BookingGroupMember) realmObject, update, cache, flags));
        } else if (clazz.equals(BookingDetail.class)) {
            // BookingDetail and DataBooking both come from the booking package and get booking_ in
            // their proxy names. BookingGroupMember is not in that package and has no booking_
            // segment, despite its name.
            return (E) clazz.cast(vn_galrinex_android_remote_model_booking_BookingDetailRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_booking_BookingDetailRealmProxy.BookingDetailColumnInfo) realm.getSchema().getColumnInfo(BookingDetail.class), (BookingDetail) realmObject, update, cache, flags));
        } else if (clazz.equals(DataBooking.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_booking_DataBookingRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_booking_DataBookingRealmProxy.DataBookingColumnInfo) realm.getSchema().getColumnInfo(DataBooking.class), (DataBooking) realmObject, update, cache, flags));
        } else if (clazz.equals(PersonReferral.class)) {
            // The four pay models, PersonReferral, Bank, MemberCard and CardNumber, all take the
            // pay_ segment, as in vn_galrinex_android_remote_model_pay_PersonReferralRealmProxy.
            return (E) clazz.cast(vn_galrinex_android_remote_model_pay_PersonReferralRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_pay_PersonReferralRealmProxy.PersonReferralColumnInfo) realm.getSchema().getColumnInfo(PersonReferral.class), (PersonReferral) realmObject, update, cache, flags));
        } else if (clazz.equals(Bank.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_pay_BankRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_pay_BankRealmProxy.BankColumnInfo) realm.getSchema().getColumnInfo(Bank.class), (Bank) realmObject, update, cache, flags));
        } else if (clazz.equals(MemberCard.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_pay_MemberCardRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_pay_MemberCardRealmProxy.MemberCardColumnInfo) realm.getSchema().getColumnInfo(MemberCard.class), (MemberCard) realmObject, update, cache, flags));
        } else if (clazz.equals(CardNumber.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_pay_CardNumberRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_pay_CardNumberRealmProxy.CardNumberColumnInfo) realm.getSchema().getColumnInfo(CardNumber.class), (CardNumber) realmObject, update, cache, flags));
        } else if (clazz.equals(ProductsAndServices.class)) {
            // The package segment is productandservice while the class is ProductsAndServices;
            // each part is copied as it stands, giving
            // vn_galrinex_android_remote_model_productandservice_ProductsAndServicesRealmProxy, so
            // a spelling mismatch between segment and class name is expected here.
            return (E) clazz.cast(vn_galrinex_android_remote_model_productandservice_ProductsAndServicesRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_productandservice_ProductsAndServicesRealmProxy.ProductsAndServicesColumnInfo) realm.getSchema().getColumnInfo(ProductsAndServices.class), (ProductsAndServices) realmObject, update, cache, flags));
        } else if (clazz.equals(Table.class)) {
            // Table here is the imported model class from the table package. A single-type import
            // takes precedence over any same-named type in package io.realm, so this branch and
            // its (Table) cast refer to the model.
            return (E) clazz.cast(vn_galrinex_android_remote_model_table_TableRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_table_TableRealmProxy.TableColumnInfo) realm.getSchema().getColumnInfo(Table.class), (Table) realmObject, update, cache, flags));
        } else if (clazz.equals(SongSearchResult.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_SongSearchResultRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_SongSearchResultRealmProxy.SongSearchResultColumnInfo) realm.getSchema().getColumnInfo(SongSearchResult.class), (SongSearchResult) realmObject, update, cache, flags));
        } else if (clazz.equals(DataReportByTime.class)) {
            // The report.revenue package adds two segments, report_revenue_, giving
            // vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy;
            // DataOfTime and ReportByTimeResponse below follow the same form.
            return (E) clazz.cast(vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.DataReportByTimeColumnInfo) realm.getSchema().getColumnInfo(DataReportByTime.class), (DataReportByTime) realmObject, update, cache, flags));
        } else if (clazz.equals(DataOfTime.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy.DataOfTimeColumnInfo) realm.getSchema().getColumnInfo(DataOfTime.class), (DataOfTime) realmObject, update, cache, flags));
        } else if (clazz.equals(ReportByTimeResponse.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_report_revenue_ReportByTimeResponseRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_report_revenue_ReportByTimeResponseRealmProxy.ReportByTimeResponseColumnInfo) realm.getSchema().getColumnInfo(ReportByTimeResponse.class), (ReportByTimeResponse) realmObject, update, cache, flags));
        } else if (clazz.equals(ItemSong.class)) {
            // clazz is a Class of E, so clazz.cast already returns E, and the outer (E) cast adds
            // no further check; that outer cast is the warning that the method's
            // SuppressWarnings("cast") covers. The real run-time check is clazz.cast, which throws
            // ClassCastException when the result is not an ItemSong or a subclass of it.
            return (E) clazz.cast(vn_galrinex_android_remote_model_ItemSongRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_ItemSongRealmProxy.ItemSongColumnInfo) realm.getSchema().getColumnInfo(ItemSong.class), (ItemSong) realmObject, update, cache, flags));
        } else if (clazz.equals(DataPriceDiamond.class)) {
            // Each of the five DataPrice classes, Diamond, Platinum, Trial, Silver and Gold, has
            // its own branch, proxy and column info. An instance of one is never routed through
            // another's branch, because matching is by exact class.
            return (E) clazz.cast(vn_galrinex_android_remote_model_account_DataPriceDiamondRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_account_DataPriceDiamondRealmProxy.DataPriceDiamondColumnInfo) realm.getSchema().getColumnInfo(DataPriceDiamond.class), (DataPriceDiamond) realmObject, update, cache, flags));
        } else if (clazz.equals(DataPricePlatinum.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_account_DataPricePlatinumRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_account_DataPricePlatinumRealmProxy.DataPricePlatinumColumnInfo) realm.getSchema().getColumnInfo(DataPricePlatinum.class), (DataPricePlatinum) realmObject, update, cache, flags));
        } else if (clazz.equals(DataPriceTrial.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_account_DataPriceTrialRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_account_DataPriceTrialRealmProxy.DataPriceTrialColumnInfo) realm.getSchema().getColumnInfo(DataPriceTrial.class), (DataPriceTrial) realmObject, update, cache, flags));
        } else if (clazz.equals(PriceTableResponse.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_account_PriceTableResponseRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_account_PriceTableResponseRealmProxy.PriceTableResponseColumnInfo) realm.getSchema().getColumnInfo(PriceTableResponse.class), (PriceTableResponse) realmObject, update, cache, flags));
        } else if (clazz.equals(DataListPriceTable.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_account_DataListPriceTableRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_account_DataListPriceTableRealmProxy.DataListPriceTableColumnInfo) realm.getSchema().getColumnInfo(DataListPriceTable.class), (DataListPriceTable) realmObject, update, cache, flags));
        } else if (clazz.equals(DataHistoryPay.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_account_DataHistoryPayRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_account_DataHistoryPayRealmProxy.DataHistoryPayColumnInfo) realm.getSchema().getColumnInfo(DataHistoryPay.class), (DataHistoryPay) realmObject, update, cache, flags));
        } else if (clazz.equals(DataPriceSilver.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_account_DataPriceSilverRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_account_DataPriceSilverRealmProxy.DataPriceSilverColumnInfo) realm.getSchema().getColumnInfo(DataPriceSilver.class), (DataPriceSilver) realmObject, update, cache, flags));
        } else if (clazz.equals(DataPriceGold.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_account_DataPriceGoldRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_account_DataPriceGoldRealmProxy.DataPriceGoldColumnInfo) realm.getSchema().getColumnInfo(DataPriceGold.class), (DataPriceGold) realmObject, update, cache, flags));
        } else if (clazz.equals(Country.class)) {
            // The three place models, Country, City and District, all take the place_ segment, as
            // in vn_galrinex_android_remote_model_place_CountryRealmProxy.
            return (E) clazz.cast(vn_galrinex_android_remote_model_place_CountryRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_place_CountryRealmProxy.CountryColumnInfo) realm.getSchema().getColumnInfo(Country.class), (Country) realmObject, update, cache, flags));
        } else if (clazz.equals(City.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_place_CityRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_place_CityRealmProxy.CityColumnInfo) realm.getSchema().getColumnInfo(City.class), (City) realmObject, update, cache, flags));
        } else if (clazz.equals(District.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_place_DistrictRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_place_DistrictRealmProxy.DistrictColumnInfo) realm.getSchema().getColumnInfo(District.class), (District) realmObject, update, cache, flags));
        } else if (clazz.equals(GetInforSalonResponse.class)) {
            // GetInforSalonResponse is the first of ten login models, ending with
            // GetSubDomainData. Each takes the login_ segment, giving
            // vn_galrinex_android_remote_model_login_GetInforSalonResponseRealmProxy and
            // GetInforSalonResponseColumnInfo.
            return (E) clazz.cast(vn_galrinex_android_remote_model_login_GetInforSalonResponseRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_login_GetInforSalonResponseRealmProxy.GetInforSalonResponseColumnInfo) realm.getSchema().getColumnInfo(GetInforSalonResponse.class), (GetInforSalonResponse) realmObject, update, cache, flags));
        } else if (clazz.equals(LastLoginInfo.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_login_LastLoginInfoRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_login_LastLoginInfoRealmProxy.LastLoginInfoColumnInfo) realm.getSchema().getColumnInfo(LastLoginInfo.class), (LastLoginInfo) realmObject, update, cache, flags));
        } else if (clazz.equals(DiviceID.class)) {
            // DiviceID keeps that exact spelling in
            // vn_galrinex_android_remote_model_login_DiviceIDRealmProxy and DiviceIDColumnInfo.
            // Changing the spelling in the class name alone would break the match with the other
            // two names.
            return (E) clazz.cast(vn_galrinex_android_remote_model_login_DiviceIDRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_login_DiviceIDRealmProxy.DiviceIDColumnInfo) realm.getSchema().getColumnInfo(DiviceID.class), (DiviceID) realmObject, update, cache, flags));
        } else if (clazz.equals(User.class)) {
            // User, like Location and Role below, is resolved through its single-type import from
            // the login package, so the class compared here is the login model and no other type
            // of the same simple name.
            return (E) clazz.cast(vn_galrinex_android_remote_model_login_UserRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_login_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), (User) realmObject, update, cache, flags));
        } else if (clazz.equals(Sid.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_login_SidRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_login_SidRealmProxy.SidColumnInfo) realm.getSchema().getColumnInfo(Sid.class), (Sid) realmObject, update, cache, flags));
        } else if (clazz.equals(Location.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_login_LocationRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_login_LocationRealmProxy.LocationColumnInfo) realm.getSchema().getColumnInfo(Location.class), (Location) realmObject, update, cache, flags));
        } else if (clazz.equals(SalonData.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_login_SalonDataRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_login_SalonDataRealmProxy.SalonDataColumnInfo) realm.getSchema().getColumnInfo(SalonData.class), (SalonData) realmObject, update, cache, flags));
        } else if (clazz.equals(GeneralInfo.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_login_GeneralInfoRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_login_GeneralInfoRealmProxy.GeneralInfoColumnInfo) realm.getSchema().getColumnInfo(GeneralInfo.class), (GeneralInfo) realmObject, update, cache, flags));
        } else if (clazz.equals(Role.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_login_RoleRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_login_RoleRealmProxy.RoleColumnInfo) realm.getSchema().getColumnInfo(Role.class), (Role) realmObject, update, cache, flags));
        } else if (clazz.equals(GetSubDomainData.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_login_GetSubDomainDataRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_login_GetSubDomainDataRealmProxy.GetSubDomainDataColumnInfo) realm.getSchema().getColumnInfo(GetSubDomainData.class), (GetSubDomainData) realmObject, update, cache, flags));
        } else if (clazz.equals(Operator.class)) {
            // Operator is the only model from the operator package, giving
            // vn_galrinex_android_remote_model_operator_OperatorRealmProxy with
            // OperatorColumnInfo.
            return (E) clazz.cast(vn_galrinex_android_remote_model_operator_OperatorRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_operator_OperatorRealmProxy.OperatorColumnInfo) realm.getSchema().getColumnInfo(Operator.class), (Operator) realmObject, update, cache, flags));
        } else if (clazz.equals(Tags.class)) {
            // The customer package holds direct models such as Tags and also the subpackages image
            // and customernote. The proxy name takes every package segment, so Tags gets customer_
            // while FileUpload below gets customer_image_.
            return (E) clazz.cast(vn_galrinex_android_remote_model_customer_TagsRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_customer_TagsRealmProxy.TagsColumnInfo) realm.getSchema().getColumnInfo(Tags.class), (Tags) realmObject, update, cache, flags));
        } else if (clazz.equals(DataCustomer.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_customer_DataCustomerRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_customer_DataCustomerRealmProxy.DataCustomerColumnInfo) realm.getSchema().getColumnInfo(DataCustomer.class), (DataCustomer) realmObject, update, cache, flags));
        } else if (clazz.equals(Customer.class)) {
            // Customer and Customers are distinct model classes with separate branches. The
            // equality test does not relate them, so each needs its own proxy and column info, and
            // a Customers object never matches this branch.
            return (E) clazz.cast(vn_galrinex_android_remote_model_customer_CustomerRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_customer_CustomerRealmProxy.CustomerColumnInfo) realm.getSchema().getColumnInfo(Customer.class), (Customer) realmObject, update, cache, flags));
        } else if (clazz.equals(UpdateCustomer.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_customer_UpdateCustomerRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_customer_UpdateCustomerRealmProxy.UpdateCustomerColumnInfo) realm.getSchema().getColumnInfo(UpdateCustomer.class), (UpdateCustomer) realmObject, update, cache, flags));
        } else if (clazz.equals(DataAddImage.class)) {
            // DataAddImage comes from customer.image, giving
            // vn_galrinex_android_remote_model_customer_image_DataAddImageRealmProxy; DataImage,
            // ListImageInAlbumResponse and FileUpload share the same customer_image_ prefix.
            return (E) clazz.cast(vn_galrinex_android_remote_model_customer_image_DataAddImageRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_customer_image_DataAddImageRealmProxy.DataAddImageColumnInfo) realm.getSchema().getColumnInfo(DataAddImage.class), (DataAddImage) realmObject, update, cache, flags));
        } else if (clazz.equals(DataImage.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_customer_image_DataImageRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_customer_image_DataImageRealmProxy.DataImageColumnInfo) realm.getSchema().getColumnInfo(DataImage.class), (DataImage) realmObject, update, cache, flags));
        } else if (clazz.equals(ListImageInAlbumResponse.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_customer_image_ListImageInAlbumResponseRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_customer_image_ListImageInAlbumResponseRealmProxy.ListImageInAlbumResponseColumnInfo) realm.getSchema().getColumnInfo(ListImageInAlbumResponse.class), (ListImageInAlbumResponse) realmObject, update, cache, flags));
        } else if (clazz.equals(FileUpload.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_customer_image_FileUploadRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_customer_image_FileUploadRealmProxy.FileUploadColumnInfo) realm.getSchema().getColumnInfo(FileUpload.class), (FileUpload) realmObject, update, cache, flags));
        } else if (clazz.equals(OrderCustomerResponse.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_customer_OrderCustomerResponseRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_customer_OrderCustomerResponseRealmProxy.OrderCustomerResponseColumnInfo) realm.getSchema().getColumnInfo(OrderCustomerResponse.class), (OrderCustomerResponse) realmObject, update, cache, flags));
        } else if (clazz.equals(Customers.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_customer_CustomersRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_customer_CustomersRealmProxy.CustomersColumnInfo) realm.getSchema().getColumnInfo(Customers.class), (Customers) realmObject, update, cache, flags));
        } else if (clazz.equals(CustomerResponses.class)) {
            // CustomerResponses from the customer package is matched here. CustomerResponse from
            // the ui package was handled by the first branch, and the two never match each other's
            // test.
            return (E) clazz.cast(vn_galrinex_android_remote_model_customer_CustomerResponsesRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_customer_CustomerResponsesRealmProxy.CustomerResponsesColumnInfo) realm.getSchema().getColumnInfo(CustomerResponses.class), (CustomerResponses) realmObject, update, cache, flags));
        } else if (clazz.equals(DataUpdateCustomer.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_customer_DataUpdateCustomerRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_customer_DataUpdateCustomerRealmProxy.DataUpdateCustomerColumnInfo) realm.getSchema().getColumnInfo(DataUpdateCustomer.class), (DataUpdateCustomer) realmObject, update, cache, flags));
        } else if (clazz.equals(DataSaveCustomerResponse.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_customer_DataSaveCustomerResponseRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_customer_DataSaveCustomerResponseRealmProxy.DataSaveCustomerResponseColumnInfo) realm.getSchema().getColumnInfo(DataSaveCustomerResponse.class), (DataSaveCustomerResponse) realmObject, update, cache, flags));
        } else if (clazz.equals(CustomerNote.class)) {
            // The customer.customernote package adds two segments, customer_customernote_, so the
            // proxy is
            // vn_galrinex_android_remote_model_customer_customernote_CustomerNoteRealmProxy with
            // CustomerNoteColumnInfo.
            return (E) clazz.cast(vn_galrinex_android_remote_model_customer_customernote_CustomerNoteRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_customer_customernote_CustomerNoteRealmProxy.CustomerNoteColumnInfo) realm.getSchema().getColumnInfo(CustomerNote.class), (CustomerNote) realmObject, update, cache, flags));
        } else if (clazz.equals(DataOrderCustomer.class)) {
            return (E) clazz.cast(vn_galrinex_android_remote_model_customer_DataOrderCustomerRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_customer_DataOrderCustomerRealmProxy.DataOrderCustomerColumnInfo) realm.getSchema().getColumnInfo(DataOrderCustomer.class), (DataOrderCustomer) realmObject, update, cache, flags));
        } else if (clazz.equals(MediaInfo.class)) {
            // MediaInfo is the final branch, so it runs only after every other test has failed.
            // Its proxy has no subpackage segment because the class sits directly in the model
            // package.
            return (E) clazz.cast(vn_galrinex_android_remote_model_MediaInfoRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_MediaInfoRealmProxy.MediaInfoColumnInfo) realm.getSchema().getColumnInfo(MediaInfo.class), (MediaInfo) realmObject, update, cache, flags));
        } else {
            // Reached for any class with no branch above. That includes a non-proxy subclass of a
            // listed model, because equals never matches a subclass. getMissingProxyClassException
            // is inherited from RealmProxyMediator and supplies the exception thrown here.
            throw getMissingProxyClassException(clazz);
        }
    }
}
