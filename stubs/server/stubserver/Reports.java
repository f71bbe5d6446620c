// Stand-in for the salon back end (not available here): revenue reports computed from the stored
// orders and payments (by time with day/week/month/quarter rows).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import stubserver.StubServer.Req;

import static stubserver.StubServer.ok;

final class Reports {
    private Reports() {
    }

    private static final String[] SUMS = {"revenue", "total_card", "total_cash", "amount_received", "total_debt", "total_amount_membercard"};

    static void routes(StubServer s) {
        Store st = s.store;
        s.on("/order/get-list-order-report-by-time", r -> byTime(st, r));
    }

    /** Completed orders of the branch (0 = all) whose payment falls in the range. */
    private static List<JsonObject> orders(Store st, Req r) {
        long from = Store.time(r.opt("startDate")), to = Store.time(r.opt("endDate"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.orders) {
            long at = Store.time(o, "completed_at");
            if (!"COMPLETED".equals(Store.str(o, "status")) || at < 0) continue;
            if (from >= 0 && at < from || to >= 0 && at > to) continue;
            if (r.i("location_id") > 0 && Store.intOf(o, "location_id") != r.i("location_id")) continue;
            out.add(o);
        }
        return out;
    }

    /** Payments made in the range on orders of the branch that are not void. */
    private static List<JsonObject> payments(Store st, Req r) {
        long from = Store.time(r.opt("startDate")), to = Store.time(r.opt("endDate"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.payments) {
            long at = Store.time(p, "action_date");
            JsonObject o = Store.find(st.orders, Store.intOf(p, "order_id"));
            if (o == null || "VOID".equals(Store.str(o, "status"))) continue;
            if (from >= 0 && at < from || to >= 0 && at > to) continue;
            if (r.i("location_id") > 0 && Store.intOf(o, "location_id") != r.i("location_id")) continue;
            out.add(p);
        }
        return out;
    }

    private static boolean cashLike(String type) {
        return "CASH".equals(type) || "COD".equals(type);
    }

    private static Object byTime(Store st, Req r) {
        String tz = r.opt("timezone") != null ? r.opt("timezone") : Store.str(st.generalInfo, "timezone");
        long off = offset(tz);
        String by = r.opt("reportBy") == null ? "day" : r.opt("reportBy").toLowerCase(Locale.ROOT);
        Map<Long, JsonObject> rows = new TreeMap<>();
        JsonObject t = new JsonObject();
        for (String k : new String[]{"totalRevenue", "totalCard", "totalMembercardCharge", "totalCash", "totalDebt",
                "totalPaymentCard", "totalPaymentCash", "totalPaymentDebtCard", "totalPaymentDebtCash",
                "totalPaymentDebtTransfer", "totalPaymentTransfer", "totalTip", "totalVoucher"})
            t.addProperty(k, 0.0);
        int count = 0;
        for (JsonObject o : orders(st, r)) {
            JsonObject row = row(rows, Store.time(o, "completed_at"), off, by);
            add(row, "revenue", Store.num(o, "total"));
            add(row, "total_debt", Store.num(o, "debt"));
            add(row, "total_amount_membercard", Store.num(o, "total_amount_card"));
            row.addProperty("total_order", Store.intOf(row, "total_order") + 1);
            count++;
            add(t, "totalRevenue", Store.num(o, "total"));
            add(t, "totalDebt", Store.num(o, "debt"));
            add(t, "totalMembercardCharge", Store.num(o, "total_amount_card"));
            add(t, "totalVoucher", Store.num(o, "total_voucher"));
        }
        for (JsonObject p : payments(st, r)) {
            double paid = Store.num(p, "_applied");
            String type = Store.str(p, "payment_type");
            boolean debt = "PAY_DEBT".equals(Store.str(p, "actions"));
            JsonObject row = row(rows, Store.time(p, "action_date"), off, by);
            add(row, "amount_received", paid);
            add(row, cashLike(type) ? "total_cash" : "total_card", paid);
            add(t, cashLike(type) ? "totalCash" : "totalCard", paid);
            String kind = cashLike(type) ? "Cash" : "CARD".equals(type) ? "Card" : "Transfer";
            add(t, "totalPayment" + (debt ? "Debt" : "") + kind, paid);
        }
        JsonArray list = new JsonArray();
        int id = 0;
        for (JsonObject row : rows.values()) {
            row.addProperty("id", ++id);
            list.add(row);
        }
        t.addProperty("totalOrder", count);
        t.add("dataReport", list);
        return ok(t);
    }

    /** The row of the day, week (from Monday), month or quarter holding the instant, in the salon's zone. */
    private static JsonObject row(Map<Long, JsonObject> rows, long ms, long off, String by) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(ms + off);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (by.equals("week")) c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        if (by.equals("month") || by.equals("quarter")) c.set(Calendar.DAY_OF_MONTH, 1);
        if (by.equals("quarter")) c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3);
        long key = c.getTimeInMillis();
        JsonObject row = rows.get(key);
        if (row == null) {
            SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            row = new JsonObject();
            row.addProperty("time", f.format(c.getTime()));
            row.addProperty("created_at", Store.iso(key - off));
            for (String k : SUMS) row.addProperty(k, 0.0);
            row.addProperty("total_order", 0);
            rows.put(key, row);
        }
        return row;
    }

    private static void add(JsonObject o, String k, double v) {
        o.addProperty(k, Store.round(Store.num(o, k) + v));
    }

    /** "+07:00" (a '+' that arrived as a space counts as '+') to milliseconds. */
    static long offset(String tz) {
        if (Store.blank(tz)) return 7 * 3600_000L;
        String s = tz.trim();
        int sign = s.startsWith("-") ? -1 : 1;
        s = s.replaceAll("^[+-]", "");
        String[] hm = s.split(":");
        try {
            return sign * (Long.parseLong(hm[0]) * 3600_000L + (hm.length > 1 ? Long.parseLong(hm[1]) * 60_000L : 0));
        } catch (NumberFormatException e) {
            return 7 * 3600_000L;
        }
    }
}
