/*
 * Main menu that starts the game, opens the panels screen and the leaderboard, handles Play Games
 * sign-in and toggles sound. onCreate reads the play_sound flag from the shared preferences file,
 * sets the volume icon to match and wires every button. The BaseGameActivity callbacks at the end
 * decide which of the sign-in and sign-out buttons is visible.
 */
package com.zalvetra.wordfall;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

public class HomeActivity extends BaseGameActivity {
    ImageView volControl, startGame, showLeaderboard, launchAwesome;
    Button signIn, signOut, achievementsB, leaderB;
    TextView loadingText;

    SharedPreferences shp = null;
    /**
     * Sound flag where 1 means on and 2 means off; it is stored under play_sound in the same file
     * that AwesomeActivity reads.
     */
    int playMusic = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);
        Log.d("try", "logcat");

        volControl = this.findViewById(R.id.imageView6);
        startGame = this.findViewById(R.id.imageView9);
        showLeaderboard = this.findViewById(R.id.imageView8);
        launchAwesome = this.findViewById(R.id.imageView7);

        signIn = this.findViewById(R.id.button);
        signOut = this.findViewById(R.id.button2);
        loadingText = this.findViewById(R.id.textView12);

        shp = getSharedPreferences("First_share_memory", MODE_PRIVATE);
        // Defaults to 1, so sound is on until the user first turns it off.
        playMusic = shp.getInt("play_sound", 1);
        Log.d("music", "" + playMusic);

        loadingText.setText("");
        startGame.setVisibility(View.VISIBLE);

        if (playMusic == 1) {
            volControl.setImageResource(R.drawable.homevolup);
        } else {
            volControl.setImageResource(R.drawable.homevoloff);
        }
        signIn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starts the sign-in flow; the outcome arrives later in onSignInSucceeded or
                // onSignInFailed, which swap the buttons.
                beginUserInitiatedSignIn();

            }
        });
        signOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                signOut();
                // The buttons switch to the signed-out state as soon as signOut() is called.
                signIn.setVisibility(View.VISIBLE);
                signOut.setVisibility(View.GONE);

            }
        });

        startGame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The button is hidden and the label set before MainActivity starts; finish() then
                // removes this menu from the back stack.
                startGame.setVisibility(View.INVISIBLE);
                loadingText.setText("Starting");
                Intent in = new Intent(getApplicationContext(),
                        MainActivity.class);
                startActivity(in);
                finish();
            }
        });

        launchAwesome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getApplicationContext(),
                        AwesomeActivity.class);
                // There is no finish() here, so going back from AwesomeActivity returns to this
                // menu.
                startActivity(in);
            }
        });
        showLeaderboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the high-score leaderboard with request code 2, the same code
                // AwesomeActivity uses, and like it needs a connected client.
                if (getApiClient().isConnected()) {
                    startActivityForResult(Games.Leaderboards
                            .getLeaderboardIntent(getApiClient(), getString(R.string.leaderboard_highscore)), 2);
                } else {
                    Toast.makeText(getApplicationContext(), "Please Login First", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        volControl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Toggles between 1 and 2. For example, from 1 the icon turns off, 2 is committed
                // synchronously under play_sound, and then the field follows. The log line prints
                // the value from before the change.
                if (playMusic == 1) {
                    volControl.setImageResource(R.drawable.homevoloff);

                    shp.edit().putInt("play_sound", 2).commit();
                    Log.d("music", "" + playMusic);
                    playMusic = 2;
                } else {
                    volControl.setImageResource(R.drawable.homevolup);
                    shp.edit().putInt("play_sound", 1).commit();
                    Log.d("music", "" + playMusic);
                    playMusic = 1;
                }
            }
        });

    }

    @Override
    public void onSignInSucceeded() {
        // Once signed in, only sign-out is offered; GONE also frees the space of the hidden
        // button.
        signIn.setVisibility(View.GONE);
        signOut.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSignInFailed() {
        signIn.setVisibility(View.VISIBLE);
        signOut.setVisibility(View.GONE);
    }
}
