package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's news and user API (see StubServer): the user API (OAuth
 * tokens, profile, avatar, password, email verification codes, sign-up, Google sign-in, account
 * deletion) and the Maverick contributor sign-in. Accounts start from users.json; tokens, codes,
 * avatars and every change live in memory. Verification codes are "mailed" by printing them on
 * standard output (and StubServer.sentCode reads them back).
 */
final class UserApi {

    private static final long CODE_LIFETIME_MS = 15 * 60 * 1000;
    private static final int AVATAR_MAX_BYTES = 5 * 1024 * 1024;

    private enum Kind { CLIENT, USER, RESET }

    private static final class Token {
        final Kind kind;
        final int userId;

        Token(Kind kind, int userId) {
            this.kind = kind;
            this.userId = userId;
        }
    }

    private static final class Code {
        final int code;
        final String purpose;
        final long expires;

        Code(int code, String purpose) {
            this.code = code;
            this.purpose = purpose;
            this.expires = System.currentTimeMillis() + CODE_LIFETIME_MS;
        }
    }

    /**
     * An account; the field names are the profile's JSON keys. avatar is a path on this server.
     */
    static final class User {
        int id;
        String name;
        String username;
        String avatar;
        String gender;
        String dob;
        String mobile;
        String email;
        boolean referred;
        int verified;
        @SerializedName("is_contributor") boolean contributor;
        String job;
        String workplace;
        String nationality;
        String bio;
        @SerializedName("app_version") String appVersion;
        String password;
        // The older screens' profile fields (activity/Profile, DataLain), kept by ProfileApi.
        String status;
        String education;
        String children;
        Boolean car;
        Boolean bike;
        int coins;
        String role;
        @SerializedName("quota_game") int quotaGame;
        @SerializedName("liked_articles") int likedArticles;
        @SerializedName("liked_tags") int likedTags;
        @SerializedName("liked_publishers") int likedPublishers;
        int magazines;
        /** {id, province_id, name, province: {id, name}}: the city, null when none is chosen. */
        JsonObject location;
        JsonArray interest = new JsonArray();
        @SerializedName("liked_categories") JsonArray likedCategories = new JsonArray();
        JsonObject dana;
    }

    private final String base;
    private final JsonObject config;
    private final JsonArray nationalities;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Req.Part> avatars = new HashMap<>();
    private final Map<String, String[]> googleCodes = new HashMap<>();
    private final Map<String, String[]> googleTokens = new HashMap<>();
    private final List<JsonObject> surveys = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;
    private int avatarCount;

    UserApi(Path data, String base) throws IOException {
        this.base = base;
        config = StubServer.seed(data, "config.json");
        nationalities = StubServer.seed(data, "nationalities.json").getAsJsonArray("nationalities");
        for (User user : Req.GSON.fromJson(StubServer.seed(data, "users.json").get("users"), User[].class)) {
            users.put(user.id, user);
            nextUserId = Math.max(nextUserId, user.id + 1);
        }
    }

    synchronized void handle(Req req, String path) {
        if (path.startsWith("avatar/") && req.method.equals("GET")) {
            Req.Part avatar = avatars.get(path);
            if (avatar == null) req.json(404, Req.message("Gambar tidak ditemukan."));
            else req.send(200, avatar.type, avatar.data);
            return;
        }
        String route = req.method + " " + path.replaceFirst("^(api/user/delete-survey|api/user/delete)/\\d{1,9}$", "$1/{id}");
        switch (route) {
            case "POST oauth/token": oauthToken(req); break;
            case "GET api/user": profile(req); break;
            case "POST api/user/update": update(req); break;
            case "POST api/user/avatar": avatar(req); break;
            case "POST api/user/password": changePassword(req); break;
            case "POST api/user/email/check": sendCodeIfUser(req, "verify"); break;
            case "POST api/user/password/forgot": sendCodeIfUser(req, "reset"); break;
            case "GET api/user/contributor/check-domain": checkDomain(req); break;
            case "GET api/nationality": nationality(req); break;
            case "POST api/user/delete-survey/{id}": deleteSurvey(req, pathId(path)); break;
            case "POST api/user/delete/{id}": delete(req, pathId(path)); break;
            case "POST api/user/login/google": googleLogin(req); break;
            case "POST api/user/register/email": register(req); break;
            case "POST api/user/email/validation/request": requestValidation(req); break;
            case "POST api/user/email/validation": validate(req); break;
            case "POST api/user/password/reset": resetPassword(req); break;
            default: req.json(404, Req.message("Alamat tidak ditemukan."));
        }
    }

