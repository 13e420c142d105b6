/*
 * Acts as a singleton presenter that creates, imports, unlocks and exports a wallet for an Android
 * client. Public methods check input on the caller's thread and run file, crypto and server work
 * on one background thread. That work posts numbered messages to a main-looper Handler, which
 * calls back every registered view, saves the wallet's path, address and kind through DataUtils,
 * and runs two timed retry loops: one trusts the account, the other requests a center token. The
 * kind stored by saveData (mnemonic or private key) decides which reader verityPasswordSync and
 * the exports use, so a wallet must be created or imported first.
 */
package com.mirotor.mfun.sdk.eth;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.akasanet.mfun.proto.wallet.Wallet;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.eth.EthUtils.EthHDWallet;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.soneso.stellarmnemonics.mnemonic.MnemonicException;
import com.yogrt.common.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared by all screens through getInstance; it holds the application context rather than any
 * caller's context.
 */
final public class PrivatekeyPresenter implements PrivateContract.IPresenter{


    /**
     * Message codes posted to mHandler. Most failure codes map to a fixed index in the mfun_error
     * string array; for example, MSG_PASSWORD_TOO_SHORT becomes responseError(2) and
     * MSG_IMPORT_PRIVATEKEY_FALTURE becomes responseError(8).
     */
    private static final int MSG_PASSWORD_ERROR = 1;
    private static final int MSG_PASSWORD_TOO_SHORT = 2;
    private static final int MSG_CREATE_FALURE = 3;
    private static final int MSG_CREATE_SUCCESS = 4;
    private static final int MSG_MNEMONICFILE_NOTEXIT = 5;
    private static final int MSG_VERITY_PASSWORD_SUCCESS = 6;
    private static final int MSG_VERITY_PASSWORD_ERROR = 7;
    private static final int MSG_MNEMONIC_FORMAT_ERROR = 8;
    private static final int MSG_IMPORT_MNEMONIC_ERROR = 9;
    private static final int MSG_IMPORT_MNEMONIC_SUCCESS = 10;
    private static final int MSG_IMPORT_PRIVATEKEY_FALTURE = 11;
    private static final int MSG_IMPORT_PRIVATEKEY_SUCCESS = 12;
    private static final int MSG_IMPORT_PRIVATEKEYFILE_FALTURE = 13;
    private static final int MSG_IMPORT_PRIVATEKEYFILE_SUCCESS = 14;
    private static final int MSG_EXPORT_FALURE = 15;
    private static final int MSG_PREMISSION_ERROR = 16;
    private static final int MSG_EXPORT_JSONFILE_SUCCESS = 17;
    private static final int MSG_EXPORT_PRIVATEKEY_SUCCESS = 18;
    private static final int MSG_EXPORT_MNEMONICCODE_SUCCESS = 19;
    private static final int MSG_BIND_WALLET_FAILED = 20;
    private static final int MSG_GET_CENTER_TOKEN  = 21;
    private static final int MSG_GET_CENTER_TOKEN_SUCCESS  = 22;
    private static final int MSG_BIND_WALLET_TIME_LIMIT = 23;

    /**
     * Kept apart from the 1 to 23 range. MSG_CREATE_MNEMONIC carries the mnemonic string to views,
     * and MSG_TRUST_LINE carries the private key into the trust retry loop.
     */
    private static final int MSG_CREATE_MNEMONIC = 100;
    private static final int MSG_TRUST_LINE = 101;

    /**
     * One worker thread, so create, import, export, trust and center-token jobs run one at a time
     * in submission order; a slow network call holds back every job queued after it.
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor() ;
    /**
     * Lazily set by getInstance and never cleared, so one presenter lives for the whole process.
     */
    private static PrivatekeyPresenter mPrivatekeyPresenter;
    private Context mApplicationContext;
    /**
     * Registered views. The list is read only inside handleMessage on the main looper and changed
     * only through addIView and removeIView, which also require the main thread, so this plain
     * ArrayList is never touched from two threads.
     */
    private List<PrivateContract.IView>  mIViewList = new ArrayList<>() ;
    /**
     * Number of trust attempts in the current loop. It is changed only inside runnables on the
     * single worker thread and goes back to 0 when the loop ends, whether it succeeds or gives up.
     */
    private int mCount = 0;
    /**
     * Number of center-token requests since the last successful trust. It is incremented on the
     * main thread in MSG_GET_CENTER_TOKEN and reset to 0 on the worker thread once trustAccount
     * succeeds.
     */
    private int mRequestCenterTokenCount = 0;
    /**
     * Private so that getInstance is the only way to build the presenter.
     */
    private PrivatekeyPresenter(Context context) {
        this.mApplicationContext = context;
    }

