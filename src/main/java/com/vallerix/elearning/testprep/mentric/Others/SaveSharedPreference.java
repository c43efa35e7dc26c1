package com.vallerix.elearning.testprep.mentric.Others;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallerix.elearning.testprep.mentric.Data.UploadDelete;

import java.util.ArrayList;
import java.util.List;

/**
 * Values kept in the app's default shared preferences. Unset strings read as "".
 */
public class SaveSharedPreference {

    static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getPrefData(Context context, String key) {
        return getSharedPreferences(context).getString(key, "");
    }

    public static void setPrefData(Context context, String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    /** The offline queue kept under key, as JSON; an empty list when none is stored. */
    public static List<UploadDelete> getOffilineData(Context context, String key) {
        List<UploadDelete> list = new Gson().fromJson(getPrefData(context, key), new TypeToken<List<UploadDelete>>() {}.getType());
        return list == null ? new ArrayList<UploadDelete>() : list;
    }

    public static void setOffilineData(Context context, List<UploadDelete> list, String key) {
        setPrefData(context, key, new Gson().toJson(list));
    }

    public static void setUserData(Context context, String userid, String username, String useremail, String tokens, String intros) {
        getSharedPreferences(context).edit()
                .putString("userid", userid)
                .putString("username", username)
                .putString("useremail", useremail)
                .putString("Tokens", tokens)
                .putString("Intros", intros)
                .apply();
    }

    /** The Cognito identity id stored at sign-in. */
    public static String getIdentityIdS(Context context) {
        return getPrefData(context, "identityid");
    }

    /** The login the offline files are encrypted with. */
    public static String get_login(Context context) {
        return getPrefData(context, "login");
    }
}
