/*
 * Collects the SDK's shared names and codes: SharedPreferences and intent-extra keys, notice and
 * ad field names, numeric type codes, and the preferences file name used by DataUtils. Two helpers
 * resolve storage locations: an internal credentials directory created on demand, and the external
 * storage root when it is mounted.
 */
package com.mirotor.mfun.sdk;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class MfunContacts {

    public static final String KEY_TOKEN = "token";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_COUNTRY_CODE = "country";
    public static final String KEY_CONFIG = "config2";
    public static final String KEY_ACCUMULATED = "accumutaled";
    public static final String KEY_LAST_NOTICE_TIME = "last_notice_time";
    public static final String KEY_MAIN_NOTICE_TIME = "main_notice_time";
    public static final String KEY_LAST_MAIN_NOTICE_TIME = "last_main_notice_time";

    public static final String KEY_SERVER_WALLET_INFO = "server_wallet_info";
    public static final String KEY_SERVER_PARAM = "server_param2";
    public static final String KEY_ACCOUNT_EXIT = "KEY_ACCOUNT_EXIT";
    public static final String KEY_ADDRESS = "KEY_ADDRESS";
    public static final String KEY_TRUST = "TRUST_LINE";
    public static String KEY_TRUST_PSW = "TRUST_LINE_PSW";
    public static final String KEY_NAME = "key_name";
    public static final String KEY_PRIVATE_KEY = "private_key";
    /**
     * Intent extra read by MainActivity; DeeplinkManager sets it to 0 for the home and ranking
     * hosts.
     */
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_ORDER_ID = "key_order_id";
    public static final String KEY_PRICE = "key_price";
    public static String TASK_FINISH_TIME = "task_finish";

    public static final String PAYSUCCESSTIPS = "PAYSUCCESSTIPS";
    /**
     * Tip type codes for payment success: 1 for a token transfer, 2 for a game, 3 for a reward.
     */
    public static final int PAYSUCCESSTIPS_GAME = 2;
    public static final int PAYSUCCESSTIPS_REWARD = 3;
    public static final int PAYSUCCESSTRANSFER_TOKEN = 1;
    public static final String ADS_LINK = "ADS_LINK";
    public static final String ADS_TITLE = "ADS_TITLE";
    public static final String ADS_CONTENT = "ADS_CONTENT";
    public static final String ADS_VID = "ADS_VID";
    public static final String ADS_IMG = "ADS_IMG";
    public static final String ADS_URL = "ADS_URL";

    public static String TASK_DIALOG_FRAGMENT = "TASK_DIALOG_FRAGMENT";


    public static final String ME_NOTICE_TIME = "ME_NOTICE_TIME";

    public static final String REWARD_CENTER_TOKEN = "CENTER_TOKEN";
    public static final String REWARD_TOKENS = "REWARD_TOKENS";
    public static final String CREDENTIALS_PATH = "credential2_file";
    public static final int SDK_VERSION = 1;
    /**
     * Not final, and DataUtils reads it on every call, so reassigning it moves all later reads and
     * writes to another preferences file.
     */
    public static String SP_MFUN_NEW_NAME = "mfun_new_sp";
    public static final int CODE_OK = 0;

    /**
     * Creates the directory and any parents when absent; the returned File is the directory
     * itself, not a file inside it.
     */
    public static File getCredentialFile(Context context){
        File dir = new File(context.getFilesDir(), CREDENTIALS_PATH);
        if(!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static final int SHARETYPEFACEBOOK = 5;

    public static final int TYPE_MNEMONIC = 1;       //助记词
    public static final int TYPE_PRIVATEKEY = 2;     //私钥

    public static File getExportJsonFilePath() {
        // Returns null when external storage is not mounted read-write, so callers must handle
        // null.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory();
        }
        return null;
    }
}
