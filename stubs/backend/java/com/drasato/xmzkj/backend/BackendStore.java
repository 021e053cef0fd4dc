package com.drasato.xmzkj.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * State of the stand-in for the app's backend, which can't be had here: the data file
 * (backend-data.json: packages, live classes, banners, grades, schools) plus what the server
 * keeps itself (users, codes, sessions, coins, got packages, danmu, feedback, uploaded files).
 * Callers hold its lock while they use it.
 */
final class BackendStore {

    static final class User {
        long uid;
        String tel, username, pwd, avatar, bind_email, invite_code, invited_by;
        int coins;
        LocalDate checkin;
        /** Coin log, newest first. */
        final List<JsonObject> coinLog = new ArrayList<>();
        /** Got packages by id, with the time got in seconds, oldest first. */
        final LinkedHashMap<Integer, Long> got = new LinkedHashMap<>();
    }

    final JsonObject data;
    final long startTime = now() / 60 * 60;
    final Map<String, User> users = new LinkedHashMap<>();
    /** Sign-in key to {token, tel}. */
    final Map<String, String[]> sessions = new HashMap<>();
    /** Last code sent to a phone. */
    final Map<String, String> codes = new HashMap<>();
    /** Danmu messages by live_id, oldest first. */
    final Map<String, List<JsonObject>> danmu = new HashMap<>();
    final List<String[]> feedback = new ArrayList<>();
    /** Uploaded files by their path (files/...). */
    final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    BackendStore() throws Exception {
        try (InputStreamReader in = new InputStreamReader(
                BackendStore.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    String random(String chars, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    String newCode(String tel) {
        String code = random("0123456789", 6);
        codes.put(tel, code);
        return code;
    }

    /** True and the code used up when vcode is the last code sent to tel. */
    boolean takeCode(String tel, String vcode) {
        return !vcode.isEmpty() && codes.remove(tel, vcode);
    }

    User addUser(String tel, String username, String pwd) {
        User u = new User();
        u.uid = users.size() + 1;
        u.tel = tel;
        u.username = username;
        u.pwd = pwd;
        do {
            u.invite_code = random("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        } while (byInviteCode(u.invite_code) != null);
        users.put(tel, u);
        return u;
    }

    User byInviteCode(String code) {
        for (User u : users.values()) {
            if (u.invite_code.equalsIgnoreCase(code)) return u;
        }
        return null;
    }

    /** A new sign-in of u: its key and token. */
    String[] signIn(User u) {
        String key = random("0123456789abcdef", 16), token = random("0123456789abcdef", 32);
        sessions.put(key, new String[]{token, u.tel});
        return new String[]{key, token};
    }

    User session(String key, String token) {
        String[] s = sessions.get(key);
        return s != null && s[0].equals(token) ? users.get(s[1]) : null;
    }

    void addCoins(User u, int count, String note) {
        u.coins += count;
        JsonObject o = new JsonObject();
        o.addProperty("note", note);
        o.addProperty("coin_count", count);
        o.addProperty("create_date", now());
        u.coinLog.add(0, o);
    }

    /** u as UserData. */
    JsonObject json(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("username", u.username);
        o.addProperty("phone", u.tel);
        o.addProperty("avatar", u.avatar);
        o.addProperty("bind_email", u.bind_email);
        o.addProperty("zk_coin", u.coins);
        o.addProperty("zk_resource", u.got.size());
        o.addProperty("completeness", (1 + (u.avatar != null ? 1 : 0) + (u.bind_email != null ? 1 : 0)) / 3.0);
        o.addProperty("invite_code", u.invite_code);
        return o;
    }

    JsonObject pack(int id) {
        for (JsonElement e : data.getAsJsonArray("packages")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The live classes as LiveInfo, their times set from the data file's offsets. */
    List<JsonObject> lives() {
        List<JsonObject> list = new ArrayList<>();
        long now = now();
        for (JsonElement e : data.getAsJsonArray("lives")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            long start = startTime + o.remove("start_in").getAsLong() * 60;
            long end = start + o.remove("minutes").getAsLong() * 60;
            o.addProperty("start_date", start);
            o.addProperty("end_date", end);
            o.addProperty("living", start <= now && now < end);
            list.add(o);
        }
        return list;
    }
}
