/*
 * Runs the referral flow against the stub server that PlatformEnv starts. Setup logs in the
 * inviter and reads the inviter's invite code from the server parameters. It then registers a
 * friend with that code, so each test begins with the friend logged in. The first test checks the
 * invite list from both sides. The second adds a second friend, credits the inviter through a CD
 * key and checks the Me tab and the frozen-balance screen. Both rely on the UserPresenter and
 * MfunPresenter singletons keeping state between calls.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.common.DateUtils;
import com.mirotor.mfun.sdk.eth.MfunPresenter;
import com.mirotor.mfun.sdk.eth.UserContract;
import com.mirotor.mfun.sdk.eth.UserPresenter;
import com.mirotor.mfun.sdk.request.PlatformEnv;
import com.mirotor.mfun.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The friends registered with the user's referral code, and the balance with the frozen referral reward. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {
    /**
     * Phone numbers used as login ids; the friend's number shows up masked as "81****02" in the
     * inviter's list.
     */
    private static final String INVITER = "81500001";
    private static final String FRIEND = "81500002";
    private StubServer server;
    private String inviteCode;

    @Before
    public void setUp() throws Exception {
        server = PlatformEnv.start();
        PlatformEnv.login(INVITER);
        // Read while the inviter is still logged in, because register logs out before it signs up
        // the friend.
        inviteCode = UserPresenter.getInstance().getServerParam().getInviteCode();
        // After this the friend, not the inviter, is the logged-in user, which the first test's
        // empty list depends on.
        register(FRIEND);
    }

    /** A friend registers with an SMS code and the inviter's referral code. */
    private void register(String phone) throws Exception {
        // Logs out first so the SMS login below acts for the new number.
        UserPresenter.getInstance().logout();
        final List<Boolean> answers = new ArrayList<>();
        // Each response appends its success flag in order, so the list size tracks progress: 1
        // after the SMS request, 2 after the login.
        UserPresenter.getInstance().addIView(new UserContract.IView() {
            public void onRequestVerifyResponse(boolean success, String reason) { answers.add(success); }
            public void onLoginResponse(boolean success, String reason) { answers.add(success); }
        });
        UserPresenter.getInstance().requestVerifyCode(PlatformEnv.COUNTRY, phone);
        // The code is read from the server only after the verify request has been answered.
        PlatformEnv.await("sms", () -> answers.size() == 1);
        // Passes back the SMS code the stub server recorded for this number, with the nickname
        // "Friend" and the inviter's code, which ties the new account to the inviter.
        UserPresenter.getInstance().loginByVerifyCode(PlatformEnv.COUNTRY, phone,
                String.valueOf(server.lastSmsCode(PlatformEnv.COUNTRY, phone)), "password1", "Friend", inviteCode);
        PlatformEnv.await("register", () -> answers.size() == 2);
        // Only the login answer is asserted; the SMS answer just has to arrive.
        assertTrue(answers.get(1));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void inviteListShowsTheFriendsThatUsedTheCode() throws Exception {
        // the friend invited nobody: the empty view without a retry button
        InviteFriendListActivity list = Robolectric.buildActivity(InviteFriendListActivity.class).setup().get();
        // The list loads asynchronously, so the test waits until the state view appears.
        PlatformEnv.await("empty", () -> list.findViewById(R.id.state_container).getVisibility() == View.VISIBLE);
        assertEquals(list.getString(R.string.mfun_no_friends), ((TextView) list.findViewById(R.id.state_content)).getText().toString());
        // A hidden retry button marks this as the empty state rather than an error.
        assertEquals(View.GONE, list.findViewById(R.id.bt_try_agin).getVisibility());

        UserPresenter.getInstance().logout();
        // Switches back to the inviter, whose list should now hold the friend registered in setUp.
        UserPresenter.getInstance().loginByPassword(PlatformEnv.COUNTRY, INVITER, "password1");
        PlatformEnv.await("login", () -> UserPresenter.getInstance().isLogin());
        InviteFriendListActivity mine = Robolectric.buildActivity(InviteFriendListActivity.class).setup().get();
        ListView friends = mine.findViewById(R.id.recyclerview);
        PlatformEnv.await("friends", () -> friends.getAdapter().getCount() == 1);
        // The item text is the nickname, then the phone number with its middle digits masked, then
        // the join time; only the prefix is checked because the time varies.
        assertTrue(((String) friends.getAdapter().getItem(0)).startsWith("Friend (81****02), joined "));
        assertEquals(View.GONE, mine.findViewById(R.id.state_container).getVisibility());
        // The label embeds the inviter's own code, formatted through the string resource.
        assertEquals(mine.getString(R.string.mfun_my_invite_code, inviteCode), ((TextView) mine.findViewById(R.id.my_code)).getText().toString());
    }

    @Test
    public void meTabDetailShowsBalanceAndLockedTokensWithUnlockTime() throws Exception {
        // A second friend, so the inviter now has two referral rewards.
        register("81500003");
        UserPresenter.getInstance().logout();
        UserPresenter.getInstance().loginByPassword(PlatformEnv.COUNTRY, INVITER, "password1");
        PlatformEnv.await("login", () -> UserPresenter.getInstance().isLogin());
        MfunPresenter.getInstance().exchangeCDkey(server.unusedCdkeys().get(0));   // 10 tokens to the central balance
        // Waits until the wallet info exists and its central balance shows the 10 tokens from the
        // CD key.
        PlatformEnv.await("credited", () -> MfunPresenter.getInstance().getmWalletInfo() != null
                && MfunPresenter.getInstance().getmWalletInfo().getCentralToken() == 10);

        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, so MainActivity runs as if the user had
        // allowed them all.
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView balance = main.findViewById(R.id.txt_balance);
        View detail = main.findViewById(R.id.layout_frozen);
        // Balances are shown with four decimals, so the 10 tokens read "10.0000".
        PlatformEnv.await("me tab", () -> "10.0000".equals(balance.getText().toString()) && detail.getVisibility() == View.VISIBLE);
        // the sum of the two unexpired referral locks
        assertEquals("40.0000", ((TextView) main.findViewById(R.id.frozen_text)).getText().toString());
        // Clicking the frozen row starts FreezeBalanceActivity, and the captured intent is reused
        // to build that screen.
        detail.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FreezeBalanceActivity.class.getName(), next.getComponent().getClassName());

        FreezeBalanceActivity frozen = Robolectric.buildActivity(FreezeBalanceActivity.class, next).setup().get();
        ListView locked = frozen.findViewById(R.id.recycler);
        // Two locked entries, one for each friend.
        PlatformEnv.await("locked", () -> locked.getAdapter().getCount() == 2);
        assertEquals("10.0000", ((TextView) frozen.findViewById(R.id.my_balance)).getText().toString());
        assertEquals("40.0000", ((TextView) frozen.findViewById(R.id.txt_frozen)).getText().toString());
        // Expected unlock time: now in seconds plus 7 × 86400, that is seven days ahead. The first
        // entry of 20 tokens, taken twice, gives the 40.0000 total.
        String unlock = DateUtils.getNowDate(System.currentTimeMillis() / 1000 + 7 * 86400);
        assertEquals("20.0000 tokens, unlock on " + unlock, locked.getAdapter().getItem(0));
    }
}
