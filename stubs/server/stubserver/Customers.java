// Stand-in for the salon back end (not available here): customers (list with search, filters and
// paging; save, update, remove, by id), their notes, album images, and file uploads.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer.Req;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class Customers {
    private Customers() {
    }

    /** The query names saveCustomer and updateCustomer send, stored under the same keys. */
    static final String[] FIELDS = {"full_name", "mobile", "email", "gender", "job", "organization", "dob_date",
            "dob_month", "dob_year", "facebook_id", "address", "note", "country_code", "district_code",
            "district_name", "city_name", "city_code", "avatar"};
    private static final String[] COLORS = {"#E57373", "#64B5F6", "#81C784", "#FFB74D", "#BA68C8", "#4DB6AC"};

    static void routes(StubServer s) {
        Store st = s.store;
        s.on("/customer/getCustomerList", r -> list(st, r));
        s.on("/customer/saveCustomer", r -> {
            if (r.opt("full_name") == null) return fail("Vui lòng nhập tên khách hàng");
            JsonObject c = create(st);
            copy(r, c);
            JsonObject out = row(st, c);
            out.addProperty("merchant_id", Store.intOf(st.generalInfo, "id"));
            out.addProperty("is_deleted", "0");
            return ok(out);
        });
        s.on("/customer/updateCustomer", r -> {
            JsonObject c = st.customer(r.i("customer_id"));
            if (c == null) return fail("Không tìm thấy khách hàng");
            copy(r, c);
            c.addProperty("updatedAt", Store.now());
            return ok(wrap(detail(st, c)));
        });
        s.on("/customer/removeCustomer", r -> {
            JsonObject c = st.customer(r.i("customer_id"));
            if (c == null) return fail("Không tìm thấy khách hàng");
            c.addProperty("is_deleted", "1");
            return ok(null);
        });
        s.on("/customer/getCustomerById", r -> {
            JsonObject c = st.customer(r.i("customer_id"));
            return c == null ? fail("Không tìm thấy khách hàng") : ok(wrap(detail(st, c)));
        });
        s.on("/customer/notes", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject n : st.notes)
                if (Store.intOf(n, "customer_id") == r.i("customer_id") && Store.intOf(n, "is_deleted") == 0) found.add(n);
            found.sort((a, b) -> Store.str(b, "updatedAt").compareTo(Store.str(a, "updatedAt")));
            JsonObject d = new JsonObject();
            d.add("notes", Store.arr(found));
            return ok(d);
        });
        s.on("/customer/saveNoteData", r -> saveNote(st, r));
        s.on("/customer/getListImageInAlbum", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject i : st.images) if (Store.intOf(i, "customer_id") == r.i("customer_id")) found.add(i);
            return ok(Store.arr(found));
        });
        s.on("/customer/addImageIntoAlbum", r -> {
            if (st.customer(r.i("customer_id")) == null) return fail("Không tìm thấy khách hàng");
            if (r.opt("url") == null) return fail("Thiếu ảnh");
            JsonObject img = new JsonObject();
            img.addProperty("id", st.nextId());
            img.addProperty("url", r.opt("url"));
            img.addProperty("thumbnail", r.opt("thumbnail") == null ? r.opt("url") : r.opt("thumbnail"));
            img.addProperty("note", r.s("note") == null ? "" : r.s("note"));
            img.addProperty("customer_id", r.i("customer_id"));
            img.addProperty("created_by", r.i("created_by"));
            img.addProperty("merchant_id", Store.intOf(st.generalInfo, "id"));
            img.addProperty("is_deleted", "0");
            img.addProperty("createdAt", Store.now());
            img.addProperty("updatedAt", Store.now());
            st.images.add(img);
            return ok(Store.pub(img));
        });
        s.on("/customer/deleteImageFromAlbum", r -> {
            JsonObject img = Store.find(st.images, r.i("id"));
            if (img == null) return fail("Không tìm thấy ảnh");
            st.images.remove(img);
            return ok(null);
        });
        s.on("/upload/*", r -> upload(st, r));
        s.on("/files/*", r -> {
            String[] parts = r.path.split("/");
            Object[] f = parts.length > 2 && parts[2].matches("\\d+") ? st.files.get(Integer.parseInt(parts[2])) : null;
            if (f == null) return new StubServer.Raw(404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return new StubServer.Raw(200, (String) f[1], (byte[]) f[2]);
        });
    }

    private static JsonObject wrap(JsonObject customer) {
        JsonObject d = new JsonObject();
        d.add("customer", customer);
        return d;
    }

    /** A new customer with the salon's defaults; the caller fills the rest. */
    static JsonObject create(Store st) {
        JsonObject c = new JsonObject();
        int id = st.nextId();
        c.addProperty("id", id);
        c.addProperty("code", String.format("KH%05d", id));
        c.addProperty("card_code", "");
        c.addProperty("rank", "NORMAL");
        c.addProperty("loyalty_point", 0);
        c.addProperty("avatar", "");
        c.addProperty("avatar_color", COLORS[id % COLORS.length]);
        c.addProperty("country_code", "VN");
        c.addProperty("createdAt", Store.now());
        c.addProperty("updatedAt", Store.now());
        c.addProperty("is_deleted", "0");
        c.add("_tag_ids", new JsonArray());
        for (String k : new String[]{"full_name", "mobile", "email", "gender", "address", "city_code", "city_name",
                "district_code", "district_name", "note", "zalo", "job", "organization", "facebook_id"})
            c.addProperty(k, "");
        st.customers.add(c);
        return c;
    }

    private static void copy(Req r, JsonObject c) {
        for (String k : FIELDS) {
            if (!r.has(k)) continue;
            String v = r.s(k).trim();
            if ((k.equals("city_code") || k.equals("district_code")) && v.equals("0")) v = "";
            c.addProperty(k, v);
        }
    }

    /** The list form: tags resolved, debt summed from the customer's completed orders. */
    static JsonObject row(Store st, JsonObject c) {
        JsonObject o = Store.pub(c);
        JsonArray tags = new JsonArray();
        if (c.has("_tag_ids")) for (JsonElement e : c.getAsJsonArray("_tag_ids")) {
            JsonObject t = Store.find(st.tags, e.getAsInt());
            if (t == null) continue;
            JsonObject tag = Store.pub(t);
            tag.addProperty("customer_id", Store.intOf(c, "id"));
            tags.add(tag);
        }
        o.add("tags", tags);
        double debt = 0;
        for (JsonObject ord : st.orders)
            if (Store.intOf(ord, "customer_id") == Store.intOf(c, "id") && "COMPLETED".equals(Store.str(ord, "status")))
                debt += Store.num(ord, "debt");
        o.addProperty("debt_amount", Store.round(debt));
        return o;
    }

    /** The profile form: the list form plus visit counts from bookings and orders. */
    static JsonObject detail(Store st, JsonObject c) {
        JsonObject o = row(st, c);
        int id = Store.intOf(c, "id"), total = 0, checkin = 0, cancel = 0;
        Set<String> places = new HashSet<>();
        for (JsonObject b : st.bookings) {
            if (Store.intOf(b, "customer_id") != id || Store.intOf(b, "is_deleted") != 0) continue;
            total++;
            String status = Store.str(b, "status");
            if ("CANCELED".equals(status)) cancel++;
            if (Arrays.asList("CHECKIN", "PROCESSED", "FINISHED").contains(status)) checkin++;
            places.add(st.locationName(Store.intOf(b, "location_id")));
        }
        long last = -1;
        for (JsonObject ord : st.orders) {
            if (Store.intOf(ord, "customer_id") != id || !"COMPLETED".equals(Store.str(ord, "status"))) continue;
            last = Math.max(last, Store.time(ord, "completed_at"));
            places.add(st.locationName(Store.intOf(ord, "location_id")));
        }
        o.addProperty("total_booking", String.valueOf(total));
        o.addProperty("total_checkin", String.valueOf(checkin));
        o.addProperty("total_cancel", String.valueOf(cancel));
        o.addProperty("location_names", String.join(", ", places));
        if (last > 0) o.addProperty("last_visited", Store.iso(last));
        String name = Store.str(c, "full_name");
        int sp = name == null ? -1 : name.trim().lastIndexOf(' ');
        o.addProperty("first_name", sp < 0 ? String.valueOf(name) : name.trim().substring(sp + 1));
        o.addProperty("last_name", sp < 0 ? "" : name.trim().substring(0, sp));
        return o;
    }

    private static Object list(Store st, Req r) {
        String search = r.opt("search") == null ? null : Store.plain(r.opt("search"));
        Set<String> tagIds = new HashSet<>();
        if (r.opt("tag_ids") != null) for (String t : r.opt("tag_ids").split(",")) if (!t.trim().isEmpty()) tagIds.add(t.trim());
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : st.customers) {
            if ("1".equals(Store.str(c, "is_deleted"))) continue;
            if (search != null) {
                boolean hit = false;
                for (String k : new String[]{"full_name", "mobile", "email", "code", "card_code"})
                    hit |= Store.plain(Store.str(c, k)).contains(search);
                if (!hit) continue;
            }
            if (!same(r.opt("city_code"), Store.str(c, "city_code"))) continue;
            if (!same(r.opt("district_code"), Store.str(c, "district_code"))) continue;
            if (!same(r.opt("dob_day"), Store.str(c, "dob_date"))) continue;
            if (!same(r.opt("dob_month"), Store.str(c, "dob_month"))) continue;
            if (!same(r.opt("dob_year"), Store.str(c, "dob_year"))) continue;
            if (!tagIds.isEmpty()) {
                boolean hit = false;
                for (JsonElement e : c.getAsJsonArray("_tag_ids")) hit |= tagIds.contains(e.getAsString());
                if (!hit) continue;
            }
            found.add(c);
        }
        int offset = Math.max(0, r.i("offset")), limit = r.opt("limit") == null ? found.size() : r.i("limit");
        JsonArray page = new JsonArray();
        for (int i = offset; i < found.size() && i < offset + limit; i++) page.add(row(st, found.get(i)));
        JsonObject d = new JsonObject();
        d.add("customers", page);
        return ok(d);
    }

    /** A filter value matches when absent, or equal as a number or as text. */
    private static boolean same(String want, String have) {
        if (want == null) return true;
        if (have == null) return false;
        if (want.matches("\\d+") && have.trim().matches("\\d+"))
            return Integer.parseInt(want) == Integer.parseInt(have.trim());
        return want.equalsIgnoreCase(have.trim());
    }

    private static Object saveNote(Store st, Req r) {
        if (r.json == null) return fail("Thiếu nội dung ghi chú");
        JsonObject c = st.customer(r.i("customer_id"));
        if (c == null) return fail("Không tìm thấy khách hàng");
        JsonObject note = r.i("id") == 0 ? null : Store.find(st.notes, r.i("id"));
        String who = Store.str(st.user, "name");
        int whoId = Store.intOf(st.user, "id");
        if (note == null) {
            note = new JsonObject();
            note.addProperty("id", st.nextId());
            note.addProperty("customer_id", Store.intOf(c, "id"));
            note.addProperty("creator_id", whoId);
            note.addProperty("creator_name", who);
            note.addProperty("createdAt", Store.now());
            st.notes.add(note);
        }
        for (String k : new String[]{"content", "content_1", "content_2", "content_3", "content_4", "content_5",
                "content_6", "order_code"})
            if (r.has(k)) note.addProperty(k, r.s(k));
        if (r.i("order_id") > 0) note.addProperty("order_id", r.i("order_id"));
        note.addProperty("is_deleted", r.i("is_deleted"));
        note.addProperty("updated_by_id", whoId);
        note.addProperty("updated_by_name", who);
        note.addProperty("updatedAt", Store.now());
        note.addProperty("customer_name", Store.str(c, "full_name"));
        note.addProperty("customer_phone", Store.str(c, "mobile"));
        return ok(Store.pub(note));
    }

    /** Stores the bytes; the reply names a URL on this server that serves them back. */
    private static Object upload(Store st, Req r) {
        if (r.file == null || r.file.length == 0) return fail("Không có tệp tải lên");
        int id = st.nextId();
        String name = r.fileName == null || r.fileName.isEmpty() ? "file" : r.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String type = r.fileType == null || r.fileType.contains("*") ? guessType(name) : r.fileType;
        st.files.put(id, new Object[]{name, type, r.file});
        String url = r.base() + "/files/" + id + "/" + name;
        JsonObject file = new JsonObject();
        file.addProperty("url", url);
        file.addProperty("large", url);
        file.addProperty("medium", url);
        file.addProperty("thumbnail", url);
        JsonObject o = ok(null);
        o.add("file", file);
        o.addProperty("type", r.path.substring("/upload/".length()));
        o.addProperty("object_id", r.opt("object_id"));
        return o;
    }

    private static String guessType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }
}