    /**
     * Saves the wallet's credential file path, address and kind. A wallet that still holds its
     * mnemonic is saved as TYPE_MNEMONIC, any other as TYPE_PRIVATEKEY. Later reads use this kind
     * to pick a decoder, so a wrong kind makes verityPasswordSync and the exports read the file
     * with the wrong format.
     */
    private void saveData(EthUtils.EthHDWallet wallet){
        DataUtils.put(MfunContacts.CREDENTIALS_PATH, wallet.getMnemonicFile().getAbsolutePath());
        DataUtils.put(MfunContacts.KEY_ADDRESS, wallet.getAddress());
        if(wallet.getMnemonic() != null){
            Logger.i("meifei","setType1");
            DataUtils.put(MfunContacts.KEY_TYPE, MfunContacts.TYPE_MNEMONIC);
        }else {
            Logger.i("meifei","setType2");
            DataUtils.put(MfunContacts.KEY_TYPE, MfunContacts.TYPE_PRIVATEKEY);
        }
    }


    /**
     * Bound to the main looper, so every case runs on the UI thread no matter which thread sent
     * the message; that is what lets view callbacks and mIViewList access skip locking.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_PASSWORD_ERROR:{
                    responseError(1);
                }break;
                case MSG_PASSWORD_TOO_SHORT:{
                    responseError(2);
                }break;
                case MSG_CREATE_FALURE:{
                    responseError(3);
                }break;
                // Only saves data and sends no callback; createKey posts MSG_CREATE_MNEMONIC right
                // after this message on the same queue, so storage is written before views receive
                // the words.
                case MSG_CREATE_SUCCESS:{
                    saveData((EthUtils.EthHDWallet) msg.obj);

                }break;
                case MSG_MNEMONICFILE_NOTEXIT:{
                    responseError(4);
                }break;
                // Views learn only that the password matched; the decrypted wallet from
                // verityPasswordSync is dropped on the worker thread.
                case MSG_VERITY_PASSWORD_SUCCESS:{
                    for(PrivateContract.IView view :mIViewList){
                        view.onVerityPassword();
                    }
                }break;
                case MSG_VERITY_PASSWORD_ERROR:{
                    responseError(5);
                }break;
                case MSG_MNEMONIC_FORMAT_ERROR:{
                    responseError(6);
                }break;
                // Unlike the indexed errors, obj here is already a readable string chosen by
                // importWords, sent to views as is.
                case MSG_IMPORT_MNEMONIC_ERROR:{
                    for(PrivateContract.IView view :mIViewList){
                        view.onError((String) msg.obj);
                    }
                }break;

                case MSG_CREATE_MNEMONIC:{
                    for(PrivateContract.IView view :mIViewList){
                        view.onCreateKeyResponse((String) msg.obj);
                    }
                }break;
                // Saves the wallet first so that views reacting to onImportWords already see the
                // new address through getAddress.
                case MSG_IMPORT_MNEMONIC_SUCCESS:{
                    saveData((EthUtils.EthHDWallet) msg.obj);
                    for(PrivateContract.IView view :mIViewList){
                        view.onImportWords();
                    }
                }break;

                case MSG_IMPORT_PRIVATEKEY_FALTURE:{
                    responseError(8);
                }break;
                case MSG_IMPORT_PRIVATEKEY_SUCCESS:{
                    saveData((EthUtils.EthHDWallet) msg.obj);
                    for(PrivateContract.IView view :mIViewList){
                        view.onImportPrivateKey();
                    }
                }break;
                case MSG_IMPORT_PRIVATEKEYFILE_FALTURE:{
                    responseError(9);
                }break;
                case MSG_IMPORT_PRIVATEKEYFILE_SUCCESS:{
                    saveData((EthUtils.EthHDWallet) msg.obj);
                    for(PrivateContract.IView view :mIViewList){
                        view.onImportJsonFile();
                    }
                }break;
                case MSG_EXPORT_FALURE:{
                    responseError(10);
                }break;
                case MSG_PREMISSION_ERROR:{
                    responseError(11);
                }break;
                // Views get whatever file the returned wallet holds in getMnemonicFile; for
                // exports that is the wallet built by the export call, not the stored one.
                case MSG_EXPORT_JSONFILE_SUCCESS:{
                    for(PrivateContract.IView view :mIViewList){
                        view.onExportJsonResponse(((EthUtils.EthHDWallet) msg.obj).getMnemonicFile());
                    }
                }break;
                case MSG_EXPORT_PRIVATEKEY_SUCCESS:{
                    for(PrivateContract.IView view :mIViewList){
                        view.onExportPrivateKeyResponse(((String)msg.obj));
                    }
                }break;
                case MSG_EXPORT_MNEMONICCODE_SUCCESS:{
                    for(PrivateContract.IView view :mIViewList){
                        view.onExportMnemonicCodeResponse(((String)msg.obj));
                    }
                }break;
                // Each attempt runs trustAccount on the worker thread, because the Handler's
                // thread must not block. Trace: the first try makes mCount 1 and a failure reposts
                // after 10 s; the second makes it 2 and reposts; the third makes it 3, fails 3 <
                // 3, and resets to 0 with no further tries. On success both counters reset and
                // MSG_GET_CENTER_TOKEN is sent at once.
                case MSG_TRUST_LINE:{
                    // Trust the account; up to three tries per wallet, then the center token is requested
                    String privateKey = (String) msg.obj;
                    mExecutorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            mCount ++ ;
                            boolean isTrust = EthUtils.trustAccount(privateKey);
                            if(!isTrust && mCount < 3){
                                Message msg = Message.obtain();
                                msg.obj = privateKey;
                                msg.what = MSG_TRUST_LINE;
                                mHandler.sendMessageDelayed(msg, 10*1000);
                            }else if(isTrust){
                                mCount = 0;
                                mRequestCenterTokenCount = 0;
                                mHandler.sendEmptyMessage(MSG_GET_CENTER_TOKEN);
                            }else{
                                mCount = 0;
                            }
                        }
                    });
                }break;
                // obj is normally a boxed Integer index from createKey. If it is missing or not an
                // int, the cast throws, the exception is swallowed, and the default index 12 is
                // used.
                case MSG_BIND_WALLET_FAILED:{
                    int  reason = 12;
                    try{
                        reason = (int) msg.obj;
                    }catch (Exception e){

                    }
                    responseError(reason);
                }break;
                // Allows requests while the count is 0, 1, 2 or 3, so after a reset at most four
                // getCenterToken calls run; a fifth MSG_GET_CENTER_TOKEN is ignored.
                case MSG_GET_CENTER_TOKEN:{
                    if(mRequestCenterTokenCount <= 3){
                        mRequestCenterTokenCount ++;
                        getCenterToken();
                    }
                }break;
                // Records the center-token reward so it survives the process; no view is told.
                case MSG_GET_CENTER_TOKEN_SUCCESS:{
                    DataUtils.putBoolean(MfunContacts.REWARD_CENTER_TOKEN,true);
                }break;
                // Carries the server's own reason text for bind code 10007, shown without lookup
                // in the error array.
                case MSG_BIND_WALLET_TIME_LIMIT:{
                    for(PrivateContract.IView view :mIViewList){
                        view.onError((String)msg.obj);
                    }
                }break;
            }
        }
    };


    /**
     * Turns an error index into a localized string from R.array.mfun_error and gives it to every
     * view. An index at or beyond the array length falls back to entry 0; with a 12-entry array,
     * type 13 gives entry 0 while type 11 gives entry 11.
     */
    private void responseError(int type){
        String[] errorArray = mApplicationContext.getResources().getStringArray(R.array.mfun_error);
        String errorReason = errorArray[0];
        if(type < errorArray.length){
            errorReason = errorArray[type];
        }
        for(PrivateContract.IView view : mIViewList){
            view.onError(errorReason);
        }
    }


