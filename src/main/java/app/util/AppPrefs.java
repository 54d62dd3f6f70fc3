package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public static SharedPreferences appPref;

    /**
     * The ad-network setting: "0" for Google, "1" for Facebook.
     */
    public static String getAdNetwork(Context context) {
        return AppUtils.getPreference("adNetwork", context);
    }
}
