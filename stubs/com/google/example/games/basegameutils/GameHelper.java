/*
 * Stand-in for the Play Games sign-in helper. Signing in is not rebuilt here: the local player is
 * signed in at once, with no account picker, and the state is kept in the app's preferences so it
 * holds on every screen until signOut(), as Play Games keeps it.
 */
package com.google.example.games.basegameutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    private final BaseGameActivity mActivity;
    private final GoogleApiClient mClient = new GoogleApiClient();

    GameHelper(BaseGameActivity activity) {
        mActivity = activity;
    }

    /** Nothing here signs in by itself, so there are no automatic attempts to limit. */
    public void setMaxAutoSignInAttempts(int max) {
    }

    GoogleApiClient getApiClient() {
        return mClient;
    }

    /** Reports the app's sign-in state to the screen that is starting. */
    void onStart() {
        if (state().getBoolean("signed_in", false)) {
            mClient.connect();
            mActivity.onSignInSucceeded();
        } else {
            mClient.disconnect();
            mActivity.onSignInFailed();
        }
    }

    void beginUserInitiatedSignIn() {
        state().edit().putBoolean("signed_in", true).commit();
        onStart();
    }

    void signOut() {
        state().edit().putBoolean("signed_in", false).commit();
        mClient.disconnect();
    }

    private SharedPreferences state() {
        return mActivity.getSharedPreferences("play_games_stand_in", Context.MODE_PRIVATE);
    }
}
