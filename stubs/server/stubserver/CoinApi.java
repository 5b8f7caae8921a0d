package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's news and user API (see StubServer): the coin programme of
 * the older screens (KoinHistory, KoinHistory2 and its tabs, Kupon, AjakTeman, Leaderboard,
 * Register_PlushCoinLogin). Prizes, the seed users' coin logs and the referral programme come from
 * stubs/data/prizes.json; a user's balance is the sum of their log, which also holds the coins
 * ArticleApi awards for reading (earn). Redemptions (which lower the
 * balance, add a coupon and a log entry), referral codes and their rewards are kept in memory.
 */
final class CoinApi {

    private static final ZoneId ZONE = ZoneId.of("Asia/Jakarta");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE_SIZE = 10;
    /** The message Kupon's "not enough coins" panel shows. */
    static final String NOT_ENOUGH = "Koin kamu tidak cukup";

    /** One change of a user's coins: earned (positive) or spent on a prize (negative). */
    private static final class Log {
        final int userId;
        final String name;
        final int coin;
        final ZonedDateTime created;
        final boolean redeem;

        Log(int userId, String name, int coin, ZonedDateTime created, boolean redeem) {
            this.userId = userId;
            this.name = name;
            this.coin = coin;
            this.created = created;
            this.redeem = redeem;
        }
    }

    /** The coupons of one prize a user holds. */
    private static final class Coupon {
        final JsonObject prize;
        int count;

        Coupon(JsonObject prize) {
            this.prize = prize;
        }
    }

    private final UserApi users;
    private final Map<Integer, JsonObject> prizes = new LinkedHashMap<>();
    private final List<Log> logs = new ArrayList<>();
    /** Per user, per prize id, newest redemption last. */
    private final Map<Integer, LinkedHashMap<Integer, Coupon>> coupons = new HashMap<>();
    private final JsonObject referral;
    private final Map<Integer, String> referralCodes = new HashMap<>();
    private final Map<Integer, String> referralRedeemed = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int transactions;

    CoinApi(Path data, UserApi users) throws IOException {
        this.users = users;
        JsonObject seed = StubServer.seed(data, "prizes.json");
        ZonedDateTime now = ZonedDateTime.now(ZONE).withNano(0);
        for (JsonElement e : seed.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("prize_start", DATE.format(now.minusDays(p.remove("start_days_ago").getAsInt())));
            p.addProperty("prize_end", DATE.format(now.plusDays(p.remove("end_in_days").getAsInt())));
            prizes.put(p.get("prize_id").getAsInt(), p);
        }
        for (JsonElement e : seed.getAsJsonArray("coin_logs")) {
            JsonObject l = e.getAsJsonObject();
            logs.add(new Log(l.get("user_id").getAsInt(), l.get("log_name").getAsString(), l.get("log_coin").getAsInt(),
                    now.minusDays(l.get("days_ago").getAsInt()), false));
        }
        referral = seed.getAsJsonObject("referral");
        users.coinsOf = this::balance;
    }

    /**
     * Answers req when it is one of these endpoints; false leaves it to UserApi.
     */
    synchronized boolean handle(Req req, String path) {
        String route = req.method + " " + path.replaceFirst("^(api/prizes|api/referral|api/user/referral|leaderboard)/\\d{1,9}$", "$1/{id}");
        switch (route) {
            case "GET api/user/coins": history(req); return true;
            case "GET api/user/coins/redeem": redemptions(req); return true;
            case "GET api/prizes": prizeList(req); return true;
            case "GET api/prizes/{id}": prize(req, lastId(path)); return true;
            case "POST api/user/transaction": transaction(req); return true;
            case "GET api/user/pockets/coupon": coupons(req); return true;
            case "POST api/user/ref/code": referralCode(req); return true;
            case "POST api/user/referral/{id}": enterReferralCode(req, lastId(path)); return true;
            case "GET api/referral/{id}": referralProgramme(req, lastId(path)); return true;
            case "GET leaderboard/{id}": leaderboard(req, lastId(path)); return true;
            default: return false;
        }
    }

