/*
 * Robolectric tests of the extras screen, AwesomeActivity. Each test builds a fresh activity,
 * clicks its image views and checks the result: which of two panels shows once flip() has run the
 * flip, the tab images and colours, and the intents or toasts from the achievements, leaderboard
 * and market buttons. The stored high score and the signed-in state come from outside the screen,
 * through the preferences file "First_share_memory" and the sign-in button on HomeActivity, so
 * tests set them before calling setupActivity.
 */
package com.zalvetra.wordfall;

import static com.zalvetra.wordfall.HomeActivityTest.imageOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AwesomeActivityTest {

    /**
     * Views that the high-score panel shows and hides together; assertPanel expects all of them to
     * share one visibility.
     */
    private static final int[] HIGH_SCORE_PANEL =
            {R.id.textView, R.id.textView11, R.id.imageViewA, R.id.imageViewL, R.id.imageView16};

    /**
     * Fails with ClassCastException unless the background is a plain colour drawable.
     */
    private static int colourOf(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * highScoreViews is the expected visibility of every high-score view and unlockPaid that of
     * imageView15 on the settings panel, e.g. VISIBLE and INVISIBLE for the opening state.
     */
    private static void assertPanel(AwesomeActivity extras, int highScoreViews, int unlockPaid) {
        for (int id : HIGH_SCORE_PANEL) {
            assertEquals(highScoreViews, extras.findViewById(id).getVisibility());
        }
        assertEquals(unlockPaid, extras.findViewById(R.id.imageView15).getVisibility());
    }

    private static void flip() {
        // Running main-looper work due within the next second lets the flip animation finish, and
        // the panels change visibility only at its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void opensOnTheHighScorePanel() {
        AwesomeActivity extras = Robolectric.setupActivity(AwesomeActivity.class);
        assertEquals("0", ((TextView) extras.findViewById(R.id.textView11)).getText().toString());
        assertPanel(extras, View.VISIBLE, View.INVISIBLE);

        // The score is read when the screen is created, so a second activity is set up after the
        // value is written.
        RuntimeEnvironment.getApplication().getSharedPreferences("First_share_memory", Context.MODE_PRIVATE)
                .edit().putInt("high_score", 321).commit();
        extras = Robolectric.setupActivity(AwesomeActivity.class);
        assertEquals("321", ((TextView) extras.findViewById(R.id.textView11)).getText().toString());
    }

    @Test
    public void tabsFlipBetweenTheHighScoreAndSettingsPanels() {
        AwesomeActivity extras = Robolectric.setupActivity(AwesomeActivity.class);
        View highScoreTab = extras.findViewById(R.id.imageView12);
        View settingsTab = extras.findViewById(R.id.imageView14);

        // Tab images and colours swap at once on the click, while the panels swap only after
        // flip().
        settingsTab.performClick();
        assertEquals(R.drawable.settingssel, imageOf(settingsTab));
        assertEquals(Color.parseColor("#fefefe"), colourOf(settingsTab));
        assertEquals(R.drawable.highscore, imageOf(highScoreTab));
        assertEquals(Color.parseColor("#d50000"), colourOf(highScoreTab));
        flip();
        assertPanel(extras, View.INVISIBLE, View.VISIBLE);

        highScoreTab.performClick();
        assertEquals(R.drawable.highscoresel, imageOf(highScoreTab));
        assertEquals(R.drawable.settings, imageOf(settingsTab));
        flip();
        assertPanel(extras, View.VISIBLE, View.INVISIBLE);
    }

    @Test
    public void theTabAlreadyShownStartsNoFlip() {
        AwesomeActivity extras = Robolectric.setupActivity(AwesomeActivity.class);
        // Lets the opening state settle first, so a click on the already shown high-score tab is
        // the only thing that could start an animation.
        flip();
        extras.findViewById(R.id.imageView12).performClick();
        assertNull(extras.findViewById(R.id.centerLayout).getAnimation());
        assertFalse(extras.wordFlipGo.hasStarted());
    }

    @Test
    public void achievementsAndLeaderboardOpenWhenSignedIn() {
        // Signing in on the home screen connects the client that AwesomeActivity then sees as
        // signed in.
        Robolectric.setupActivity(HomeActivity.class).findViewById(R.id.button).performClick();
        AwesomeActivity extras = Robolectric.setupActivity(AwesomeActivity.class);

        extras.findViewById(R.id.imageViewA).performClick();
        ShadowActivity.IntentForResult achievements = shadowOf(extras).getNextStartedActivityForResult();
        // Achievements use request code 1 and the leaderboard uses 2.
        assertEquals(1, achievements.requestCode);
        assertEquals(Games.ACTION_SHOW_ACHIEVEMENTS, achievements.intent.getAction());

        extras.findViewById(R.id.imageViewL).performClick();
        ShadowActivity.IntentForResult leaderboard = shadowOf(extras).getNextStartedActivityForResult();
        assertEquals(2, leaderboard.requestCode);
        assertEquals(extras.getString(R.string.leaderboard_highscore),
                leaderboard.intent.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
    }

    @Test
    public void achievementsAndLeaderboardAskForLoginWhenSignedOut() {
        AwesomeActivity extras = Robolectric.setupActivity(AwesomeActivity.class);
        for (int id : new int[] {R.id.imageViewA, R.id.imageViewL}) {
            // Clearing toasts on each pass makes each check see only the toast from that click.
            ShadowToast.reset();
            extras.findViewById(id).performClick();
            assertEquals("Please Login First", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(extras).getNextStartedActivity());
        }
    }

    @Test
    public void unlockProOpensTheMarketOrSaysItCouldNot() {
        AwesomeActivity extras = Robolectric.setupActivity(AwesomeActivity.class);
        // Both imageView15 on the settings panel and imageView16 on the high-score panel open the
        // same market page.
        for (int id : new int[] {R.id.imageView15, R.id.imageView16}) {
            extras.findViewById(id).performClick();
            Intent market = shadowOf(extras).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals("market://details?id=zalvetra.wordfallpro", market.getDataString());
        }

        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves, so the market launch fails and the screen shows its toast.
        shadowOf(extras.getApplication()).checkActivities(true);
        extras.findViewById(R.id.imageView16).performClick();
        assertEquals("Couldn't Launch Market!", ShadowToast.getTextOfLatestToast());
    }
}
