package com.mirotor.mfun.sdk.eth;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunContacts;
import com.soneso.stellarmnemonics.mnemonic.MnemonicException;

import org.stellar.sdk.Account;
import org.stellar.sdk.ChangeTrustAsset;
import org.stellar.sdk.ChangeTrustOperation;
import org.stellar.sdk.KeyPair;
import org.stellar.sdk.Network;
import org.stellar.sdk.Transaction;
import org.stellar.sdk.TransactionBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The wallet keys: Stellar accounts (ed25519 keys; the address is the account id, the private key the
 * secret seed), BIP39 mnemonics derived along SEP-0005 (m/44'/148'/0'), key files encrypted with the
 * password, and the account's trust line on the Horizon server named by the config.
 */
public class EthUtils {
    private static final String TAG = "EthUtils";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Network NETWORK = Network.PUBLIC;
    private static final int FILE_ITERATIONS = 4096;
    private static final String TYPE_MNEMONIC = "mnemonic";
    private static final String TYPE_SEED = "seed";

    private static String mHorizonUrl;
    private static List<String> mWords;
    private static final SecureRandom mRandom = new SecureRandom();
    private static final OkHttpClient mClient = new OkHttpClient();
    private static final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    public static class EthHDWallet {
        String privateKey;
        private String address;
        private String mnemonic;
        private File mnemonicFile;

        EthHDWallet(KeyPair keyPair, String mnemonic) {
            this.privateKey = new String(keyPair.getSecretSeed());
            this.address = keyPair.getAccountId();
            this.mnemonic = mnemonic;
        }

        public String getPrivateKey() {
            return privateKey;
        }

        public String getAddress() {
            return address;
        }

        public String getMnemonic() {
            return mnemonic;
        }

        public File getMnemonicFile() {
            return mnemonicFile;
        }

        public void setMnemonicFile(File file) {
            this.mnemonicFile = file;
        }
    }

    public static void setContactAddress(String horizonUrl) {
        mHorizonUrl = horizonUrl;
    }

    // ---------------------------------------------------------------- mnemonic (BIP39)

    public static String createMnemonicString() {
        try {
            byte[] entropy = new byte[16];
            mRandom.nextBytes(entropy);
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(entropy);
            List<String> words = wordList();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 12; i++) {
                int index = 0;
                for (int bit = i * 11; bit < i * 11 + 11; bit++) {
                    index = (index << 1) | bit(bit < 128 ? entropy : hash, bit % 128);
                }
                builder.append(i == 0 ? "" : " ").append(words.get(index));
            }
            return builder.toString();
        } catch (Exception e) {
            Log.e(TAG, "createMnemonicString: " + e);
            return null;
        }
    }

    public static EthHDWallet readFromMnemonic(String mnemonic) throws MnemonicException {
        String words = checkMnemonic(mnemonic);
        try {
            byte[] seed = pbkdf2(Normalizer.normalize(words, Normalizer.Form.NFKD).getBytes(UTF8),
                    "mnemonic".getBytes(UTF8), 2048);
            return new EthHDWallet(KeyPair.fromBip39Seed(seed, 0), words);
        } catch (Exception e) {
            throw new MnemonicException(e.toString());
        }
    }

    public static File saveMnemonicString(String mnemonic, String password, File dir)
            throws MnemonicException, IOException {
        EthHDWallet wallet = readFromMnemonic(mnemonic);
        return writeKeyFile(dir, wallet.getAddress() + ".mnemonic", TYPE_MNEMONIC,
                wallet.getMnemonic(), wallet.getAddress(), password);
    }

    public static EthHDWallet importFromMnemonicFile(File file, String password) {
        try {
            EthHDWallet wallet = readFromMnemonic(readKeyFile(file, TYPE_MNEMONIC, password));
            wallet.setMnemonicFile(file);
            return wallet;
        } catch (Exception e) {
            return null;
        }
    }

    public static String exportPrivateKeyFromMneminicFile(File file, String password) {
        EthHDWallet wallet = importFromMnemonicFile(file, password);
        return wallet == null ? null : wallet.getPrivateKey();
    }

    // ---------------------------------------------------------------- JSON key files

    public static EthHDWallet createRandom(String password, File dir) {
        EthHDWallet wallet = new EthHDWallet(KeyPair.random(), null);
        return importEthHDWalletToFile(wallet, password, dir) == null ? null : wallet;
    }

    public static EthHDWallet importFromPrivatekey(String privateKey, String password, File dir) {
        try {
            EthHDWallet wallet = new EthHDWallet(KeyPair.fromSecretSeed(privateKey.trim()), null);
            return importEthHDWalletToFile(wallet, password, dir) == null ? null : wallet;
        } catch (Exception e) {
            return null;
        }
    }

    public static File importEthHDWalletToFile(EthHDWallet wallet, String password, File dir) {
        try {
            File file = writeKeyFile(dir, wallet.getAddress() + ".json", TYPE_SEED,
                    wallet.getPrivateKey(), wallet.getAddress(), password);
            wallet.setMnemonicFile(file);
            return file;
        } catch (Exception e) {
            Log.e(TAG, "importEthHDWalletToFile: " + e);
            return null;
        }
    }

    public static EthHDWallet readFromJsonPrivateFile(File file, String password) {
        try {
            EthHDWallet wallet = new EthHDWallet(
                    KeyPair.fromSecretSeed(readKeyFile(file, TYPE_SEED, password)), null);
            wallet.setMnemonicFile(file);
            return wallet;
        } catch (Exception e) {
            return null;
        }
    }

    public static EthHDWallet importFromJsonPrivateFile(File file, String password) {
        return readFromJsonPrivateFile(file, password);
    }

    public static EthHDWallet exportJsonPrivateKeyFile(File src, String password, File dstDir) {
        EthHDWallet wallet = readFromJsonPrivateFile(src, password);
        if (wallet == null || importEthHDWalletToFile(wallet, password, dstDir) == null) {
            return null;
        }
        return wallet;
    }

    public static String exportPrivateKey(File file, String password) {
        EthHDWallet wallet = readFromJsonPrivateFile(file, password);
        return wallet == null ? null : wallet.getPrivateKey();
    }

    // ---------------------------------------------------------------- Horizon

    /** 0: the account is not on the network, 1: it is, 2: no answer. */
    public static int checkAccountStellarServer(String privateKey) {
        try {
            return loadAccount(KeyPair.fromSecretSeed(privateKey).getAccountId()) == null ? 0 : 1;
        } catch (Exception e) {
            Log.e(TAG, "checkAccountStellarServer: " + e);
            return 2;
        }
    }

    public static boolean trustAccount(String privateKey) {
        try {
            KeyPair keyPair = KeyPair.fromSecretSeed(privateKey);
            JsonObject account = loadAccount(keyPair.getAccountId());
            if (account == null) {
                return false;
            }
            if (isTrusted(account)) {
                return true;
            }
            ChangeTrustAsset asset = ChangeTrustAsset.createNonNativeAsset(
                    ConfigPresenter.get().getAssetCode(), ConfigPresenter.get().getAssetIssuer());
            Transaction transaction = new TransactionBuilder(new Account(keyPair.getAccountId(),
                    account.get("sequence").getAsLong()), NETWORK)
                    .addOperation(new ChangeTrustOperation.Builder(asset, "922337203685.4775807").build())
                    .setBaseFee(Transaction.MIN_BASE_FEE)
                    .setTimeout(300)
                    .build();
            transaction.sign(keyPair);
            Request request = new Request.Builder().url(horizon("transactions"))
                    .post(new FormBody.Builder().add("tx", transaction.toEnvelopeXdrBase64()).build())
                    .build();
            try (Response response = mClient.newCall(request).execute()) {
                return response.isSuccessful();
            }
        } catch (Exception e) {
            Log.e(TAG, "trustAccount: " + e);
            return false;
        }
    }

    /** Reads the stored address's trust lines and keeps under "TRUST_LINE" whether the config's asset is trusted. */
    public static void checkAccount(Context context) {
        final String address = DataUtils.get(MfunContacts.KEY_ADDRESS, String.class);
        if (address == null) {
            return;
        }
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JsonObject account = loadAccount(address);
                    DataUtils.putBoolean(MfunContacts.KEY_TRUST, account != null && isTrusted(account));
                } catch (Exception e) {
                    Log.e(TAG, "checkAccount: " + e);
                }
            }
        });
    }

    private static boolean isTrusted(JsonObject account) {
        String code = ConfigPresenter.get().getAssetCode();
        String issuer = ConfigPresenter.get().getAssetIssuer();
        JsonArray balances = account.getAsJsonArray("balances");
        for (int i = 0; balances != null && i < balances.size(); i++) {
            JsonObject balance = balances.get(i).getAsJsonObject();
            if (balance.has("asset_code") && balance.get("asset_code").getAsString().equals(code)
                    && balance.get("asset_issuer").getAsString().equals(issuer)) {
                return true;
            }
        }
        return false;
    }

    /** The account's JSON, or null when Horizon does not know it; throws when there is no answer. */
    private static JsonObject loadAccount(String accountId) throws IOException {
        Request request = new Request.Builder().url(horizon("accounts/" + accountId)).build();
        try (Response response = mClient.newCall(request).execute()) {
            if (response.code() == 404) {
                return null;
            }
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("horizon answered " + response.code());
            }
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private static HttpUrl horizon(String path) throws IOException {
        HttpUrl base = mHorizonUrl == null ? null : HttpUrl.parse(mHorizonUrl);
        if (base == null) {
            throw new IOException("no horizon url");
        }
        return base.newBuilder().addPathSegments(path).build();
    }

    // ---------------------------------------------------------------- helpers

    /** The mnemonic as single-spaced lower-case words, after checking its words and checksum. */
    private static String checkMnemonic(String mnemonic) throws MnemonicException {
        String[] words = mnemonic == null ? new String[0] : mnemonic.trim().toLowerCase().split("\\s+");
        if (words.length < 12 || words.length > 24 || words.length % 3 != 0) {
            throw new MnemonicException("wrong number of words");
        }
        List<String> list;
        try {
            list = wordList();
        } catch (IOException e) {
            throw new MnemonicException(e.toString());
        }
        int bits = words.length * 11;
        byte[] data = new byte[(bits + 7) / 8];
        for (int i = 0; i < words.length; i++) {
            int index = list.indexOf(words[i]);
            if (index < 0) {
                throw new MnemonicException("unknown word: " + words[i]);
            }
            for (int b = 0; b < 11; b++) {
                if ((index & (1 << (10 - b))) != 0) {
                    data[(i * 11 + b) / 8] |= 1 << (7 - (i * 11 + b) % 8);
                }
            }
        }
        int entropyBits = bits * 32 / 33;
        byte[] entropy = new byte[entropyBits / 8];
        System.arraycopy(data, 0, entropy, 0, entropy.length);
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("SHA-256").digest(entropy);
        } catch (Exception e) {
            throw new MnemonicException(e.toString());
        }
        for (int b = 0; b < bits - entropyBits; b++) {
            if (bit(data, entropyBits + b) != bit(hash, b)) {
                throw new MnemonicException("wrong checksum");
            }
        }
        StringBuilder builder = new StringBuilder();
        for (String word : words) {
            builder.append(builder.length() == 0 ? "" : " ").append(word);
        }
        return builder.toString();
    }

    private static int bit(byte[] data, int index) {
        return (data[index / 8] >> (7 - index % 8)) & 1;
    }

    private static synchronized List<String> wordList() throws IOException {
        if (mWords == null) {
            List<String> words = new ArrayList<>(2048);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    EthUtils.class.getResourceAsStream("bip39_english.txt"), UTF8));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    words.add(line.trim());
                }
            } finally {
                reader.close();
            }
            mWords = words;
        }
        return mWords;
    }

    /** PBKDF2 with HMAC-SHA512, first 64-byte block. */
    private static byte[] pbkdf2(byte[] password, byte[] salt, int iterations) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA512");
        mac.init(new SecretKeySpec(password, "HmacSHA512"));
        mac.update(salt);
        byte[] u = mac.doFinal(new byte[]{0, 0, 0, 1});
        byte[] result = u.clone();
        for (int i = 1; i < iterations; i++) {
            u = mac.doFinal(u);
            for (int j = 0; j < result.length; j++) {
                result[j] ^= u[j];
            }
        }
        return result;
    }

    private static Cipher cipher(int mode, String password, byte[] salt, byte[] iv) throws Exception {
        byte[] key = new byte[32];
        System.arraycopy(pbkdf2(password.getBytes(UTF8), salt, FILE_ITERATIONS), 0, key, 0, 32);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }

    private static File writeKeyFile(File dir, String name, String type, String secret, String address,
                                     String password) throws IOException {
        if (dir == null) {
            throw new IOException("no directory for " + name);
        }
        File file = new File(dir, name);
        try {
            byte[] salt = new byte[16];
            byte[] iv = new byte[12];
            mRandom.nextBytes(salt);
            mRandom.nextBytes(iv);
            JsonObject json = new JsonObject();
            json.addProperty("address", address);
            json.addProperty("type", type);
            json.addProperty("salt", hex(salt));
            json.addProperty("iv", hex(iv));
            json.addProperty("ciphertext", hex(cipher(Cipher.ENCRYPT_MODE, password, salt, iv)
                    .doFinal(secret.getBytes(UTF8))));
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(json.toString().getBytes(UTF8));
            } finally {
                out.close();
            }
            return file;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** The secret kept in a key file of the given type; throws on a wrong password or another kind of file. */
    private static String readKeyFile(File file, String type, String password) throws Exception {
        JsonElement element;
        InputStreamReader reader = new InputStreamReader(new FileInputStream(file), UTF8);
        try {
            element = new JsonParser().parse(reader);
        } finally {
            reader.close();
        }
        JsonObject json = element.getAsJsonObject();
        if (!type.equals(json.get("type").getAsString())) {
            throw new IOException("not a " + type + " file");
        }
        return new String(cipher(Cipher.DECRYPT_MODE, password, unhex(json.get("salt").getAsString()),
                unhex(json.get("iv").getAsString())).doFinal(unhex(json.get("ciphertext").getAsString())), UTF8);
    }

    private static String hex(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    private static byte[] unhex(String text) {
        byte[] data = new byte[text.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
        }
        return data;
    }
}
