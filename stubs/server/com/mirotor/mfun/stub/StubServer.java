// Stand-in for the platform server (not the real one): see the class comment below and README.md.
package com.mirotor.mfun.stub;

import com.akasanet.mfun.proto.ad.AdAd;
import com.akasanet.mfun.proto.api.Service;
import com.akasanet.mfun.proto.cash.CashCash;
import com.akasanet.mfun.proto.cash.CashReward;
import com.akasanet.mfun.proto.config.MeSettingOuterClass;
import com.akasanet.mfun.proto.config.Para;
import com.akasanet.mfun.proto.config.Task;
import com.akasanet.mfun.proto.hb.Hb;
import com.akasanet.mfun.proto.mining.Mining;
import com.akasanet.mfun.proto.notice.NoticeOuterClass;
import com.akasanet.mfun.proto.sms.Sms;
import com.akasanet.mfun.proto.transaction.Transaction;
import com.akasanet.mfun.proto.user.User;
import com.akasanet.mfun.proto.wallet.Wallet;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.stellar.sdk.KeyPair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the platform server that the SDK talks to through request/IApiServer: POST /request takes a
 * Service.ServiceReq and answers the response message of its op; POST /api/exchange/exchangeCode takes and answers
 * the CDkeyBean JSON; GET /ads/N.mp4 and /ads/N.png give the ads' placeholder media (files in ads/ beside this
 * class) and GET /help the help page. A QR code holds the wallet address. All state (accounts, sessions, SMS codes,
 * wallets and balances, mining, tasks, ads, notices, cdkeys, transfers, orders, event history) lives in memory.
 * There is no SMS gateway: every code it
 * issues is printed on its console, as are the cdkeys seeded at start. Horizon is served beside it by HorizonStub.
 * Run: java -cp ... com.mirotor.mfun.stub.StubServer 8090
 */
public class StubServer {
    private static final int SESSION_SECONDS = 7 * 86400;
    private static final int MINING_INTERVAL = 60;
    private static final double COIN = 0.5;
    private static final int MAX_COINS = 8;
    private static final int MIN_TOKEN_BINDING = 10;
    private static final int INVITER_REWARD = 20;
    private static final int LOCK_SECONDS = 7 * 86400;
    private static final int REBIND_SECONDS = 86400;
    private static final int[] SIGN_IN_TOKENS = {1, 1, 2, 2, 3, 3, 5};
    private static final int BUY_TOKEN = 10;
    private static final int SHARE_TOKEN = 5;
    private static final double DOWNLOAD_TOKEN = 10;
    private static final Set<Service.Op> WITHOUT_SESSION = new HashSet<>();
    private static final Map<Service.Op, Message> ANSWERS = new EnumMap<>(Service.Op.class);