    /**
     * POST maverick-auth/login: signs a contributor in by email and makes the account a
     * contributor. The token is a user token.
     */
    synchronized void maverickAuth(Req req, String path) {
        if (!(req.method.equals("POST") && path.equals("login"))) {
            req.json(404, Req.message("Alamat tidak ditemukan."));
            return;
        }
        Map<String, String> f = req.form();
        boolean known = false;
        for (JsonElement c : config.getAsJsonArray("maverick_login_clients")) {
            JsonObject client = c.getAsJsonObject();
            known |= client.get("client_id").getAsString().equals(f.get("client_id"))
                    && client.get("client_secret").getAsString().equals(f.get("client_secret"));
        }
        if (!known) {
            req.json(401, Req.message("Aplikasi tidak dikenali."));
            return;
        }
        User user = byEmail(f.get("email"));
        if (user == null) {
            req.json(404, Req.message("Email belum terdaftar."));
            return;
        }
        String refusal = domainRefusal(user);
        if (refusal != null) {
            req.json(403, Req.message(refusal));
            return;
        }
        user.contributor = true;
        JsonObject data = new JsonObject();
        data.addProperty("token", issue(Kind.USER, user.id));
        req.json(200, wrap(data));
    }

    /**
     * The last code mailed to email as the user reads it (six digits), or null.
     */
    synchronized String sentCode(String email) {
        Code code = email == null ? null : codes.get(email.trim().toLowerCase(Locale.ROOT));
        return code == null ? null : String.format("%06d", code.code);
    }

    // --- OAuth ---

