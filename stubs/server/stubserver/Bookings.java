// Stand-in for the salon back end (not available here): bookings (list by range, status, branch and
// search; one booking with its customer; create; update fields and status; delete).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer.Req;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class Bookings {
    private Bookings() {
    }

    static final String[] STATUSES = {"BOOKED", "CONFIRMED", "CHECKIN", "PROCESSED", "FINISHED", "CANCELED"};
    private static final String[] STAMPS = {null, "confirmed_at", "checkin_at", "process_at", "finished_at", "canceled_at"};

    static void routes(StubServer s) {
        Store st = s.store;
        s.on("/booking/getBookingList", r -> list(st, r));
        s.on("/booking/getCustomerBooking", r -> {
            JsonObject b = Store.find(st.bookings, r.i("id"));
            if (b == null || Store.intOf(b, "is_deleted") != 0) return fail("Không tìm thấy lịch hẹn");
            return ok(detail(st, b));
        });
        s.on("/booking/createBooking", r -> create(st, r));
        s.on("/booking/updateBooking", r -> update(st, r));
        s.on("/booking/deleteBooking", r -> {
            JsonObject b = Store.find(st.bookings, r.i("id"));
            if (b == null || Store.intOf(b, "is_deleted") != 0) return fail("Không tìm thấy lịch hẹn");
            b.addProperty("is_deleted", 1);
            b.addProperty("updatedAt", Store.now());
            return ok("Đã xoá lịch hẹn " + Store.str(b, "booking_code"));
        });
    }

    /** The list form; booking_group_members goes out as a JSON string, as the app parses it. */
    static JsonObject out(Store st, JsonObject b) {
        JsonObject o = Store.pub(b);
        JsonArray members = b.getAsJsonArray("_members");
        o.addProperty("booking_group_members", members.toString());
        o.addProperty("location_name", st.locationName(Store.intOf(b, "location_id")));
        JsonObject c = st.customer(Store.intOf(b, "customer_id"));
        if (c != null) {
            o.addProperty("customer_name", Store.str(c, "full_name"));
            o.addProperty("customer_phone", Store.str(c, "mobile"));
        }
        Set<String> names = new LinkedHashSet<>();
        for (int id : ids(members, "services")) {
            JsonObject p = Store.find(st.products, id);
            if (p != null) names.add(Store.str(p, "name"));
        }
        o.addProperty("product_names", String.join(", ", names));
        for (JsonElement e : members) {
            int table = tableOf(e.getAsJsonObject());
            JsonObject t = Store.find(st.tables, table);
            if (t == null) continue;
            o.addProperty("table_id", table);
            o.addProperty("table_name", Store.str(t, "name"));
            break;
        }
        return o;
    }

    static JsonObject detail(Store st, JsonObject b) {
        JsonObject o = out(st, b);
        JsonObject c = st.customer(Store.intOf(b, "customer_id"));
        if (c != null) o.add("customer", Customers.detail(st, c));
        JsonArray ops = new JsonArray(), prods = new JsonArray();
        for (int id : ids(b.getAsJsonArray("_members"), "operators")) ops.add(id);
        for (int id : ids(b.getAsJsonArray("_members"), "services")) prods.add(id);
        o.add("operator_id", ops);
        o.add("product_id", prods);
        return o;
    }

    /** The ids under one key of every guest row, in order, without repeats. */
    static List<Integer> ids(JsonArray members, String key) {
        Set<Integer> out = new LinkedHashSet<>();
        for (JsonElement e : members) {
            JsonElement a = e.getAsJsonObject().get(key);
            if (a != null && a.isJsonArray()) for (JsonElement x : a.getAsJsonArray()) out.add(x.getAsInt());
        }
        return new ArrayList<>(out);
    }

    static int tableOf(JsonObject member) {
        for (String k : new String[]{"tableId", "table_id"})
            if (member.has(k) && !member.get(k).isJsonNull()) return member.get(k).getAsInt();
        return 0;
    }

    private static Object list(Store st, Req r) {
        long from = Store.time(r.opt("start_date")), to = Store.time(r.opt("end_date"));
        String status = r.opt("status"), search = r.opt("search") == null ? null : Store.plain(r.opt("search"));
        int loc = r.i("location_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : st.bookings) {
            long at = Store.time(b, "booked_at");
            if (Store.intOf(b, "is_deleted") != 0) continue;
            if (from >= 0 && at < from || to >= 0 && at > to) continue;
            if (loc > 0 && Store.intOf(b, "location_id") != loc) continue;
            if (status != null && !status.equalsIgnoreCase(Store.str(b, "status"))) continue;
            JsonObject o = out(st, b);
            if (search != null && !(Store.plain(Store.str(o, "customer_name")).contains(search)
                    || Store.plain(Store.str(o, "booking_code")).contains(search)
                    || Store.plain(Store.str(o, "customer_phone")).contains(search))) continue;
            found.add(o);
        }
        found.sort((a, b) -> Long.compare(Store.time(a, "booked_at"), Store.time(b, "booked_at")));
        int offset = Math.max(0, r.i("offset")), limit = r.opt("limit") == null ? found.size() : r.i("limit");
        JsonArray page = new JsonArray();
        for (int i = offset; i < found.size() && i < offset + limit; i++) page.add(found.get(i));
        JsonObject o = ok(page);
        o.addProperty("draw", 0);
        o.addProperty("recordsTotal", found.size());
        return o;
    }

    private static Object create(Store st, Req r) {
        if (r.json == null) return fail("Thiếu thông tin lịch hẹn");
        if (Store.find(st.locations, r.i("location_id")) == null) return fail("Chi nhánh không hợp lệ");
        JsonObject c = st.customer(r.i("customer_id"));
        if (c == null) {
            if (r.opt("customer_name") == null) return fail("Vui lòng chọn khách hàng");
            c = Customers.create(st);
            c.addProperty("full_name", r.opt("customer_name"));
            for (String[] k : new String[][]{{"mobile", "mobile"}, {"gender", "gender"}, {"city_code", "city_code"},
                    {"district_code", "district_code"}, {"address", "address"}})
                if (r.opt(k[0]) != null) c.addProperty(k[1], r.opt(k[0]));
        }
        String status = r.opt("status") == null ? "BOOKED" : r.opt("status").toUpperCase();
        if (index(status) < 0) return fail("Trạng thái không hợp lệ: " + status);
        long now = System.currentTimeMillis();
        long booked = Store.time(r.opt("booked_at"));
        if (booked < 0) booked = Store.time(r.opt("checkin_at")) >= 0 ? Store.time(r.opt("checkin_at")) : now;
        JsonObject b = new JsonObject();
        int id = st.nextId();
        b.addProperty("id", id);
        b.addProperty("merchant_id", Store.intOf(st.generalInfo, "id"));
        b.addProperty("customer_id", Store.intOf(c, "id"));
        b.addProperty("location_id", r.i("location_id"));
        b.addProperty("booked_at", Store.iso(booked));
        b.addProperty("booking_code", r.opt("booking_code") == null ? "BK" + id : r.opt("booking_code"));
        b.addProperty("booking_source", r.opt("booking_source") == null ? "PHONE" : r.opt("booking_source"));
        b.addProperty("note", r.s("note") == null ? "" : r.s("note"));
        b.addProperty("is_deleted", 0);
        b.addProperty("createdAt", Store.iso(now));
        b.add("_members", members(r));
        b.addProperty("number_of_guests", r.i("number_of_guests") > 0 ? r.i("number_of_guests") : Math.max(1, b.getAsJsonArray("_members").size()));
        b.addProperty("estimated_duration", r.has("estimated_duration") ? r.i("estimated_duration") : duration(st, b));
        setStatus(b, status, Store.time(r.opt("checkin_at")));
        b.addProperty("updatedAt", Store.iso(now));
        st.bookings.add(b);
        return ok(out(st, b));
    }

    private static Object update(Store st, Req r) {
        if (r.json == null) return fail("Thiếu thông tin lịch hẹn");
        JsonObject b = Store.find(st.bookings, r.i("id"));
        if (b == null || Store.intOf(b, "is_deleted") != 0) return fail("Không tìm thấy lịch hẹn");
        if (r.has("location_id") && r.i("location_id") > 0) {
            if (Store.find(st.locations, r.i("location_id")) == null) return fail("Chi nhánh không hợp lệ");
            b.addProperty("location_id", r.i("location_id"));
        }
        if (r.opt("booked_at") != null && Store.time(r.opt("booked_at")) >= 0)
            b.addProperty("booked_at", Store.iso(Store.time(r.opt("booked_at"))));
        for (String k : new String[]{"note", "booking_source"}) if (r.has(k)) b.addProperty(k, r.s(k));
        if (r.has("customer_name") && st.customer(Store.intOf(b, "customer_id")) == null)
            b.addProperty("customer_name", r.s("customer_name"));
        // A status change from the detail screen sends no guest rows: the stored rows stay then.
        JsonArray members = members(r);
        if (members.size() > 0) b.add("_members", members);
        if (r.i("number_of_guests") > 0) b.addProperty("number_of_guests", r.i("number_of_guests"));
        if (r.i("estimated_duration") > 0) b.addProperty("estimated_duration", r.i("estimated_duration"));
        if (r.opt("status") != null) {
            String status = r.opt("status").toUpperCase();
            if (index(status) < 0) return fail("Trạng thái không hợp lệ: " + status);
            if (!status.equals(Store.str(b, "status"))) setStatus(b, status, Store.time(r.opt("checkin_at")));
        }
        b.addProperty("updatedAt", Store.now());
        JsonArray list = new JsonArray();
        list.add(out(st, b));
        JsonObject d = new JsonObject();
        d.add("booking", list);
        JsonObject o = ok(d);
        o.addProperty("message", "Đã cập nhật lịch hẹn " + Store.str(b, "booking_code"));
        return o;
    }

    private static int index(String status) {
        for (int i = 0; i < STATUSES.length; i++) if (STATUSES[i].equals(status)) return i;
        return -1;
    }

    /** Sets the status and stamps the time of that step (check-in may carry the client's time). */
    private static void setStatus(JsonObject b, String status, long checkinAt) {
        b.addProperty("status", status);
        String stamp = STAMPS[index(status)];
        if (stamp == null) return;
        long at = stamp.equals("checkin_at") && checkinAt >= 0 ? checkinAt : System.currentTimeMillis();
        b.addProperty(stamp, Store.iso(at));
    }

    /** The guest rows as sent, each with the "operators" and "services" arrays the app reads. */
    private static JsonArray members(Req r) {
        JsonArray out = new JsonArray();
        JsonElement m = r.json.get("booking_group_members");
        if (m != null && m.isJsonPrimitive()) m = com.google.gson.JsonParser.parseString(m.getAsString());
        if (m == null || !m.isJsonArray()) return out;
        for (JsonElement e : m.getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            for (String k : new String[]{"operators", "services"}) if (!g.has(k) || !g.get(k).isJsonArray()) g.add(k, new JsonArray());
            out.add(g);
        }
        return out;
    }

    /** The longest guest's services, when the client sent no duration. */
    private static int duration(Store st, JsonObject b) {
        int longest = 0;
        for (JsonElement e : b.getAsJsonArray("_members")) {
            int sum = 0;
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("services")) {
                JsonObject p = Store.find(st.products, id.getAsInt());
                if (p != null) sum += Store.intOf(p, "service_duration");
            }
            longest = Math.max(longest, sum);
        }
        return longest;
    }
}
