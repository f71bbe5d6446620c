// Stand-in for the salon back end (not available here): orders and their lines, discounts and
// points, payment (cash, card, transfer, wallet, prepaid cards; debt and change), void and re-open,
// payment history, member cards and their use, referrers, and the bill's print page.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import stubserver.StubServer.Req;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class Orders {
    private Orders() {
    }

    private static final List<String> PAY_TYPES = Arrays.asList("CASH", "COD", "CARD", "TRANSFER", "WALLET");
    private static final String[] WALLETS = {"ZALO", "MOMO", "GRAB", "VINID", "VNPAY"};
    private static final String[] KINDS = {"operator", "sale_operator", "presale_operator"};

    static void routes(StubServer s) {
        Store st = s.store;
        s.on("/order/get-all-order", r -> list(st, r, false));
        s.on("/order/get-all-order-pos", r -> list(st, r, true));
        s.on("/order/get-order-by-id", r -> {
            JsonObject o = Store.find(st.orders, r.i("id"));
            return o == null ? fail("Không tìm thấy hoá đơn") : ok(out(st, o, true));
        });
        s.on("/order/create-or-update-order", r -> createOrUpdate(st, r));
        s.on("/order/create-order-booking", r -> fromBooking(st, r));
        s.on("/orderitem/addOrderItem", r -> addItem(st, r));
        s.on("/orderitem/updateOrderItem", r -> updateItem(st, r));
        s.on("/orderitem/deleteOrderItem", r -> {
            JsonObject o = draft(st, r.i("order_id"));
            if (o == null) return fail("Hoá đơn không ở trạng thái nháp");
            JsonObject item = item(o, r.i("id"));
            if (item == null) return fail("Không tìm thấy dòng hoá đơn");
            o.getAsJsonArray("orderItems").remove(item);
            touch(st, o);
            return ok(null);
        });
        s.on("/order/update-order", r -> updateOrder(st, r));
        s.on("/order/payment", r -> pay(st, r));
        s.on("/order/get-order-history", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.payments) if (Store.intOf(p, "order_id") == r.i("id")) rows.add(p);
            return ok(Store.arr(rows));
        });
        s.on("/order/get-order-by-customer", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : st.orders) {
                if (Store.intOf(o, "customer_id") != r.i("customer_id")) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[]{"id", "order_id", "merchant_id", "location_id", "booking_id", "booking_code",
                        "customer_id", "status", "total", "debt", "createdAt"})
                    if (o.has(k)) row.add(k, o.get(k).deepCopy());
                rows.add(0, row);
            }
            return ok(Store.arr(rows));
        });
        s.on("/membercard/getMemberCardsByCustomerId", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.memberCards)
                if (Store.intOf(c, "customer_id") == r.i("customerId") && Store.intOf(c, "is_deleted") == 0) rows.add(card(st, c));
            return ok(Store.arr(rows));
        });
        s.on("/membercards/getAllMemberCards", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.memberCards) if (Store.intOf(c, "is_deleted") == 0) rows.add(card(st, c));
            return ok(Store.arr(rows));
        });
        s.on("/order/get-history-use-member-card", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : st.cardHistory) if (Store.intOf(h, "_member_card_id") == r.i("memberCardId")) rows.add(h);
            return ok(Store.arr(rows));
        });
        s.on("/order/printOrderForMobile", r -> {
            JsonObject o = Store.find(st.orders, r.i("order_id"));
            if (o == null) return new StubServer.Raw(404, "text/html", "<html><body>Không tìm thấy hoá đơn</body></html>".getBytes(StandardCharsets.UTF_8));
            return new StubServer.Raw(200, "text/html", print(st, o, r.opt("size"), r.opt("lang")).getBytes(StandardCharsets.UTF_8));
        });
    }

    // ---- reading ----

    static JsonObject out(Store st, JsonObject o, boolean withItems) {
        JsonObject x = Store.pub(o);
        x.addProperty("location_name", st.locationName(Store.intOf(o, "location_id")));
        JsonObject c = st.customer(Store.intOf(o, "customer_id"));
        if (c != null) {
            x.addProperty("customer_fullname", Store.str(c, "full_name"));
            x.addProperty("customer_phone", Store.str(c, "mobile"));
        }
        if (!withItems) x.remove("orderItems");
        return x;
    }

    private static JsonObject card(Store st, JsonObject c) {
        JsonObject x = Store.pub(c);
        JsonObject cu = st.customer(Store.intOf(c, "customer_id"));
        if (cu != null) {
            x.addProperty("customer_fullname", Store.str(cu, "full_name"));
            x.addProperty("customer_phone", Store.str(cu, "mobile"));
        }
        return x;
    }

    private static Object list(Store st, Req r, boolean pos) {
        long from = Store.time(r.opt("start_date")), to = Store.time(r.opt("end_date"));
        int loc = r.i("location_id");
        String status = r.opt("status");
        if (status == null && pos) status = "DRAFT"; // the cashier screen works on open orders
        if ("ALL".equalsIgnoreCase(status)) status = null;
        String byName = r.opt("search_customer"), byCode = r.opt("order_id"), payState = r.opt("payment_status");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : st.orders) {
            long at = Store.time(o, "createdAt");
            if (from >= 0 && at < from || to >= 0 && at > to) continue;
            if (loc > 0 && Store.intOf(o, "location_id") != loc) continue;
            if (status != null && !status.equalsIgnoreCase(Store.str(o, "status"))) continue;
            if (payState != null && !payState.equalsIgnoreCase(payState(o))) continue;
            if (r.i("operatorId") > 0 && !hasOperator(o, r.opt("operatorId"))) continue;
            JsonObject x = out(st, o, !pos ? "true".equals(r.opt("isIncludeOrderItem")) : true);
            if (byName != null || byCode != null) {
                boolean hit = byCode != null && Store.plain(Store.str(x, "order_id")).contains(Store.plain(byCode));
                if (byName != null) hit |= Store.plain(Store.str(x, "customer_fullname")).contains(Store.plain(byName))
                        || Store.plain(Store.str(x, "customer_phone")).contains(Store.plain(byName));
                if (!hit) continue;
            }
            found.add(0, x);
        }
        int offset = Math.max(0, r.i("offset")), limit = r.opt("limit") == null ? found.size() : r.i("limit");
        JsonArray page = new JsonArray();
        for (int i = offset; i < found.size() && i < offset + limit; i++) page.add(found.get(i));
        if (pos) return ok(page);
        JsonObject d = new JsonObject();
        d.addProperty("totalOrder", String.valueOf(found.size()));
        d.add("data", page);
        return ok(d);
    }

    private static String payState(JsonObject o) {
        if (!"COMPLETED".equals(Store.str(o, "status"))) return "UNPAID";
        return Store.num(o, "debt") > 0 ? "DEBT" : "PAID";
    }

    private static boolean hasOperator(JsonObject o, String id) {
        for (JsonElement e : o.getAsJsonArray("orderItems"))
            for (String kind : KINDS) for (int n = 1; n <= 5; n++)
                if (id.equals(Store.str(e.getAsJsonObject(), kind + "_id_" + n))) return true;
        return false;
    }

    private static JsonObject item(JsonObject o, int id) {
        for (JsonElement e : o.getAsJsonArray("orderItems")) if (Store.intOf(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject draft(Store st, int orderId) {
        JsonObject o = Store.find(st.orders, orderId);
        return o != null && "DRAFT".equals(Store.str(o, "status")) ? o : null;
    }

    // ---- making and changing orders ----

    private static JsonObject newOrder(Store st, int location, long createdAt) {
        JsonObject o = new JsonObject();
        int id = st.nextId();
        o.addProperty("id", id);
        o.addProperty("order_id", "DH" + id);
        o.addProperty("merchant_id", Store.intOf(st.generalInfo, "id"));
        o.addProperty("location_id", location);
        o.addProperty("status", "DRAFT");
        o.addProperty("payment_type", "CASH");
        o.addProperty("discount", 0.0);
        o.addProperty("discount_percent", 0.0);
        o.addProperty("discount_type", "VALUE");
        o.addProperty("total_voucher", 0.0);
        o.addProperty("tax_percent", Store.num(st.generalInfo, "tax_percent"));
        o.addProperty("use_point", 0);
        o.addProperty("point2money", 0.0);
        o.addProperty("point", 0);
        o.addProperty("total_amount_card", 0.0);
        o.addProperty("cash", "0");
        o.addProperty("card", "0");
        o.addProperty("transfer", "0");
        o.addProperty("voucher_log", "[]");
        o.addProperty("member_cards", "[]");
        o.addProperty("service_charge_type", "PERCENT");
        o.addProperty("service_charge_value", 0.0);
        o.addProperty("note", "");
        o.addProperty("createdAt", Store.iso(createdAt));
        o.addProperty("created_by_name", Store.str(st.user, "name"));
        o.addProperty("_received", 0.0);
        o.addProperty("_paid", 0.0);
        o.add("_log", new JsonArray());
        o.add("orderItems", new JsonArray());
        st.orders.add(o);
        return o;
    }

    /** Marks the change and recomputes the money of the lines and of the order. */
    private static void touch(Store st, JsonObject o) {
        o.addProperty("updatedAt", Store.now());
        o.addProperty("updated_by_name", Store.str(st.user, "name"));
        recompute(o);
    }

    static void recompute(JsonObject o) {
        double sub = 0;
        for (JsonElement e : o.getAsJsonArray("orderItems")) {
            JsonObject it = e.getAsJsonObject();
            int qty = Math.max(1, Store.intOf(it, "quantity"));
            double base = (Store.num(it, "product_price") + Store.num(it, "product_option_price")) * qty;
            double disc = "PERCENT".equals(Store.str(it, "discount_type"))
                    ? base * Store.num(it, "discount_percent") / 100 : Store.num(it, "discount");
            disc = Store.round(Math.max(0, Math.min(base, disc)));
            double total = base - disc, inCard = Store.intOf(it, "member_card_id") > 0 ? total : 0;
            it.addProperty("quantity", qty);
            it.addProperty("subtotal", base);
            it.addProperty("discount", disc);
            it.addProperty("total", total);
            it.addProperty("subtotal_before_member_card", total);
            it.addProperty("charge_in_card", inCard);
            it.addProperty("total_after_tax", total - inCard);
            if (Store.intOf(it, "referral_id") > 0) {
                double v = Store.num(it, "referral_commission_value");
                it.addProperty("referral_commission", (int) Math.round(
                        "PERCENT".equals(Store.str(it, "referral_commission_type")) ? (total - inCard) * v / 100 : v));
            }
            sub += total - inCard;
        }
        double disc = "PERCENT".equals(Store.str(o, "discount_type")) ? sub * Store.num(o, "discount_percent") / 100 : Store.num(o, "discount");
        disc = Store.round(Math.max(0, Math.min(sub, disc)));
        double after = Math.max(0, sub - disc - Store.num(o, "point2money") - Store.num(o, "total_voucher"));
        double tax = Store.round(after * Store.num(o, "tax_percent") / 100);
        double service = "PERCENT".equals(Store.str(o, "service_charge_type"))
                ? Store.round(after * Store.num(o, "service_charge_value") / 100) : Store.num(o, "service_charge_value");
        double total = after + tax + service;
        double inCards = Store.num(o, "total_amount_card"), received = Store.num(o, "_received");
        o.addProperty("subtotal", sub);
        o.addProperty("discount", disc);
        o.addProperty("tax_amount", tax);
        o.addProperty("total_service_charge", service);
        o.addProperty("total", total);
        o.addProperty("amount_paid", received + inCards);
        boolean anyPay = received > 0 || inCards > 0 || "COMPLETED".equals(Store.str(o, "status"));
        o.addProperty("debt", anyPay ? Store.round(Math.max(0, total - Store.num(o, "_paid") - inCards)) : 0.0);
    }

    /** The order's customer from the form: a chosen one, a new one, or none (a walk-in guest). */
    private static String setCustomer(Store st, JsonObject o, Req r) {
        String cid = r.opt("customer_id");
        JsonObject c = cid != null && Store.num(cid) > 0 ? st.customer((int) Store.num(cid)) : null;
        if (cid != null && Store.num(cid) > 0 && c == null) return "Không tìm thấy khách hàng";
        if (c == null && r.opt("fullName") != null) {
            c = Customers.create(st);
            c.addProperty("full_name", r.opt("fullName"));
            for (String k : new String[]{"mobile", "gender", "city_code", "city_name", "district_code", "district_name", "address", "email"})
                if (r.opt(k) != null) c.addProperty(k, r.opt(k));
        }
        if (c == null) o.remove("customer_id");
        else o.addProperty("customer_id", Store.intOf(c, "id"));
        return null;
    }

    private static Object createOrUpdate(Store st, Req r) {
        JsonObject o;
        if (r.opt("id") != null) {
            o = Store.find(st.orders, (int) Store.num(r.opt("id")));
            if (o == null) return fail("Không tìm thấy hoá đơn");
            if ("VOID".equals(Store.str(o, "status"))) return fail("Hoá đơn đã bị huỷ");
        } else {
            if (Store.find(st.locations, r.i("location_id")) == null) return fail("Chi nhánh không hợp lệ");
            long at = Store.time(r.opt("createdAt"));
            o = newOrder(st, r.i("location_id"), at < 0 ? System.currentTimeMillis() : at);
        }
        String error = setCustomer(st, o, r);
        if (error != null) {
            if (r.opt("id") == null) st.orders.remove(o);
            return fail(error);
        }
        touch(st, o);
        return ok(out(st, o, true));
    }

    /** A finished booking becomes a draft order with the booked services and their staff. */
    private static Object fromBooking(Store st, Req r) {
        JsonObject b = Store.find(st.bookings, r.i("booking_id"));
        if (b == null || Store.intOf(b, "is_deleted") != 0) return fail("Không tìm thấy lịch hẹn");
        JsonObject existing = Store.find(st.orders, Store.intOf(b, "order_id"));
        if (existing != null) return ok(out(st, existing, true));
        int loc = r.i("location_id") > 0 ? r.i("location_id") : Store.intOf(b, "location_id");
        JsonObject o = newOrder(st, loc, System.currentTimeMillis());
        if (st.customer(Store.intOf(b, "customer_id")) != null) o.addProperty("customer_id", Store.intOf(b, "customer_id"));
        o.addProperty("booking_id", Store.intOf(b, "id"));
        o.addProperty("booking_code", r.opt("order_id") != null ? r.opt("order_id") : Store.str(b, "booking_code"));
        for (JsonElement e : b.getAsJsonArray("_members")) {
            JsonObject m = e.getAsJsonObject();
            for (JsonElement sid : m.getAsJsonArray("services")) {
                JsonObject p = Store.find(st.products, sid.getAsInt());
                if (p == null) continue;
                JsonObject it = newItem(st, o, p, 0);
                int n = 0;
                for (JsonElement op : m.getAsJsonArray("operators")) {
                    if (++n > 5) break;
                    it.addProperty("operator_id_" + n, String.valueOf(op.getAsInt()));
                    it.addProperty("operator_name_" + n, st.operatorName(op.getAsInt()));
                }
            }
        }
        b.addProperty("order_id", Store.intOf(o, "id"));
        touch(st, o);
        return ok(out(st, o, true));
    }

    private static JsonObject newItem(Store st, JsonObject o, JsonObject p, int memberCard) {
        JsonObject it = new JsonObject();
        it.addProperty("id", st.nextId());
        it.addProperty("order_id", Store.intOf(o, "id"));
        it.addProperty("order_code", Store.str(o, "order_id"));
        it.addProperty("merchant_id", Store.intOf(o, "merchant_id"));
        it.addProperty("location_id", Store.intOf(o, "location_id"));
        it.addProperty("product_id", Store.intOf(p, "id"));
        it.addProperty("product_name", Store.str(p, "name"));
        it.addProperty("product_sku", Store.str(p, "sku"));
        it.addProperty("product_thumbnail", Store.str(p, "thumbnail_url"));
        it.addProperty("product_type", Store.str(p, "type"));
        // A card's use names the card type it is taken from, as a card sale does.
        JsonObject used = memberCard > 0 ? Store.find(st.memberCards, memberCard) : null;
        int cardType = used != null ? Store.intOf(used, "card_id") : Store.intOf(p, "card_id");
        if (cardType > 0) it.addProperty("product_card_id", cardType);
        it.addProperty("member_card_id", memberCard);
        it.addProperty("product_price", Store.num(p, "default_price"));
        it.addProperty("product_use_price", Store.num(p, "default_price"));
        it.addProperty("product_option_price", 0.0);
        it.add("product_options", new JsonArray());
        it.addProperty("edit_price_in_order", Store.intOf(p, "edit_price_in_order"));
        it.addProperty("quantity", 1);
        it.addProperty("discount", 0.0);
        it.addProperty("discount_percent", 0.0);
        it.addProperty("discount_type", "VALUE");
        it.addProperty("status", "ACTIVE");
        it.addProperty("payment_status", "UNPAID");
        it.addProperty("is_delete", 0);
        it.addProperty("createdAt", Store.now());
        it.addProperty("updatedAt", Store.now());
        o.getAsJsonArray("orderItems").add(it);
        return it;
    }

    private static Object addItem(Store st, Req r) {
        JsonObject o = draft(st, r.i("order_id"));
        if (o == null) return fail("Hoá đơn không ở trạng thái nháp");
        int cardId = r.i("member_card_id");
        JsonObject p = Store.find(st.products, r.i("product_id"));
        if (cardId > 0) {
            JsonObject c = Store.find(st.memberCards, cardId);
            if (c == null || Store.intOf(c, "customer_id") != Store.intOf(o, "customer_id")) return fail("Thẻ không thuộc khách hàng của hoá đơn");
            String bad = unusable(c, "USING");
            if (bad != null) return fail(bad);
            int pending = 0;
            for (JsonElement e : o.getAsJsonArray("orderItems"))
                if (Store.intOf(e.getAsJsonObject(), "member_card_id") == cardId) pending += Store.intOf(e.getAsJsonObject(), "quantity");
            if (Store.intOf(c, "use_count") + pending >= Store.intOf(c, "use_limit")) return fail("Thẻ " + Store.str(c, "code") + " đã hết lượt sử dụng");
            if (p == null) p = Store.find(st.products, Store.intOf(c, "card_service_id"));
        }
        if (p == null) return fail("Không tìm thấy dịch vụ/sản phẩm");
        JsonObject it = newItem(st, o, p, cardId);
        touch(st, o);
        return ok(Store.pub(it));
    }

    private static Object updateItem(Store st, Req r) {
        if (r.json == null) return fail("Thiếu thông tin dòng hoá đơn");
        JsonObject o = draft(st, r.i("order_id"));
        if (o == null) return fail("Hoá đơn không ở trạng thái nháp");
        JsonObject it = item(o, r.i("id"));
        if (it == null) return fail("Không tìm thấy dòng hoá đơn");
        if (r.has("quantity")) {
            if (r.i("quantity") < 1) return fail("Số lượng không hợp lệ");
            it.addProperty("quantity", r.i("quantity"));
        }
        if (r.has("product_price")) it.addProperty("product_price", Store.num(r.s("product_price")));
        if (r.has("product_option_price")) it.addProperty("product_option_price", Store.num(r.s("product_option_price")));
        for (String kind : KINDS) for (int n = 1; n <= 5; n++) {
            String id = r.opt(kind + "_id_" + n);
            it.remove(kind + "_id_" + n);
            it.remove(kind + "_name_" + n);
            if (id == null) continue;
            it.addProperty(kind + "_id_" + n, String.valueOf((int) Store.num(id)));
            String name = r.opt(kind + "_name_" + n);
            it.addProperty(kind + "_name_" + n, name != null ? name : st.operatorName((int) Store.num(id)));
        }
        if (r.opt("discount_type") != null) it.addProperty("discount_type", r.opt("discount_type"));
        if (r.has("discount")) it.addProperty("discount", Store.num(r.s("discount")));
        if (r.has("discount_percent")) it.addProperty("discount_percent", Store.num(r.s("discount_percent")));
        JsonElement ref = r.json.get("referral");
        if (ref != null && ref.isJsonObject()) {
            JsonObject who = referral(st, ref.getAsJsonObject());
            it.addProperty("referral_id", Store.intOf(who, "id"));
            it.addProperty("referral_name", Store.str(who, "name"));
            it.addProperty("referral_commission_type", Store.str(who, "commission_type"));
            it.addProperty("referral_commission_value", Store.num(who, "commission_value"));
        }
        it.addProperty("updatedAt", Store.now());
        touch(st, o);
        return ok(Store.pub(it));
    }

    /** The referrer named on a line: a stored one, updated, or a new entry in the referral list. */
    private static JsonObject referral(Store st, JsonObject in) {
        JsonObject who = Store.intOf(in, "id") > 0 ? Store.find(st.referrals, Store.intOf(in, "id")) : null;
        if (who == null) {
            for (JsonObject x : st.referrals)
                if (!Store.blank(Store.str(in, "mobile")) && Store.str(in, "mobile").equals(Store.str(x, "mobile"))) who = x;
        }
        if (who == null) {
            who = new JsonObject();
            who.addProperty("id", st.nextId());
            st.referrals.add(who);
        }
        for (String k : new String[]{"name", "mobile", "type", "commission_type"})
            if (!Store.blank(Store.str(in, k))) who.addProperty(k, Store.str(in, k));
        if (Store.intOf(in, "customer_id") > 0) who.addProperty("customer_id", Store.intOf(in, "customer_id"));
        if (Store.intOf(in, "operator_id") > 0) who.addProperty("operator_id", Store.intOf(in, "operator_id"));
        if (in.has("commission_value")) who.addProperty("commission_value", (int) Math.round(Store.num(in, "commission_value")));
        return who;
    }

    private static Object updateOrder(Store st, Req r) {
        JsonObject o = Store.find(st.orders, r.i("id"));
        if (o == null) return fail("Không tìm thấy hoá đơn");
        String status = r.opt("status") == null ? null : r.opt("status").toUpperCase();
        String now = Store.str(o, "status");
        if (status != null && !status.equals(now)) {
            if (status.equals("VOID")) {
                voidOrder(st, o, r.opt("reason_to_void"));
            } else if (status.equals("DRAFT")) {
                if (!"COMPLETED".equals(now)) return fail("Chỉ hoá đơn đã hoàn thành mới mở lại được");
                o.addProperty("status", "DRAFT");
            } else {
                return fail("Trạng thái không hợp lệ: " + status);
            }
            touch(st, o);
            return ok(null);
        }
        if (!"DRAFT".equals(now)) return fail("Hoá đơn không ở trạng thái nháp");
        if (r.opt("discount_type") != null) o.addProperty("discount_type", r.opt("discount_type").toUpperCase());
        if (r.opt("discount") != null) o.addProperty("discount", Store.num(r.opt("discount")));
        if (r.opt("discount_percent") != null) o.addProperty("discount_percent", Store.num(r.opt("discount_percent")));
        if (r.opt("use_point") != null) {
            int points = r.i("use_point");
            JsonObject c = st.customer(Store.intOf(o, "customer_id"));
            if (points > 0 && (c == null || Store.intOf(c, "loyalty_point") < points)) return fail("Khách hàng không đủ điểm");
            double value = r.opt("point2money") != null ? Store.num(r.opt("point2money"))
                    : points * Store.num(st.generalInfo, "convert2money_money") / Math.max(1, Store.num(st.generalInfo, "convert2money_point"));
            o.addProperty("use_point", points);
            o.addProperty("point2money", value);
        }
        touch(st, o);
        return ok(null);
    }

    /** Voiding gives back what the order took from prepaid and service cards, and its points. */
    private static void voidOrder(Store st, JsonObject o, String reason) {
        for (JsonElement e : o.getAsJsonArray("_log")) {
            JsonObject log = e.getAsJsonObject();
            JsonObject c = Store.find(st.memberCards, Store.intOf(log, "card"));
            if (c == null) continue;
            c.addProperty("account_balance", Store.num(c, "account_balance") + Store.num(log, "amount"));
            c.addProperty("money_spent", Store.num(c, "money_spent") - Store.num(log, "amount"));
            c.addProperty("use_count", Store.intOf(c, "use_count") - Store.intOf(log, "uses"));
        }
        o.add("_log", new JsonArray());
        st.cardHistory.removeIf(h -> Store.intOf(h, "order_id") == Store.intOf(o, "id"));
        for (JsonElement e : o.getAsJsonArray("orderItems")) e.getAsJsonObject().remove("_card_used");
        JsonObject cu = st.customer(Store.intOf(o, "customer_id"));
        if (o.has("_points_done") && cu != null)
            cu.addProperty("loyalty_point", Store.intOf(cu, "loyalty_point") - Store.intOf(o, "point") + Store.intOf(o, "use_point"));
        o.remove("_points_done");
        for (JsonObject c : st.memberCards) if (Store.intOf(c, "order_id") == Store.intOf(o, "id")) c.addProperty("is_revoked", 1);
        o.addProperty("status", "VOID");
        o.addProperty("reason_to_void", reason == null ? "" : reason);
    }

    /** Why a member card cannot be used as the given type now, or null when it can. */
    private static String unusable(JsonObject c, String type) {
        if (!type.equals(Store.str(c, "card_type"))) return "Thẻ " + Store.str(c, "code") + " không đúng loại";
        if (Store.intOf(c, "is_deleted") != 0 || Store.intOf(c, "is_revoked") != 0) return "Thẻ " + Store.str(c, "code") + " đã bị thu hồi";
        if (Store.intOf(c, "is_locked") != 0) return "Thẻ " + Store.str(c, "code") + " đang bị khoá";
        long exp = Store.time(c, "expiry_date");
        if (exp >= 0 && exp < System.currentTimeMillis()) return "Thẻ " + Store.str(c, "code") + " đã hết hạn";
        return null;
    }

    // ---- payment ----

    private static Object pay(Store st, Req r) {
        if (r.json == null) return fail("Thiếu thông tin thanh toán");
        JsonObject o = draft(st, r.i("id"));
        if (o == null) return fail("Hoá đơn không ở trạng thái chờ thanh toán");
        JsonArray items = o.getAsJsonArray("orderItems");
        if (items.size() == 0) return fail("Hoá đơn chưa có dịch vụ hoặc sản phẩm");
        String type = r.opt("payment_type") == null ? "" : r.opt("payment_type").toUpperCase();
        if (!PAY_TYPES.contains(type)) return fail("Hình thức thanh toán không hợp lệ");
        if ((type.equals("CARD") || type.equals("TRANSFER")) && r.opt("account_number") == null) return fail("Vui lòng chọn tài khoản ngân hàng");
        if (type.equals("WALLET") && r.opt("wallet_type") == null) return fail("Vui lòng chọn ví điện tử");
        JsonObject cu = st.customer(Store.intOf(o, "customer_id"));
        recompute(o);
        // Check every card before anything changes.
        Map<Integer, Integer> uses = new HashMap<>();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            if (Store.intOf(it, "product_card_id") > 0 && cu == null) return fail("Vui lòng chọn khách hàng cho hoá đơn bán thẻ");
            if (Store.intOf(it, "member_card_id") <= 0 || it.has("_card_used")) continue;
            JsonObject c = Store.find(st.memberCards, Store.intOf(it, "member_card_id"));
            if (c == null) return fail("Không tìm thấy thẻ");
            String bad = unusable(c, "USING");
            if (bad != null) return fail(bad);
            int n = uses.merge(Store.intOf(c, "id"), Store.intOf(it, "quantity"), Integer::sum);
            if (Store.intOf(c, "use_count") + n > Store.intOf(c, "use_limit")) return fail("Thẻ " + Store.str(c, "code") + " đã hết lượt sử dụng");
        }
        long now = System.currentTimeMillis();
        String code = Store.str(o, "order_id");
        JsonArray log = o.getAsJsonArray("_log");
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            if (Store.intOf(it, "member_card_id") <= 0 || it.has("_card_used")) continue;
            JsonObject c = Store.find(st.memberCards, Store.intOf(it, "member_card_id"));
            c.addProperty("use_count", Store.intOf(c, "use_count") + Store.intOf(it, "quantity"));
            it.addProperty("_card_used", true);
            cardUse(st, c, o, Store.str(it, "product_name"), Store.num(it, "charge_in_card"), Store.intOf(it, "quantity"), now);
            JsonObject entry = new JsonObject();
            entry.addProperty("card", Store.intOf(c, "id"));
            entry.addProperty("uses", Store.intOf(it, "quantity"));
            log.add(entry);
        }
        // Prepaid (MONEY) cards cover what the client left out of its "total", in the order sent.
        double due = Math.max(0, Store.num(o, "total") - Store.num(o, "_paid") - Store.num(o, "total_amount_card"));
        JsonElement ids = r.json.get("member_card_ids");
        double want = 0;
        if (ids != null && ids.isJsonArray() && ids.getAsJsonArray().size() > 0)
            want = Math.min(due, r.opt("total") != null ? Math.max(0, Store.num(o, "total") - Store.num(r.opt("total"))) : due);
        JsonArray used = com.google.gson.JsonParser.parseString(Store.str(o, "member_cards")).getAsJsonArray();
        double charged = 0;
        if (want > 0) for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject c = Store.find(st.memberCards, id.getAsInt());
            if (c == null || Store.intOf(c, "customer_id") != Store.intOf(o, "customer_id") || unusable(c, "MONEY") != null) continue;
            double take = Store.round(Math.min(Store.num(c, "account_balance"), want - charged));
            if (take <= 0) continue;
            c.addProperty("account_balance", Store.num(c, "account_balance") - take);
            c.addProperty("money_spent", Store.num(c, "money_spent") + take);
            charged += take;
            cardUse(st, c, o, "Thanh toán hoá đơn " + code, take, 0, now);
            JsonObject entry = new JsonObject();
            entry.addProperty("card", Store.intOf(c, "id"));
            entry.addProperty("amount", take);
            log.add(entry);
            JsonObject u = new JsonObject();
            u.addProperty("id", Store.intOf(c, "id"));
            u.addProperty("code", Store.str(c, "code"));
            u.addProperty("card_id", Store.str(c, "card_id"));
            u.addProperty("card_name", Store.str(c, "card_name"));
            u.addProperty("card_type", "MONEY");
            u.addProperty("chargedInCard", take);
            used.add(u);
        }
        o.addProperty("member_cards", used.toString());
        o.addProperty("total_amount_card", Store.num(o, "total_amount_card") + charged);
        double rest = due - charged, received = Math.max(0, Store.num(r.opt("amount_paid"))), applied = Math.min(received, rest);
        boolean first = Store.num(o, "_received") <= 0;
        String before = Store.str(o, "payment_type");
        o.addProperty("_received", Store.num(o, "_received") + received);
        o.addProperty("_paid", Store.num(o, "_paid") + applied);
        o.addProperty("payment_type", first || type.equals(before) ? type : "MULTIPLE");
        addAmount(o, type, r.opt("wallet_type"), received);
        for (String k : new String[]{"wallet_type", "account_number", "account_owner", "bank_name"})
            if (r.opt(k) != null) o.addProperty(k, r.opt(k));
        if (r.opt("note") != null) o.addProperty("note", r.opt("note"));
        JsonObject h = new JsonObject();
        h.addProperty("id", st.nextId());
        h.addProperty("order_id", Store.intOf(o, "id"));
        h.addProperty("order_code", code);
        h.addProperty("customer_id", Store.intOf(o, "customer_id"));
        h.addProperty("location_id", Store.intOf(o, "location_id"));
        h.addProperty("merchant_id", Store.str(o, "merchant_id"));
        h.addProperty("actions", first ? "PAYMENT" : "PAY_DEBT");
        h.addProperty("payment_type", type);
        h.addProperty("wallet_type", r.opt("wallet_type") == null ? "" : r.opt("wallet_type"));
        h.addProperty("amount_paid", Store.money(received));
        h.addProperty("total", Store.money(rest));
        h.addProperty("action_date", Store.iso(now));
        h.addProperty("user_name", Store.str(st.user, "name"));
        h.addProperty("is_deleted", "0");
        h.addProperty("bank_id", bankId(st, r.opt("account_number")));
        for (String k : new String[]{"bank_name", "account_number", "account_owner"}) h.addProperty(k, r.opt(k) == null ? "" : r.opt(k));
        h.addProperty("createdAt", Store.iso(now));
        h.addProperty("updatedAt", Store.iso(now));
        h.addProperty("_applied", applied);
        h.addProperty("_card", charged);
        st.payments.add(h);
        o.addProperty("status", "COMPLETED");
        o.addProperty("completed_at", Store.iso(now));
        o.addProperty("completed_by_name", Store.str(st.user, "name"));
        for (JsonElement e : items) e.getAsJsonObject().addProperty("payment_status", "PAID");
        if (cu != null && !o.has("_points_done")) {
            int earned = r.i("apply_add_point") == 1 && Store.intOf(st.generalInfo, "convert2point_apply") == 1
                    ? (int) (Store.num(o, "total") / Math.max(1, Store.num(st.generalInfo, "convert2point_money"))) * Store.intOf(st.generalInfo, "convert2point_point") : 0;
            o.addProperty("point", earned);
            cu.addProperty("loyalty_point", Store.intOf(cu, "loyalty_point") + earned - Store.intOf(o, "use_point"));
            o.addProperty("_points_done", true);
        }
        for (JsonElement e : items) issueCards(st, o, e.getAsJsonObject(), cu, now);
        touch(st, o);
        JsonObject reply = ok(null);
        reply.addProperty("message", "Thanh toán thành công");
        return reply;
    }

    private static String bankId(Store st, String account) {
        for (JsonObject b : st.banks) if (account != null && account.equals(Store.str(b, "account_number"))) return Store.str(b, "id");
        return "";
    }

    private static void addAmount(JsonObject o, String type, String wallet, double amount) {
        String key;
        switch (type) {
            case "CASH": key = "cash"; break;
            case "CARD": key = "card"; break;
            case "TRANSFER": key = "transfer"; break;
            case "COD": key = "cod"; break;
            default:
                key = "samsung";
                for (String w : WALLETS) if (wallet != null && wallet.toUpperCase().contains(w)) key = w;
        }
        double sum = Store.num(o, key) + amount;
        if (key.equals("cod") || Arrays.asList(WALLETS).contains(key)) o.addProperty(key, sum);
        else o.addProperty(key, Store.money(sum));
    }

    private static void cardUse(Store st, JsonObject c, JsonObject o, String note, double total, int uses, long at) {
        JsonObject h = new JsonObject();
        h.addProperty("id", st.nextId());
        h.addProperty("order_id", Store.intOf(o, "id"));
        h.addProperty("order_code", Store.str(o, "order_id"));
        h.addProperty("note", note);
        h.addProperty("total", total);
        h.addProperty("useCard", uses);
        h.addProperty("createdAt", Store.iso(at));
        h.addProperty("_member_card_id", Store.intOf(c, "id"));
        st.cardHistory.add(h);
    }

    /** A paid line selling a card gives the customer that card (one per unit). */
    private static void issueCards(Store st, JsonObject o, JsonObject it, JsonObject cu, long now) {
        JsonObject type = Store.find(st.cards, Store.intOf(it, "product_card_id"));
        if (type == null || cu == null || it.has("_issued") || Store.intOf(it, "member_card_id") > 0) return;
        it.addProperty("_issued", true);
        for (int n = 0; n < Store.intOf(it, "quantity"); n++) {
            JsonObject c = new JsonObject();
            int id = st.nextId();
            Calendar exp = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            exp.setTimeInMillis(now);
            exp.add(Calendar.MONTH, Math.max(1, Store.intOf(type, "months")));
            c.addProperty("id", id);
            c.addProperty("code", "TV" + id);
            c.addProperty("customer_id", Store.intOf(cu, "id"));
            c.addProperty("card_id", Store.intOf(type, "id"));
            c.addProperty("card_name", Store.str(type, "name"));
            c.addProperty("card_type", Store.str(type, "type"));
            c.addProperty("card_color", Store.str(type, "color"));
            c.addProperty("card_service_id", Store.intOf(type, "service_id"));
            c.addProperty("expiry_date", Store.iso(exp.getTimeInMillis()));
            c.addProperty("money_spent", 0.0);
            c.addProperty("account_balance", Store.num(type, "balance"));
            c.addProperty("card_default_account_balance", Store.num(type, "balance"));
            c.addProperty("initial_use_count", 0);
            c.addProperty("use_count", 0);
            c.addProperty("use_limit", Store.intOf(type, "use_limit"));
            c.addProperty("is_deleted", 0);
            c.addProperty("is_locked", 0);
            c.addProperty("is_revoked", 0);
            c.addProperty("order_id", Store.intOf(o, "id"));
            c.addProperty("order_code", Store.str(o, "order_id"));
            c.addProperty("init_location_id", Store.intOf(o, "location_id"));
            c.addProperty("init_location_name", st.locationName(Store.intOf(o, "location_id")));
            c.addProperty("createdAt", Store.iso(now));
            st.memberCards.add(c);
        }
    }

    // ---- the bill's print page ----

    private static String print(Store st, JsonObject o, String size, String lang) {
        boolean en = "en".equalsIgnoreCase(lang);
        String cur = Store.blank(Store.str(st.generalInfo, "currency")) ? "VND" : Store.str(st.generalInfo, "currency");
        String width = "A4".equalsIgnoreCase(size) ? "760px" : "A5".equalsIgnoreCase(size) ? "540px"
                : "58".equals(size) || "57".equals(size) ? "200px" : "280px";
        JsonObject x = out(st, o, true);
        JsonObject loc = Store.find(st.locations, Store.intOf(o, "location_id"));
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(Store.str(o, "order_id"))).append("</title><style>body{font-family:sans-serif;font-size:12px;margin:0 auto;width:")
                .append(width).append("}table{width:100%;border-collapse:collapse}td,th{padding:2px 0;text-align:left}.r{text-align:right}")
                .append("h2,h3,.c{text-align:center;margin:4px 0}</style></head><body>");
        h.append("<h2>").append(esc(Store.str(st.generalInfo, "name"))).append("</h2>");
        if (loc != null) h.append("<div class=\"c\">").append(esc(Store.str(loc, "name"))).append("<br>")
                .append(esc(Store.str(loc, "address"))).append("<br>").append(esc(Store.str(loc, "phone"))).append("</div>");
        h.append("<h3>").append(en ? "INVOICE" : "HOÁ ĐƠN").append("</h3>");
        line(h, en ? "Invoice" : "Số HĐ", "#" + Store.str(o, "order_id"));
        line(h, en ? "Date" : "Ngày", localTime(st, Store.time(o, "createdAt")));
        String customer = Store.str(x, "customer_fullname");
        line(h, en ? "Customer" : "Khách hàng", customer == null ? (en ? "Walk-in guest" : "Khách lẻ")
                : customer + (Store.blank(Store.str(x, "customer_phone")) ? "" : " - " + Store.str(x, "customer_phone")));
        line(h, en ? "Cashier" : "Thu ngân", Store.str(o, "created_by_name"));
        h.append("<table><tr><th>").append(en ? "Item" : "Dịch vụ/Sản phẩm").append("</th><th class=\"r\">").append(en ? "Qty" : "SL")
                .append("</th><th class=\"r\">").append(en ? "Price" : "Đơn giá").append("</th><th class=\"r\">").append(en ? "Amount" : "Thành tiền").append("</th></tr>");
        for (JsonElement e : o.getAsJsonArray("orderItems")) {
            JsonObject it = e.getAsJsonObject();
            h.append("<tr><td>").append(esc(Store.str(it, "product_name")))
                    .append(Store.intOf(it, "member_card_id") > 0 ? (en ? " (member card)" : " (dùng thẻ)") : "")
                    .append("</td><td class=\"r\">").append(Store.intOf(it, "quantity"))
                    .append("</td><td class=\"r\">").append(vnd(Store.num(it, "product_price"), en, cur))
                    .append("</td><td class=\"r\">").append(vnd(Store.num(it, "total_after_tax"), en, cur)).append("</td></tr>");
        }
        h.append("</table><hr><table>");
        row(h, en ? "Subtotal" : "Tổng tiền hàng", vnd(Store.num(o, "subtotal"), en, cur));
        if (Store.num(o, "discount") > 0) row(h, en ? "Discount" : "Giảm giá", "-" + vnd(Store.num(o, "discount"), en, cur));
        if (Store.num(o, "point2money") > 0) row(h, (en ? "Points used" : "Dùng điểm") + " (" + Store.intOf(o, "use_point") + ")", "-" + vnd(Store.num(o, "point2money"), en, cur));
        if (Store.num(o, "tax_amount") > 0) row(h, (en ? "Tax" : "Thuế") + " (" + Store.money(Store.num(o, "tax_percent")) + "%)", vnd(Store.num(o, "tax_amount"), en, cur));
        row(h, "<b>" + (en ? "Total" : "Tổng cộng") + "</b>", "<b>" + vnd(Store.num(o, "total"), en, cur) + "</b>");
        if (Store.num(o, "total_amount_card") > 0) row(h, en ? "Paid by prepaid card" : "Thanh toán bằng thẻ", vnd(Store.num(o, "total_amount_card"), en, cur));
        if ("COMPLETED".equals(Store.str(o, "status"))) {
            row(h, (en ? "Paid" : "Khách trả") + " (" + Store.str(o, "payment_type") + ")", vnd(Store.num(o, "amount_paid"), en, cur));
            if (Store.num(o, "debt") > 0) row(h, en ? "Debt" : "Còn nợ", vnd(Store.num(o, "debt"), en, cur));
            else if (Store.num(o, "amount_paid") > Store.num(o, "total")) row(h, en ? "Change" : "Tiền thừa", vnd(Store.num(o, "amount_paid") - Store.num(o, "total"), en, cur));
        } else {
            row(h, en ? "Status" : "Trạng thái", "VOID".equals(Store.str(o, "status")) ? (en ? "Void" : "Đã huỷ") : (en ? "Unpaid" : "Chưa thanh toán"));
        }
        h.append("</table><p class=\"c\">").append(en ? "Thank you, see you again!" : "Cảm ơn quý khách, hẹn gặp lại!").append("</p></body></html>");
        return h.toString();
    }

    private static void line(StringBuilder h, String label, String value) {
        h.append("<div>").append(label).append(": ").append(esc(value)).append("</div>");
    }

    private static void row(StringBuilder h, String label, String value) {
        h.append("<tr><td>").append(label).append("</td><td class=\"r\">").append(value).append("</td></tr>");
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String vnd(double v, boolean en, String cur) {
        DecimalFormatSymbols sym = new DecimalFormatSymbols(Locale.US);
        sym.setGroupingSeparator(en ? ',' : '.');
        sym.setDecimalSeparator(en ? '.' : ',');
        return new DecimalFormat("#,##0.##", sym).format(v) + " " + cur;
    }

    /** A time in the salon's zone (generalInfo.timezone, e.g. "+07:00"). */
    private static String localTime(Store st, long ms) {
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
        String tz = Store.str(st.generalInfo, "timezone");
        f.setTimeZone(TimeZone.getTimeZone("GMT" + (Store.blank(tz) ? "+07:00" : tz)));
        return f.format(new Date(ms));
    }
}