    /**
     * Double-checked locking builds one instance. Passing context.getApplicationContext() means an
     * Activity handed in here is not kept alive by the singleton.
     */
    public static PrivatekeyPresenter getInstance(Context context){
        if(mPrivatekeyPresenter == null){
            synchronized (PrivatekeyPresenter.class){
                if(mPrivatekeyPresenter == null){
                    mPrivatekeyPresenter = new PrivatekeyPresenter(context.getApplicationContext());
                }
            }
        }
        return mPrivatekeyPresenter;
    }

    @Override
    public boolean exitKeyInDevice() {
        String path = DataUtils.get(MfunContacts.CREDENTIALS_PATH, String.class);
        return !TextUtils.isEmpty(path);
    }

    @Override
    public void createKey(final String password, final String verityPassword) {



        if(!password.equals(verityPassword)){
            mHandler.sendEmptyMessage(MSG_PASSWORD_ERROR);
            return;
        }

        if(password.length() < 8){
            mHandler.sendEmptyMessage(MSG_PASSWORD_TOO_SHORT);
            return;
        }
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                // A null mnemonic means generation failed; views get error entry 3 through
                // MSG_CREATE_FALURE.
                String mnemonic = EthUtils.createMnemonicString();
                if(mnemonic == null){
                    Message message  = Message.obtain();
                    message.what = MSG_CREATE_FALURE;
                    message.obj = mApplicationContext.getString(R.string.mfun_error_create_mnemonic);
                    mHandler.sendMessage(message);
                    return;
                }

                // The password is saved before the wallet is written or bound, so it stays stored
                // even if later steps fail.
                DataUtils.put(MfunContacts.KEY_TRUST_PSW,password);

                File file = null;
                EthHDWallet ethHDWallet;
                // Writes the encrypted mnemonic to the credential file, derives the wallet from
                // the same words, and attaches the file so saveData can record its path.
                try {
                    file = EthUtils.saveMnemonicString(mnemonic, password,
                            MfunContacts.getCredentialFile(mApplicationContext));
                    ethHDWallet = EthUtils.readFromMnemonic(mnemonic);
                    ethHDWallet.setMnemonicFile(file);
                }catch (MnemonicException e){
                    ethHDWallet = EthUtils.createRandom(password,MfunContacts.getCredentialFile(mApplicationContext));
                    mnemonic = "empty";
                }catch (Exception e){
                    Message message  = Message.obtain();
                    message.what = MSG_CREATE_FALURE;
                    message.obj = mApplicationContext.getString(R.string.mfun_error_space_not_enough);
                    mHandler.sendMessage(message);
                    return;
                }
                Log.e("test", "run: privaekey");

                try {
                    // The last argument is false here and in newBindAccount; the three import
                    // flows pass true when checkAccountStellarServer returns 1.
                    Wallet.BindAddressResp bindResult = ServerManager.bindAddress(password,
                            ethHDWallet.getAddress(),false);
                    // On success three messages queue in order: save, then give views the words,
                    // then a trust attempt after 10 s.
                    if(bindResult != null && bindResult.getCode() == MfunContacts.CODE_OK){
                        Message message  = Message.obtain();
                        message.what = MSG_CREATE_SUCCESS;
                        message.obj = ethHDWallet;
                        mHandler.sendMessage(message);

                        Message message1  = Message.obtain();
                        message1.what = MSG_CREATE_MNEMONIC;
                        message1.obj = mnemonic;
                        mHandler.sendMessage(message1);

                        Message msg = Message.obtain();
                        msg.obj = ethHDWallet.getPrivateKey();
                        msg.what = MSG_TRUST_LINE;
                        mHandler.sendMessageDelayed(msg,10*1000);

                    }else if(bindResult != null){
                        Message message  = Message.obtain();
                        int errorCode = bindResult.getCode();
                        switch (errorCode){
                            case 10000:
                                message.what = MSG_BIND_WALLET_FAILED;
                                message.obj = 13;
                                break;
                            case 10001:
                                message.what = MSG_BIND_WALLET_FAILED;
                                message.obj = 14;
                                break;
                            case 10005:
                                message.what = MSG_BIND_WALLET_FAILED;
                                message.obj = 15;
                                break;
                            default:
                                message.what = MSG_BIND_WALLET_FAILED;
                                message.obj = 12;
                                break;
                        }
                        mHandler.sendMessage(message);

                    }else{
                        Message message  = Message.obtain();
                        message.what = MSG_BIND_WALLET_FAILED;
                        message.obj = 12;
                        mHandler.sendMessage(message);
                    }
                }catch (IOException e) {
                    Message message  = Message.obtain();
                    message.what = MSG_CREATE_FALURE;
                    message.obj = mApplicationContext.getString(R.string.mfun_error_space_not_enough);
                    mHandler.sendMessage(message);
                } catch (Exception e){
                    Message message  = Message.obtain();
                    message.what = MSG_CREATE_FALURE;
                    message.obj = mApplicationContext.getString(R.string.mfun_error_create_wallet);
                    mHandler.sendMessage(message);
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void verityPassword(final String password) {
        if(exitKeyInDevice() ){
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    EthHDWallet wallet = verityPasswordSync(password);
                    if(wallet == null){
                        mHandler.sendEmptyMessage(MSG_VERITY_PASSWORD_ERROR);
                        return;
                    }
                    mHandler.sendEmptyMessage(MSG_VERITY_PASSWORD_SUCCESS);
                }
            });
        }else {
            mHandler.sendEmptyMessage(MSG_MNEMONICFILE_NOTEXIT);
        }
    }

    /**
     * Runs the request on the worker thread. Success posts MSG_GET_CENTER_TOKEN_SUCCESS; a non-OK
     * or null response or an IOException posts MSG_GET_CENTER_TOKEN again after 5 s, and the
     * Handler accepts it only while mRequestCenterTokenCount is 3 or less.
     */
    public void getCenterToken(){
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try{
                    Wallet.WithdrawCentralTokenResp resp = ServerManager.getCenterTokenRequest();
                    if(resp != null && resp.getCode() == MfunContacts.CODE_OK){
                        mHandler.sendEmptyMessage(MSG_GET_CENTER_TOKEN_SUCCESS);
                        return;
                    }
                }catch (IOException e){
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessageDelayed(MSG_GET_CENTER_TOKEN,5000);
            }
        });
    }

    @Override
    public EthHDWallet verityPasswordSync(String password){
        Integer type = DataUtils.get(MfunContacts.KEY_TYPE, Integer.class);
        if(type == null){
            return null;
        }

        EthHDWallet wallet;
        if(type == MfunContacts.TYPE_MNEMONIC){
            wallet = EthUtils.importFromMnemonicFile(
                    new File(DataUtils.get(MfunContacts.CREDENTIALS_PATH,String.class)),
                    password);
        }else {
            wallet = EthUtils.readFromJsonPrivateFile(
                    new File(DataUtils.get(MfunContacts.CREDENTIALS_PATH,String.class)),
                    password);
        }
        return wallet;
    }

    @Override
    public void importWords(final String mnemonic, final String password, final String verityPassword) {
        if(!password.equals(verityPassword)){
            mHandler.sendEmptyMessage(MSG_PASSWORD_ERROR);
            return;
        }
        if(password.length() < 8){
            mHandler.sendEmptyMessage(MSG_PASSWORD_TOO_SHORT);
            return;
        }

        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                String errorReason = "";
                if(mnemonic != null && mnemonic.length() > 0){
                    try{
                        // The credential file is written before any server check. If the import
                        // then fails, saveData is never reached, so the stored path, address and
                        // kind keep their earlier values.
                        File file = EthUtils.saveMnemonicString(mnemonic, password,
                                MfunContacts.getCredentialFile(mApplicationContext));
                        EthHDWallet bip39Wallet = EthUtils.readFromMnemonic(mnemonic);
                        bip39Wallet.setMnemonicFile(file);

                        // State 0 binds through newBindAccount with the flag false, and state 1
                        // binds directly with the flag true. Any other state, or a failed bind in
                        // either branch, falls through to the network-error text.
                        int checkState = EthUtils.checkAccountStellarServer(bip39Wallet.privateKey);


                        DataUtils.put(MfunContacts.KEY_TRUST_PSW,password);

                        if(checkState == 0){
                            if(newBindAccount(bip39Wallet.privateKey, bip39Wallet.getAddress(), password)){
                                Message message  = Message.obtain();
                                message.what = MSG_IMPORT_MNEMONIC_SUCCESS;
                                message.obj = bip39Wallet;
                                mHandler.sendMessage(message);

                                Message message1  = Message.obtain();
                                message1.what = MSG_TRUST_LINE;
                                message1.obj = bip39Wallet.getPrivateKey();
                                // After a newBindAccount bind, the first trust attempt comes after
                                // 500 ms; the state-1 branch waits 10 s.
                                mHandler.sendMessageDelayed(message1, 500);


                                return;
                            }
                        }else if(checkState == 1){
                            Wallet.BindAddressResp bindResult =
                                    ServerManager.bindAddress(password, bip39Wallet.getAddress(),true);
                            if(bindResult != null && bindResult.getCode() == MfunContacts.CODE_OK){
                                Message message  = Message.obtain();
                                message.what = MSG_IMPORT_MNEMONIC_SUCCESS;
                                message.obj = bip39Wallet;
                                mHandler.sendMessage(message);

                                Message msg = Message.obtain();
                                msg.obj = bip39Wallet.getPrivateKey();
                                msg.what = MSG_TRUST_LINE;
                                mHandler.sendMessageDelayed(msg,10*1000);
                                return;
                            }else if(bindResult != null && bindResult.getCode() == 10007){
                                Message message = new Message();
                                message.what = MSG_BIND_WALLET_TIME_LIMIT;
                                message.obj = bindResult.getReason();
                                mHandler.sendMessage(message);
                                return;
                            }
                        }
                        // Reached when no branch returned, including a checkState outside 0 and 1
                        // and a non-OK bind result.
                        errorReason = mApplicationContext.getString(R.string.mfun_error_networkerror);
                    }catch (IOException e){
                        e.printStackTrace();
                        errorReason = mApplicationContext.getString(R.string.mfun_error_space_not_enough);
                    }catch (MnemonicException e) {
                        e.printStackTrace();
                        errorReason = mApplicationContext.getString(R.string.mfun_create_wallet_failed);
                    }catch (Exception e){
                        e.printStackTrace();
                        errorReason = mApplicationContext.getString(R.string.mfun_error_space_not_enough);
                    }
                }else {
                    mHandler.sendEmptyMessage(MSG_MNEMONIC_FORMAT_ERROR);
                    return;
                }
                Message message  = Message.obtain();
                message.what = MSG_IMPORT_MNEMONIC_ERROR;
                message.obj = errorReason;
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void importPrivatekey(final String privateKey,
                                 final String password, final String verityPassword) {
        if(!password.equals(verityPassword)){
            mHandler.sendEmptyMessage(MSG_PASSWORD_ERROR);
            return;
        }
        if(password.length() < 8){
            mHandler.sendEmptyMessage(MSG_PASSWORD_TOO_SHORT);
            return;
        }
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                EthHDWallet wallet = EthUtils
                        .importFromPrivatekey(privateKey, password,
                                MfunContacts.getCredentialFile(mApplicationContext));
                if(wallet == null){
                    mHandler.sendEmptyMessage(MSG_IMPORT_PRIVATEKEY_FALTURE);
                    return;
                }
                int checkState = EthUtils.checkAccountStellarServer(wallet.privateKey);

               // The password is saved as KEY_TRUST_PSW only in the state-1 branch here; state 0
               // binds without saving it.
               if(checkState == 0){
                    if(newBindAccount(wallet.privateKey, wallet.getAddress(), password)){
                        Message message  = Message.obtain();
                        message.what = MSG_IMPORT_PRIVATEKEY_SUCCESS;
                        message.obj = wallet;
                        mHandler.sendMessage(message);

                        Message message1  = Message.obtain();
                        message1.what = MSG_TRUST_LINE;
                        message1.obj = wallet.getPrivateKey();
                        mHandler.sendMessageDelayed(message1, 500);

                        return;
                    }
               }else if(checkState == 1){
                   try{
                       DataUtils.put(MfunContacts.KEY_TRUST_PSW,password);
                       Wallet.BindAddressResp bindResult = ServerManager.bindAddress(password,
                               wallet.getAddress(),true);
                       if(bindResult != null && bindResult.getCode() == MfunContacts.CODE_OK){
                           Message message  = new Message();
                           message.what = MSG_IMPORT_PRIVATEKEY_SUCCESS;
                           message.obj = wallet;
                           mHandler.sendMessage(message);

                           Message message1  = Message.obtain();
                           message1.what = MSG_TRUST_LINE;
                           message1.obj = wallet.getPrivateKey();
                           mHandler.sendMessageDelayed(message1, 500);
                           return;
                       }else if(bindResult != null && bindResult.getCode() == 10007){
                           Message message  = new Message();
                           message.what = MSG_BIND_WALLET_TIME_LIMIT;
                           message.obj = bindResult.getReason();
                           mHandler.sendMessage(message);
                           return;
                       }
                   }catch (Exception e){
                       e.printStackTrace();
                   }
               }
                mHandler.sendEmptyMessage(MSG_IMPORT_PRIVATEKEY_FALTURE);
            }
        });
    }

    @Override
    public void importJsonFile(final String filePath, final String password) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                EthHDWallet wallet  = EthUtils
                        .importFromJsonPrivateFile(new File(filePath), password);
                if(wallet == null){
                    mHandler.sendEmptyMessage(MSG_IMPORT_PRIVATEKEYFILE_FALTURE);
                    return;
                }
                // Copies the imported wallet into the app's own credential file before the server
                // check, so the user's chosen file is not needed later.
                EthUtils.importEthHDWalletToFile(wallet, password,MfunContacts.getCredentialFile(mApplicationContext));
                int checkState = EthUtils.checkAccountStellarServer(wallet.privateKey);

                // The password is saved before binding and stays saved whatever the bind result.
                DataUtils.put(MfunContacts.KEY_TRUST_PSW,password);

                if(checkState == 0){
                    if(newBindAccount(wallet.privateKey, wallet.getAddress(), password)){
                        Message message  = Message.obtain();
                        message.what = MSG_IMPORT_PRIVATEKEYFILE_SUCCESS;
                        message.obj = wallet;
                        mHandler.sendMessage(message);

                        Message message1  = Message.obtain();
                        message1.what = MSG_TRUST_LINE;
                        message1.obj = wallet.getPrivateKey();
                        mHandler.sendMessageDelayed(message1, 500);
                        return;
                    }
                }else if(checkState == 1){
                    try{
                        Wallet.BindAddressResp bindResult = ServerManager.bindAddress(password,
                                wallet.getAddress(),true);
                        if(bindResult != null && bindResult.getCode() == MfunContacts.CODE_OK){
                            Message message  = Message.obtain();
                            message.what = MSG_IMPORT_PRIVATEKEYFILE_SUCCESS;
                            message.obj = wallet;
                            mHandler.sendMessage(message);

                            Message msg = Message.obtain();
                            msg.obj = wallet.getPrivateKey();
                            msg.what = MSG_TRUST_LINE;
                            mHandler.sendMessageDelayed(msg,10*1000);
                            return;
                        }else if(bindResult != null && bindResult.getCode() == 10007){
                            Message message  = new Message();
                            message.what = MSG_BIND_WALLET_TIME_LIMIT;
                            message.obj = bindResult.getReason();
                            mHandler.sendMessage(message);
                            return;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                mHandler.sendEmptyMessage(MSG_IMPORT_PRIVATEKEYFILE_FALTURE);
            }
        });
    }

    @Override
    public boolean newBindAccount(String privateKey, String address,String password) {

        try {
            Log.e("tag", "run: newBindAccount---！"  );
            Wallet.BindAddressResp bindResult = ServerManager.bindAddress(password,address,false);
            if(bindResult != null && bindResult.getCode() == MfunContacts.CODE_OK){
                DataUtils.putBoolean(MfunContacts.KEY_ACCOUNT_EXIT,true);
                return true;
            }
        } catch (Exception e) {
            Log.e("tag", "newBindAccount: " + e.getMessage() );
            e.printStackTrace();
            return false;
        }
        return false;
    }

    @Override
    public void exportJsonFile(final String password) {
        if (ContextCompat.checkSelfPermission(mApplicationContext,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mApplicationContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    Integer type = DataUtils.get(MfunContacts.KEY_TYPE, Integer.class);
                    Logger.i("meifei", "" + type);
                   // For mnemonic wallets there is no JSON file yet, so the mnemonic file is
                   // decrypted and its private key is re-encrypted with the same password into the
                   // export path. A missing path, bad password or failed write each give error
                   // entry 10.
                   if(type == MfunContacts.TYPE_MNEMONIC){
                       String path = DataUtils.get(MfunContacts.CREDENTIALS_PATH, String.class);
                       if(TextUtils.isEmpty(path) || !new File(path).exists()){
                           mHandler.sendEmptyMessage(MSG_EXPORT_FALURE);
                           return;
                       }
                        EthHDWallet wallet = EthUtils.importFromMnemonicFile(new File(path), password);
                        if(wallet == null){
                            mHandler.sendEmptyMessage(MSG_EXPORT_FALURE);
                            return;
                        }
                        EthHDWallet exportJsonWallet = EthUtils
                                .importFromPrivatekey(wallet.getPrivateKey(), password,MfunContacts.getExportJsonFilePath());
                        if(exportJsonWallet == null){
                            mHandler.sendEmptyMessage(MSG_EXPORT_FALURE);
                            return;
                        }

                       Message message = new Message();
                       message.what = MSG_EXPORT_JSONFILE_SUCCESS;
                       message.obj = exportJsonWallet;
                       mHandler.sendMessage(message);
                   }else {
                       String path = DataUtils.get(MfunContacts.CREDENTIALS_PATH, String.class);
                       if(TextUtils.isEmpty(path) || !new File(path).exists()){
                           mHandler.sendEmptyMessage(MSG_EXPORT_FALURE);
                           return;
                       }
                       // For private-key wallets the stored JSON file is re-exported directly; any
                       // exception maps to the same export failure.
                       try{
                           EthHDWallet ethHDWallet = EthUtils
                                   .exportJsonPrivateKeyFile(new File(path), password, MfunContacts.getExportJsonFilePath());
                           if(ethHDWallet == null){
                               mHandler.sendEmptyMessage(MSG_EXPORT_FALURE);
                               return;
                           }

                           Message message = new Message();
                           message.what = MSG_EXPORT_JSONFILE_SUCCESS;
                           message.obj = ethHDWallet;
                           mHandler.sendMessage(message);
                       }catch (Exception e){
                           Message message = new Message();
                           message.what = MSG_EXPORT_FALURE;
                           mHandler.sendMessage(message);
                           e.printStackTrace();
                       }
                   }
                }
            });
        }else {
            mHandler.sendEmptyMessage(MSG_PREMISSION_ERROR);
        }
    }

    @Override
    public void exportMnemonicCode(final String password){
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                String path = DataUtils.get(MfunContacts.CREDENTIALS_PATH, String.class);
                EthHDWallet wallet = TextUtils.isEmpty(path) ? null : EthUtils.importFromMnemonicFile(new File(path), password);
                if(wallet == null){
                    mHandler.sendEmptyMessage(MSG_EXPORT_FALURE);
                    return;
                }
                Message message = new Message();
                message.what = MSG_EXPORT_MNEMONICCODE_SUCCESS;
                message.obj = wallet.getMnemonic();
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void exportPrivatekey(final String password) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                String path = DataUtils.get(MfunContacts.CREDENTIALS_PATH, String.class);
                if(TextUtils.isEmpty(path) || !new File(path).exists()){
                    mHandler.sendEmptyMessage(MSG_EXPORT_FALURE);
                    return;
                }
                Integer type = DataUtils.get(MfunContacts.KEY_TYPE, Integer.class);
                String privateKey;
                if(type == MfunContacts.TYPE_MNEMONIC){
                    privateKey = EthUtils.exportPrivateKeyFromMneminicFile(new File(path),password);
                }else {
                    privateKey = EthUtils.exportPrivateKey(new File(path), password);
                }
                if(privateKey == null){
                    mHandler.sendEmptyMessage(MSG_EXPORT_FALURE);
                    return;
                }

                Message message = new Message();
                message.what = MSG_EXPORT_PRIVATEKEY_SUCCESS;
                message.obj = privateKey;
                mHandler.sendMessage(message);
            }
        });
    }


    @Override
    public void addIView(PrivateContract.IView iView){
        if(Looper.getMainLooper() != Looper.myLooper()){
            throw new RuntimeException("Please use in Main Thread");
        }
        mIViewList.add(iView);
    }

    @Override
    public void removeIView(PrivateContract.IView iView){
        if(Looper.getMainLooper() != Looper.myLooper()){
            throw new RuntimeException("Please use in Main Thread");
        }
        mIViewList.remove(iView);
    }

    @Override
    public String getAddress() {
        return DataUtils.get(MfunContacts.KEY_ADDRESS,String.class);
    }

}
