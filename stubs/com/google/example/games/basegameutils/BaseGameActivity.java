/*
 * Stand-in for the Play Games base activity, which no reachable registry serves. It hands the
 * screen's start on to its GameHelper, which reports the local sign-in state; nothing here talks
 * to a Google service.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity {
    private final GameHelper mHelper = new GameHelper(this);

    @Override
    protected void onStart() {
        super.onStart();
        mHelper.onStart();
    }

    public GameHelper getGameHelper() {
        return mHelper;
    }

    public GoogleApiClient getApiClient() {
        return mHelper.getApiClient();
    }

    public void beginUserInitiatedSignIn() {
        mHelper.beginUserInitiatedSignIn();
    }

    public void signOut() {
        mHelper.signOut();
    }

    public abstract void onSignInSucceeded();

    public abstract void onSignInFailed();
}
