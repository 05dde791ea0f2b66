/*
 * Stand-in for the app's backend (not available here): the sign-in and account endpoints that
 * UserApiService calls (users/*, salesman/startPage), answering in the shapes of LoginResponce,
 * UserStartPageModel and SubAccountModel.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(AppServer server) {
        server.route("GET", "users/sendSms", UserRoutes::sendSms);
        server.route("POST", "users/login", UserRoutes::login);
        server.route("GET", "salesman/startPage", UserRoutes::startPage);
        server.route("GET", "users/listAccount", UserRoutes::listAccount);
        server.route("POST", "users/useAccount", UserRoutes::useAccount);
        server.route("GET", "users/signOut_1595325228644", UserRoutes::signOut);
    }

    private static String phone(Call call) {
        String phone = call.param("phone").trim();
        if (!phone.matches("\\d{11}")) {
            throw new ApiException("手机号格式不正确");
        }
        return phone;
    }

    /** The code goes "by SMS": the store keeps it, and only a login that quotes it succeeds. */
    private static Object sendSms(Call call) {
        call.store().newSmsCode(phone(call));
        return null;
    }

    private static Object login(Call call) {
        Store store = call.store();
        String phone = phone(call);
        String code = call.param("sms_code").trim();
        int isAux = call.intParam("is_aux");
        if (isAux != 0 && isAux != 1) {
            throw new ApiException("is_aux 只能是 0 或 1");
        }
        if (!store.useSmsCode(phone, code)) {
            throw new ApiException("验证码错误");
        }
        Store.User user = store.userByPhone(phone);
        boolean isReg = false;
        if (user == null) {
            if (isAux == 1) {
                // A sub-account login picks among the accounts of an existing main user.
                throw new ApiException("该手机号未注册，请从主账号登录");
            }
            user = store.register(phone);
            isReg = true;
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", user.userId);
        data.addProperty("userSig", user.userSig);
        data.addProperty("token", store.openSession(user));
        data.addProperty("isReg", isReg);
        data.addProperty("customerServiceTel", store.customerServiceTel());
        data.addProperty("jumpPage", user.jumpPage);
        data.addProperty("reason", user.reason);
        return data;
    }

    private static Object startPage(Call call) {
        Store.User user = call.user();
        JsonObject data = new JsonObject();
        data.addProperty("jumpPage", user.jumpPage);
        data.addProperty("reason", user.reason);
        data.addProperty("freezeRemark", user.freezeRemark);
        data.addProperty("freezeEndTime", user.freezeEndTime);
        data.addProperty("customerServiceTel", call.store().customerServiceTel());
        return data;
    }

    private static JsonArray subAccountList(Call call, Store.User user) {
        JsonArray list = new JsonArray();
        for (Store.SubAccount sub : call.store().subAccounts(user)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", sub.id);
            item.addProperty("nickname", sub.nickname);
            item.addProperty("studioId", sub.studioId);
            item.addProperty("userSig", sub.userSig);
            item.addProperty("loginTime", sub.loginTime);
            item.addProperty("isUse", sub.isUse);
            list.add(item);
        }
        return list;
    }

    private static Object listAccount(Call call) {
        return subAccountList(call, call.user());
    }

    private static Object useAccount(Call call) {
        Store.User user = call.user();
        Store.SubAccount sub = call.store().subAccount(user, call.param("aux_id").trim());
        if (sub == null) {
            throw new ApiException("子账号不存在");
        }
        call.store().useSubAccount(user, sub);
        return subAccountList(call, user);
    }

    private static Object signOut(Call call) {
        call.user();
        call.store().closeSession(call.token());
        return null;
    }
}
