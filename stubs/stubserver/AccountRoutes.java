/*
 * Stand-in for the app's backend (not available here): a salesman's income and withdrawals.
 * account/overview sums the user's account; account/n-profit, account/profit, account/reward and
 * account/record page through his pending commission, credited commission, rewards and
 * withdrawals (10 a page, nextPage 0 on the last). transfer/info quotes a withdrawal of the whole
 * balance (tax, fee, what arrives); transfer/add takes the amount that is to arrive off the
 * balance, refusing more than the balance allows, and files a withdrawal under review.
 * The withdrawal password (Store.User.payPassword): account/password-set sets the first one,
 * account/password-get checks it, account/password-refresh replaces it after a passed check or
 * after account/password-sms-check has confirmed the user's name, ID number (his card in the
 * Store), phone and the code that account/password-sms-send sent to that phone. A withdrawal
 * also needs a passed password check. Accounts come from stubserver/account.json; every server
 * keeps its own copy, so a test starts from the seed.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AccountRoutes {

    private static final String DATA = "account.json";
    private static final int PAGE_SIZE = 10;

    /** Withdrawal states: under review, paid out, refused (a refused one gives the money back). */
    static final int UNDER_REVIEW = 0;
    static final int PAID = 1;
    static final int REFUSED = 2;

    /** Income tax is due on the part of a withdrawal above 800 yuan, at 20%. */
    private static final long TAX_FREE = 80000;
    private static final int TAX_PERCENT = 20;
    /** The payment channel's fee: 1% of the withdrawal. */
    private static final int FEE_PERCENT = 1;

    /** A passed password check or identity check stays good for 10 minutes. */
    private static final long GRANT_MILLIS = 10 * 60 * 1000;

    /** Commission of one order (NoAccountModel.DataBean). */
    private static class Profit {
        String goodsImg;
        String goodsName;
        String payPrice;
        String guideAmount;
        String createTime;
        String tips;
        boolean isReturn;
    }

    /** A reward from the audience (RewardRecordModel.DataBean). */
    private static class Reward {
        String avatar;
        String nickname;
        String createTime;
        int level;
        String amount;
        String giftNum;
        String thumbnail;
    }

    /** A withdrawal (WithdrawalRecordModel.DataBean); amount is what left the balance. */
    private static class Withdrawal {
        String payTips;
        String amount;
        int status;
        String amountTax;
        String amountService;
        String amountReceive;
        String createTime;
    }

    private static class Account {
        String userId;
        String payPassword;
        List<Profit> pendingProfits = new ArrayList<>();
        List<Profit> profits = new ArrayList<>();
        List<Reward> rewards = new ArrayList<>();
        List<Withdrawal> withdrawals = new ArrayList<>();
        /** When the password was last checked, for a withdrawal or a new password; 0 for none. */
        transient long passwordCheckedAt;
        /** When the identity was last confirmed by SMS, for a new password; 0 for none. */
        transient long identityCheckedAt;
    }

    private static class Data {
        List<Account> accounts;
    }

    /** What a withdrawal of `amount` cents from the balance costs and brings. */
    private static final class Quote {
        final long amount;
        final long tax;
        final long fee;

        Quote(long amount) {
            this.amount = amount;
            this.tax = amount > TAX_FREE ? (amount - TAX_FREE) * TAX_PERCENT / 100 : 0;
            this.fee = amount * FEE_PERCENT / 100;
        }

        long actual() {
            return amount - tax - fee;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();

    private AccountRoutes(Store store) {
        Data data;
        try (InputStream in = AccountRoutes.class.getResourceAsStream(DATA)) {
            if (in == null) {
                throw new IllegalStateException("stubserver/" + DATA + " is not on the classpath");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(reader, Data.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubserver/" + DATA, e);
        }
        if (data.accounts != null) {
            for (Account account : data.accounts) {
                if (account.pendingProfits == null) {
                    account.pendingProfits = new ArrayList<>();
                }
                if (account.profits == null) {
                    account.profits = new ArrayList<>();
                }
                if (account.rewards == null) {
                    account.rewards = new ArrayList<>();
                }
                if (account.withdrawals == null) {
                    account.withdrawals = new ArrayList<>();
                }
                accounts.put(account.userId, account);
                Store.User user = store.userById(account.userId);
                if (user != null && account.payPassword != null) {
                    synchronized (store) {
                        user.payPassword = account.payPassword;
                    }
                }
            }
        }
    }

    static void register(AppServer server) {
        AccountRoutes routes = new AccountRoutes(server.store());
        server.route("POST", "account/overview", routes::overview);
        server.route("POST", "account/n-profit", routes::pendingProfits);
        server.route("POST", "account/profit", routes::profits);
        server.route("POST", "account/reward", routes::rewards);
        server.route("POST", "account/record", routes::withdrawals);
        server.route("GET", "transfer/info", routes::transferInfo);
        server.route("POST", "transfer/add", routes::transferAdd);
        server.route("POST", "account/password-set", routes::passwordSet);
        server.route("POST", "account/password-get", routes::passwordGet);
        server.route("POST", "account/password-refresh", routes::passwordRefresh);
        server.route("POST", "account/password-sms-send", routes::passwordSmsSend);
        server.route("POST", "account/password-sms-check", routes::passwordSmsCheck);
    }

    /** The signed-in user, who may only see and move his own account (the id sent as `name`). */
    private static Store.User owner(Call call, String name) {
        Store.User user = call.user();
        if (!user.userId.equals(call.param(name).trim())) {
            throw new ApiException("无权操作他人账户");
        }
        return user;
    }

    /** The user's account; a user the data file does not know has an empty one. */
    private Account account(Store.User user) {
        Account account = accounts.get(user.userId);
        if (account == null) {
            account = new Account();
            account.userId = user.userId;
            accounts.put(user.userId, account);
        }
        return account;
    }

    private static long cents(String value) {
        if (value == null || value.isEmpty()) {
            return 0;
        }
        return Long.parseLong(value.trim());
    }

    private static long sum(List<Profit> profits) {
        long total = 0;
        for (Profit profit : profits) {
            if (!profit.isReturn) {
                total += cents(profit.guideAmount);
            }
        }
        return total;
    }

    private static long rewardTotal(Account account) {
        long total = 0;
        for (Reward reward : account.rewards) {
            total += cents(reward.amount);
        }
        return total;
    }

    private static long withdrawn(Account account) {
        long total = 0;
        for (Withdrawal withdrawal : account.withdrawals) {
            if (withdrawal.status != REFUSED) {
                total += cents(withdrawal.amount);
            }
        }
        return total;
    }

    private static long balance(Account account) {
        return sum(account.profits) + rewardTotal(account) - withdrawn(account);
    }

    private synchronized Object overview(Call call) {
        Account account = account(owner(call, "guide_id"));
        long balance = balance(account);
        JsonObject data = new JsonObject();
        data.addProperty("amount", String.valueOf(balance));
        data.addProperty("amountTotal", String.valueOf(sum(account.profits) + rewardTotal(account)));
        data.addProperty("amountNProfit", String.valueOf(sum(account.pendingProfits)));
        data.addProperty("amountTProfit", String.valueOf(sum(account.profits)));
        data.addProperty("amountTReward", String.valueOf(rewardTotal(account)));
        data.addProperty("amountTDisinvest", String.valueOf(withdrawn(account)));
        data.addProperty("isCanDisinvest", new Quote(balance).actual() > 0);
        return data;
    }

    private static int page(Call call) {
        int page = call.intParam("page");
        if (page < 1) {
            throw new ApiException("page 从 1 开始");
        }
        return page;
    }

    /** One page of the list as {nextPage, data}; nextPage is 0 on the last page. */
    private static JsonObject page(List<?> list, int page) {
        int from = Math.min((page - 1) * PAGE_SIZE, list.size());
        int to = Math.min(from + PAGE_SIZE, list.size());
        JsonObject data = new JsonObject();
        data.addProperty("nextPage", to < list.size() ? page + 1 : 0);
        data.add("data", new Gson().toJsonTree(list.subList(from, to)));
        return data;
    }

    private synchronized Object pendingProfits(Call call) {
        return page(account(owner(call, "guide_id")).pendingProfits, page(call));
    }

    private synchronized Object profits(Call call) {
        return page(account(owner(call, "guide_id")).profits, page(call));
    }

    private synchronized Object rewards(Call call) {
        return page(account(owner(call, "guide_id")).rewards, page(call));
    }

    private synchronized Object withdrawals(Call call) {
        Account account = account(owner(call, "guide_id"));
        int page = page(call);
        JsonObject data = page(account.withdrawals, page);
        JsonArray rows = data.getAsJsonArray("data");
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            int status = row.get("status").getAsInt();
            row.addProperty("statusTips", status == PAID ? "已到账" : status == REFUSED ? "已驳回" : "审核中");
        }
        return data;
    }

    private synchronized Object transferInfo(Call call) {
        Account account = account(owner(call, "guide_id"));
        Quote quote = new Quote(balance(account));
        JsonObject data = new JsonObject();
        data.addProperty("accountAmount", quote.amount);
        data.addProperty("taxAmount", quote.tax);
        data.addProperty("proceduresAmount", quote.fee);
        data.addProperty("actualAmount", quote.actual());
        data.addProperty("amountProfit", sum(account.profits));
        data.addProperty("amountReward", rewardTotal(account));
        return data;
    }

    private synchronized Object transferAdd(Call call) {
        Store.User user = owner(call, "salesman_id");
        Account account = account(user);
        if (!"3".equals(call.param("pay_type").trim())) {
            throw new ApiException("暂只支持提现到银行卡");
        }
        String realName = call.param("real_name").trim();
        String cardNo = call.param("account_no").replace(" ", "");
        String bankName = call.param("bank_name").trim();
        String branchName = call.param("bank_branch_name").trim();
        if (realName.isEmpty() || bankName.isEmpty() || branchName.isEmpty()) {
            throw new ApiException("请填写完整的银行卡信息");
        }
        if (!cardNo.matches("\\d{12,19}")) {
            throw new ApiException("银行卡号格式不正确");
        }
        if (!fresh(account.passwordCheckedAt)) {
            throw new ApiException("请先验证提现密码");
        }
        long actual;
        try {
            actual = Long.parseLong(call.param("actual_amount").trim());
        } catch (NumberFormatException e) {
            throw new ApiException("参数 actual_amount 不是整数");
        }
        if (actual <= 0) {
            throw new ApiException("提现金额须大于 0");
        }
        Quote all = new Quote(balance(account));
        if (actual > all.actual()) {
            throw new ApiException("提现金额超过可提现余额");
        }
        // The whole balance for all that it brings; otherwise the least that has to leave the
        // balance for `actual` to arrive.
        long low = actual == all.actual() ? all.amount : actual;
        long high = all.amount;
        while (low < high) {
            long mid = (low + high) / 2;
            if (new Quote(mid).actual() >= actual) {
                high = mid;
            } else {
                low = mid + 1;
            }
        }
        Quote quote = new Quote(low);
        account.passwordCheckedAt = 0;
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.payTips = "银行卡提现（尾号 " + cardNo.substring(cardNo.length() - 4) + "）";
        withdrawal.amount = String.valueOf(quote.amount);
        withdrawal.status = UNDER_REVIEW;
        withdrawal.amountTax = String.valueOf(quote.tax);
        // The fee takes up the rounding, so exactly `actual` arrives.
        withdrawal.amountService = String.valueOf(quote.amount - quote.tax - actual);
        withdrawal.amountReceive = String.valueOf(actual);
        withdrawal.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        account.withdrawals.add(0, withdrawal);
        JsonObject data = new JsonObject();
        data.addProperty("amount", withdrawal.amount);
        data.addProperty("amountReceive", withdrawal.amountReceive);
        data.addProperty("status", withdrawal.status);
        return data;
    }

    private static boolean fresh(long checkedAt) {
        return checkedAt > 0 && System.currentTimeMillis() - checkedAt <= GRANT_MILLIS;
    }

    private static String newPassword(Call call) {
        String password = call.param("password").trim();
        if (!password.matches("\\d{6}")) {
            throw new ApiException("提现密码须为 6 位数字");
        }
        return password;
    }

    private synchronized Object passwordSet(Call call) {
        Store.User user = owner(call, "guide_id");
        String password = newPassword(call);
        synchronized (call.store()) {
            if (user.payPassword != null) {
                throw new ApiException("已设置过提现密码");
            }
            user.payPassword = password;
        }
        return null;
    }

    private synchronized Object passwordGet(Call call) {
        Store.User user = owner(call, "guide_id");
        Account account = account(user);
        String password = call.param("password").trim();
        synchronized (call.store()) {
            if (user.payPassword == null) {
                throw new ApiException("尚未设置提现密码");
            }
            if (!user.payPassword.equals(password)) {
                account.passwordCheckedAt = 0;
                throw new ApiException("提现密码错误");
            }
        }
        account.passwordCheckedAt = System.currentTimeMillis();
        return null;
    }

    private synchronized Object passwordRefresh(Call call) {
        Store.User user = owner(call, "guide_id");
        Account account = account(user);
        String password = newPassword(call);
        if (!fresh(account.passwordCheckedAt) && !fresh(account.identityCheckedAt)) {
            throw new ApiException("请先验证原提现密码或身份信息");
        }
        synchronized (call.store()) {
            user.payPassword = password;
        }
        account.passwordCheckedAt = 0;
        account.identityCheckedAt = 0;
        return null;
    }

    /** The phone sent, which must be the signed-in user's. */
    private static String ownPhone(Call call, Store.User user) {
        String phone = call.param("phone").trim();
        if (!phone.matches("\\d{11}")) {
            throw new ApiException("手机号格式不正确");
        }
        if (!phone.equals(user.phone)) {
            throw new ApiException("手机号与当前账号绑定的手机号不一致");
        }
        return phone;
    }

    private synchronized Object passwordSmsSend(Call call) {
        Store.User user = call.user();
        call.param("uuid");
        call.param("os");
        call.store().newSmsCode(ownPhone(call, user));
        return null;
    }

    private synchronized Object passwordSmsCheck(Call call) {
        Store.User user = owner(call, "guide_id");
        Store.IdCard card = call.store().idCard(user.userId);
        if (card == null) {
            throw new ApiException("账号尚未实名认证");
        }
        String realName = call.param("real_name").trim();
        String idCard = call.param("id_card").trim().toUpperCase(Locale.ROOT);
        if (!realName.equals(card.realName) || !idCard.equals(card.idCard)) {
            throw new ApiException("姓名或身份证号与实名信息不一致");
        }
        String phone = ownPhone(call, user);
        if (!call.store().useSmsCode(phone, call.param("v_code").trim())) {
            throw new ApiException("验证码错误");
        }
        account(user).identityCheckedAt = System.currentTimeMillis();
        return null;
    }
}
