// Stand-in for Horizon, the Stellar network's HTTP API (not the real one): see the class comment below and README.md.
package com.mirotor.mfun.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.stellar.sdk.AbstractTransaction;
import org.stellar.sdk.AssetTypeCreditAlphaNum;
import org.stellar.sdk.ChangeTrustAsset;
import org.stellar.sdk.ChangeTrustOperation;
import org.stellar.sdk.KeyPair;
import org.stellar.sdk.Network;
import org.stellar.sdk.Operation;
import org.stellar.sdk.Transaction;
import org.stellar.sdk.xdr.DecoratedSignature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Horizon, Stellar's HTTP API: the endpoints that EthUtils calls, served by the platform server
 * stand-in. Accounts (sequence number, lumens, trust lines) live in memory; an account appears when the platform
 * funds it ({@link #fund}, on binding a new wallet). POST /transactions decodes the envelope, checks the source
 * account's sequence number and signature, and applies its change-trust operations.
 */
public class HorizonStub {
    private static final Network NETWORK = Network.PUBLIC;
    private static final String START_BALANCE = "2.0000000";
    private static final Map<String, StubAccount> ACCOUNTS = new ConcurrentHashMap<>();
    private static final String ISSUER = KeyPair.random().getAccountId();

    static {
        fund(ISSUER);
    }

    private static class StubAccount {
        /**
         * Every account starts at sequence 1<<32 here, whatever the time of funding. On the
         * network, a new account's sequence is the number of the ledger that created it, shifted
         * left by 32 bits.
         */
        long sequence = 1L << 32;
        /** "code:issuer" -> limit. */
        final Map<String, String> trustLines = new LinkedHashMap<>();
    }

    public static void install(HttpServer server) {
        server.createContext("/accounts/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String id = exchange.getRequestURI().getPath().substring("/accounts/".length());
                StubAccount account = ACCOUNTS.get(id);
                if (account == null || !"GET".equals(exchange.getRequestMethod())) {
                    JsonObject problem = new JsonObject();
                    problem.addProperty("title", "Resource Missing");
                    problem.addProperty("status", 404);
                    send(exchange, 404, problem);
                    return;
                }
                send(exchange, 200, accountJson(id, account));
            }
        });
        server.createContext("/transactions", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                submit(exchange);
            }
        });
    }

    /** The issuer of the platform's asset (the config's asset_issuer). */
    public static String issuer() {
        return ISSUER;
    }

    /** Creates the account, as the platform's funding payment does on the network; a known account stays. */
    public static void fund(String accountId) {
        KeyPair.fromAccountId(accountId);
        if (!ACCOUNTS.containsKey(accountId)) {
            ACCOUNTS.put(accountId, new StubAccount());
        }
    }

    private static synchronized JsonObject accountJson(String id, StubAccount account) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("account_id", id);
        json.addProperty("sequence", String.valueOf(account.sequence));
        json.addProperty("subentry_count", account.trustLines.size());
        JsonArray balances = new JsonArray();
        for (Map.Entry<String, String> line : account.trustLines.entrySet()) {
            String[] asset = line.getKey().split(":");
            JsonObject balance = new JsonObject();
            // Trust lines always show a zero balance, because no payments are handled here.
            balance.addProperty("balance", "0.0000000");
            balance.addProperty("limit", line.getValue());
            balance.addProperty("asset_type", asset[0].length() <= 4 ? "credit_alphanum4" : "credit_alphanum12");
            balance.addProperty("asset_code", asset[0]);
            balance.addProperty("asset_issuer", asset[1]);
            balances.add(balance);
        }
        JsonObject lumens = new JsonObject();
        // The lumen balance never changes. No fee is charged and no reserve is held for trust
        // lines, unlike the network, which takes the fee from the source account and requires a
        // base reserve for each subentry.
        lumens.addProperty("balance", START_BALANCE);
        lumens.addProperty("asset_type", "native");
        balances.add(lumens);
        json.add("balances", balances);
        return json;
    }

    private static void submit(HttpExchange exchange) throws IOException {
        String xdr = null;
        for (String pair : read(exchange.getRequestBody()).split("&")) {
            if (pair.startsWith("tx=")) {
                xdr = URLDecoder.decode(pair.substring(3), "UTF-8");
            }
        }
        AbstractTransaction decoded;
        try {
            decoded = xdr == null ? null : AbstractTransaction.fromEnvelopeXdr(xdr, NETWORK);
        } catch (Exception e) {
            decoded = null;
        }
        // Fee-bump envelopes do not decode to Transaction, so they are refused as malformed,
        // although Horizon accepts them.
        if (!(decoded instanceof Transaction)) {
            fail(exchange, "tx_malformed");
            return;
        }
        Transaction transaction = (Transaction) decoded;
        synchronized (HorizonStub.class) {
            StubAccount source = ACCOUNTS.get(transaction.getSourceAccount());
            if (source == null) {
                fail(exchange, "tx_no_source_account");
                return;
            }
            // Fee, time bounds and balance go unchecked here, though the network checks all three.
            if (transaction.getSequenceNumber() != source.sequence + 1) {
                fail(exchange, "tx_bad_seq");
                return;
            }
            if (!signed(transaction, transaction.getSourceAccount())) {
                fail(exchange, "tx_bad_auth");
                return;
            }
            // each change-trust as {account, "code:issuer", limit}, all checked before any applies
            List<String[]> changes = new ArrayList<>();
            for (Operation operation : transaction.getOperations()) {
                String opSource = operation.getSourceAccount() == null
                        ? transaction.getSourceAccount() : operation.getSourceAccount();
                if (!signed(transaction, opSource)) {
                    fail(exchange, "tx_bad_auth");
                    return;
                }
                ChangeTrustAsset trusted = operation instanceof ChangeTrustOperation
                        ? ((ChangeTrustOperation) operation).getAsset() : null;
                if (!(trusted instanceof ChangeTrustAsset.Wrapper)
                        || !(((ChangeTrustAsset.Wrapper) trusted).getAsset() instanceof AssetTypeCreditAlphaNum)
                        || !ACCOUNTS.containsKey(opSource)) {
                    // Operation failures are sent as the transaction code. Horizon instead reports
                    // tx_failed there and puts the operation codes in an operations array. Any
                    // operation other than a credit-asset change-trust is refused here.
                    fail(exchange, "op_not_supported");
                    return;
                }
                AssetTypeCreditAlphaNum asset = (AssetTypeCreditAlphaNum) ((ChangeTrustAsset.Wrapper) trusted).getAsset();
                if (!ACCOUNTS.containsKey(asset.getIssuer())) {
                    fail(exchange, "op_no_issuer");
                    return;
                }
                changes.add(new String[]{opSource, asset.getCode() + ":" + asset.getIssuer(),
                        ((ChangeTrustOperation) operation).getLimit()});
            }
            source.sequence++;
            for (String[] change : changes) {
                Map<String, String> lines = ACCOUNTS.get(change[0]).trustLines;
                if (Double.parseDouble(change[2]) == 0) {
                    lines.remove(change[1]);
                } else {
                    lines.put(change[1], change[2]);
                }
            }
        }
        JsonObject result = new JsonObject();
        // The reply carries only hash, successful and envelope_xdr; Horizon's reply also carries
        // fields such as ledger and result_xdr.
        result.addProperty("hash", transaction.hashHex());
        result.addProperty("successful", true);
        result.addProperty("envelope_xdr", xdr);
        send(exchange, 200, result);
    }

    private static boolean signed(Transaction transaction, String accountId) {
        KeyPair key = KeyPair.fromAccountId(accountId);
        for (DecoratedSignature signature : transaction.getSignatures()) {
            // Any one signature by the account's master key passes. Signer weights, thresholds and
            // extra signatures, which the network checks, are ignored.
            if (key.verify(transaction.hash(), signature.getSignature().getSignature())) {
                return true;
            }
        }
        return false;
    }

    private static void fail(HttpExchange exchange, String code) throws IOException {
        JsonObject codes = new JsonObject();
        codes.addProperty("transaction", code);
        JsonObject extras = new JsonObject();
        extras.add("result_codes", codes);
        JsonObject problem = new JsonObject();
        problem.addProperty("title", "Transaction Failed");
        problem.addProperty("status", 400);
        problem.add("extras", extras);
        send(exchange, 400, problem);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, JsonObject json) throws IOException {
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
