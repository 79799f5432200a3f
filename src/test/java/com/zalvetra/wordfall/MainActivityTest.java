/*
 * Robolectric tests of the game screen, MainActivity. Each game opened through play() or a
 * controller loads its word list on a background task and runs a loop that drops letters onto a
 * board of 7 rows by 5 columns, about one a second. Tests set the board directly with lay(), which
 * writes tile text and the game's board array together, and then play through taps and submit().
 * Because task results and animations are delivered only on the main looper, the helpers idle it
 * while waiting.
 */
package com.zalvetra.wordfall;

import static com.zalvetra.wordfall.HomeActivityTest.imageOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int RED = Color.parseColor("#d50000");
    private static final int WHITE = Color.parseColor("#fefefe");

    /**
     * Holds every controller a test creates, not just the latest one in controller, so replaced
     * games are stopped too.
     */
    private final List<ActivityController<MainActivity>> games = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity game;

    /** Stops every game, so that its letter loop ends and the next test's tasks can run. */
    @After
    public void stopGames() {
        for (ActivityController<MainActivity> each : games) {
            each.pause().stop();
        }
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("First_share_memory", Context.MODE_PRIVATE);
    }

    /** Opens the game and waits until its word list is loaded. */
    private void play() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        games.add(controller);
        game = controller.get();
        // The score field reads "Starting Game" until the word list has loaded and "0" after, as
        // the first test checks.
        waitFor(() -> text(R.id.textView1).equals("0"));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for up to 15 seconds, idling the main looper each time so results
        // posted from background threads get delivered; on timeout the assertion fails with "timed
        // out".
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the animations that are under way to their end. */
    private static void animate() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /** The tile at row 1 (top) to 7 (bottom) and column 0 (a) to 4 (e). */
    private TextView tile(int row, int col) {
        // Builds the view id name from the row and a column letter, e.g. row 7, column 2 gives
        // "textView7c".
        return game.findViewById(game.getResources().getIdentifier(
                "textView" + row + "abcde".charAt(col), "id", game.getPackageName()));
    }

    private int lettersOnBoard() {
        int count = 0;
        for (int row = 1; row <= 7; row++) {
            for (int col = 0; col < 5; col++) {
                count += tile(row, col).getText().length();
            }
        }
        return count;
    }

    /** Puts letters on the board as fallen tiles, from row's first column on, row by row. */
    private void lay(int row, String letters) {
        // Tile rows start at 1 while board rows start at 0, hence row - 1; with row 6, the eighth
        // letter (i = 7) goes to tile(7, 2) and board[6][2].
        for (int i = 0; i < letters.length(); i++) {
            tile(row + i / 5, i % 5).setText(letters.substring(i, i + 1));
            game.board[row - 1 + i / 5][i % 5] = 1;
        }
        game.checkGameOver();
    }

    /** Taps count tiles from row's first column on, then submits the word. */
    private void submit(int row, int count) {
        // Tiles are picked as in lay, so submit(1, 8) taps all of row 1 and the first three tiles
        // of row 2 before pressing imageView2.
        for (int i = 0; i < count; i++) {
            tile(row + i / 5, i % 5).performClick();
        }
        game.findViewById(R.id.imageView2).performClick();
    }

    /** Lays the word on the top rows, submits it and lets its animations end. */
    private void score(String word) {
        lay(1, word);
        submit(1, word.length());
        animate();
    }

    /** Stops the letter loop, as leaving the screen does, so that the board stays as laid. */
    private void stopLetters() {
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void gameOverByPause() throws InterruptedException {
        // Leaving and returning ends a game in progress, as the pausing test asserts; animate then
        // runs the popup's animations.
        controller.pause().resume();
        animate();
        // The popup tests start tapping through words once wordShown has reached 5.
        waitFor(() -> game.wordShown == 5);
    }

    /** Waits until the background tasks queued so far have run, leaving their results unposted. */
    private static void backgroundDone() throws InterruptedException {
        // SERIAL_EXECUTOR runs tasks one at a time in order, so the latch counts down only after
        // every earlier task has finished; the main looper is not idled, so their results stay
        // unposted.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(15, TimeUnit.SECONDS));
    }

    /** The list view has been told of every change to the found words behind it. */
    private void assertListNotified() {
        ListView list = game.findViewById(R.id.listView1);
        // ListView keeps the item count it last took from its adapter, so the two counts match
        // only when each change to the adapter was announced.
        assertEquals(list.getAdapter().getCount(), list.getCount());
    }

    private static List<String> gamesLog() {
        List<String> sent = new ArrayList<>();
        // Games logs each submitScore and unlock call under this tag, so these messages show what
        // the game sent.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Games")) {
            sent.add(item.msg);
        }
        return sent;
    }

    @Test
    public void lettersFallOneASecondFromTheBottomRowUp() throws InterruptedException {
        // Built step by step so the status text can be checked after create, before the word list
        // has loaded.
        controller = Robolectric.buildActivity(MainActivity.class).create();
        games.add(controller);
        game = controller.get();
        assertEquals("Starting Game", text(R.id.textView1));
        controller.start().resume().visible();
        waitFor(() -> text(R.id.textView1).equals("0"));

        // Timing starts at the second letter, after loading is over; e.g. with 2 letters down,
        // reaching 6 must take at least 4 × 1000 − 300 = 3700 ms.
        waitFor(() -> lettersOnBoard() >= 2);
        long start = System.currentTimeMillis();
        int fallen = lettersOnBoard();
        waitFor(() -> lettersOnBoard() == 6);
        assertTrue(System.currentTimeMillis() - start >= (6 - fallen) * 1000 - 300);
        // The first five letters fill the bottom row, so the sixth is the only letter in row 6.
        for (int col = 0; col < 5; col++) {
            assertTrue(tile(7, col).getText().toString().matches("[A-Z]"));
        }
        int inRowSix = 0;
        for (int col = 0; col < 5; col++) {
            inRowSix += tile(6, col).getText().length();
        }
        assertEquals(1, inRowSix);
    }

    @Test
    public void tappingTilesSpellsAndCancelClearsTheWord() throws InterruptedException {
        play();
        // Waits for any bottom-row letter, then takes the first filled column rather than assuming
        // column 0.
        waitFor(() -> tile(7, 0).length() + tile(7, 1).length() + tile(7, 2).length()
                + tile(7, 3).length() + tile(7, 4).length() > 0);
        int col = 0;
        while (tile(7, col).length() == 0) {
            col++;
        }
        TextView letter = tile(7, col);

        // A tapped tile adds its letter to the word and turns to a WHITE background with RED text.
        letter.performClick();
        assertEquals(letter.getText().toString(), text(R.id.editText1));
        assertEquals(WHITE, ((ColorDrawable) letter.getBackground()).getColor());
        assertEquals(RED, letter.getCurrentTextColor());
        // A second tap on the same tile and a tap on the empty tile(1, 0) both leave the word at
        // one letter.
        letter.performClick();
        tile(1, 0).performClick();
        assertEquals(letter.getText().toString(), text(R.id.editText1));

        // Cancel clears the word and restores the tile's colours, but the letter stays on the
        // board.
        game.findViewById(R.id.imageView1).performClick();
        assertEquals("", text(R.id.editText1));
        assertEquals(RED, ((ColorDrawable) letter.getBackground()).getColor());
        assertEquals(WHITE, letter.getCurrentTextColor());
        assertEquals(1, letter.length());
    }

    @Test
    public void soundFollowsTheHomeScreenSetting() throws InterruptedException {
        View sound = Robolectric.setupActivity(HomeActivity.class).findViewById(R.id.imageView6);
        // One tap turns sound off in the preferences, and the game reads them when it opens.
        sound.performClick();
        play();
        lay(1, "A");
        tile(1, 0).performClick();
        assertFalse(shadowOf(game.soundPool).wasResourcePlayed(R.raw.letter));
        // The first game's loop is stopped before the second game opens, so only one loop runs.
        stopLetters();

        sound.performClick();
        play();
        lay(1, "A");
        tile(1, 0).performClick();
        assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.letter));
    }

    @Test
    public void aSubmittedWordScoresAndItsTilesRefill() throws InterruptedException {
        play();
        // The score counts at once, while the tiles keep their letters until animate() ends the
        // clearing.
        lay(7, "CAT");
        submit(7, 3);
        assertEquals("3", text(R.id.textView1));
        assertEquals("C", tile(7, 0).getText().toString());

        animate();
        assertEquals("", text(R.id.editText1));
        for (int col = 0; col < 3; col++) {
            // After the clearing the three cells read 0 in board; the loop then refills them
            // without changing the score.
            assertEquals(0, game.board[6][col]);
        }
        waitFor(() -> game.board[6][0] + game.board[6][1] + game.board[6][2] > 0);
        assertEquals("3", text(R.id.textView1));
    }

    @Test
    public void wordScoresGrowWithTheirLength() throws InterruptedException {
        play();
        stopLetters();
        // Running totals: BASKETBALL (10 letters) adds 40, ABSOLUTE (8) adds 80 for 120, CAT (3)
        // adds 3 for 123 and HOUSE (5) adds 10 for 133.
        score("BASKETBALL");
        assertEquals("40", text(R.id.textView1));
        score("ABSOLUTE");
        assertEquals("120", text(R.id.textView1));
        score("CAT");
        assertEquals("123", text(R.id.textView1));
        score("HOUSE");
        assertEquals("133", text(R.id.textView1));
    }

    @Test
    public void longWordsAlsoEmptyTheBottomRows() throws InterruptedException {
        play();
        stopLetters();
        // Ten Qs fill rows 6 and 7; the eight-letter ABSOLUTE on rows 1 and 2 then also clears row
        // 7, leaving only the five Qs in row 6.
        lay(6, "QQQQQQQQQQ");
        score("ABSOLUTE");
        assertEquals(5, lettersOnBoard());
        for (int col = 0; col < 5; col++) {
            assertEquals("", tile(7, col).getText().toString());
        }

        lay(6, "QQQQQQQQQQ");
        // The ten-letter word clears both Q rows along with its own tiles, leaving the board
        // empty.
        score("BASKETBALL");
        assertEquals(0, lettersOnBoard());

        // A letter that falls into the freed row before the clearing ends keeps its tile.
        lay(6, "QQQQQQQQQQ");
        lay(1, "ABSOLUTE");
        submit(1, 8);
        // With the loop stopped, calling onProgressUpdate directly steps the fall by hand while
        // the clearing is still pending; exactly one letter ends up in row 7, and its tile and
        // board cell must agree.
        game.letterTask.onProgressUpdate();
        game.letterTask.onProgressUpdate();
        animate();
        int landed = 0;
        for (int col = 0; col < 5; col++) {
            assertEquals(game.board[6][col], tile(7, col).length());
            landed += game.board[6][col];
        }
        assertEquals(1, landed);
    }

    @Test
    public void wordsNotInTheListAndSingleLettersAreRejected() throws InterruptedException {
        play();
        stopLetters();
        // "XQZ" is not in the word list and "A" is too short; each is dropped, its first tile
        // keeps its letter and RED background, and the score stays 0.
        for (String rejected : new String[] {"XQZ", "A"}) {
            lay(1, rejected);
            submit(1, rejected.length());
            assertEquals("", text(R.id.editText1));
            assertEquals(rejected.substring(0, 1), tile(1, 0).getText().toString());
            assertEquals(RED, ((ColorDrawable) tile(1, 0).getBackground()).getColor());
            assertEquals("0", text(R.id.textView1));
        }
    }

    @Test
    public void theBonusWordClearsTheBoardAndLettersKeepFalling() throws InterruptedException {
        play();
        // The eleven letters fill rows 1 and 2 and the first tile of row 3; they score 300 and
        // empty the board, and because the loop is still running, new letters fall afterwards.
        lay(1, "EXAMPLESOFT");
        submit(1, 11);
        assertEquals("300", text(R.id.textView1));
        assertEquals(0, lettersOnBoard());
        waitFor(() -> lettersOnBoard() > 0);
        assertEquals("300", text(R.id.textView1));
    }

    @Test
    public void achievementsUnlockAboveEachThresholdOnlyWhenSignedIn() throws InterruptedException {
        play();
        ((TextView) game.findViewById(R.id.textView1)).setText("1497");
        // CAT takes the score from 1497 to 1500; while signed out, no unlock is logged.
        score("CAT");
        assertTrue(gamesLog().isEmpty());
        stopLetters();

        // Signing in on the home screen connects the client for the next game.
        Robolectric.setupActivity(HomeActivity.class).findViewById(R.id.button).performClick();
        play();
        ((TextView) game.findViewById(R.id.textView1)).setText("1497");
        // The jump to 1500 unlocks achievements one to six but not seven.
        score("CAT");
        List<String> sent = gamesLog();
        for (String id : new String[] {"one", "two", "three", "four", "five", "six"}) {
            int res = game.getResources().getIdentifier("achievements_" + id, "string", game.getPackageName());
            assertTrue(sent.contains("unlock " + game.getString(res)));
        }
        assertFalse(sent.contains("unlock " + game.getString(R.string.achievements_seven)));
    }

    @Test
    public void aFullBoardEndsTheGameWithANewHighScore() throws InterruptedException {
        Robolectric.setupActivity(HomeActivity.class).findViewById(R.id.button).performClick();
        play();
        score("CAT");
        // Fills every cell except tile(1, 0), cycling through A, B, L and E by i % 4; e.g. i = 6
        // puts L at tile(2, 1) and board[1][1].
        for (int i = 1; i < 35; i++) {
            tile(1 + i / 5, i % 5).setText("ABLE".substring(i % 4, i % 4 + 1));
            game.board[i / 5][i % 5] = 1;
        }
        // With no high score stored, the final 3 is saved as the new high score and submitted to
        // the leaderboard.
        game.checkGameOver();
        waitFor(() -> text(R.id.textView1).equals("Game Over"));
        animate();

        assertEquals(View.VISIBLE, game.findViewById(R.id.popUpLayout).getVisibility());
        assertEquals("3", text(R.id.textView3));
        assertEquals("New High Score!", text(R.id.textView4));
        assertEquals(3, prefs().getInt("high_score", 0));
        assertTrue(gamesLog().contains("submitScore " + game.getString(R.string.leaderboard_highscore) + " 3"));
        assertEquals(View.INVISIBLE, game.findViewById(R.id.imageView2).getVisibility());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.imageView1).getVisibility());
        // The found-word search ends after the popup opens, so the test waits for textView10
        // before checking that textView6 shows the first found word.
        waitFor(() -> !text(R.id.textView10).isEmpty());
        assertEquals(game.wordsMade.get(0), text(R.id.textView6));
    }

    @Test
    public void foundWordsUseOnlyLettersOnTheBoard() throws InterruptedException {
        play();
        stopLetters();
        // 35 letters fill all seven rows with A, B, L and E.
        lay(1, "ABLEABLEABLEABLEABLEABLEABLEABLEABL");
        // Leaving and returning ends the game and runs the search for words on the board.
        controller.restart().resume();
        waitFor(() -> !text(R.id.textView6).isEmpty());

        assertTrue(game.wordsMade.contains("BALL"));
        for (String word : game.wordsMade) {
            // Every found word has at least four letters, all taken from A, B, L and E.
            assertTrue(word, word.length() >= 4 && word.matches("[ABLE]+"));
        }
    }

    @Test
    public void pausingMidGameEndsItAndPausingAfterEndsNothing() throws InterruptedException {
        // The stored 500 beats the game's 0, so the popup shows the old high score and the stored
        // value stays the same.
        prefs().edit().putInt("high_score", 500).commit();
        play();
        gameOverByPause();
        assertEquals("Game Over", text(R.id.textView1));
        assertEquals("High Score: 500", text(R.id.textView4));
        assertEquals(500, prefs().getInt("high_score", 0));

        // A second leave and return after the game has ended keeps "Game Over".
        controller.pause().resume();
        assertEquals("Game Over", text(R.id.textView1));
        // The board holds a letter or two, too few for five words, let alone more.
        for (int tap = 0; tap < 5; tap++) {
            game.findViewById(R.id.textView6).performClick();
            animate();
        }
        stopLetters();

        // Left while the word list is still loading: the game ends with a score of 0.
        CountDownLatch loading = new CountDownLatch(1);
        // This task blocks the serial executor until the latch opens, so the new game's word-list
        // load, queued behind it, can't run and the status stays "Starting Game".
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                loading.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        games.add(controller);
        game = controller.get();
        assertEquals("Starting Game", text(R.id.textView1));
        try {
            controller.pause().stop().restart().resume();
        } finally {
            // Releasing the latch in finally frees the executor even if the lifecycle calls throw,
            // so later tasks can still run.
            loading.countDown();
        }
        assertEquals("Game Over", text(R.id.textView1));
        assertEquals("0", text(R.id.textView3));
    }

    @Test
    public void thePopupChangesWordsShowsTheListAndShares() throws InterruptedException {
        play();
        // Ten letters on rows 1 and 2 give the search enough words for the popup to page through.
        lay(1, "ABLEABLEAB");
        controller.pause().resume();
        // The search has run but its result is not yet posted, which is when an unannounced change
        // would show in the list view.
        backgroundDone();
        assertListNotified();
        animate();
        waitFor(() -> game.wordShown == 5);

        // Tapping the shown word moves to the next one, here wordsMade.get(5).
        game.findViewById(R.id.textView6).performClick();
        animate();
        assertEquals(game.wordsMade.get(5), text(R.id.textView6));

        // textView5 switches the popup to the full list and turns imageView3 into a back button;
        // tapping imageView3 returns to the word and turns it back into share.
        game.findViewById(R.id.textView5).performClick();
        animate();
        assertEquals(View.VISIBLE, game.findViewById(R.id.listView1).getVisibility());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.textView6).getVisibility());
        assertEquals(R.drawable.goback, imageOf(game.findViewById(R.id.imageView3)));

        game.findViewById(R.id.imageView3).performClick();
        animate();
        assertEquals(View.INVISIBLE, game.findViewById(R.id.listView1).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.textView6).getVisibility());
        assertEquals(R.drawable.share, imageOf(game.findViewById(R.id.imageView3)));

        // With the word shown again, imageView3 sends a plain-text share whose message starts with
        // the score.
        game.findViewById(R.id.imageView3).performClick();
        Intent share = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Beat my score 0 on Word Fall!"));

        // The next game's search starts from an empty list, and the list view is told so.
        game.findViewById(R.id.imageView4).performClick();
        // Leaving and returning ends the new game and runs the search again.
        controller.pause().resume();
        backgroundDone();
        assertListNotified();
    }

    @Test
    public void restartBeginsANewGame() throws InterruptedException {
        play();
        gameOverByPause();
        // imageView4 on the popup starts a new game: score 0, empty board, popup hidden, both
        // buttons shown, and letters falling again.
        game.findViewById(R.id.imageView4).performClick();

        assertEquals("0", text(R.id.textView1));
        assertEquals(0, lettersOnBoard());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.popUpLayout).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.imageView2).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.imageView1).getVisibility());
        waitFor(() -> lettersOnBoard() > 0);
    }

    @Test
    public void rateOpensTheMarketPage() throws InterruptedException {
        play();
        gameOverByPause();
        // imageView5 on the popup opens the market page for the app's own package.
        game.findViewById(R.id.imageView5).performClick();

        Intent market = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.zalvetra.wordfall", market.getDataString());
    }

    @Test
    public void homeLeavesTheGameAndBackDoesNothing() throws InterruptedException {
        play();
        // Back is ignored during play, while imageView10 opens home and finishes the game.
        game.onBackPressed();
        assertFalse(game.isFinishing());

        game.findViewById(R.id.imageView10).performClick();
        Intent home = shadowOf(game).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(game.isFinishing());
    }
}