    /** The user's coins: the sum of their log. */
    int balance(int userId) {
        int sum = 0;
        synchronized (logs) {
            for (Log l : logs) {
                if (l.userId == userId) sum += l.coin;
            }
        }
        return sum;
    }

    /**
     * Coins the user earned elsewhere (ArticleApi: reading an article), added to their log as
     * name; gives the new balance.
     */
    int earn(int userId, String name, int coin) {
        addLog(new Log(userId, name, coin, ZonedDateTime.now(ZONE).withNano(0), false));
        return balance(userId);
    }

    private void addLog(Log log) {
        synchronized (logs) {
            logs.add(log);
        }
    }

    private List<Log> logsOf(int userId, boolean redeemOnly) {
        List<Log> out = new ArrayList<>();
        synchronized (logs) {
            for (int i = logs.size() - 1; i >= 0; i--) {
                Log l = logs.get(i);
                if (l.userId == userId && (!redeemOnly || l.redeem)) out.add(l);
            }
        }
        out.sort((a, b) -> b.created.compareTo(a.created));
        return out;
    }

    private static JsonObject logJson(Log l, int coin) {
        JsonObject o = new JsonObject();
        o.addProperty("log_name", l.name);
        o.addProperty("log_coin", coin);
        JsonObject created = new JsonObject();
        created.addProperty("date", DATE.format(l.created));
        created.addProperty("timezone_type", 3);
        created.addProperty("timezone", ZONE.getId());
        o.add("log_created", created);
        return o;
    }

