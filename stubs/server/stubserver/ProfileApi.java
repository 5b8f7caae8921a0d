package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's news and user API (see StubServer): what only the older
 * profile screens (activity/Profile, EditAddEmail, VerifiCode, DataLain, ProvinceAct, KotaAct)
 * call, on UserApi's accounts: their own fields on api/user/update (status, children, education,
 * bike, car and the city by city_id), the username check, the e-mail change with a mailed code,
 * and the provinces and cities of regions.json.
 */
final class ProfileApi {

    private static final String EMAIL_CHANGE = "email-change";
    private static final List<String> STATUSES = Arrays.asList("menikah", "lajang");
    private static final List<String> CHILDREN = Arrays.asList("0", "1", "2", "3", ">3");
    private static final List<String> EDUCATION = Arrays.asList("SD", "SMP", "SMA", "Diploma/S1", ">S1");

    private final UserApi users;
    private final JsonArray provinces;
    /** The address each user asked to change to, waiting for its code. */
    private final Map<Integer, String> pendingEmails = new HashMap<>();

    ProfileApi(Path data, UserApi users) throws IOException {
        this.users = users;
        provinces = StubServer.seed(data, "regions.json").getAsJsonArray("provinces");
    }

    /**
     * Answers req when it is one of these endpoints; false leaves it to UserApi. Runs under
     * UserApi's lock, as the accounts are UserApi's.
     */
    boolean handle(Req req, String path) {
        path = path.replaceFirst("/+$", "");
        synchronized (users) {
            if (req.method.equals("GET") && path.matches("api/provinces/\\d{1,9}/cities")) {
                cities(req, Integer.parseInt(path.split("/")[2]));
                return true;
            }
            switch (req.method + " " + path) {
                case "GET api/provinces": provinces(req); return true;
                case "POST api/user/update": update(req, path); return true;
                case "POST api/user/username": checkUsername(req); return true;
                case "GET api/user/email/update/verification": requestEmailChange(req); return true;
                case "POST api/user/email/update/verification": confirmEmailChange(req); return true;
                default: return false;
            }
        }
    }

    // --- provinces and cities ---

    private void provinces(Req req) {
        if (!users.clientOrUser(req)) return;
        JsonArray list = new JsonArray();
        for (JsonElement p : provinces) {
            list.add(place(p.getAsJsonObject()));
        }
        req.json(200, wrap(list));
    }

