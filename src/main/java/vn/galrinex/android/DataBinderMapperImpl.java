/*
 * Maps Android data-binding layouts to their binding classes. A static table turns each R.layout
 * id into a small local id. getDataBinder switches on that id and checks the view's tag string to
 * pick which binding class to build. getLayoutId runs the reverse path, from tag string back to
 * R.layout id, through a second table. Variable-name lookups go through a one-entry table, and the
 * androidx base adapters mapper is reported as the single dependency; all tables are static,
 * filled once in static initializers and only read afterwards.
 */
package vn.galrinex.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.galrinex.android.databinding.ItemBookingBindingImpl;
import vn.galrinex.android.databinding.ItemCardMoneyBindingImpl;
import vn.galrinex.android.databinding.ItemCardMoneyBindingSw600dpLandImpl;
import vn.galrinex.android.databinding.ItemChooseEmployeeBindingImpl;
import vn.galrinex.android.databinding.ItemDataCustomerBindingImpl;
import vn.galrinex.android.databinding.ItemDataCustomerBindingSw600dpLandImpl;
import vn.galrinex.android.databinding.ItemEmployeeServiceSmallBindingImpl;
import vn.galrinex.android.databinding.ItemPayBindingImpl;
import vn.galrinex.android.databinding.ItemProductServicePayBindingImpl;
import vn.galrinex.android.databinding.ItemProductServicePayCardRedBindingImpl;
import vn.galrinex.android.databinding.ItemSearchCustomerBindingImpl;
import vn.galrinex.android.databinding.ItemSelectWaitingPayBindingImpl;
import vn.galrinex.android.databinding.ItemServiceBindingImpl;
import vn.galrinex.android.databinding.ItemTextBindingImpl;
import vn.galrinex.android.databinding.ItemTextDateBgGreyBindingImpl;
import vn.galrinex.android.databinding.ItemTextSelectBlueGrayBindingImpl;
import vn.galrinex.android.databinding.ItemWaitingPayBindingImpl;
import vn.galrinex.android.databinding.PopUpReccylerviewBindingImpl;
import vn.galrinex.android.databinding.PopupChooseStatusBookingBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids run from 1 to 17 and none is 0, because SparseIntArray.get returns 0 for an
   * absent key and getDataBinder uses 0 to mean the layout is not one of these.
   */
  private static final int LAYOUT_ITEMBOOKING = 1;

  private static final int LAYOUT_ITEMCARDMONEY = 2;

  private static final int LAYOUT_ITEMCHOOSEEMPLOYEE = 3;

  private static final int LAYOUT_ITEMDATACUSTOMER = 4;

  private static final int LAYOUT_ITEMEMPLOYEESERVICESMALL = 5;

  private static final int LAYOUT_ITEMPAY = 6;

  private static final int LAYOUT_ITEMPRODUCTSERVICEPAY = 7;

  private static final int LAYOUT_ITEMPRODUCTSERVICEPAYCARDRED = 8;

  private static final int LAYOUT_ITEMSEARCHCUSTOMER = 9;

  private static final int LAYOUT_ITEMSELECTWAITINGPAY = 10;

  private static final int LAYOUT_ITEMSERVICE = 11;

  private static final int LAYOUT_ITEMTEXT = 12;

  private static final int LAYOUT_ITEMTEXTDATEBGGREY = 13;

  private static final int LAYOUT_ITEMTEXTSELECTBLUEGRAY = 14;

  private static final int LAYOUT_ITEMWAITINGPAY = 15;

  private static final int LAYOUT_POPUPRECCYLERVIEW = 16;

  private static final int LAYOUT_POPUPCHOOSESTATUSBOOKING = 17;

  /**
   * Sized for the 17 layouts put into it below; it maps R.layout ids to the local ids above and is
   * only read after the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // There is one entry per layout resource, however many resource folder variants the layout
    // has; the variants are told apart later by the view tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking, LAYOUT_ITEMBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_money, LAYOUT_ITEMCARDMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_employee, LAYOUT_ITEMCHOOSEEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data_customer, LAYOUT_ITEMDATACUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employee_service_small, LAYOUT_ITEMEMPLOYEESERVICESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay, LAYOUT_ITEMPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_service_pay, LAYOUT_ITEMPRODUCTSERVICEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_service_pay_card_red, LAYOUT_ITEMPRODUCTSERVICEPAYCARDRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_customer, LAYOUT_ITEMSEARCHCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_waiting_pay, LAYOUT_ITEMSELECTWAITINGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service, LAYOUT_ITEMSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_date_bg_grey, LAYOUT_ITEMTEXTDATEBGGREY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_select_blue_gray, LAYOUT_ITEMTEXTSELECTBLUEGRAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_waiting_pay, LAYOUT_ITEMWAITINGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_up_reccylerview, LAYOUT_POPUPRECCYLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_choose_status_booking, LAYOUT_POPUPCHOOSESTATUSBOOKING);
  }

  /**
   * Builds the binding for one inflated view by first mapping the layout id to a local id. An
   * unknown id skips everything and returns null. A known id requires a tag that names a known
   * variant, otherwise an exception is thrown. For example, item_card_money with tag
   * layout-sw600dp-land/item_card_money_0 goes to local id 2 and yields
   * ItemCardMoneyBindingSw600dpLandImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is not in the table, which the next check treats
    // as unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag holds the resource folder and layout name ending in _0, and it is the only input
      // that picks between variants of one layout, so a missing tag cannot be resolved and throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMBOOKING: {
          // Each case compares the tag with that layout's known tag strings and builds the
          // matching binding class; a tag that matches none throws IllegalArgumentException
          // instead of falling through to null.
          if ("layout/item_booking_0".equals(tag)) {
            return new ItemBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDMONEY: {
          if ("layout/item_card_money_0".equals(tag)) {
            return new ItemCardMoneyBindingImpl(component, view);
          }
          // item_card_money has a default and a sw600dp-land variant, each with its own binding
          // class, chosen by the folder in the tag.
          if ("layout-sw600dp-land/item_card_money_0".equals(tag)) {
            return new ItemCardMoneyBindingSw600dpLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEEMPLOYEE: {
          if ("layout/item_choose_employee_0".equals(tag)) {
            return new ItemChooseEmployeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_employee is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATACUSTOMER: {
          // item_data_customer also has two variants; since the two tag strings differ, checking
          // the landscape one first does not change the result.
          if ("layout-sw600dp-land/item_data_customer_0".equals(tag)) {
            return new ItemDataCustomerBindingSw600dpLandImpl(component, view);
          }
          if ("layout/item_data_customer_0".equals(tag)) {
            return new ItemDataCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPLOYEESERVICESMALL: {
          if ("layout/item_employee_service_small_0".equals(tag)) {
            return new ItemEmployeeServiceSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_employee_service_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAY: {
          // item_pay accepts only the layout-sw600dp-land tag and builds ItemPayBindingImpl from
          // it; any other tag on this layout throws.
          if ("layout-sw600dp-land/item_pay_0".equals(tag)) {
            return new ItemPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTSERVICEPAY: {
          if ("layout/item_product_service_pay_0".equals(tag)) {
            return new ItemProductServicePayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_service_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTSERVICEPAYCARDRED: {
          if ("layout/item_product_service_pay_card_red_0".equals(tag)) {
            return new ItemProductServicePayCardRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_service_pay_card_red is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCUSTOMER: {
          if ("layout/item_search_customer_0".equals(tag)) {
            return new ItemSearchCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTWAITINGPAY: {
          if ("layout/item_select_waiting_pay_0".equals(tag)) {
            return new ItemSelectWaitingPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_waiting_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICE: {
          if ("layout/item_service_0".equals(tag)) {
            return new ItemServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT: {
          if ("layout/item_text_0".equals(tag)) {
            return new ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTDATEBGGREY: {
          if ("layout/item_text_date_bg_grey_0".equals(tag)) {
            return new ItemTextDateBgGreyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_date_bg_grey is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTSELECTBLUEGRAY: {
          if ("layout/item_text_select_blue_gray_0".equals(tag)) {
            return new ItemTextSelectBlueGrayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_select_blue_gray is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWAITINGPAY: {
          if ("layout/item_waiting_pay_0".equals(tag)) {
            return new ItemWaitingPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_waiting_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPRECCYLERVIEW: {
          if ("layout/pop_up_reccylerview_0".equals(tag)) {
            return new PopUpReccylerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_reccylerview is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCHOOSESTATUSBOOKING: {
          if ("layout/popup_choose_status_booking_0".equals(tag)) {
            return new PopupChooseStatusBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_choose_status_booking is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller this
    // mapper has no binding for it.
    return null;
  }

  /**
   * Handles a binding built from several root views. It returns null for a null or empty array and
   * for unknown layouts. For a known layout it checks only that the first view has a tag, throwing
   * if not, and then still returns null, because no layout here has a multi-view binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id. A null tag or a tag not in the table gives
   * 0. Both variant tags of one layout give the same id, so layout/item_card_money_0 and
   * layout-sw600dp-land/item_card_money_0 each return R.layout.item_card_money.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and unboxing that directly would throw
    // NullPointerException, hence the null check before returning.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id back into its name through InnerBrLookup: 0 gives _all and any other id
   * gives null, since SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list holding a fresh instance of the androidx base adapters mapper,
   * the only mapper this one declares as a dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-name table in its own nested class, so the JVM fills it only when
   * convertBrIdToString first touches sKeys; its single entry mirrors BR._all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * This is also a lazily initialized holder, used only by getLayoutId. Its 19 entries are the 17
   * layouts plus a second tag each for item_card_money and item_data_customer; item_pay appears
   * only under its sw600dp-land tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/item_booking_0", R.layout.item_booking);
      sKeys.put("layout/item_card_money_0", R.layout.item_card_money);
      sKeys.put("layout-sw600dp-land/item_card_money_0", R.layout.item_card_money);
      sKeys.put("layout/item_choose_employee_0", R.layout.item_choose_employee);
      sKeys.put("layout-sw600dp-land/item_data_customer_0", R.layout.item_data_customer);
      sKeys.put("layout/item_data_customer_0", R.layout.item_data_customer);
      sKeys.put("layout/item_employee_service_small_0", R.layout.item_employee_service_small);
      sKeys.put("layout-sw600dp-land/item_pay_0", R.layout.item_pay);
      sKeys.put("layout/item_product_service_pay_0", R.layout.item_product_service_pay);
      sKeys.put("layout/item_product_service_pay_card_red_0", R.layout.item_product_service_pay_card_red);
      sKeys.put("layout/item_search_customer_0", R.layout.item_search_customer);
      sKeys.put("layout/item_select_waiting_pay_0", R.layout.item_select_waiting_pay);
      sKeys.put("layout/item_service_0", R.layout.item_service);
      sKeys.put("layout/item_text_0", R.layout.item_text);
      sKeys.put("layout/item_text_date_bg_grey_0", R.layout.item_text_date_bg_grey);
      sKeys.put("layout/item_text_select_blue_gray_0", R.layout.item_text_select_blue_gray);
      sKeys.put("layout/item_waiting_pay_0", R.layout.item_waiting_pay);
      sKeys.put("layout/pop_up_reccylerview_0", R.layout.pop_up_reccylerview);
      sKeys.put("layout/popup_choose_status_booking_0", R.layout.popup_choose_status_booking);
    }
  }
}
