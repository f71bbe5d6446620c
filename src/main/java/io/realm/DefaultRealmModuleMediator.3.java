/*
 * Creates the generated proxy object for a requested persisted model class and reports the set of
 * model classes this module covers. newInstance first loads the shared object context from
 * BaseRealm with the realm, row, column info, default-value flag and excluded field names. It then
 * checks the class and walks an equality chain to build the one matching proxy, and it clears the
 * context on every exit. getModelClasses hands out the static MODEL_CLASSES set as it is. The
 * branch chain and that set should name the same classes, because a listed class with no branch
 * reaches the missing-proxy exception.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * The annotation marks this mediator as a Realm module, so its model classes are grouped under it
 * when Realm resolves which classes a configuration covers.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the model classes this mediator answers for; getModelClasses returns this very
     * reference each time, so callers all share one set.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Builds an empty proxy for clazz while the object context briefly holds baseRealm, row,
     * columnInfo, acceptDefaultValue and excludeFields. The last four are stored unchanged, and
     * baseRealm is typed Object but must be a BaseRealm. The result is the new proxy cast to E. A
     * class with no matching branch throws the exception from getMissingProxyClassException
     * instead of returning null.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row,
                                                ColumnInfo columnInfo, boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // The context object is fetched before the try block, so the finally block can always
        // reach the same instance to clear it, even when a later step throws.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before any proxy is constructed and is emptied only in
            // finally, so it carries these values only for the span of this one construction. If
            // baseRealm is not a BaseRealm, the cast throws a ClassCastException here, inside the
            // try, so the clear still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Validation runs after the context is set but still inside the try, so a failure here
            // also ends in the clear below.
            checkClass(clazz);

            // Matching uses exact Class equality, so a subclass of a model class matches no branch
            // and falls through to the exception. The first equal branch wins. MediaInfo, tested
            // last, needs all 59 comparisons before its proxy is built. Names that differ by a
            // letter, such as CustomerResponse in the ui package and CustomerResponses in the
            // customer package, are distinct classes with separate branches.
            if (clazz.equals(vn.galrinex.android.ui.main.home.customer.listcustomer.CustomerResponse.class)) {
                // clazz.cast checks at run time that the proxy is an instance of the requested
                // type, so the generic return type E holds without an unchecked cast.
                return clazz.cast(new vn_galrinex_android_ui_main_home_customer_listcustomer_CustomerResponseRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.order.UsedMemberCard.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.order.OrderItem.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_order_OrderItemRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.order.ProductOptions.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_order_ProductOptionsRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.order.UserOrder.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_order_UserOrderRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.order.UsedVoucher.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.membercard.HistoryMemberCard.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_membercard_HistoryMemberCardRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.BookingGroupMember.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_BookingGroupMemberRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.booking.BookingDetail.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_booking_BookingDetailRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.booking.DataBooking.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_booking_DataBookingRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.pay.PersonReferral.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_pay_PersonReferralRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.pay.Bank.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_pay_BankRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.pay.MemberCard.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_pay_MemberCardRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.pay.CardNumber.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_pay_CardNumberRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.productandservice.ProductsAndServices.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_productandservice_ProductsAndServicesRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.table.Table.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_table_TableRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.SongSearchResult.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_SongSearchResultRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.report.revenue.DataReportByTime.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.report.revenue.DataOfTime.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.report.revenue.ReportByTimeResponse.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_report_revenue_ReportByTimeResponseRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.ItemSong.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_ItemSongRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.account.DataPriceDiamond.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_account_DataPriceDiamondRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.account.DataPricePlatinum.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_account_DataPricePlatinumRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.account.DataPriceTrial.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_account_DataPriceTrialRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.account.PriceTableResponse.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_account_PriceTableResponseRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.account.DataListPriceTable.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_account_DataListPriceTableRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.account.DataHistoryPay.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_account_DataHistoryPayRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.account.DataPriceSilver.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_account_DataPriceSilverRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.account.DataPriceGold.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_account_DataPriceGoldRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.place.Country.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_place_CountryRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.place.City.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_place_CityRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.place.District.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_place_DistrictRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.login.GetInforSalonResponse.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_login_GetInforSalonResponseRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.login.LastLoginInfo.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_login_LastLoginInfoRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.login.DiviceID.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_login_DiviceIDRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.login.User.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_login_UserRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.login.Sid.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_login_SidRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.login.Location.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_login_LocationRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.login.SalonData.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_login_SalonDataRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.login.GeneralInfo.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_login_GeneralInfoRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.login.Role.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_login_RoleRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.login.GetSubDomainData.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_login_GetSubDomainDataRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.operator.Operator.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_operator_OperatorRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.customer.Tags.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_customer_TagsRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.customer.DataCustomer.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_customer_DataCustomerRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.customer.Customer.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_customer_CustomerRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.customer.UpdateCustomer.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_customer_UpdateCustomerRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.customer.image.DataAddImage.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_customer_image_DataAddImageRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.customer.image.DataImage.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_customer_image_DataImageRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.customer.image.ListImageInAlbumResponse.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_customer_image_ListImageInAlbumResponseRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.customer.image.FileUpload.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_customer_image_FileUploadRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.customer.OrderCustomerResponse.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_customer_OrderCustomerResponseRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.customer.Customers.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_customer_CustomersRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.customer.CustomerResponses.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_customer_CustomerResponsesRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.customer.DataUpdateCustomer.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_customer_DataUpdateCustomerRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.customer.DataSaveCustomerResponse.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_customer_DataSaveCustomerResponseRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.customer.customernote.CustomerNote.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_customer_customernote_CustomerNoteRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.customer.DataOrderCustomer.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_customer_DataOrderCustomerRealmProxy());
            } else if (clazz.equals(vn.galrinex.android.remote.model.MediaInfo.class)) {
                return clazz.cast(new vn_galrinex_android_remote_model_MediaInfoRealmProxy());
            } else {
                // getMissingProxyClassException supplies the exception, so every unknown class
                // fails the same way across the mediator's lookups.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path: after a successful return, after a checkClass failure,
            // after the cast failure and after the missing-proxy exception. Without it, the realm,
            // row and field list from this call would stay in the shared context and be seen by
            // whatever reads it next.
            objectContext.clear();
        }
    }

    /**
     * Reports which model classes this mediator can build proxies for. The set should agree with
     * the branches in newInstance, or a listed class fails at creation time.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // No copy is made, so any caller holding this set shares the same object as every other
        // caller.
        return MODEL_CLASSES;
    }

}
