/*
 * Shows a privacy, terms or settings fragment under a shared title bar, chosen by the TYPE extra,
 * and can appear above the lock screen. It finishes itself when the in-process exit broadcast
 * arrives, which PictorialProvider sends from its removeWindow command. The receiver is registered
 * in onCreate and unregistered in onDestroy, so the two calls must stay paired.
 */
package com.braranor.locklib;

import app.pictorial.NavigationClickListener;
import app.pictorial.PrivacyFragment;
import app.pictorial.SettingsFragment;
import app.pictorial.TermsFragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.jvm.internal.Intrinsics;

public final class PictorialSettingsActivity extends AppCompatActivity {
    /**
     * Ignores null intents and every action except the settings exit, so only that exact action
     * closes the screen.
     */
    public final BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Activity activity = PictorialSettingsActivity.this;
                String action = intent.getAction();
                if (action != null && action.equals("com.braranor.broadcast.setting.exit")) {
                    activity.finish();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setShowWhenLocked exists from API 27 (O_MR1). Older releases need the equivalent window
        // flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }

        setContentView(R.layout.activity_webview);
        findViewById(R.id.ivBack).setOnClickListener(new NavigationClickListener(this));
        View findViewById = findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tvTitle)");
        TextView textView = (TextView) findViewById;

        // TYPE 1 selects privacy, 2 selects terms, and any other value, including a missing extra
        // read as 0, selects settings.
        int intExtra = getIntent().getIntExtra("TYPE", 0);
        Fragment fragment;
        if (intExtra != 1) {
            if (intExtra != 2) {
                textView.setText(R.string.settings);
                fragment = new SettingsFragment();
            } else {
                textView.setText(R.string.terms);
                fragment = new TermsFragment();
            }
        } else {
            textView.setText(R.string.privacy);
            fragment = new PrivacyFragment();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction it = fragmentManager.beginTransaction();
        // replace leaves at most one fragment in rlContent. commit is asynchronous, so the
        // fragment attaches after onCreate returns.
        it.replace(R.id.rlContent, fragment, null);
        it.commit();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.braranor.broadcast.setting.exit");
        // A local broadcast manager only delivers broadcasts sent from this process, so other apps
        // cannot trigger the exit.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.exitReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering drops the manager's reference to the receiver, which holds this activity
        // through its outer-instance reference.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.exitReceiver);
    }
}
