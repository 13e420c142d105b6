/*
 * Stores and reads values in one SharedPreferences file, named by MfunContacts.SP_MFUN_NEW_NAME,
 * through a static application context. setContext must run before any other call, or they throw
 * on the null context. Strings are stored as-is and other objects as JSON text via JsonUtils.
 * Every write commits synchronously and returns the commit result.
 */
package com.mirotor.mfun.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mirotor.mfun.sdk.common.JsonUtils;

public class DataUtils {

    private SharedPreferences mSharePreference;
    /**
     * Set by setContext; MfunSdk.init passes the Application here.
     */
    private static Context mApplicationContext;

    public static void setContext(Context context){
        mApplicationContext = context;
    }

    public static boolean put(String key,Object value) {
        // A null value deletes the key and reports true whatever the commit returns.
        if (value == null) {
            mApplicationContext.getSharedPreferences(MfunContacts.SP_MFUN_NEW_NAME,0).edit().remove(key).commit();
            return true;
        }
        String jsonString;
        if (value instanceof String)
            jsonString = (String)value;
        else
            jsonString = JsonUtils.toJson(value);

        return mApplicationContext.getSharedPreferences(MfunContacts.SP_MFUN_NEW_NAME,0).edit().putString(key, jsonString).commit();
    }

    public static <T> T get(String key, Class<T> classOfT) {
        String data = mApplicationContext.getSharedPreferences(MfunContacts.SP_MFUN_NEW_NAME,0).getString(key, null);
        // Absent or empty text returns null; asking for String returns the raw text, so strings
        // written by put round-trip without JSON parsing.
        if (!TextUtils.isEmpty(data)) {
            if(classOfT == String.class)
                return (T) data;
            return JsonUtils.fromJson(data, classOfT);
        }
        return null;
    }

    public static boolean putBoolean(String key,boolean value){
        return mApplicationContext.getSharedPreferences(MfunContacts.SP_MFUN_NEW_NAME,0).edit().putBoolean(key,value).commit();
    }
    public static boolean putInt(String key,int value){
        return mApplicationContext.getSharedPreferences(MfunContacts.SP_MFUN_NEW_NAME,0).edit().putInt(key,value).commit();
    }
    public static int getInt(String key,int defaultValue){
        return mApplicationContext.getSharedPreferences(MfunContacts.SP_MFUN_NEW_NAME,0).getInt(key,defaultValue);
    }
    public static boolean getBoolean(String key, boolean defaultValue){
        // getBoolean throws when the key holds another type, such as a string written by put; the
        // default is returned instead.
        try {
            return mApplicationContext.getSharedPreferences(MfunContacts.SP_MFUN_NEW_NAME,0).getBoolean(key, defaultValue);
        }catch (Exception e){
            return defaultValue;
        }
    }
}
