/*
 * Stand-in for the app's backend (not available here): its in-memory data, seeded from
 * stubserver/seed.json on the classpath. Users, their sub-accounts, sent SMS codes and sessions,
 * and the users' ID cards from stubserver/auth.json. Every server has its own copy, so a test
 * starts from the seed.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /** A salesman account. jumpPage: 1 home, 2 real-name auth, 3 auth passed, 4 auth failed
     *  (reason), 5 banned (freezeRemark, freezeEndTime), 6 shop info to fill in, 7 auth under review. */
    public static class User {
        public String userId;
        public String phone;
        public String nickname;
        public String userSig;
        public int jumpPage;
        public String reason;
        public String freezeRemark;
        public String freezeEndTime;
        public List<SubAccount> subAccounts = new ArrayList<>();
        /** The 6-digit withdrawal password, null while none is set. */
        public String payPassword;
        /** Where the user last reported he is (other/editRegion); null until then. */
        public Double lat;
        public Double lon;
        public String area;

        /** The guide number, the same on every screen: "XY" and the user id. */
        public String salesmanNo() {
            return "XY" + userId;
        }
    }

    /** A user's ID card as printed on it (stubserver/auth.json). */
    public static class IdCard {
        public String userId;
        public String realName;
        public String idCard;
        public String birth;
        public String sex;
        public String validDate;
    }

    /** A sub-account of a main user; serialised as the app's SubAccountModel. */
    public static class SubAccount {
        public String id;
        public String nickname;
        public String studioId;
        public String userSig;
        public String loginTime;
        public boolean isUse;
    }

    private static class Seed {
        String customerServiceTel;
        List<User> users;
    }

    private static class Cards {
        List<IdCard> idCards;
    }

    private static final String SEED = "seed.json";
    private static final String CARDS = "auth.json";

    private final SecureRandom random = new SecureRandom();
    private final String customerServiceTel;
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, IdCard> idCards = new HashMap<>();
    private long nextUserId = 1;

    Store() {
        Seed seed = read(SEED, Seed.class);
        customerServiceTel = seed.customerServiceTel;
        if (seed.users != null) {
            for (User user : seed.users) {
                if (user.subAccounts == null) {
                    user.subAccounts = new ArrayList<>();
                }
                add(user);
            }
        }
        Cards cards = read(CARDS, Cards.class);
        if (cards.idCards != null) {
            for (IdCard card : cards.idCards) {
                idCards.put(card.userId, card);
            }
        }
    }

    private static <T> T read(String name, Class<T> type) {
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("stubserver/" + name + " is not on the classpath");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, type);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubserver/" + name, e);
        }
    }

    private void add(User user) {
        usersByPhone.put(user.phone, user);
        usersById.put(user.userId, user);
        nextUserId = Math.max(nextUserId, Long.parseLong(user.userId) + 1);
    }

    public synchronized String customerServiceTel() {
        return customerServiceTel;
    }

    public synchronized User userByPhone(String phone) {
        return usersByPhone.get(phone);
    }

    public synchronized User userById(String userId) {
        return usersById.get(userId);
    }

    /** The user's ID card, or null when none is known. */
    public synchronized IdCard idCard(String userId) {
        return idCards.get(userId);
    }

    /** Registers a new salesman for the phone; he still has to pass real-name auth (jumpPage 2). */
    public synchronized User register(String phone) {
        User user = new User();
        user.userId = String.valueOf(nextUserId);
        user.phone = phone;
        user.nickname = "用户" + phone.substring(phone.length() - 4);
        user.userSig = randomHex(32);
        user.jumpPage = 2;
        add(user);
        return user;
    }

    /** Makes and keeps a new 6-digit code for the phone; it replaces any earlier one. */
    public synchronized String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The code last sent to the phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True when the code is the one sent to the phone; a matching code is used up. */
    public synchronized boolean useSmsCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    public synchronized String openSession(User user) {
        String token = randomHex(32);
        sessions.put(token, user.userId);
        return token;
    }

    public synchronized User userForToken(String token) {
        if (token == null) {
            return null;
        }
        String userId = sessions.get(token);
        return userId == null ? null : usersById.get(userId);
    }

    public synchronized void closeSession(String token) {
        sessions.remove(token);
    }

    public synchronized SubAccount subAccount(User user, String id) {
        for (SubAccount sub : user.subAccounts) {
            if (sub.id.equals(id)) {
                return sub;
            }
        }
        return null;
    }

    /** Puts the sub-account in use (and no other of the same user), stamping its login time. */
    public synchronized void useSubAccount(User user, SubAccount chosen) {
        for (SubAccount sub : user.subAccounts) {
            sub.isUse = sub == chosen;
        }
        chosen.loginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public synchronized List<SubAccount> subAccounts(User user) {
        return new ArrayList<>(user.subAccounts);
    }

    private String randomHex(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(Character.forDigit(random.nextInt(16), 16));
        }
        return sb.toString();
    }
}