    static {
        Collections.addAll(WITHOUT_SESSION, Service.Op.OP_CONFIG, Service.Op.OP_SEND_SMS, Service.Op.OP_REGISTER,
                Service.Op.OP_LOGIN, Service.Op.OP_ME_SETTING, Service.Op.OP_ADS_LIST);
        Message[] answers = {Para.GetServerParaResp.getDefaultInstance(), Sms.SmsResp.getDefaultInstance(),
                User.RegisterForgetPasswdResp.getDefaultInstance(), User.LoginResp.getDefaultInstance(),
                User.FriendsResp.getDefaultInstance(), NoticeOuterClass.NoticeResp.getDefaultInstance(),
                MeSettingOuterClass.MeSettingResp.getDefaultInstance(), Mining.MiningRankResp.getDefaultInstance(),
                Hb.HeartbeatResp.getDefaultInstance(), Mining.TokenReceivedConfirmResp.getDefaultInstance(),
                Task.TaskStatusResp.getDefaultInstance(), Task.ExecuteTaskResp.getDefaultInstance(),
                AdAd.VideoAdvertisementResp.getDefaultInstance(), AdAd.ReadRewardResp.getDefaultInstance(),
                Sms.VerifySmsResp.getDefaultInstance(), CashCash.PaymentVerifyResp.getDefaultInstance(),
                CashReward.DownloadRewardResp.getDefaultInstance(), Wallet.WalletInfoResp.getDefaultInstance(),
                Wallet.BindAddressResp.getDefaultInstance(), Wallet.WithdrawCentralTokenResp.getDefaultInstance(),
                Wallet.GenQrCodeResp.getDefaultInstance(), Wallet.ScanQrCodeResp.getDefaultInstance(),
                Transaction.MFunEventResp.getDefaultInstance(), Transaction.TransferResp.getDefaultInstance(),
                Transaction.TradeResp.getDefaultInstance(), Service.CommonResp.getDefaultInstance()};
        for (int i = 0; i < answers.length; i++) {
            ANSWERS.put(Service.Op.forNumber(i + 1), answers[i]);
        }
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private final String cpAddress = KeyPair.random().getAccountId();
    private final String officialAddress = KeyPair.random().getAccountId();
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> byPhone = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Long, SmsCode> smsCodes = new LinkedHashMap<>();
    private final Map<String, Double> cdkeys = new LinkedHashMap<>();
    private final Set<String> usedCdkeys = new HashSet<>();
    private final Map<String, Transfer> transfers = new HashMap<>();
    private final Set<String> paidOrders = new HashSet<>();
    private final List<NoticeOuterClass.Notice> notices = new ArrayList<>();
    private final List<AdAd.VideoAdvertisement> ads = new ArrayList<>();
    private long nextUid = 10001;
    private long nextId = 1;

    private static class Account {
        long uid;
        String phoneKey;
        String password;
        String name;
        String inviteCode;
        long inviter;
        long created;
        String addr = "";
        long boundAt;
        double free;
        double central;
        double mined;
        double accumulated;
        long lastMined;
        int signDays;
        long lastSignDay = -10;
        long buyDay = -1;
        long shareDay = -1;
        boolean downloadRewarded;
        final List<Mining.MiningCoins> coins = new ArrayList<>();
        final List<Wallet.LockedToken> locked = new ArrayList<>();
        final List<Event> lockEvents = new ArrayList<>();
        final Set<Integer> readAds = new HashSet<>();
        final List<Event> events = new ArrayList<>();
    }

    private static class Session {
        long uid;
        long expires;
    }

    private static class SmsCode {
        String phoneKey;
        int type;
        int code;
        boolean used;
    }

    private static class Event {
        long id;
        Transaction.EventType type;
        String title;
        long ts;
        double amount;
        String status;
    }

    private static class Transfer {
        String id;
        Account from;
        Account to;
        String toAddr;
        double amount;
        Event event;
    }

    /** A refused request: answered with this code and reason in the op's response message. */
    private static class Refusal extends Exception {
        final int code;

        Refusal(int code, String reason) {
            super(reason);
            this.code = code;
        }

        Refusal(String reason) {
            this(Service.ResultCode.RC_ERROR_VALUE, reason);
        }
    }

    private StubServer(HttpServer server) {
        this.server = server;
        long now = now();
        addNotice("Welcome to Mfun", "Collect the coins you mine and exchange them in your wallet.", now - 2 * 86400);
        addNotice("Daily sign-in", "Sign in seven days in a row for a bigger reward.", now - 86400);
        addNotice("Invite friends", "Give your referral code to a friend and earn " + INVITER_REWARD + " tokens.", now - 3600);
        String[] titles = {"Space Runner", "Puzzle Farm", "Card Legends"};
        for (int i = 0; i < titles.length; i++) {
            int vid = i + 1;
            ads.add(AdAd.VideoAdvertisement.newBuilder().setVid(vid).setVurl(url() + "ads/" + vid + ".mp4")
                    .setAdTitle(titles[i]).setAdImage(url() + "ads/" + vid + ".png").setAdCont("Play " + titles[i] + " now")
                    .setAdLink("market://details?id=com.example.game" + vid).setReward(vid).build());
        }
        double[] amounts = {10, 20, 50};
        for (double amount : amounts) {
            String key = String.format(Locale.US, "MFUN-%04X-%04X", random.nextInt(0x10000), random.nextInt(0x10000));
            cdkeys.put(key, amount);
            System.out.println("[CDKEY] " + key + "  worth " + amount + " tokens");
        }
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final StubServer stub = new StubServer(http);
        http.createContext("/request", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Service.ServiceReq req;
                try {
                    req = Service.ServiceReq.parseFrom(read(exchange.getRequestBody()));
                } catch (InvalidProtocolBufferException e) {
                    send(exchange, 400, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Message answer = stub.answer(req);
                if (answer == null) {
                    send(exchange, 400, "text/plain", ("unknown op " + req.getOp()).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/x-protobuf", answer.toByteArray());
                }
            }
        });
        http.createContext("/api/exchange/exchangeCode", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String json = stub.exchangeCode(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
                send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
            }
        });
        // the media of the ad list: one placeholder video and one solid-colour image per ad, kept beside this class
        http.createContext("/ads/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring("/ads/".length());
                InputStream media = name.matches("\\d+\\.(mp4|png)") ? StubServer.class.getResourceAsStream("ads/" + name) : null;
                if (media == null) {
                    send(exchange, 404, "text/plain", ("no ad media " + name).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, name.endsWith(".mp4") ? "video/mp4" : "image/png", read(media));
                }
            }
        });
        // the Help entry of the me-setting list
        http.createContext("/help", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                send(exchange, 200, "text/html", ("<html><body><h1>Help</h1><p>Mine coins while you play and collect them on the home tab."
                        + "</p><p>Bind a wallet on the me tab to transfer tokens and pay orders.</p></body></html>").getBytes(StandardCharsets.UTF_8));
            }
        });
        HorizonStub.install(http);
        http.start();
        System.out.println("[SERVER] platform stand-in at " + stub.url());
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Ends every session of the user at once, as if its time had run out. */
    public synchronized void expireSession(long uid) {
        for (Session session : sessions.values()) {
            if (session.uid == uid) {
                session.expires = 0;
            }
        }
    }

    /** The last code sent to the phone (the one printed on the console), or 0. */
    public synchronized int lastSmsCode(String countryCode, String phone) {
        int code = 0;
        for (SmsCode sms : smsCodes.values()) {
            if (sms.phoneKey.equals(phoneKey(countryCode, phone))) {
                code = sms.code;
            }
        }
        return code;
    }

    /** The cdkeys seeded at start that nobody has used yet. */
    public synchronized List<String> unusedCdkeys() {
        List<String> keys = new ArrayList<>(cdkeys.keySet());
        keys.removeAll(usedCdkeys);
        return keys;
    }

    public synchronized void addNotice(String title, String content, long ts) {
        notices.add(NoticeOuterClass.Notice.newBuilder().setId(nextId++).setTitle(title).setContent(content).setTs((int) ts).build());
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long today() {
        return now() / 86400;
    }

    private static double round(double value) {
        return Math.round(value * 1e7) / 1e7;
    }

    private static String phoneKey(String countryCode, String phone) {
        return countryCode.replace("+", "") + " " + phone;
    }

    private synchronized Message answer(Service.ServiceReq req) {
        Message proto = ANSWERS.get(req.getOp());
        if (proto == null) {
            return null;
        }
        try {
            Account me = account(req.getSession());
            if (me == null && !WITHOUT_SESSION.contains(req.getOp())) {
                throw new Refusal(Service.ResultCode.RC_SESSION_EXPIRED_VALUE, "Your session has expired, please log in again");
            }
            return handle(req, me);
        } catch (Refusal refusal) {
            Message.Builder builder = proto.newBuilderForType();
            builder.setField(proto.getDescriptorForType().findFieldByNumber(1), refusal.code);
            builder.setField(proto.getDescriptorForType().findFieldByNumber(2), refusal.getMessage());
            return builder.build();
        }
    }

    /** The account of a known session that has not expired, else null. */
    private Account account(Service.Session session) {
        Session known = sessions.get(session.getToken());
        if (known == null || known.uid != session.getUid() || known.expires <= now()) {
            return null;
        }
        return accounts.get(known.uid);
    }

    private Message handle(Service.ServiceReq req, Account me) throws Refusal {
        switch (req.getOp()) {
            case OP_CONFIG:
                return config();
            case OP_SEND_SMS:
                Service.SmsReq sms = req.getSms();
                if (sms.getPhone().isEmpty()) {
                    throw new Refusal("Please enter your phone number");
                }
                return Sms.SmsResp.newBuilder().setSmsId(sendSms(phoneKey(sms.getCountryCode(), sms.getPhone()), sms.getType())).build();
            case OP_REGISTER:
                User.LoginResp registered = register(req.getRegister());
                return User.RegisterForgetPasswdResp.newBuilder().setUid(registered.getUid()).setToken(registered.getToken())
                        .setAddr(registered.getAddr()).setUsername(registered.getUsername()).setInviteCode(registered.getInviteCode()).build();
            case OP_LOGIN:
                Service.LoginReq login = req.getLogin();
                Account account = byPhone.get(phoneKey(login.getCountryCode(), login.getPhone()));
                if (account == null) {
                    throw new Refusal("No account with this phone number");
                }
                if (!account.password.equals(login.getPassword())) {
                    throw new Refusal("Wrong password");
                }
                return login(account);
            case OP_FRIENDS:
                return friends(me, req.getPage());
            case OP_NOTICES:
                return notices(req.getNotices().getLastTime());
            case OP_ME_SETTING:
                return meSettings();
            case OP_MINING_RANK:
                return rank(me);
            case OP_HEARTBEAT:
                return heartbeat(me);
            case OP_TOKEN_RECEIVED:
                return collect(me, req.getTokenReceived().getOuterIdList());
            case OP_TASK_STATUS:
                return taskStatus(me);
            case OP_EXECUTE_TASK:
                return executeTask(me, req.getExecuteTask().getType());
            case OP_ADS_LIST:
                AdAd.VideoAdvertisementResp.Builder list = AdAd.VideoAdvertisementResp.newBuilder();
                for (AdAd.VideoAdvertisement ad : ads) {
                    list.addAds(ad.toBuilder().setReaded(me != null && me.readAds.contains(ad.getVid())));
                }
                return list.build();
            case OP_ADS_REWARD:
                return adReward(me, req.getAdsReward().getVid());
            case OP_PAY_SMS:
                int type = req.getPaySms().getType();
                if (type != 2 && type != 3) {
                    throw new Refusal("Unknown SMS type " + type);
                }
                return Sms.VerifySmsResp.newBuilder().setSmsId(sendSms(me.phoneKey, type)).build();
            case OP_PAYMENT_VERIFY:
            case OP_TRADE:
                return pay(me, req.getOrder(), req.getOp());
            case OP_DOWNLOAD_REWARD:
                if (me.downloadRewarded) {
                    throw new Refusal("The download reward was already received");
                }
                me.downloadRewarded = true;
                reward(me, "Download reward", DOWNLOAD_TOKEN);
                return CashReward.DownloadRewardResp.newBuilder().setToken(DOWNLOAD_TOKEN).build();
            case OP_WALLET_INFO:
                unlock(me);
                return Wallet.WalletInfoResp.newBuilder().setAddr(me.addr).setFreeToken(me.free).setCentralToken(me.central)
                        .addAllLockeds(me.locked).build();
            case OP_BIND_WALLET:
                return bind(me, req.getBindWallet());
            case OP_WITHDRAW_CENTRAL:
                if (me.addr.isEmpty()) {
                    throw new Refusal("Bind a wallet first");
                }
                double central = me.central;
                if (central > 0) {
                    me.central = 0;
                    me.free = round(me.free + central);
                    event(me, Transaction.EventType.TYPE_TRANSFER_IN, "Platform tokens to wallet", central, "success");
                }
                return Wallet.WithdrawCentralTokenResp.newBuilder().setToken(central).build();
            case OP_GEN_QRCODE:
                if (me.addr.isEmpty()) {
                    throw new Refusal("Bind a wallet first");
                }
                return Wallet.GenQrCodeResp.newBuilder().setQrCode(me.addr).build();
            case OP_SCAN_QRCODE:
                return scan(req.getScanQr().getCode());
            case OP_EVENTS:
                return events(me, req.getEvents());
            case OP_TRANSFER:
                return transfer(me, req.getTransfer());
            case OP_ADD_ACCUMULATED:
                me.accumulated = round(me.accumulated + req.getAccumulated().getAmount());
                return Service.CommonResp.newBuilder().setValue(me.accumulated).build();
            default:
                throw new Refusal("Unknown operation");
        }
    }

    private Para.GetServerParaResp config() {
        JsonObject sdk = new JsonObject();
        sdk.addProperty("log", false);
        sdk.addProperty("mining", true);
        sdk.addProperty("cpAddress", cpAddress);
        sdk.addProperty("defaultPosition", 1);
        sdk.addProperty("transaction", true);
        return Para.GetServerParaResp.newBuilder().setSdkConfig(sdk.toString()).setServerPara(Para.ServerPara.newBuilder()
                .setHorizonUrl(url()).setMiningInterval(MINING_INTERVAL)
                .addCurrencyExchangeRates(Para.CurrencyExchangeRate.newBuilder().setCurrency("USD").setRate(0.1))
                .addCurrencyExchangeRates(Para.CurrencyExchangeRate.newBuilder().setCurrency("IDR").setRate(1500))
                .setAssetCode("MFUN").setAssetIssuer(HorizonStub.issuer()).setMinTokenBinding(MIN_TOKEN_BINDING)
                .setInviterReward(INVITER_REWARD).setOfficialAddr(officialAddress)).build();
    }

    private long sendSms(String phoneKey, int type) {
        SmsCode sms = new SmsCode();
        sms.phoneKey = phoneKey;
        sms.type = type;
        sms.code = 100000 + random.nextInt(900000);
        long id = nextId++;
        smsCodes.put(id, sms);
        System.out.println("[SMS] +" + phoneKey + "  code " + sms.code + "  (sms id " + id + ", type " + type + ")");
        return id;
    }

    /** Uses up the code if it is the one sent to that phone for that purpose. */
    private void checkSms(String phoneKey, long smsId, int code, int type) throws Refusal {
        SmsCode sms = smsCodes.get(smsId);
        if (sms == null || sms.used || sms.type != type || !sms.phoneKey.equals(phoneKey) || sms.code != code) {
            throw new Refusal("Wrong verification code");
        }
        sms.used = true;
    }

    /** With a code: a new account, or a new password for a known phone. Without (sms id and code 0): a new account. */
    private User.LoginResp register(Service.RegisterReq req) throws Refusal {
        String key = phoneKey(req.getCountryCode(), req.getPhone());
        if (req.getPhone().isEmpty() || req.getPassword().isEmpty()) {
            throw new Refusal("Please enter your phone number and password");
        }
        boolean withCode = req.getSmsId() != 0 || req.getCode() != 0;
        if (withCode) {
            checkSms(key, req.getSmsId(), req.getCode(), 0);
        }
        Account account = byPhone.get(key);
        if (account != null) {
            if (!withCode) {
                throw new Refusal("This phone number is already registered");
            }
            account.password = req.getPassword();
            return login(account);
        }
        Account inviter = null;
        if (!req.getInviteCode().isEmpty()) {
            for (Account a : accounts.values()) {
                if (a.inviteCode.equalsIgnoreCase(req.getInviteCode())) {
                    inviter = a;
                }
            }
            if (inviter == null) {
                throw new Refusal("Unknown referral code");
            }
        }
        account = new Account();
        account.uid = nextUid++;
        account.phoneKey = key;
        account.password = req.getPassword();
        account.name = req.getName().isEmpty() ? "user" + account.uid : req.getName();
        account.inviteCode = String.format(Locale.US, "%06X", random.nextInt(0x1000000));
        account.created = now();
        accounts.put(account.uid, account);
        byPhone.put(key, account);
        if (inviter != null) {
            account.inviter = inviter.uid;
            inviter.locked.add(Wallet.LockedToken.newBuilder().setTm(now() + LOCK_SECONDS).setToken(INVITER_REWARD).build());
            inviter.lockEvents.add(event(inviter, Transaction.EventType.TYPE_CONFIRM, "Referral reward for " + account.name, INVITER_REWARD, "locked"));
        }
        return login(account);
    }

    private User.LoginResp login(Account account) {
        Session session = new Session();
        session.uid = account.uid;
        session.expires = now() + SESSION_SECONDS;
        String token = String.format(Locale.US, "%016x%016x", random.nextLong(), random.nextLong());
        sessions.put(token, session);
        return User.LoginResp.newBuilder().setUid(account.uid).setToken(token).setAddr(account.addr)
                .setUsername(ByteString.copyFromUtf8(account.name)).setInviteCode(account.inviteCode).build();
    }

    private User.FriendsResp friends(Account me, Service.PageReq page) {
        List<Account> friends = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (a.inviter == me.uid) {
                friends.add(a);
            }
        }
        User.FriendsResp.Builder resp = User.FriendsResp.newBuilder().setTotal(friends.size());
        for (Account a : page(friends, page.getOffset(), page.getLimit())) {
            String phone = a.phoneKey.substring(a.phoneKey.indexOf(' ') + 1);
            String masked = phone.length() > 4 ? phone.substring(0, 2) + "****" + phone.substring(phone.length() - 2) : phone;
            resp.addFriends(User.InvitationFriend.newBuilder().setUid(a.uid).setName(a.name).setPhone(masked)
                    .setTs(a.created).setReward(INVITER_REWARD));
        }
        return resp.build();
    }

    private static <T> List<T> page(List<T> list, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, list.size()));
        int to = limit <= 0 ? list.size() : Math.min(list.size(), from + limit);
        return list.subList(from, to);
    }

    private NoticeOuterClass.NoticeResp notices(int lastTime) {
        NoticeOuterClass.NoticeResp.Builder resp = NoticeOuterClass.NoticeResp.newBuilder();
        for (int i = notices.size() - 1; i >= 0; i--) {
            NoticeOuterClass.Notice notice = notices.get(i);
            resp.setNoticeTs(Math.max(resp.getNoticeTs(), notice.getTs()));
            if (notice.getTs() > lastTime) {
                resp.addNotices(notice);
            }
        }
        return resp.build();
    }

    private MeSettingOuterClass.MeSettingResp meSettings() {
        String[][] entries = {{"Transfer", "Transfer"}, {"History", "History"}, {"PromoCode", "Promo code"},
                {"ReferralCode", "Referral code"}, {"Notification", "Notifications"}, {"Tasklist", "Tasks"},
                {"Setting", "Settings"}};
        MeSettingOuterClass.MeSettingResp.Builder resp = MeSettingOuterClass.MeSettingResp.newBuilder();
        for (String[] entry : entries) {
            resp.addSettings(MeSettingOuterClass.MeSetting.newBuilder().setType(1).setLink("mfun://" + entry[0]).setTitle(entry[1]));
        }
        resp.addSettings(MeSettingOuterClass.MeSetting.newBuilder().setType(0).setLink(url() + "help").setTitle("Help"));
        return resp.build();
    }

    private Mining.MiningRankResp rank(Account me) {
        List<Account> ranked = new ArrayList<>(accounts.values());
        Collections.sort(ranked, new Comparator<Account>() {
            @Override
            public int compare(Account a, Account b) {
                return a.mined != b.mined ? Double.compare(b.mined, a.mined) : Long.compare(a.uid, b.uid);
            }
        });
        Mining.MiningRankResp.Builder resp = Mining.MiningRankResp.newBuilder().setMyRank(ranked.indexOf(me) + 1);
        for (int i = 0; i < ranked.size() && i < 20; i++) {
            Account a = ranked.get(i);
            resp.addRanks(Mining.MiningRank.newBuilder().setRank(i + 1).setUid(a.uid).setName(a.name).setToken(a.mined));
        }
        return resp.build();
    }

    /** Mines a coin when a mining interval has passed since the last one (the first beat mines at once). */
    private Hb.HeartbeatResp heartbeat(Account me) {
        long now = now();
        int mined = 0;
        if (me.coins.size() < MAX_COINS && (me.lastMined == 0 || now - me.lastMined >= MINING_INTERVAL)) {
            long intervals = me.lastMined == 0 ? 1 : Math.min(MAX_COINS, (now - me.lastMined) / MINING_INTERVAL);
            me.coins.add(Mining.MiningCoins.newBuilder().setOuterId(nextId++).setToken(round(COIN * intervals)).setTs(now).build());
            me.lastMined = now;
            mined = 1;
        }
        return Hb.HeartbeatResp.newBuilder().addAllCoins(me.coins).setNewCoins(mined).build();
    }

    private Mining.TokenReceivedConfirmResp collect(Account me, List<Long> ids) {
        Mining.TokenReceivedConfirmResp.Builder resp = Mining.TokenReceivedConfirmResp.newBuilder();
        double total = 0;
        for (Iterator<Mining.MiningCoins> it = me.coins.iterator(); it.hasNext(); ) {
            Mining.MiningCoins coin = it.next();
            if (ids.contains(coin.getOuterId())) {
                it.remove();
                total += coin.getToken();
                resp.addOuterId(coin.getOuterId());
            }
        }
        if (total > 0) {
            me.mined = round(me.mined + total);
            reward(me, "Mining", total);
        }
        return resp.setToken(round(total)).build();
    }

    /** Days signed in the running 7-day cycle; a missed day or a finished cycle starts again at 0. */
    private static int signedDays(Account me) {
        long today = today();
        if (me.lastSignDay == today || (me.lastSignDay == today - 1 && me.signDays < SIGN_IN_TOKENS.length)) {
            return me.signDays;
        }
        return 0;
    }

    private Task.TaskStatusResp taskStatus(Account me) {
        Task.TaskStatusResp.Builder resp = Task.TaskStatusResp.newBuilder().setBuyToken(BUY_TOKEN).setShareToken(SHARE_TOKEN);
        int signed = signedDays(me);
        for (int i = 0; i < SIGN_IN_TOKENS.length; i++) {
            resp.addSiginTokens(SIGN_IN_TOKENS[i]);
            resp.addTasks(Task.TaskStatus.newBuilder().setType(Task.TaskType.TYPE_SIGNIN).setDone(i < signed).setToken(SIGN_IN_TOKENS[i]));
        }
        resp.addTasks(Task.TaskStatus.newBuilder().setType(Task.TaskType.TYPE_BUY).setDone(me.buyDay == today()).setToken(BUY_TOKEN));
        resp.addTasks(Task.TaskStatus.newBuilder().setType(Task.TaskType.TYPE_SHARE).setDone(me.shareDay == today()).setToken(SHARE_TOKEN));
        return resp.build();
    }

    private Task.ExecuteTaskResp executeTask(Account me, Task.TaskType type) throws Refusal {
        int token;
        if (type == Task.TaskType.TYPE_SIGNIN) {
            if (me.lastSignDay == today()) {
                throw new Refusal("You have already signed in today");
            }
            me.signDays = signedDays(me) + 1;
            me.lastSignDay = today();
            token = SIGN_IN_TOKENS[me.signDays - 1];
            reward(me, "Sign-in day " + me.signDays, token);
        } else if (type == Task.TaskType.TYPE_SHARE) {
            if (me.shareDay == today()) {
                throw new Refusal("You have already shared today");
            }
            me.shareDay = today();
            token = SHARE_TOKEN;
            reward(me, "Share task", token);
        } else if (type == Task.TaskType.TYPE_BUY) {
            throw new Refusal(me.buyDay == today() ? "The buy task is already done today" : "Pay an order to finish the buy task");
        } else {
            throw new Refusal("Unknown task");
        }
        return Task.ExecuteTaskResp.newBuilder().setToken(token).setType(type).build();
    }

    private AdAd.ReadRewardResp adReward(Account me, int vid) throws Refusal {
        for (AdAd.VideoAdvertisement ad : ads) {
            if (ad.getVid() == vid) {
                if (!me.readAds.add(vid)) {
                    throw new Refusal("The reward of this video was already received");
                }
                reward(me, "Video: " + ad.getAdTitle(), ad.getReward());
                return AdAd.ReadRewardResp.newBuilder().setToken(ad.getReward()).build();
            }
        }
        throw new Refusal("Unknown video");
    }

    /** Rewards are kept by the platform (central tokens) until the user moves them to the wallet. */
    private void reward(Account me, String title, double token) {
        me.central = round(me.central + token);
        event(me, Transaction.EventType.TYPE_CONFIRM, title, token, "success");
    }

    /** Locked tokens whose time has come join the central tokens. */
    private void unlock(Account me) {
        for (int i = me.locked.size() - 1; i >= 0; i--) {
            if (me.locked.get(i).getTm() <= now()) {
                me.central = round(me.central + me.locked.remove(i).getToken());
                me.lockEvents.remove(i).status = "success";
            }
        }
    }

    private Event event(Account me, Transaction.EventType type, String title, double amount, String status) {
        Event event = new Event();
        event.id = nextId++;
        event.type = type;
        event.title = title;
        event.ts = now();
        event.amount = amount;
        event.status = status;
        me.events.add(0, event);
        return event;
    }

    private Transaction.MFunEventResp events(Account me, Service.EventsReq req) {
        List<Event> matching = new ArrayList<>();
        for (Event event : me.events) {
            if (req.getType() == Transaction.EventType.TYPE_ALL || req.getType() == event.type) {
                matching.add(event);
            }
        }
        Transaction.MFunEventResp.Builder resp = Transaction.MFunEventResp.newBuilder().setTotal(matching.size());
        for (Event e : page(matching, req.getOffset(), req.getLimit())) {
            resp.addEvents(Transaction.MFunEvent.newBuilder().setId(e.id).setType(e.type).setTitle(ByteString.copyFromUtf8(e.title))
                    .setTimestamp(e.ts).setCoinsStr(String.format(Locale.US, "%+.4f", e.amount)).setStatus(e.status));
        }
        return resp.build();
    }

    private Account owner(String address) {
        for (Account a : accounts.values()) {
            if (!address.isEmpty() && a.addr.equals(address)) {
                return a;
            }
        }
        return null;
    }

    private static boolean isAddress(String address) {
        try {
            KeyPair.fromAccountId(address);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private Wallet.BindAddressResp bind(Account me, Service.BindWalletReq req) throws Refusal {
        String address = req.getAddress();
        if (!isAddress(address)) {
            throw new Refusal("Not a wallet address");
        }
        Account owner = owner(address);
        if (owner != null && owner != me) {
            throw new Refusal(10000, "This wallet is bound to another account");
        }
        if (!me.addr.isEmpty() && !me.addr.equals(address)) {
            if (!req.getImported()) {
                throw new Refusal(10001, "This account already has a wallet");
            }
            if (now() - me.boundAt < REBIND_SECONDS) {
                throw new Refusal(10007, "The wallet can be changed once a day, please try again later");
            }
        }
        if (!me.addr.equals(address)) {
            me.addr = address;
            me.boundAt = now();
        }
        HorizonStub.fund(address);
        return Wallet.BindAddressResp.newBuilder().setAddr(address).build();
    }

    private Wallet.ScanQrCodeResp scan(String code) throws Refusal {
        Account account = owner(code);
        if (account != null) {
            return Wallet.ScanQrCodeResp.newBuilder().setAddr(account.addr).setUid(account.uid).build();
        }
        if (isAddress(code)) {
            return Wallet.ScanQrCodeResp.newBuilder().setAddr(code).build();
        }
        throw new Refusal("Unknown QR code");
    }

    /** Free tokens are spent first, then central ones. */
    private void debit(Account me, double amount) throws Refusal {
        if (amount > me.free + me.central + 1e-9) {
            throw new Refusal("Insufficient balance");
        }
        double fromFree = Math.min(me.free, amount);
        me.free = round(me.free - fromFree);
        me.central = Math.max(0, round(me.central - (amount - fromFree)));
    }

    private void credit(Account to, double amount) {
        if (to.addr.isEmpty()) {
            to.central = round(to.central + amount);
        } else {
            to.free = round(to.free + amount);
        }
    }

    private Transaction.TransferResp transfer(Account me, Service.TransferReq req) throws Refusal {
        Transfer transfer;
        if (!req.getTransId().isEmpty()) {
            transfer = transfers.get(req.getTransId());
            if (transfer == null || transfer.from != me) {
                throw new Refusal("Unknown transfer");
            }
        } else {
            if (!(req.getAmount() > 0)) {
                throw new Refusal("Please enter an amount above 0");
            }
            Account to = req.getToUid() != 0 ? accounts.get(req.getToUid()) : owner(req.getToAddr());
            if (to == null && (req.getToUid() != 0 || !isAddress(req.getToAddr()))) {
                throw new Refusal("Unknown receiver");
            }
            if (to == me || me.addr.equals(req.getToAddr())) {
                throw new Refusal("You cannot transfer to yourself");
            }
            checkSms(me.phoneKey, req.getSmsId(), req.getSmsCode(), 3);
            transfer = new Transfer();
            transfer.id = "T" + nextId++;
            transfer.from = me;
            transfer.to = to;
            transfer.toAddr = to != null && !to.addr.isEmpty() ? to.addr : req.getToAddr();
            transfer.amount = round(req.getAmount());
            String receiver = to != null ? to.name : transfer.toAddr;
            transfer.event = event(me, Transaction.EventType.TYPE_TRANSFER_OUT, "Transfer to " + receiver, -transfer.amount, "pending");
            transfers.put(transfer.id, transfer);
        }
        Transaction.TransferResp.Builder resp = Transaction.TransferResp.newBuilder().setTransId(transfer.id);
        if (!"success".equals(transfer.event.status)) {
            try {
                debit(me, transfer.amount);
            } catch (Refusal refusal) {
                transfer.event.status = "failed";
                return resp.setCode(refusal.code).setReason(refusal.getMessage()).setBalance(round(me.free + me.central)).build();
            }
            transfer.event.status = "success";
            if (transfer.to != null) {
                credit(transfer.to, transfer.amount);
                event(transfer.to, Transaction.EventType.TYPE_TRANSFER_IN, "Transfer from " + me.name, transfer.amount, "success");
            }
        }
        return resp.setBalance(round(me.free + me.central)).build();
    }

    /** An order paid in tokens: a CP order (OP_TRADE) or a token payment (OP_PAYMENT_VERIFY); each order once. */
    private Message pay(Account me, Service.OrderReq order, Service.Op op) throws Refusal {
        if (order.getOrderId().isEmpty()) {
            throw new Refusal("Unknown order");
        }
        if (paidOrders.contains(order.getOrderId())) {
            throw new Refusal("This order is already paid");
        }
        if (!(order.getAmount() > 0)) {
            throw new Refusal("Invalid order amount");
        }
        checkSms(me.phoneKey, order.getSmsId(), order.getSmsCode(), 2);
        double amount = round(order.getAmount());
        debit(me, amount);
        paidOrders.add(order.getOrderId());
        String title = order.getOrderName().isEmpty() ? "Order " + order.getOrderId() : order.getOrderName();
        Event event = event(me, Transaction.EventType.TYPE_TRADE, title, -amount, "success");
        Account payee = owner(order.getToAddr());
        if (payee != null && payee != me) {
            credit(payee, amount);
            event(payee, Transaction.EventType.TYPE_TRADE, title, amount, "success");
        }
        if (me.buyDay != today()) {
            me.buyDay = today();
            reward(me, "Buy task", BUY_TOKEN);
        }
        String transId = "P" + event.id;
        double balance = round(me.free + me.central);
        if (op == Service.Op.OP_TRADE) {
            return Transaction.TradeResp.newBuilder().setTransId(transId).setBalance(balance).build();
        }
        return CashCash.PaymentVerifyResp.newBuilder().setTransId(transId).setBalance(balance).build();
    }

    /** The JSON cdkey call: {"uid","token","cdkey"} -> {"code","reason","token"}. */
    private synchronized String exchangeCode(String body) {
        JsonObject answer = new JsonObject();
        int code = 0;
        String reason = "";
        double token = 0;
        JsonObject req = null;
        try {
            req = gson.fromJson(body, JsonObject.class);
        } catch (RuntimeException e) {
            // answered below as a bad request
        }
        if (req == null) {
            code = Service.ResultCode.RC_ERROR_VALUE;
            reason = "Bad request";
        } else {
            Service.Session.Builder session = Service.Session.newBuilder();
            if (req.has("uid")) {
                session.setUid(req.get("uid").getAsLong());
            }
            if (req.has("token") && !req.get("token").isJsonNull()) {
                session.setToken(req.get("token").getAsString());
            }
            String key = req.has("cdkey") && !req.get("cdkey").isJsonNull() ? req.get("cdkey").getAsString().trim() : "";
            Account me = account(session.build());
            Double amount = cdkeys.get(key.toUpperCase(Locale.US));
            if (me == null) {
                code = Service.ResultCode.RC_SESSION_EXPIRED_VALUE;
                reason = "Your session has expired, please log in again";
            } else if (amount == null) {
                code = Service.ResultCode.RC_ERROR_VALUE;
                reason = "Unknown code";
            } else if (!usedCdkeys.add(key.toUpperCase(Locale.US))) {
                code = Service.ResultCode.RC_ERROR_VALUE;
                reason = "This code was already used";
            } else {
                token = amount;
                reward(me, "Promo code " + key.toUpperCase(Locale.US), amount);
            }
        }
        answer.addProperty("code", code);
        answer.addProperty("reason", reason);
        answer.addProperty("token", token);
        return answer.toString();
    }
}
