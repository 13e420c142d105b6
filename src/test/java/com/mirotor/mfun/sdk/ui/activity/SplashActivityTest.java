/*
 * Drives SplashActivity's four-page ViewPager by clicking each visible page's button and checking
 * the pager index. It also checks that back is ignored on the last page and that its button
 * finishes the activity.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.mirotor.mfun.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The four intro pages, "next" moves one page, the last page's "start" finishes, back is ignored. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void nextMovesOnePageAndStartOnTheLastPageFinishes() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.splash_viewpager);
        int[] titles = {R.string.mfun_splash_text1, R.string.mfun_splash_text2, R.string.mfun_splash_text3, R.string.mfun_splash_text4};
        // Three passes for pages 0 to 2. Each one checks the index, then clicks that page's "next"
        // button.
        for (int i = 0; i < 3; i++) {
            assertEquals(i, pager.getCurrentItem());
            TextView button = pageButton(pager, activity.getString(titles[i]));
            assertEquals(activity.getString(R.string.mfun_next), button.getText().toString());
            button.performClick();
            // Runs pending main-thread work so the page change is applied before the next check.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, pager.getCurrentItem());

        // Back on the last page must not finish the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        TextView start = pageButton(pager, activity.getString(titles[3]));
        assertEquals(activity.getString(R.string.mfun_start), start.getText().toString());
        start.performClick();
        assertTrue(activity.isFinishing());
    }

    /** The button of the page (a child of the pager) whose title reads {@code title}. */
    private static TextView pageButton(ViewPager pager, String title) {
        // Pages are found by title among the pager's children, because ViewPager's child order
        // need not match page positions and only loaded pages are children.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.splash_title)).getText().toString())) {
                return page.findViewById(R.id.splash_btn);
            }
        }
        // Fails the test when no loaded page carries the title.
        throw new AssertionError("no page titled " + title);
    }
}
