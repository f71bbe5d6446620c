/*
 * Decides whether the signed-in user may perform a dotted permission such as "pos.void" or
 * "customer.customerPhone.read". checkPermissionByCurrentRole first picks the user's role for a
 * location from the account interaction. It then looks the permission up in a JSON permissions
 * document stored in the salon's general info. When that lookup gives no answer, it falls back to
 * fixed per-role tables filled once in the static initializer. The role "owner", which is also the
 * default when no role matches the location, passes every fallback check, and unknown role ids are
 * denied. The static maps are shared class state that the method only reads.
 */
package vn.galrinex.android.ui.utils;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.JvmStatic;

import org.json.JSONException;
import org.json.JSONObject;

import vn.galrinex.android.remote.interact.interf.IAccountInteraction;
import vn.galrinex.android.remote.model.login.Location;
import vn.galrinex.android.remote.model.login.Role;
import vn.galrinex.android.remote.model.login.User;

public class PermissionUtils {

    /**
     * Fallback tables, one per role, each keyed by the same 17 dotted names that the JSON lookup
     * splits apart. They are consulted only when the JSON document yields no value.
     */
    private static Map<String, Boolean> manager_permissions = new HashMap<>();
    private static Map<String, Boolean> cashier_permissions ;
    private static Map<String, Boolean> operator_permissions;
    private static Map<String, Boolean> accountant_permissions;
    private static Map<String, Boolean> doctor_permissions;
    private static Map<String, Boolean> stocktaker_permissions;
    private static Map<String, Boolean> sale_permissions;
    private static Map<String, Boolean> marketing_permissions;

