/*
 * Shows a two-panel screen, high score and settings, inside a central layout and switches between
 * the panels with animations. onCreate reads the saved high score, hides every panel view, opens
 * the high-score panel with a fade-in, then wires the tab buttons and the animation listeners. The
 * fields isOpen and which are the shared state: isOpen marks that the center layout has appeared,
 * and which records the chosen panel. A tab click for the other panel starts the first half of a
 * flip. That half's end listener swaps the visible views and then plays the second half.
 */
package com.zalvetra.wordfall;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

public class AwesomeActivity extends BaseGameActivity {

    ImageView settings, highScore, unlockPaid, unlockHigh, achievementsB, leaderB;
    Animation animPopUp, wordFlipGo, wordFlipCome;
    RelativeLayout centerLayout;
    /**
     * which is 1 for the high-score panel and 2 for settings; it is 0 only until onCreate picks a
     * panel.
     */
    int isOpen = 0, highScoreR, which = 0;
    SharedPreferences shp = null;
    TextView titleHigh, setHigh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_awesome);

        // With zero automatic attempts this screen never signs in on its own, so the achievements
        // and leaderboard buttons work only if the client is already connected.
        getGameHelper().setMaxAutoSignInAttempts(0);

        // Same preferences file that HomeActivity uses; high_score is only read here and defaults
        // to 0 when no score has been saved.
        shp = getSharedPreferences("First_share_memory", MODE_PRIVATE);
        highScoreR = shp.getInt("high_score", 0);

        highScore = findViewById(R.id.imageView12);
        settings = findViewById(R.id.imageView14);
        unlockPaid = findViewById(R.id.imageView15);
        unlockHigh = findViewById(R.id.imageView16);
        achievementsB = findViewById(R.id.imageViewA);
        leaderB = findViewById(R.id.imageViewL);
        titleHigh = findViewById(R.id.textView);
        setHigh = findViewById(R.id.textView11);

        setHigh.setText("" + highScoreR);

        // Every panel view starts hidden so that only the views of the chosen panel show once the
        // layout appears.
        unlockPaid.setVisibility(View.INVISIBLE);
        titleHigh.setVisibility(View.INVISIBLE);
        achievementsB.setVisibility(View.INVISIBLE);
        leaderB.setVisibility(View.INVISIBLE);
        setHigh.setVisibility(View.INVISIBLE);
        unlockHigh.setVisibility(View.INVISIBLE);

        centerLayout = findViewById(R.id.centerLayout);
        // Stays invisible until the pop-up animation starts; the animPopUp listener below makes it
        // visible.
        centerLayout.setVisibility(View.INVISIBLE);

        animPopUp = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.fade_in);

        wordFlipGo = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.to_middle);

        wordFlipCome = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.from_middle);

        // isOpen is still 0 here, so the high-score panel opens first with the fade-in and its
        // views, and which is set to 1 so that a later high-score tap does not flip.
        if (isOpen == 0) {

            centerLayout.startAnimation(animPopUp);
            isOpen = 1;
            which = 1;
            achievementsB.setVisibility(View.VISIBLE);
            leaderB.setVisibility(View.VISIBLE);
            titleHigh.setVisibility(View.VISIBLE);
            setHigh.setVisibility(View.VISIBLE);
            unlockHigh.setVisibility(View.VISIBLE);

        }

        achievementsB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs a connected client; when not signed in only a toast is shown. Achievements
                // use request code 1 and the leaderboard uses 2.
                if (getApiClient().isConnected()) {
                    startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()), 1);
                } else {
                    Toast.makeText(getApplicationContext(), "Please Login First", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        leaderB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getApiClient().isConnected()) {
                    startActivityForResult(Games.Leaderboards
                            .getLeaderboardIntent(getApiClient(), getString(R.string.leaderboard_highscore)), 2);
                } else {
                    Toast.makeText(getApplicationContext(), "Please Login First", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });

        unlockHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store listing through a market: URI; on a device with no app for that
                // scheme, startActivity throws ActivityNotFoundException, which is caught to show
                // a toast instead of crashing.
                Uri uri = Uri.parse("market://details?id=zalvetra.wordfallpro");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Couldn't Launch Market!", Toast.LENGTH_LONG).show();
                }
            }
        });
        unlockPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same store listing as the high-score panel's button, reached here from the
                // settings panel.
                Uri uri = Uri.parse("market://details?id=zalvetra.wordfallpro");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Couldn't Launch Market!", Toast.LENGTH_LONG).show();
                }
            }
        });
        highScore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Marks this tab as selected: it takes the light background and the selected icon,
                // while settings goes back to red with its plain icon.
                highScore.setBackgroundColor(Color.parseColor("#fefefe"));
                highScore.setImageResource(R.drawable.highscoresel);
                settings.setBackgroundColor(Color.parseColor("#d50000"));
                settings.setImageResource(R.drawable.settings);

                if (isOpen == 0) {

                    centerLayout.startAnimation(animPopUp);
                    isOpen = 1;
                    which = 1;
                    titleHigh.setVisibility(View.VISIBLE);
                    achievementsB.setVisibility(View.VISIBLE);
                    leaderB.setVisibility(View.VISIBLE);
                    setHigh.setVisibility(View.VISIBLE);
                    unlockHigh.setVisibility(View.VISIBLE);

                }
                // Flips only when the settings panel is showing. For example, which goes from 2 to
                // 1 and wordFlipGo starts, while a second tap on high score finds which already at
                // 1 and does nothing.
                if (which != 1) {

                    which = 1;
                    centerLayout.startAnimation(wordFlipGo);

                }
            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                settings.setBackgroundColor(Color.parseColor("#fefefe"));
                settings.setImageResource(R.drawable.settingssel);
                highScore.setBackgroundColor(Color.parseColor("#d50000"));
                highScore.setImageResource(R.drawable.highscore);

                if (isOpen == 0) {

                    centerLayout.startAnimation(animPopUp);
                    isOpen = 1;
                    which = 2;
                    unlockPaid.setVisibility(View.VISIBLE);

                }
                // Mirrors the high-score tab: from which 1 it sets 2 and flips, and tapping
                // settings again does nothing.
                if (which != 2) {

                    which = 2;
                    centerLayout.startAnimation(wordFlipGo);

                }
            }
        });
        wordFlipGo.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation anim) {
            }

            @Override
            public void onAnimationRepeat(Animation anim) {
            }

            @Override
            public void onAnimationEnd(Animation anim) {
                // which is set before the flip begins, so at the end of the first half it names
                // the panel to show, and any value other than 1 shows settings. The views are
                // swapped while the layout is turned away, then wordFlipCome turns it back.
                if (which == 1) {
                    titleHigh.setVisibility(View.VISIBLE);
                    setHigh.setVisibility(View.VISIBLE);
                    achievementsB.setVisibility(View.VISIBLE);
                    leaderB.setVisibility(View.VISIBLE);
                    unlockHigh.setVisibility(View.VISIBLE);
                    unlockPaid.setVisibility(View.INVISIBLE);
                } else {
                    unlockPaid.setVisibility(View.VISIBLE);
                    titleHigh.setVisibility(View.INVISIBLE);
                    setHigh.setVisibility(View.INVISIBLE);
                    achievementsB.setVisibility(View.INVISIBLE);
                    leaderB.setVisibility(View.INVISIBLE);
                    unlockHigh.setVisibility(View.INVISIBLE);
                }
                centerLayout.startAnimation(wordFlipCome);
            }
        });

        // Registered after onCreate has already called startAnimation; it still fires because the
        // animation only begins on the next drawn frame, after onCreate returns.
        animPopUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation anim) {
                centerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation anim) {
            }

            @Override
            public void onAnimationEnd(Animation anim) {
            }
        });
    }

    /**
     * Both callbacks are left empty; the Play Games buttons check getApiClient().isConnected()
     * each time they are tapped.
     */
    @Override
    public void onSignInSucceeded() {
    }

    @Override
    public void onSignInFailed() {
    }
}