    private void oauthToken(Req req) {
        Map<String, String> f = req.form();
        String grant = f.getOrDefault("grant_type", "");
        boolean known = false;
        for (JsonElement c : config.getAsJsonArray("oauth_clients")) {
            JsonObject client = c.getAsJsonObject();
            known |= client.get("id").getAsString().equals(f.get("client_id"))
                    && client.get("secret").getAsString().equals(f.get("client_secret"))
                    && client.get("grant_type").getAsString().equals(grant);
        }
        if (!known) {
            req.json(401, error("invalid_client", "Aplikasi tidak dikenali."));
            return;
        }
        String token;
        if (grant.equals("client_credentials")) {
            token = issue(Kind.CLIENT, 0);
        } else {
            User user = byEmail(f.get("username"));
            if (user == null || !user.password.equals(f.get("password"))) {
                req.json(400, error("invalid_grant", "Email atau password salah."));
                return;
            }
            token = issue(Kind.USER, user.id);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("token_type", "Bearer");
        reply.addProperty("expires_in", 31536000);
        reply.addProperty("access_token", token);
        req.json(200, reply);
    }

    private static JsonObject error(String code, String message) {
        JsonObject o = Req.message(message);
        o.addProperty("error", code);
        return o;
    }

    // --- profile ---

    private void profile(Req req) {
        User user = signedIn(req);
        if (user != null) req.json(200, wrap(profileOf(user)));
    }

    private void update(Req req) {
        User user = signedIn(req);
        if (user == null) return;
        Map<String, String> f = req.form();
        String username = f.containsKey("username") ? f.get("username").trim().toLowerCase(Locale.ROOT) : null;
        if (username != null) {
            if (username.isEmpty()) {
                invalid(req, "username", "Username wajib diisi.");
                return;
            }
            for (User other : users.values()) {
                if (other != user && username.equals(other.username)) {
                    invalid(req, "username", "Username sudah dipakai.");
                    return;
                }
            }
        }
        String gender = blankToNull(f.get("gender"));
        if (gender != null && !gender.equals("m") && !gender.equals("f")) {
            invalid(req, "gender", "Jenis kelamin tidak dikenal.");
            return;
        }
        String dob = blankToNull(f.get("dob"));
        if (dob != null) {
            try {
                LocalDate.parse(dob);
            } catch (DateTimeParseException e) {
                invalid(req, "dob", "Tanggal lahir harus berformat yyyy-MM-dd.");
                return;
            }
        }
        String nationality = null;
        if (f.containsKey("nationality_id")) {
            for (JsonElement n : nationalities) {
                if (n.getAsJsonObject().get("id").getAsString().equals(f.get("nationality_id").trim())) {
                    nationality = n.getAsJsonObject().get("name").getAsString();
                }
            }
            if (nationality == null) {
                invalid(req, "nationality_id", "Kewarganegaraan tidak dikenal.");
                return;
            }
            user.nationality = nationality;
        }
        if (f.containsKey("name")) user.name = blankToNull(f.get("name"));
        if (username != null) user.username = username;
        if (f.containsKey("mobile")) user.mobile = blankToNull(f.get("mobile"));
        if (gender != null) user.gender = gender;
        if (dob != null) user.dob = dob;
        if (f.containsKey("job")) user.job = blankToNull(f.get("job"));
        if (f.containsKey("workplace")) user.workplace = blankToNull(f.get("workplace"));
        if (f.containsKey("app_version")) user.appVersion = f.get("app_version");
        req.json(200, wrap(profileOf(user)));
    }

    private void avatar(Req req) {
        User user = signedIn(req);
        if (user == null) return;
        Req.Part part = req.part("avatar");
        if (part == null || part.data.length == 0) {
            invalid(req, "avatar", "Pilih gambar terlebih dahulu.");
            return;
        }
        if (part.data.length > AVATAR_MAX_BYTES) {
            req.json(413, Req.message("Ukuran gambar terlalu besar."));
            return;
        }
        String ext = imageType(part.data);
        if (ext == null) {
            invalid(req, "avatar", "Berkas harus berupa gambar.");
            return;
        }
        String path = "avatar/" + user.id + "-" + (++avatarCount) + "." + ext;
        avatars.put(path, new Req.Part(ext.equals("jpg") ? "image/jpeg" : "image/" + ext, part.data));
        user.avatar = path;
        req.json(200, wrap(profileOf(user)));
    }

    /**
     * png, jpg, gif or webp from the file's first bytes, null when it is none of them.
     */
    private static String imageType(byte[] d) {
        if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "png";
        if (d.length > 3 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) return "jpg";
        if (d.length > 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "gif";
        if (d.length > 12 && d[0] == 'R' && d[1] == 'I' && d[8] == 'W' && d[9] == 'E' && d[10] == 'B' && d[11] == 'P') return "webp";
        return null;
    }

    private void changePassword(Req req) {
        User user = signedIn(req);
        if (user == null) return;
        Map<String, String> f = req.form();
        if (!user.password.equals(f.get("old_password"))) {
            invalid(req, "old_password", "Password lama salah.");
            return;
        }
        String problem = passwordProblem(f);
        if (problem != null) {
            invalid(req, "password", problem);
            return;
        }
        user.password = f.get("password");
        req.json(200, Req.message("Password berhasil diubah."));
    }

    private void checkDomain(Req req) {
        User user = signedIn(req);
        if (user == null) return;
        String refusal = domainRefusal(user);
        req.json(200, Req.message(refusal == null ? "PASS" : refusal));
    }

    /**
     * Contributors sign up with an email of a partner domain (config.json contributor_domains).
     */
    private String domainRefusal(User user) {
        String domain = user.email.substring(user.email.indexOf('@') + 1).toLowerCase(Locale.ROOT);
        for (JsonElement allowed : config.getAsJsonArray("contributor_domains")) {
            if (allowed.getAsString().equals(domain)) return null;
        }
        return "Pendaftaran kontributor hanya untuk email dari domain mitra kami.";
    }

    private void nationality(Req req) {
        if (clientOrUser(req)) req.json(200, wrap(nationalities));
    }

    // --- account deletion ---

    private void deleteSurvey(Req req, int id) {
        User user = ownAccount(req, id);
        if (user == null) return;
        JsonObject survey = new JsonObject();
        survey.addProperty("user_id", id);
        survey.addProperty("email", user.email);
        survey.addProperty("reason", req.form().getOrDefault("reason", ""));
        surveys.add(survey);
        System.out.println("[stub] delete survey: " + survey);
        req.json(200, Req.message("Terima kasih atas masukan Anda."));
    }

    private void delete(Req req, int id) {
        User user = ownAccount(req, id);
        if (user == null) return;
        users.remove(id);
        tokens.values().removeIf(t -> t.userId == id);
        codes.remove(user.email.toLowerCase(Locale.ROOT));
        req.json(200, Req.message("Akun berhasil dihapus."));
    }

    private User ownAccount(Req req, int id) {
        User user = signedIn(req);
        if (user != null && user.id != id) {
            req.json(403, Req.message("Anda tidak berhak mengubah akun ini."));
            return null;
        }
        return user;
    }

    // --- Google's account screen and token endpoint ---

    /**
     * A server auth code for a Google account {email, name}, as Google's account screen hands
     * the app one; google/oauth2/v4/token exchanges it once.
     */
    synchronized String googleCode(String email, String name) {
        String code = "4/" + Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        googleCodes.put(code, new String[]{email, name});
        return code;
    }

    /**
     * Google's token endpoint: an authorization_code grant with a code googleCode gave out, not
     * used before, gets an access token that api/user/login/google reads as that account.
     */
    synchronized void google(Req req, String path) {
        Map<String, String> f = req.form();
        String[] account = googleCodes.remove(f.getOrDefault("code", ""));
        // Only the method, path, grant_type and code are checked here; client_id, client_secret
        // and redirect_uri are ignored, unlike Google's token endpoint, which rejects an
        // authorization_code grant whose client credentials or redirect URI do not match those the
        // code was issued for.
        if (!req.method.equals("POST") || !path.equals("oauth2/v4/token")
                || !"authorization_code".equals(f.get("grant_type")) || account == null) {
            req.json(400, error("invalid_grant", "Bad Request"));
            return;
        }
        String token = "ya29." + Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        googleTokens.put(token, account);
        JsonObject reply = new JsonObject();
        reply.addProperty("token_type", "Bearer");
        reply.addProperty("expires_in", 3599);
        reply.addProperty("access_token", token);
        req.json(200, reply);
    }

    // --- sign-up, Google, verification codes, password reset ---

    /**
     * The Google token is an access token of google's token endpoint above (its account), or
     * read as an ID token when it is one (its email and name claims); any other token stands for the account google-HASH@gmail.test, so the same token always
     * signs in the same account. A new email gets a new verified account.
     */
    private void googleLogin(Req req) {
        String token = req.form().getOrDefault("access_token", "").trim();
        if (token.isEmpty()) {
            req.json(401, Req.message("Token Google tidak valid."));
            return;
        }
        String[] account = googleTokens.get(token);
        String email = account == null ? null : account[0];
        String name = account == null ? null : account[1];
        String[] jwt = token.split("\\.");
        if (account == null && jwt.length == 3) {
            try {
                JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                email = claims.has("email") ? claims.get("email").getAsString() : null;
                name = claims.has("name") ? claims.get("name").getAsString() : null;
            } catch (RuntimeException e) {
                email = null;
            }
        }
        if (email == null) {
            email = "google-" + sha256(token).substring(0, 10) + "@gmail.test";
        }
        User user = byEmail(email);
        if (user == null) {
            user = newUser(email, Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
            user.name = name;
            user.verified = 2;
        }
        JsonObject data = profileOf(user);
        data.addProperty("token", issue(Kind.USER, user.id));
        req.json(200, wrap(data));
    }

    private void register(Req req) {
        Map<String, String> f = req.form();
        String email = f.getOrDefault("email", "").trim();
        if (!email.matches("^[\\w.-]+@([\\w-]+\\.)+[A-Za-z]{2,}$")) {
            invalid(req, "email", "Format email tidak valid.");
            return;
        }
        if (byEmail(email) != null) {
            invalid(req, "email", "Email sudah terdaftar.");
            return;
        }
        String problem = passwordProblem(f);
        if (problem != null) {
            invalid(req, "password", problem);
            return;
        }
        User user = newUser(email, f.get("password"));
        mailCode(user.email, "signup");
        JsonObject data = new JsonObject();
        data.addProperty("access_token", issue(Kind.USER, user.id));
        data.addProperty("email", user.email);
        req.json(200, wrap(data));
    }

    /**
     * email/check and password/forgot: true and a code mailed when the account exists.
     */
    private void sendCodeIfUser(Req req, String purpose) {
        if (!clientOrUser(req)) return;
        User user = byEmail(req.form().get("email"));
        if (user != null) mailCode(user.email, purpose);
        req.json(200, new JsonPrimitive(user != null));
    }

    /**
     * A new code for the same purpose as the pending one (a plain email check otherwise).
     */
    private void requestValidation(Req req) {
        User user = byEmail(req.form().get("email"));
        if (user == null) {
            req.json(404, Req.message("Email tidak terdaftar."));
            return;
        }
        Code pending = codes.get(user.email.toLowerCase(Locale.ROOT));
        mailCode(user.email, pending != null ? pending.purpose : "verify");
        req.json(200, Req.message("Kode verifikasi baru sudah dikirim ke " + user.email + "."));
    }

    /**
     * The code is compared as a number (the app drops leading zeros). A code from password/forgot
     * answers a reset token; any other marks the email verified and answers the profile and a
     * new user token.
     */
    private void validate(Req req) {
        Map<String, String> f = req.form();
        String email = f.getOrDefault("email", "").trim().toLowerCase(Locale.ROOT);
        Code code = codes.get(email);
        int sent;
        try {
            sent = Integer.parseInt(f.getOrDefault("code", "").trim());
        } catch (NumberFormatException e) {
            sent = -1;
        }
        User user = byEmail(email);
        if (code == null || user == null || code.expires < System.currentTimeMillis() || code.code != sent) {
            req.json(422, Req.message("Kode verifikasi salah atau sudah kedaluwarsa."));
            return;
        }
        codes.remove(email);
        JsonObject data;
        if (code.purpose.equals("reset")) {
            data = new JsonObject();
            data.addProperty("token", issue(Kind.RESET, user.id));
        } else {
            user.verified = 2;
            data = profileOf(user);
            data.addProperty("token", issue(Kind.USER, user.id));
        }
        req.json(200, wrap(data));
    }

    /**
     * Errors answer {"error": {"message": ...}}; the reset token works once.
     */
    private void resetPassword(Req req) {
        String bearer = req.bearer();
        Token token = tokens.get(bearer);
        User user = token != null && token.kind == Kind.RESET ? users.get(token.userId) : null;
        if (user == null) {
            req.json(401, resetError("Tautan atur ulang password tidak valid atau sudah dipakai."));
            return;
        }
        String problem = passwordProblem(req.form());
        if (problem != null) {
            req.json(422, resetError(problem));
            return;
        }
        user.password = req.form().get("password");
        tokens.remove(bearer);
        req.json(200, Req.message("Password berhasil diperbarui."));
    }

    private static JsonObject resetError(String message) {
        JsonObject o = new JsonObject();
        o.add("error", Req.message(message));
        return o;
    }

    // --- helpers ---

    /**
     * A new account of the older news API's sign-up (PublishingApi auth/register), signed in at once as the
     * sign-in is; null when the e-mail already has one. The caller checks the fields.
     */
    User signUp(String email, String password, String name) {
        if (byEmail(email) != null) return null;
        User user = newUser(email.trim(), password);
        user.name = name;
        return user;
    }

    String userToken(User user) {
        return issue(Kind.USER, user.id);
    }

    private User newUser(String email, String password) {
        User user = new User();
        user.id = nextUserId++;
        user.email = email.toLowerCase(Locale.ROOT);
        user.password = password;
        users.put(user.id, user);
        return user;
    }

    void mailCode(String email, String purpose) {
        Code code = new Code(random.nextInt(1_000_000), purpose);
        codes.put(email.toLowerCase(Locale.ROOT), code);
        System.out.println("[stub mail] to " + email + ": kode verifikasi " + String.format("%06d", code.code));
    }

    private String issue(Kind kind, int userId) {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), new Token(kind, userId));
        return token.toString();
    }

    /**
     * True when code is the one last mailed to email for purpose and still good; it is used up then.
     */
    boolean takeCode(String email, String purpose, int code) {
        String key = email.toLowerCase(Locale.ROOT);
        Code sent = codes.get(key);
        if (sent == null || !sent.purpose.equals(purpose) || sent.expires < System.currentTimeMillis() || sent.code != code) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    /**
     * The user of a user token; otherwise answers 401 and gives null.
     */
    User signedIn(Req req) {
        Token token = tokens.get(req.bearer());
        User user = token != null && token.kind == Kind.USER ? users.get(token.userId) : null;
        if (user == null) req.json(401, Req.message("Sesi berakhir. Silakan masuk kembali."));
        return user;
    }

    /**
     * True for a client or user token; otherwise answers 401.
     */
    boolean clientOrUser(Req req) {
        Token token = tokens.get(req.bearer());
        boolean ok = token != null && (token.kind == Kind.CLIENT || token.kind == Kind.USER && users.containsKey(token.userId));
        if (!ok) req.json(401, Req.message("Token tidak valid."));
        return ok;
    }

    // For CoinApi (the older screens' coins): the id of a user token's user (else answers 401 and
    // gives null), each user's name, the server's address, the referral mark, and the balance the
    // profile shows as "coins".
    java.util.function.IntUnaryOperator coinsOf;

    Integer userId(Req req) {
        User user = signedIn(req);
        return user == null ? null : user.id;
    }

    Map<Integer, String> names() {
        Map<Integer, String> names = new LinkedHashMap<>();
        for (User user : users.values()) names.put(user.id, user.name);
        return names;
    }

    String base() {
        return base;
    }

    void setReferred(int userId) {
        User user = users.get(userId);
        if (user != null) user.referred = true;
    }


    /**
     * The id of the signed-in user whose user token req carries, or null; answers nothing.
     */
    synchronized Integer userOf(Req req) {
        Token token = tokens.get(req.bearer());
        return token != null && token.kind == Kind.USER && users.containsKey(token.userId) ? token.userId : null;
    }

    /**
     * The account with this username, or null.
     */
    User byUsername(String username) {
        for (User user : users.values()) {
            if (username.equalsIgnoreCase(user.username)) return user;
        }
        return null;
    }

    /**
     * The profile (as api/user answers it) of the user whose token the request carries; null for
     * a client, unknown or missing token, without answering the request.
     */
    synchronized JsonObject userProfile(Req req) {
        Token token = tokens.get(req.bearer());
        User user = token != null && token.kind == Kind.USER ? users.get(token.userId) : null;
        return user == null ? null : profileOf(user);
    }


    /**
     * A new user token for the account of that e-mail and password (the older architecture's sign-in,
     * PublishingApi), or null when there is no such account or the password is not its.
     */
    String signIn(String email, String password) {
        User user = byEmail(email);
        return user == null || !user.password.equals(password) ? null : issue(Kind.USER, user.id);
    }

        User byEmail(String email) {
        if (email == null) return null;
        for (User user : users.values()) {
            if (user.email.equalsIgnoreCase(email.trim())) return user;
        }
        return null;
    }

    private JsonObject profileOf(User user) {
        JsonObject p = Req.GSON.toJsonTree(user).getAsJsonObject();
        p.remove("password");
        p.addProperty("avatar", user.avatar == null ? null : base + user.avatar);
        if (coinsOf != null) p.addProperty("coins", coinsOf.applyAsInt(user.id));
        return p;
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    /**
     * 422 in the form {"message", "errors": {field: [message]}}.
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

    private static String passwordProblem(Map<String, String> f) {
        String password = f.get("password");
        if (password == null || password.length() < 8) return "Password minimal 8 karakter.";
        if (!password.equals(f.get("password_confirmation"))) return "Konfirmasi password tidak cocok.";
        return null;
    }

    private static String blankToNull(String value) {
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    private static int pathId(String path) {
        return Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
