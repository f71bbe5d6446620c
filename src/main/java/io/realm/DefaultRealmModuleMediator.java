/*
 * Lists the model classes that make up this Realm module's schema and gives, for each one, the
 * object schema information it is expected to have. A static initializer builds the class set
 * once, when the class is first loaded, and keeps it as a shared read-only field. The method
 * builds a new map on every call by asking each model's generated proxy class for its expected
 * schema. The set and the map name the same 59 classes in the same order. Registering a new model
 * therefore means adding it in both places.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds the set of model classes registered with the Realm module and builds
 * the map of their expected object schema information.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Read-only set of every model class in this module, shared by all instances and fixed once
     * class loading ends. It is typed as Class<? extends RealmModel>, so only classes that
     * implement RealmModel can appear in it. Because it is static final and set only in the static
     * block below, no code path can see it before it is filled.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The local set is filled first and published only at the end of the block, so the field
        // never refers to a set that is only partly built. The capacity argument of 59 matches the
        // number of add calls that follow, one per model class. It is only a sizing hint: HashSet
        // still grows if more classes are added later, so changing the list never requires
        // changing this number for correctness.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(59);
        // Each add registers one model class. If a class were added twice, HashSet would ignore
        // the second call and the size would stay at 59, so a duplicate here fails silently. The
        // order of these lines does not affect the set, since HashSet keeps no insertion order.
        // The same order is used in the map method below only to make the two lists easy to
        // compare line by line.
        modelClasses.add(vn.galrinex.android.ui.main.home.customer.listcustomer.CustomerResponse.class);
        modelClasses.add(vn.galrinex.android.remote.model.order.UsedMemberCard.class);
        modelClasses.add(vn.galrinex.android.remote.model.order.OrderItem.class);
        modelClasses.add(vn.galrinex.android.remote.model.order.ProductOptions.class);
        // The order-related classes are listed next to each other, the same as in the map method.
        // Keeping the grouping the same in both lists lets a maintainer spot a class that is
        // present in one list but absent from the other.
        modelClasses.add(vn.galrinex.android.remote.model.order.UserOrder.class);
        modelClasses.add(vn.galrinex.android.remote.model.order.UsedVoucher.class);
        modelClasses.add(vn.galrinex.android.remote.model.membercard.HistoryMemberCard.class);
        modelClasses.add(vn.galrinex.android.remote.model.BookingGroupMember.class);
        modelClasses.add(vn.galrinex.android.remote.model.booking.BookingDetail.class);
        modelClasses.add(vn.galrinex.android.remote.model.booking.DataBooking.class);
        modelClasses.add(vn.galrinex.android.remote.model.pay.PersonReferral.class);
        modelClasses.add(vn.galrinex.android.remote.model.pay.Bank.class);
        modelClasses.add(vn.galrinex.android.remote.model.pay.MemberCard.class);
        modelClasses.add(vn.galrinex.android.remote.model.pay.CardNumber.class);
        modelClasses.add(vn.galrinex.android.remote.model.productandservice.ProductsAndServices.class);
        modelClasses.add(vn.galrinex.android.remote.model.table.Table.class);
        modelClasses.add(vn.galrinex.android.remote.model.SongSearchResult.class);
        modelClasses.add(vn.galrinex.android.remote.model.report.revenue.DataReportByTime.class);
        modelClasses.add(vn.galrinex.android.remote.model.report.revenue.DataOfTime.class);
        modelClasses.add(vn.galrinex.android.remote.model.report.revenue.ReportByTimeResponse.class);
        modelClasses.add(vn.galrinex.android.remote.model.ItemSong.class);
        modelClasses.add(vn.galrinex.android.remote.model.account.DataPriceDiamond.class);
        modelClasses.add(vn.galrinex.android.remote.model.account.DataPricePlatinum.class);
        modelClasses.add(vn.galrinex.android.remote.model.account.DataPriceTrial.class);
        modelClasses.add(vn.galrinex.android.remote.model.account.PriceTableResponse.class);
        modelClasses.add(vn.galrinex.android.remote.model.account.DataListPriceTable.class);
        modelClasses.add(vn.galrinex.android.remote.model.account.DataHistoryPay.class);
        modelClasses.add(vn.galrinex.android.remote.model.account.DataPriceSilver.class);
        modelClasses.add(vn.galrinex.android.remote.model.account.DataPriceGold.class);
        modelClasses.add(vn.galrinex.android.remote.model.place.Country.class);
        modelClasses.add(vn.galrinex.android.remote.model.place.City.class);
        modelClasses.add(vn.galrinex.android.remote.model.place.District.class);
        // The login-related models start here and run to GetSubDomainData. Each is a separate
        // class literal, so renaming or moving one of these classes breaks compilation here and in
        // the matching put call below, instead of failing at run time.
        modelClasses.add(vn.galrinex.android.remote.model.login.GetInforSalonResponse.class);
        modelClasses.add(vn.galrinex.android.remote.model.login.LastLoginInfo.class);
        modelClasses.add(vn.galrinex.android.remote.model.login.DiviceID.class);
        modelClasses.add(vn.galrinex.android.remote.model.login.User.class);
        modelClasses.add(vn.galrinex.android.remote.model.login.Sid.class);
        modelClasses.add(vn.galrinex.android.remote.model.login.Location.class);
        modelClasses.add(vn.galrinex.android.remote.model.login.SalonData.class);
        modelClasses.add(vn.galrinex.android.remote.model.login.GeneralInfo.class);
        modelClasses.add(vn.galrinex.android.remote.model.login.Role.class);
        modelClasses.add(vn.galrinex.android.remote.model.login.GetSubDomainData.class);
        modelClasses.add(vn.galrinex.android.remote.model.operator.Operator.class);
        // Customer models come from several subpackages, image and customernote, not only customer
        // itself. Each must be written with its full package path, because this file imports none
        // of them.
        modelClasses.add(vn.galrinex.android.remote.model.customer.Tags.class);
        modelClasses.add(vn.galrinex.android.remote.model.customer.DataCustomer.class);
        modelClasses.add(vn.galrinex.android.remote.model.customer.Customer.class);
        modelClasses.add(vn.galrinex.android.remote.model.customer.UpdateCustomer.class);
        modelClasses.add(vn.galrinex.android.remote.model.customer.image.DataAddImage.class);
        modelClasses.add(vn.galrinex.android.remote.model.customer.image.DataImage.class);
        modelClasses.add(vn.galrinex.android.remote.model.customer.image.ListImageInAlbumResponse.class);
        modelClasses.add(vn.galrinex.android.remote.model.customer.image.FileUpload.class);
        modelClasses.add(vn.galrinex.android.remote.model.customer.OrderCustomerResponse.class);
        modelClasses.add(vn.galrinex.android.remote.model.customer.Customers.class);
        modelClasses.add(vn.galrinex.android.remote.model.customer.CustomerResponses.class);
        modelClasses.add(vn.galrinex.android.remote.model.customer.DataUpdateCustomer.class);
        modelClasses.add(vn.galrinex.android.remote.model.customer.DataSaveCustomerResponse.class);
        modelClasses.add(vn.galrinex.android.remote.model.customer.customernote.CustomerNote.class);
        modelClasses.add(vn.galrinex.android.remote.model.customer.DataOrderCustomer.class);
        modelClasses.add(vn.galrinex.android.remote.model.MediaInfo.class);
        // Wrapping the set in Collections.unmodifiableSet makes any add or remove through
        // MODEL_CLASSES throw UnsupportedOperationException. The local set is not reachable
        // anywhere else once this block ends, so the wrapped view cannot change under its readers.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Returns a map from each model class to the schema its proxy expects, and overrides the
     * RealmProxyMediator hook of the same name. Every call builds a new HashMap and calls every
     * proxy again, so callers each get their own map that they can change without affecting other
     * callers. Nothing is cached between calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The initial capacity of 59 is the number of put calls below, one per model class. Like
        // the set's capacity, it is a sizing hint and does not limit how many entries the map can
        // hold.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(59);
        // Each put pairs a model class with a static call on its generated proxy class. The
        // proxy's name is the model's fully qualified name with dots turned into underscores and
        // RealmProxy appended. For example, the place.City model pairs with the proxy whose name
        // ends in _place_CityRealmProxy on the line for City below. A new model therefore needs a
        // matching proxy class with that name, or this method will not compile.
        infoMap.put(vn.galrinex.android.ui.main.home.customer.listcustomer.CustomerResponse.class, vn_galrinex_android_ui_main_home_customer_listcustomer_CustomerResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.order.UsedMemberCard.class, vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.order.OrderItem.class, vn_galrinex_android_remote_model_order_OrderItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.order.ProductOptions.class, vn_galrinex_android_remote_model_order_ProductOptionsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.order.UserOrder.class, vn_galrinex_android_remote_model_order_UserOrderRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.order.UsedVoucher.class, vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.membercard.HistoryMemberCard.class, vn_galrinex_android_remote_model_membercard_HistoryMemberCardRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.BookingGroupMember.class, vn_galrinex_android_remote_model_BookingGroupMemberRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.booking.BookingDetail.class, vn_galrinex_android_remote_model_booking_BookingDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.booking.DataBooking.class, vn_galrinex_android_remote_model_booking_DataBookingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.pay.PersonReferral.class, vn_galrinex_android_remote_model_pay_PersonReferralRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.pay.Bank.class, vn_galrinex_android_remote_model_pay_BankRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.pay.MemberCard.class, vn_galrinex_android_remote_model_pay_MemberCardRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.pay.CardNumber.class, vn_galrinex_android_remote_model_pay_CardNumberRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.productandservice.ProductsAndServices.class, vn_galrinex_android_remote_model_productandservice_ProductsAndServicesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.table.Table.class, vn_galrinex_android_remote_model_table_TableRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.SongSearchResult.class, vn_galrinex_android_remote_model_SongSearchResultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.report.revenue.DataReportByTime.class, vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.report.revenue.DataOfTime.class, vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.report.revenue.ReportByTimeResponse.class, vn_galrinex_android_remote_model_report_revenue_ReportByTimeResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.ItemSong.class, vn_galrinex_android_remote_model_ItemSongRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.account.DataPriceDiamond.class, vn_galrinex_android_remote_model_account_DataPriceDiamondRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.account.DataPricePlatinum.class, vn_galrinex_android_remote_model_account_DataPricePlatinumRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.account.DataPriceTrial.class, vn_galrinex_android_remote_model_account_DataPriceTrialRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.account.PriceTableResponse.class, vn_galrinex_android_remote_model_account_PriceTableResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.account.DataListPriceTable.class, vn_galrinex_android_remote_model_account_DataListPriceTableRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.account.DataHistoryPay.class, vn_galrinex_android_remote_model_account_DataHistoryPayRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.account.DataPriceSilver.class, vn_galrinex_android_remote_model_account_DataPriceSilverRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.account.DataPriceGold.class, vn_galrinex_android_remote_model_account_DataPriceGoldRealmProxy.getExpectedObjectSchemaInfo());
        // Country, City and District come from the same place package, but each has its own proxy
        // and schema entry. An entry missing from this method would simply be absent from the
        // returned map. Nothing in this method reports the gap.
        infoMap.put(vn.galrinex.android.remote.model.place.Country.class, vn_galrinex_android_remote_model_place_CountryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.place.City.class, vn_galrinex_android_remote_model_place_CityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.place.District.class, vn_galrinex_android_remote_model_place_DistrictRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.login.GetInforSalonResponse.class, vn_galrinex_android_remote_model_login_GetInforSalonResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.login.LastLoginInfo.class, vn_galrinex_android_remote_model_login_LastLoginInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.login.DiviceID.class, vn_galrinex_android_remote_model_login_DiviceIDRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.login.User.class, vn_galrinex_android_remote_model_login_UserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.login.Sid.class, vn_galrinex_android_remote_model_login_SidRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.login.Location.class, vn_galrinex_android_remote_model_login_LocationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.login.SalonData.class, vn_galrinex_android_remote_model_login_SalonDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.login.GeneralInfo.class, vn_galrinex_android_remote_model_login_GeneralInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.login.Role.class, vn_galrinex_android_remote_model_login_RoleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.login.GetSubDomainData.class, vn_galrinex_android_remote_model_login_GetSubDomainDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.operator.Operator.class, vn_galrinex_android_remote_model_operator_OperatorRealmProxy.getExpectedObjectSchemaInfo());
        // If the same class were put twice, HashMap would keep only the later value and the map
        // would still hold 59 keys. A copy-paste slip that pairs a class with the wrong proxy
        // would therefore overwrite the correct entry without any error.
        infoMap.put(vn.galrinex.android.remote.model.customer.Tags.class, vn_galrinex_android_remote_model_customer_TagsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.customer.DataCustomer.class, vn_galrinex_android_remote_model_customer_DataCustomerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.customer.Customer.class, vn_galrinex_android_remote_model_customer_CustomerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.customer.UpdateCustomer.class, vn_galrinex_android_remote_model_customer_UpdateCustomerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.customer.image.DataAddImage.class, vn_galrinex_android_remote_model_customer_image_DataAddImageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.customer.image.DataImage.class, vn_galrinex_android_remote_model_customer_image_DataImageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.customer.image.ListImageInAlbumResponse.class, vn_galrinex_android_remote_model_customer_image_ListImageInAlbumResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.customer.image.FileUpload.class, vn_galrinex_android_remote_model_customer_image_FileUploadRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.customer.OrderCustomerResponse.class, vn_galrinex_android_remote_model_customer_OrderCustomerResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.customer.Customers.class, vn_galrinex_android_remote_model_customer_CustomersRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.customer.CustomerResponses.class, vn_galrinex_android_remote_model_customer_CustomerResponsesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.customer.DataUpdateCustomer.class, vn_galrinex_android_remote_model_customer_DataUpdateCustomerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.customer.DataSaveCustomerResponse.class, vn_galrinex_android_remote_model_customer_DataSaveCustomerResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.customer.customernote.CustomerNote.class, vn_galrinex_android_remote_model_customer_customernote_CustomerNoteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(vn.galrinex.android.remote.model.customer.DataOrderCustomer.class, vn_galrinex_android_remote_model_customer_DataOrderCustomerRealmProxy.getExpectedObjectSchemaInfo());
        // MediaInfo is the last entry in both lists. New models can go anywhere in the sequence,
        // because neither the set nor the map keeps insertion order.
        infoMap.put(vn.galrinex.android.remote.model.MediaInfo.class, vn_galrinex_android_remote_model_MediaInfoRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned as a plain mutable HashMap. Its iteration order follows hashing, not
        // the order of the put calls, so callers must look classes up by key rather than rely on
        // the order of entries.
        return infoMap;
    }

}
