/*
 * Robolectric tests of the home screen: the sound toggle and its stored setting, the sign-in and
 * sign-out buttons, and the leaderboard, start and extras buttons. Settings live in the
 * preferences file "First_share_memory", where play_sound holds 1 for on and 2 for off. The
 * signed-in state outlasts the activity that set it, so screens built later with setupActivity see
 * it. imageOf is shared with the other screen tests to tell which drawable resource an image view
 * shows.
 */
package com.zalvetra.wordfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Robolectric's drawable shadow records the resource id the drawable was loaded from; the cast
     * fails for any view that is not an ImageView.
     */
    static int imageOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void soundIconFollowsTheStoredSetting() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertEquals(R.drawable.homevolup, imageOf(home.findViewById(R.id.imageView6)));

        // The icon is chosen from the stored value when the activity is created, so 2 is written
        // first and a new activity is built to show the off icon.
        RuntimeEnvironment.getApplication().getSharedPreferences("First_share_memory", Context.MODE_PRIVATE)
                .edit().putInt("play_sound", 2).commit();
        home = Robolectric.setupActivity(HomeActivity.class);
        assertEquals(R.drawable.homevoloff, imageOf(home.findViewById(R.id.imageView6)));
    }

    @Test
    public void soundToggleStoresTheSettingEachWay() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        View sound = home.findViewById(R.id.imageView6);

        // Each tap flips the stored value, first from the default to 2, then back to 1, and the
        // icon follows.
        sound.performClick();
        assertEquals(2, home.getSharedPreferences("First_share_memory", Context.MODE_PRIVATE).getInt("play_sound", 0));
        assertEquals(R.drawable.homevoloff, imageOf(sound));

        sound.performClick();
        assertEquals(1, home.getSharedPreferences("First_share_memory", Context.MODE_PRIVATE).getInt("play_sound", 0));
        assertEquals(R.drawable.homevolup, imageOf(sound));
    }

    @Test
    public void signInAndOutSwapTheButtonsAndHoldAcrossScreens() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        View signIn = home.findViewById(R.id.button);
        View signOut = home.findViewById(R.id.button2);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        assertEquals(View.GONE, signOut.getVisibility());

        // Only one of the two buttons is visible at a time, and the swap holds both for a new
        // HomeActivity and for the client that AwesomeActivity returns.
        signIn.performClick();
        assertEquals(View.GONE, signIn.getVisibility());
        assertEquals(View.VISIBLE, signOut.getVisibility());
        HomeActivity again = Robolectric.setupActivity(HomeActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.button2).getVisibility());
        assertTrue(Robolectric.setupActivity(AwesomeActivity.class).getApiClient().isConnected());

        // The first activity's buttons still work after other screens were created, and signing
        // out here disconnects the client they all see.
        signOut.performClick();
        assertEquals(View.VISIBLE, signIn.getVisibility());
        assertEquals(View.GONE, signOut.getVisibility());
        assertFalse(Robolectric.setupActivity(AwesomeActivity.class).getApiClient().isConnected());
    }

    @Test
    public void leaderboardOpensTheHighScoreBoardOnceSignedIn() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Signed out, the leaderboard button only shows a toast; after signing in it opens the
        // high-score board with request code 2.
        home.findViewById(R.id.imageView8).performClick();
        assertEquals("Please Login First", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivityForResult());

        home.findViewById(R.id.button).performClick();
        home.findViewById(R.id.imageView8).performClick();

        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(2, started.requestCode);
        assertEquals(Games.ACTION_SHOW_LEADERBOARD, started.intent.getAction());
        assertEquals(home.getString(R.string.leaderboard_highscore),
                started.intent.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
    }

    @Test
    public void startOpensTheGameAndClosesHome() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.imageView9).performClick();

        // Start hides itself and sets the status text, then opens MainActivity while home
        // finishes.
        assertEquals("Starting", ((TextView) home.findViewById(R.id.textView12)).getText().toString());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.imageView9).getVisibility());
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void extrasOpensTheExtrasScreenAndHomeStays() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.imageView7).performClick();

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AwesomeActivity.class.getName(), started.getComponent().getClassName());
        // Unlike start, extras keeps the home screen open beneath the new screen.
        assertFalse(home.isFinishing());
    }
}
