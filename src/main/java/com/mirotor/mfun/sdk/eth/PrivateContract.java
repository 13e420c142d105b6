/*
 * Declares the two sides of the wallet key screens: IPresenter takes the password-protected
 * create, verify, import, export and account-bind requests, and IView receives their outcomes.
 * verityPasswordSync and newBindAccount return their result directly. The other request methods
 * return void and hand nothing back to their caller. addIView and removeIView manage which views
 * are attached.
 */
package com.mirotor.mfun.sdk.eth;

import java.io.File;

/**
 * Groups the wallet key presenter interface with the view callbacks it reports to.
 */
public class PrivateContract {

    /**
     * Each create or import call takes the password twice, as password and verityPassword;
     * importJsonFile takes only one.
     */
    public interface IPresenter {
        boolean exitKeyInDevice();

        void createKey(String password, String verityPassword);

        void verityPassword(String password);

        /**
         * The blocking form of verityPassword, returning the wallet itself instead of a callback.
         */
        EthUtils.EthHDWallet verityPasswordSync(String password);

        void importWords(String mnemonic, String password, String verityPassword);

        void importPrivatekey(String privateKey, String password, String verityPassword);

        void importJsonFile(String filePath, String password);

        boolean newBindAccount(String privateKey, String address, String password);

        void exportJsonFile(String password);

        void exportMnemonicCode(String password);

        void exportPrivatekey(String password);

        void addIView(IView iView);

        void removeIView(IView iView);

        String getAddress();
    }

    /**
     * Each callback answers one family of IPresenter calls, and onError covers their failures as
     * text.
     */
    public interface IView {
        void onVerityPassword();

        void onError(String errorInfo);

        /**
         * Receives the new mnemonic, or "empty" when the key has none.
         */
        void onCreateKeyResponse(String mnemonic);

        void onImportWords();

        void onImportPrivateKey();

        void onImportJsonFile();

        void onExportJsonResponse(File file);

        void onExportPrivateKeyResponse(String key);

        void onExportMnemonicCodeResponse(String words);
    }
}