    static {
        // Filled once at class load; nothing later writes to these maps, so their contents are the
        // whole fallback policy.
        manager_permissions.put("pos.read", true);
        manager_permissions.put("pos.create", true);
        manager_permissions.put("pos.update", true);
        manager_permissions.put("pos.void", true);
        // Even the manager table denies pos.delete and customer.delete; among all the tables, only
        // accountant grants pos.delete.
        manager_permissions.put("pos.delete", false);

        manager_permissions.put("booking.read", true);
        manager_permissions.put("booking.create", true);
        manager_permissions.put("booking.update", true);
        // booking.delete is granted by this table alone.
        manager_permissions.put("booking.delete", true);

        manager_permissions.put("customer.read", true);
        // customer.readByLoc is false in every table, so through the fallback only the owner role
        // gets it.
        manager_permissions.put("customer.readByLoc", false);
        manager_permissions.put("customer.customerPhone.read", true);
        manager_permissions.put("customer.create", true);
        manager_permissions.put("customer.update", true);
        manager_permissions.put("customer.delete", false);

        // Only the manager and accountant tables allow the time reports.
        manager_permissions.put("reports.time.read", true);
        manager_permissions.put("reports.time.export", true);

        cashier_permissions = new HashMap<>();
        cashier_permissions.put("pos.read", true);
        cashier_permissions.put("pos.create", true);
        cashier_permissions.put("pos.update", true);
        cashier_permissions.put("pos.void", true);
        cashier_permissions.put("pos.delete", false);

        cashier_permissions.put("booking.read", true);
        cashier_permissions.put("booking.create", true);
        cashier_permissions.put("booking.update", true);
        cashier_permissions.put("booking.delete", false);

        cashier_permissions.put("customer.read", true);
        cashier_permissions.put("customer.readByLoc", false);
        cashier_permissions.put("customer.customerPhone.read", true);
        cashier_permissions.put("customer.create", true);
        cashier_permissions.put("customer.update", true);
        cashier_permissions.put("customer.delete", false);

        cashier_permissions.put("reports.time.read", false);
        cashier_permissions.put("reports.time.export", false);


        operator_permissions = new HashMap<>();
        // Operators may void sales but cannot read, create or update them.
        operator_permissions.put("pos.read", false);
        operator_permissions.put("pos.create", false);
        operator_permissions.put("pos.update", false);
        operator_permissions.put("pos.void", true);
        operator_permissions.put("pos.delete", false);

        operator_permissions.put("booking.read", true);
        operator_permissions.put("booking.create", true);
        operator_permissions.put("booking.update", true);
        operator_permissions.put("booking.delete", false);

        operator_permissions.put("customer.read", true);
        operator_permissions.put("customer.readByLoc", false);
        operator_permissions.put("customer.customerPhone.read", true);
        operator_permissions.put("customer.create", true);
        operator_permissions.put("customer.update", true);
        operator_permissions.put("customer.delete", false);

        operator_permissions.put("reports.time.read", false);
        operator_permissions.put("reports.time.export", false);


        accountant_permissions = new HashMap<>();
        accountant_permissions.put("pos.read", true);
        accountant_permissions.put("pos.create", true);
        accountant_permissions.put("pos.update", true);
        accountant_permissions.put("pos.void", true);
        // The only table that allows pos.delete.
        accountant_permissions.put("pos.delete", true);

        accountant_permissions.put("booking.read", true);
        accountant_permissions.put("booking.create", true);
        accountant_permissions.put("booking.update", true);
        accountant_permissions.put("booking.delete", false);

        accountant_permissions.put("customer.read", true);
        accountant_permissions.put("customer.readByLoc", false);
        accountant_permissions.put("customer.customerPhone.read", true);
        accountant_permissions.put("customer.create", true);
        accountant_permissions.put("customer.update", true);
        accountant_permissions.put("customer.delete", false);

        accountant_permissions.put("reports.time.read", true);
        accountant_permissions.put("reports.time.export", true);

        doctor_permissions = new HashMap<>();
        doctor_permissions.put("pos.read", true);
        doctor_permissions.put("pos.create", true);
        doctor_permissions.put("pos.update", true);
        // Doctors can work with sales but cannot void them.
        doctor_permissions.put("pos.void", false);
        doctor_permissions.put("pos.delete", false);

        doctor_permissions.put("booking.read", true);
        doctor_permissions.put("booking.create", true);
        doctor_permissions.put("booking.update", true);
        doctor_permissions.put("booking.delete", false);

        doctor_permissions.put("customer.read", true);
        doctor_permissions.put("customer.readByLoc", false);
        doctor_permissions.put("customer.customerPhone.read", true);
        doctor_permissions.put("customer.create", true);
        doctor_permissions.put("customer.update", true);
        doctor_permissions.put("customer.delete", false);

        doctor_permissions.put("reports.time.read", false);
        doctor_permissions.put("reports.time.export", false);

        stocktaker_permissions = new HashMap<>();
        // No pos access at all; customers can be read, including phone, but not created, updated
        // or deleted.
        stocktaker_permissions.put("pos.read", false);
        stocktaker_permissions.put("pos.create", false);
        stocktaker_permissions.put("pos.update", false);
        stocktaker_permissions.put("pos.void", false);
        stocktaker_permissions.put("pos.delete", false);

        stocktaker_permissions.put("booking.read", true);
        stocktaker_permissions.put("booking.create", true);
        stocktaker_permissions.put("booking.update", true);
        stocktaker_permissions.put("booking.delete", false);

        stocktaker_permissions.put("customer.read", true);
        stocktaker_permissions.put("customer.readByLoc", false);
        stocktaker_permissions.put("customer.customerPhone.read", true);
        stocktaker_permissions.put("customer.create", false);
        stocktaker_permissions.put("customer.update", false);
        stocktaker_permissions.put("customer.delete", false);

        stocktaker_permissions.put("reports.time.read", false);
        stocktaker_permissions.put("reports.time.export", false);

        sale_permissions = new HashMap<>();
        // Identical grants to the marketing table: no pos access, and bookings and customers
        // without delete.
        sale_permissions.put("pos.read", false);
        sale_permissions.put("pos.create", false);
        sale_permissions.put("pos.update", false);
        sale_permissions.put("pos.void", false);
        sale_permissions.put("pos.delete", false);

        sale_permissions.put("booking.read", true);
        sale_permissions.put("booking.create", true);
        sale_permissions.put("booking.update", true);
        sale_permissions.put("booking.delete", false);

        sale_permissions.put("customer.read", true);
        sale_permissions.put("customer.readByLoc", false);
        sale_permissions.put("customer.customerPhone.read", true);
        sale_permissions.put("customer.create", true);
        sale_permissions.put("customer.update", true);
        sale_permissions.put("customer.delete", false);

        sale_permissions.put("reports.time.read", false);
        sale_permissions.put("reports.time.export", false);

        marketing_permissions = new HashMap<>();
        marketing_permissions.put("pos.read", false);
        marketing_permissions.put("pos.create", false);
        marketing_permissions.put("pos.update", false);
        marketing_permissions.put("pos.void", false);
        marketing_permissions.put("pos.delete", false);

        marketing_permissions.put("booking.read", true);
        marketing_permissions.put("booking.create", true);
        marketing_permissions.put("booking.update", true);
        marketing_permissions.put("booking.delete", false);

        marketing_permissions.put("customer.read", true);
        marketing_permissions.put("customer.readByLoc", false);
        marketing_permissions.put("customer.customerPhone.read", true);
        marketing_permissions.put("customer.create", true);
        marketing_permissions.put("customer.update", true);
        marketing_permissions.put("customer.delete", false);

        marketing_permissions.put("reports.time.read", false);
        marketing_permissions.put("reports.time.export", false);


    }

