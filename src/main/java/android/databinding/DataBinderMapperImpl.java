/*
 * Maps layout resource ids and view tags to the binding classes that wrap an inflated view.
 * getDataBinder switches on the layout id, reads the root view's tag, and builds the binding class
 * whose tag string matches exactly, so a layout with a sw600dp-land variant can yield a different
 * class. getLayoutId runs the reverse lookup from a tag string to a layout id. convertBrIdToString
 * turns a small int id into a name through the nested static table. No other state is shared, so
 * each call depends only on its arguments.
 */
package android.databinding;

import android.view.View;

/**
 * Has no instance fields, so a single instance can answer any number of lookups in any order.
 */
class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  
  /**
   * Nothing to set up, because every method reads only its arguments and the static name table.
   */
  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
      switch(layoutId) {
        
          case vn.galrinex.android.R.layout.item_booking: {
            // The tag is read from the view passed in, so callers must pass the root view that
            // carries the layout's tag, not a child view.
            final Object tag = view.getTag();
            // A missing tag is treated as a hard error rather than a null result, so an untagged
            // view fails here instead of getting no binding.
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            // The match is exact and case-sensitive; a tag that differs in folder prefix or suffix
            // is not accepted.
            if(tag.equals("layout/item_booking_0")) {
              return new vn.galrinex.android.databinding.ItemBookingBinding(bindingComponent, view);
            }
              // Any other tag value ends in this exception, and the message includes the received
              // tag to show which variant reached this case.
              throw new IllegalArgumentException("The tag for item_booking is invalid. Received: " + tag);
          }
          case vn.galrinex.android.R.layout.item_card_money: {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            // The two accepted tags are distinct exact strings, so the order of these checks does
            // not change the result, and each maps to its own class.
            if(tag.equals("layout-sw600dp-land/item_card_money_0")) {
              return new vn.galrinex.android.databinding.ItemCardMoneyBindingSw600dpLandImpl(bindingComponent, view);
            }
            if(tag.equals("layout/item_card_money_0")) {
              return new vn.galrinex.android.databinding.ItemCardMoneyBindingImpl(bindingComponent, view);
            }
              throw new IllegalArgumentException("The tag for item_card_money is invalid. Received: " + tag);
          }
          case vn.galrinex.android.R.layout.item_choose_employee: {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if(tag.equals("layout/item_choose_employee_0")) {
              return new vn.galrinex.android.databinding.ItemChooseEmployeeBinding(bindingComponent, view);
            }
              throw new IllegalArgumentException("The tag for item_choose_employee is invalid. Received: " + tag);
          }
          case vn.galrinex.android.R.layout.item_data_customer: {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            // As with item_card_money, the tablet-landscape tag and the default tag each map to
            // their own class.
            if(tag.equals("layout-sw600dp-land/item_data_customer_0")) {
              return new vn.galrinex.android.databinding.ItemDataCustomerBindingSw600dpLandImpl(bindingComponent, view);
            }
            if(tag.equals("layout/item_data_customer_0")) {
              return new vn.galrinex.android.databinding.ItemDataCustomerBindingImpl(bindingComponent, view);
            }
              throw new IllegalArgumentException("The tag for item_data_customer is invalid. Received: " + tag);
          }
          case vn.galrinex.android.R.layout.item_employee_service_small: {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if(tag.equals("layout/item_employee_service_small_0")) {
              return new vn.galrinex.android.databinding.ItemEmployeeServiceSmallBinding(bindingComponent, view);
            }
              throw new IllegalArgumentException("The tag for item_employee_service_small is invalid. Received: " + tag);
          }
          case vn.galrinex.android.R.layout.item_pay: {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            // Only the sw600dp-land tag is accepted here; a view tagged "layout/item_pay_0"
            // reaches the exception below.
            if(tag.equals("layout-sw600dp-land/item_pay_0")) {
              return new vn.galrinex.android.databinding.ItemPayBinding(bindingComponent, view);
            }
              throw new IllegalArgumentException("The tag for item_pay is invalid. Received: " + tag);
          }
          case vn.galrinex.android.R.layout.item_product_service_pay: {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if(tag.equals("layout/item_product_service_pay_0")) {
              return new vn.galrinex.android.databinding.ItemProductServicePayBinding(bindingComponent, view);
            }
              throw new IllegalArgumentException("The tag for item_product_service_pay is invalid. Received: " + tag);
          }
          case vn.galrinex.android.R.layout.item_product_service_pay_card_red: {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if(tag.equals("layout/item_product_service_pay_card_red_0")) {
              return new vn.galrinex.android.databinding.ItemProductServicePayCardRedBinding(bindingComponent, view);
            }
              throw new IllegalArgumentException("The tag for item_product_service_pay_card_red is invalid. Received: " + tag);
          }
          case vn.galrinex.android.R.layout.item_search_customer: {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if(tag.equals("layout/item_search_customer_0")) {
              return new vn.galrinex.android.databinding.ItemSearchCustomerBinding(bindingComponent, view);
            }
              throw new IllegalArgumentException("The tag for item_search_customer is invalid. Received: " + tag);
          }
          case vn.galrinex.android.R.layout.item_select_waiting_pay: {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if(tag.equals("layout/item_select_waiting_pay_0")) {
              return new vn.galrinex.android.databinding.ItemSelectWaitingPayBinding(bindingComponent, view);
            }
              throw new IllegalArgumentException("The tag for item_select_waiting_pay is invalid. Received: " + tag);
          }
          case vn.galrinex.android.R.layout.item_service: {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if(tag.equals("layout/item_service_0")) {
              return new vn.galrinex.android.databinding.ItemServiceBinding(bindingComponent, view);
            }
              throw new IllegalArgumentException("The tag for item_service is invalid. Received: " + tag);
          }
          case vn.galrinex.android.R.layout.item_text: {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if(tag.equals("layout/item_text_0")) {
              return new vn.galrinex.android.databinding.ItemTextBinding(bindingComponent, view);
            }
              throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
          }
          case vn.galrinex.android.R.layout.item_text_date_bg_grey: {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if(tag.equals("layout/item_text_date_bg_grey_0")) {
              return new vn.galrinex.android.databinding.ItemTextDateBgGreyBinding(bindingComponent, view);
            }
              throw new IllegalArgumentException("The tag for item_text_date_bg_grey is invalid. Received: " + tag);
          }
          case vn.galrinex.android.R.layout.item_text_select_blue_gray: {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if(tag.equals("layout/item_text_select_blue_gray_0")) {
              return new vn.galrinex.android.databinding.ItemTextSelectBlueGrayBinding(bindingComponent, view);
            }
              throw new IllegalArgumentException("The tag for item_text_select_blue_gray is invalid. Received: " + tag);
          }
          case vn.galrinex.android.R.layout.item_waiting_pay: {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if(tag.equals("layout/item_waiting_pay_0")) {
              return new vn.galrinex.android.databinding.ItemWaitingPayBinding(bindingComponent, view);
            }
              throw new IllegalArgumentException("The tag for item_waiting_pay is invalid. Received: " + tag);
          }
          case vn.galrinex.android.R.layout.pop_up_reccylerview: {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if(tag.equals("layout/pop_up_reccylerview_0")) {
              return new vn.galrinex.android.databinding.PopUpReccylerviewBinding(bindingComponent, view);
            }
              throw new IllegalArgumentException("The tag for pop_up_reccylerview is invalid. Received: " + tag);
          }
          case vn.galrinex.android.R.layout.popup_choose_status_booking: {
            final Object tag = view.getTag();
            if(tag == null) {
              throw new RuntimeException("view must have a tag");
            }
            if(tag.equals("layout/popup_choose_status_booking_0")) {
              return new vn.galrinex.android.databinding.PopupChooseStatusBookingBinding(bindingComponent, view);
            }
              throw new IllegalArgumentException("The tag for popup_choose_status_booking is invalid. Received: " + tag);
          }
      }
    // Reached only for a layout id that matches no case, since each case ends in a return or a
    // throw.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
        // A null tag returns 0 here instead of reaching equals, which would throw on null.
        if (tag == null) {
            return 0;
        }
        if(tag.equals("layout/item_search_customer_0")) {
            return vn.galrinex.android.R.layout.item_search_customer;
        }
        if(tag.equals("layout/pop_up_reccylerview_0")) {
            return vn.galrinex.android.R.layout.pop_up_reccylerview;
        }
        if(tag.equals("layout/item_choose_employee_0")) {
            return vn.galrinex.android.R.layout.item_choose_employee;
        }
        if(tag.equals("layout/item_text_date_bg_grey_0")) {
            return vn.galrinex.android.R.layout.item_text_date_bg_grey;
        }
        if(tag.equals("layout/item_select_waiting_pay_0")) {
            return vn.galrinex.android.R.layout.item_select_waiting_pay;
        }
        if(tag.equals("layout/item_booking_0")) {
            return vn.galrinex.android.R.layout.item_booking;
        }
        if(tag.equals("layout/item_waiting_pay_0")) {
            return vn.galrinex.android.R.layout.item_waiting_pay;
        }
        if(tag.equals("layout/item_service_0")) {
            return vn.galrinex.android.R.layout.item_service;
        }
        if(tag.equals("layout/item_text_0")) {
            return vn.galrinex.android.R.layout.item_text;
        }
        if(tag.equals("layout/item_product_service_pay_card_red_0")) {
            return vn.galrinex.android.R.layout.item_product_service_pay_card_red;
        }
        if(tag.equals("layout-sw600dp-land/item_data_customer_0")) {
            return vn.galrinex.android.R.layout.item_data_customer;
        }
        if(tag.equals("layout-sw600dp-land/item_pay_0")) {
            return vn.galrinex.android.R.layout.item_pay;
        }
        if(tag.equals("layout/item_product_service_pay_0")) {
            return vn.galrinex.android.R.layout.item_product_service_pay;
        }
        if(tag.equals("layout/item_text_select_blue_gray_0")) {
            return vn.galrinex.android.R.layout.item_text_select_blue_gray;
        }
        // Both item_card_money tags map to one id; getDataBinder then uses the tag itself to
        // choose between the two classes.
        if(tag.equals("layout-sw600dp-land/item_card_money_0")) {
            return vn.galrinex.android.R.layout.item_card_money;
        }
        if(tag.equals("layout/item_card_money_0")) {
            return vn.galrinex.android.R.layout.item_card_money;
        }
        if(tag.equals("layout/item_employee_service_small_0")) {
            return vn.galrinex.android.R.layout.item_employee_service_small;
        }
        if(tag.equals("layout/item_data_customer_0")) {
            return vn.galrinex.android.R.layout.item_data_customer;
        }
        if(tag.equals("layout/popup_choose_status_booking_0")) {
            return vn.galrinex.android.R.layout.popup_choose_status_booking;
        }
        // Also reached for an empty string, since no known tag is empty.
        return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        return (InnerBrLookup.sKeys[localId]);
    }
    return null;
  }

    /**
     * Holds the id-to-name table in a nested class so that convertBrIdToString can index it
     * directly.
     */
    private static class InnerBrLookup {
        /**
         * Position in the array is the id: index 0 holds "_all". The array is static but not
         * final, so any code that can reach this field could replace or change it.
         */
        static String[] sKeys = new String[]{
            "_all"};
    }
}
