package a.a.a.a.v0.l;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppUtils;

public class l0 {

    public static SharedPreferences a_5;

    /**
     * The ad-network setting: "0" for Google, "1" for Facebook.
     */
    public static String a(Context context) {
        return AppUtils.getPreference("adNetwork", context);
    }
}