    /**
     * Returns the grant for permission under the user's role at location_id. The JSON permissions
     * document for that role is checked first, then the built-in table. Returns false when there
     * is no stored user or the user has no roles list. Returns null when the fallback table lacks
     * the permission key, since Map.get yields null and the return type is the boxed Boolean.
     */
    @JvmStatic
    public static Boolean checkPermissionByCurrentRole(IAccountInteraction accountInteraction, String permission, Integer location_id) {
        // Stays false when the user or their roles are missing, because nothing below assigns it
        // in that case.
        Boolean result = false;
        // A missing or non-positive location falls back to the current location. For example, null
        // with a current location of id 5 becomes 5, and with no current location it becomes 0.
        if (location_id == null || location_id <= 0) {
            Location location = accountInteraction.getCurrentLocation();
            if (location != null) {
                location_id = location.getId();
            }else
                location_id=0;
        }

        User user = accountInteraction.getInforSalonLocal();

        if (user != null && user.getRoles() != null) {
            // Default used when no role matches the location; the fallback grants this role
            // everything. Example: roles {3: cashier, 5: manager} with location 5 give "manager",
            // and with location 7 give "owner".
            String role_id = "owner";
            for (Role role : user.getRoles()) {
                // The first matching role wins; later roles for the same location are ignored.
                if (location_id == role.getLocationId()) {
                    role_id = role.getRoleId();
                    break;
                }
            }

            // Check by permissions
            boolean found = false;
            // Parsed as an object keyed by role id, then by section. A null string skips straight
            // to the fallback tables.
            String permissions = user.getSalonData().getGeneralInfo().getPermissions();
            if (permissions != null) {
                try {
                    JSONObject performs = new JSONObject(permissions);
                    // org.json's get throws JSONException for a missing key rather than returning
                    // null. A missing role, section or flag, or unparsable text, therefore lands
                    // in the catch below with found still false.
                    JSONObject role = (JSONObject) performs.get(role_id);
                    if (role != null) {
                        String p = permission;
                        // "customer.customerPhone.read" splits into three parts and "pos.void"
                        // into two. Names with one part or more than three skip the JSON lookup
                        // entirely.
                        String[] b = p.split("\\.");

                        if (b.length == 2) {
                            // Two-part names read role[section][action]; for example, pos.void
                            // reads role["pos"]["void"].
                            JSONObject p1 = (JSONObject) role.get(b[0]);
                            if (p1 != null) {
                                Boolean p2 = (Boolean) p1.get(b[1]);
                                if (p2 != null) {
                                    // A stored false still counts as found, so the JSON document
                                    // can deny what the built-in table allows.
                                    result = p2;
                                    found = true;
                                }
                            }
                        } else if (b.length == 3) {
                            JSONObject p1 = (JSONObject) role.get(b[0]);
                            if (p1 != null) {
                                // Three-part names go through the section's permissionChild
                                // object; customer.customerPhone.read reads
                                // role["customer"]["permissionChild"]["customerPhone"]["read"].
                                JSONObject p11 = (JSONObject) p1.get("permissionChild");
                                if (p11 != null) {
                                    JSONObject p2 = (JSONObject) p11.get(b[1]);
                                    if (p2 != null) {
                                        Boolean p3 = (Boolean) p2.get(b[2]);
                                        if (p3 != null) {
                                            result = p3;
                                            found = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // fall back to the built-in role tables
                }
            }


            // Reached when the JSON was absent or unparsable, lacked a key, or the name did not
            // have two or three parts.
            if (!found) {
                switch (role_id) {
                    // The owner role always passes here, whatever the permission name.
                    case "owner": {
                        result = true;
                        break;
                    }
                    case "manager": {
                        // Map.get returns null for a name that is not in the table. A manager
                        // asking for "reports.sales.read" therefore gets null back rather than
                        // false.
                        result = manager_permissions.get(permission);
                        break;
                    }
                    case "cashier": {
                        result = cashier_permissions.get(permission);
                        break;
                    }
                    case "operator": {
                        result = operator_permissions.get(permission);
                        break;
                    }
                    case "accountant": {
                        result = accountant_permissions.get(permission);
                        break;
                    }
                    case "doctor": {
                        result = doctor_permissions.get(permission);
                        break;
                    }
                    case "stocktaker": {
                        result = stocktaker_permissions.get(permission);
                        break;
                    }
                    case "sale": {
                        result = sale_permissions.get(permission);
                        break;
                    }
                    case "marketing": {
                        result = marketing_permissions.get(permission);
                        break;
                    }
                    default: {
                        // Role ids outside the nine named cases are denied.
                        result = false;
                        break;
                    }
                }
            }
        }

        return result;
    }
}