    private void cities(Req req, int provinceId) {
        if (!users.clientOrUser(req)) return;
        for (JsonElement p : provinces) {
            if (p.getAsJsonObject().get("id").getAsInt() == provinceId) {
                JsonArray list = new JsonArray();
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                    list.add(place(c.getAsJsonObject()));
                }
                req.json(200, wrap(list));
                return;
            }
        }
        req.json(404, Req.message("Provinsi tidak ditemukan."));
    }

    private static JsonObject place(JsonObject seed) {
        JsonObject o = new JsonObject();
        o.add("id", seed.get("id"));
        o.add("name", seed.get("name"));
        return o;
    }

    /**
     * The profile's location for a city id: {id, province_id, name, province: {id, name}}, or
     * null when no city has that id.
     */
    private JsonObject location(int cityId) {
        for (JsonElement p : provinces) {
            JsonObject province = p.getAsJsonObject();
            for (JsonElement c : province.getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject();
                if (city.get("id").getAsInt() == cityId) {
                    JsonObject location = place(city);
                    location.addProperty("province_id", province.get("id").getAsString());
                    location.add("province", place(province));
                    return location;
                }
            }
        }
        return null;
    }

    // --- profile fields ---

    /**
     * The older screens' fields are checked here, the others by UserApi, which saves them and
     * answers the whole profile; when it refuses them, these are put back, so nothing is saved.
     */
    private void update(Req req, String path) {
        UserApi.User user = users.signedIn(req);
        if (user == null) return;
        Map<String, String> f = req.form();
        String status = f.containsKey("status") ? f.get("status").trim().toLowerCase(Locale.ROOT) : null;
        if (status != null && !STATUSES.contains(status)) {
            invalid(req, "status", "Status tidak dikenal.");
            return;
        }
        String children = f.containsKey("children") ? f.get("children").trim() : null;
        if (children != null && !CHILDREN.contains(children)) {
            invalid(req, "children", "Jumlah anak tidak dikenal.");
            return;
        }
        String education = f.containsKey("education") ? f.get("education").trim() : null;
        if (education != null && !EDUCATION.contains(education)) {
            invalid(req, "education", "Pendidikan tidak dikenal.");
            return;
        }
        Boolean bike = flag(f.get("bike"));
        Boolean car = flag(f.get("car"));
        if (f.containsKey("bike") && bike == null || f.containsKey("car") && car == null) {
            invalid(req, f.containsKey("bike") && bike == null ? "bike" : "car", "Kendaraan harus 1 atau 0.");
            return;
        }
        JsonObject location = null;
        if (f.containsKey("city_id")) {
            try {
                location = location(Integer.parseInt(f.get("city_id").trim()));
            } catch (NumberFormatException e) {
                location = null;
            }
            if (location == null) {
                invalid(req, "city_id", "Pilih salah satu provinsi dan kota.");
                return;
            }
        }

        String status0 = user.status, children0 = user.children, education0 = user.education;
        Boolean bike0 = user.bike, car0 = user.car;
        JsonObject location0 = user.location;
        if (status != null) user.status = status;
        if (children != null) user.children = children;
        if (education != null) user.education = education;
        if (bike != null) user.bike = bike;
        if (car != null) user.car = car;
        if (location != null) user.location = location;
        users.handle(req, path);
        if (req.status() != 200) {
            user.status = status0;
            user.children = children0;
            user.education = education0;
            user.bike = bike0;
            user.car = car0;
            user.location = location0;
        }
    }

    private static Boolean flag(String value) {
        if (value == null) return null;
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "1": case "true": return true;
            case "0": case "false": return false;
            default: return null;
        }
    }

    /**
     * 200 when the username is free or already the user's, 405 when another account has it.
     */
    private void checkUsername(Req req) {
        UserApi.User user = users.signedIn(req);
        if (user == null) return;
        String username = req.form().getOrDefault("username", "").trim();
        if (username.isEmpty()) {
            invalid(req, "username", "Username wajib diisi.");
            return;
        }
        UserApi.User owner = users.byUsername(username);
        if (owner != null && owner != user) {
            req.json(405, Req.message("Username sudah ada."));
        } else {
            req.json(200, Req.message("Username tersedia."));
        }
    }

    // --- e-mail change ---

    /**
     * Mails a code to the new address of the query's email; 404 when another account has it.
     */
    private void requestEmailChange(Req req) {
        UserApi.User user = users.signedIn(req);
        if (user == null) return;
        String email = req.query().getOrDefault("email", "").trim().toLowerCase(Locale.ROOT);
        if (!email.matches("^[\\w.-]+@([\\w-]+\\.)+[A-Za-z]{2,}$")) {
            invalid(req, "email", "Format email tidak valid.");
            return;
        }
        if (email.equals(user.email)) {
            invalid(req, "email", "Email baru sama dengan email sekarang.");
            return;
        }
        if (users.byEmail(email) != null) {
            req.json(404, Req.message("Email sudah terdaftar."));
            return;
        }
        pendingEmails.put(user.id, email);
        users.mailCode(email, EMAIL_CHANGE);
        req.json(200, Req.message("Kode verifikasi sudah dikirim ke " + email + "."));
    }

    /**
     * The code mailed to the pending address makes it the account's; a wrong one answers 404.
     */
    private void confirmEmailChange(Req req) {
        UserApi.User user = users.signedIn(req);
        if (user == null) return;
        String email = pendingEmails.get(user.id);
        int code;
        try {
            code = Integer.parseInt(req.form().getOrDefault("code", "").trim());
        } catch (NumberFormatException e) {
            code = -1;
        }
        if (email == null || !users.takeCode(email, EMAIL_CHANGE, code)) {
            req.json(404, Req.message("Kode verifikasi salah."));
            return;
        }
        pendingEmails.remove(user.id);
        if (users.byEmail(email) != null) {
            invalid(req, "email", "Email sudah terdaftar.");
            return;
        }
        user.email = email;
        req.json(200, Req.message("Email berhasil diubah."));
    }

    // --- helpers ---

    private static JsonObject wrap(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    /**
     * 422 in UserApi's form, {"message", "errors": {field: [message]}}.
     */
    private static void invalid(Req req, String field, String message) {
        JsonObject body = Req.message(message);
        JsonObject errors = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(message);
        errors.add(field, list);
        body.add("errors", errors);
        req.json(422, body);
    }
}