    /**
     * GET api/user/coins?page=N: the user's log, newest first, PAGE_SIZE a page, with the next
     * page's address in meta.pagination.links.next (null on the last page).
     */
    private void history(Req req) {
        Integer userId = users.userId(req);
        if (userId == null) return;
        List<Log> all = logsOf(userId, false);
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(req.query().getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            // not a number: the first page
        }
        int totalPages = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            data.add(logJson(all.get(i), all.get(i).coin));
        }
        JsonObject links = new JsonObject();
        links.addProperty("next", page < totalPages ? users.base() + "api/user/coins?page=" + (page + 1) : null);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", all.size());
        pagination.addProperty("count", data.size());
        pagination.addProperty("current_page", page);
        pagination.addProperty("total_pages", totalPages);
        pagination.add("links", links);
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        JsonObject o = wrap(data);
        o.add("meta", meta);
        req.json(200, o);
    }

    /**
     * GET api/user/coins/redeem: the user's redemptions, newest first, each with the coins it
     * cost (a positive number).
     */
    private void redemptions(Req req) {
        Integer userId = users.userId(req);
        if (userId == null) return;
        JsonArray data = new JsonArray();
        for (Log l : logsOf(userId, true)) data.add(logJson(l, -l.coin));
        req.json(200, wrap(data));
    }

    private static boolean available(JsonObject p) {
        String now = DATE.format(ZonedDateTime.now(ZONE));
        return p.get("prize_start").getAsString().compareTo(now) <= 0 && p.get("prize_end").getAsString().compareTo(now) > 0
                && p.get("prize_quota_used").getAsInt() < p.get("prize_quota").getAsInt();
    }

    private JsonObject prizeJson(JsonObject p, boolean details) {
        JsonObject o = p.deepCopy();
        o.addProperty("prize_image", users.base() + "img/" + p.get("prize_image").getAsString() + ".png");
        if (!details) {
            o.remove("prize_description");
            o.remove("prize_tnc");
        }
        return o;
    }

    /**
     * GET api/prizes: the prizes on offer now (in their period, quota left), one row each.
     */
    private void prizeList(Req req) {
        if (!users.clientOrUser(req)) return;
        JsonArray rows = new JsonArray();
        for (JsonObject p : prizes.values()) {
            if (!available(p)) continue;
            JsonArray row = new JsonArray();
            row.add(prizeJson(p, false));
            rows.add(row);
        }
        req.json(200, wrap(rows));
    }

    /**
     * GET api/prizes/{id}: one prize with its description and terms.
     */
    private void prize(Req req, int id) {
        if (!users.clientOrUser(req)) return;
        JsonObject p = prizes.get(id);
        if (p == null) req.json(404, Req.message("Hadiah tidak ditemukan."));
        else req.json(200, wrap(prizeJson(p, true)));
    }

    /**
     * POST api/user/transaction: transaction_type 2 with item_type "prizes" buys one coupon of
     * prize item_id with the user's coins; refused (422) when the prize is gone or the coins don't
     * reach its cost.
     */
    private void transaction(Req req) {
        Integer userId = users.userId(req);
        if (userId == null) return;
        Map<String, String> f = req.form();
        if (!"2".equals(f.get("transaction_type")) || !"prizes".equals(f.get("item_type"))) {
            req.json(422, Req.message("Jenis transaksi tidak dikenal."));
            return;
        }
        JsonObject p;
        try {
            p = prizes.get(Integer.parseInt(f.getOrDefault("item_id", "")));
        } catch (NumberFormatException e) {
            p = null;
        }
        if (p == null) {
            req.json(404, Req.message("Hadiah tidak ditemukan."));
            return;
        }
        if (!available(p)) {
            req.json(422, Req.message("Kupon sudah habis."));
            return;
        }
        int cost = p.get("prize_cost").getAsInt();
        if (balance(userId) < cost) {
            req.json(422, Req.message(NOT_ENOUGH));
            return;
        }
        addLog(new Log(userId, p.get("prize_name").getAsString(), -cost, ZonedDateTime.now(ZONE).withNano(0), true));
        p.addProperty("prize_quota_used", p.get("prize_quota_used").getAsInt() + 1);
        LinkedHashMap<Integer, Coupon> own = coupons.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        Coupon coupon = own.remove(p.get("prize_id").getAsInt());
        if (coupon == null) coupon = new Coupon(p);
        coupon.count++;
        own.put(p.get("prize_id").getAsInt(), coupon);
        JsonObject data = new JsonObject();
        data.addProperty("transaction_id", ++transactions);
        data.addProperty("item_id", p.get("prize_id").getAsInt());
        data.addProperty("coins", balance(userId));
        JsonObject o = wrap(data);
        o.addProperty("message", "Penukaran berhasil.");
        req.json(200, o);
    }

    /**
     * GET api/user/pockets/coupon: the user's coupons, one row per prize, the latest redeemed
     * first; a coupon is valid until its prize ends.
     */
    private void coupons(Req req) {
        Integer userId = users.userId(req);
        if (userId == null) return;
        List<Coupon> own = new ArrayList<>(coupons.getOrDefault(userId, new LinkedHashMap<>()).values());
        JsonArray rows = new JsonArray();
        for (int i = own.size() - 1; i >= 0; i--) {
            Coupon c = own.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("item_image", users.base() + "img/" + c.prize.get("prize_image").getAsString() + ".png");
            item.addProperty("item_count", c.count);
            item.addProperty("item_expired_date", c.prize.get("prize_end").getAsString());
            JsonArray row = new JsonArray();
            row.add(item);
            rows.add(row);
        }
        req.json(200, wrap(rows));
    }

    /**
     * POST api/user/ref/code (referral_id, user_id): the signed-in user's own code of the
     * programme, made on first asking and kept.
     */
    private void referralCode(Req req) {
        Integer userId = users.userId(req);
        if (userId == null) return;
        Map<String, String> f = req.form();
        if (!String.valueOf(userId).equals(f.get("user_id"))) {
            req.json(403, Req.message("Kode referal hanya untuk pemiliknya."));
            return;
        }
        if (!referral.get("id").getAsString().equals(f.get("referral_id"))) {
            req.json(404, Req.message("Program referal tidak ditemukan."));
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", codeOf(userId));
        o.addProperty("referral_id", referral.get("id").getAsInt());
        req.json(200, o);
    }

    private String codeOf(int userId) {
        return referralCodes.computeIfAbsent(userId, id -> {
            String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
            String code;
            do {
                StringBuilder b = new StringBuilder("L6");
                for (int i = 0; i < 6; i++) b.append(alphabet.charAt(random.nextInt(alphabet.length())));
                code = b.toString();
            } while (referralCodes.containsValue(code));
            return code;
        });
    }

    /**
     * POST api/user/referral/{programme} (code, user_id): the signed-in user enters a friend's
     * code, once; both get the programme's reward. Refusals are {"error": {"message"}}.
     */
    private void enterReferralCode(Req req, int programme) {
        Integer userId = users.userId(req);
        if (userId == null) return;
        Map<String, String> f = req.form();
        if (programme != referral.get("id").getAsInt()) {
            req.json(404, Req.message("Program referal tidak ditemukan."));
            return;
        }
        if (!String.valueOf(userId).equals(f.get("user_id"))) {
            req.json(403, Req.message("Kode referal hanya untuk pemiliknya."));
            return;
        }
        if (referralRedeemed.containsKey(userId)) {
            req.json(422, referralError("Already redeem a code"));
            return;
        }
        String code = f.getOrDefault("code", "").trim().toUpperCase();
        Integer owner = null;
        for (Map.Entry<Integer, String> e : referralCodes.entrySet()) {
            if (e.getValue().equals(code)) owner = e.getKey();
        }
        if (owner == null || owner.equals(userId) || !users.names().containsKey(owner)) {
            req.json(422, referralError("The code is invalid"));
            return;
        }
        referralRedeemed.put(userId, code);
        users.setReferred(userId);
        int reward = referral.get("reward_value").getAsInt();
        ZonedDateTime now = ZonedDateTime.now(ZONE).withNano(0);
        addLog(new Log(userId, "Kode Referal", reward, now, false));
        addLog(new Log(owner, "Ajak Teman", reward, now, false));
        req.json(200, Req.message("Kode referal berhasil dipakai."));
    }

    private static JsonObject referralError(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", error);
        return o;
    }

    /**
     * GET api/referral/{programme}: the programme's reward under "data".
     */
    private void referralProgramme(Req req, int programme) {
        if (!users.clientOrUser(req)) return;
        if (programme != referral.get("id").getAsInt()) {
            req.json(404, Req.message("Program referal tidak ditemukan."));
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("referral_id", programme);
        data.addProperty("referral_redeem_reward_type", referral.get("reward_type").getAsString());
        data.addProperty("referral_redeem_reward_value", referral.get("reward_value").getAsInt());
        req.json(200, wrap(data));
    }

    /**
     * GET leaderboard/{user id}: the web page Leaderboard shows, every user ranked by coins with
     * the given user's row marked.
     */
    private void leaderboard(Req req, int viewer) {
        List<Map.Entry<Integer, String>> ranked = new ArrayList<>(users.names().entrySet());
        ranked.sort((a, b) -> {
            int byCoins = Integer.compare(balance(b.getKey()), balance(a.getKey()));
            return byCoins != 0 ? byCoins : String.valueOf(a.getValue()).compareTo(String.valueOf(b.getValue()));
        });
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html lang=\"id\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>Papan Peringkat</title>"
                + "<style>body{font-family:sans-serif;margin:16px}td{padding:6px}.me{background:#FDE7DB;font-weight:bold}</style>"
                + "</head><body><h1>Papan Peringkat Koin</h1><table><tr><th>#</th><th>Nama</th><th>Koin</th></tr>");
        int rank = 0;
        for (Map.Entry<Integer, String> e : ranked) {
            rank++;
            html.append(e.getKey() == viewer ? "<tr class=\"me\">" : "<tr>")
                    .append("<td>").append(rank).append("</td><td>").append(escape(e.getValue()))
                    .append("</td><td>").append(balance(e.getKey())).append("</td></tr>");
        }
        html.append("</table></body></html>");
        req.send(200, "text/html; charset=utf-8", html.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        if (text == null) return "";
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static int lastId(String path) {
        return Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
    }
}
