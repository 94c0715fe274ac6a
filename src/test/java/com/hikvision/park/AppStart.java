/*
 * Launches SplashActivity under Robolectric with ParkServerRule running, then drives the main
 * looper until the splash finishes or 200 rounds pass, dismissing any dialog shown with its
 * negative button. Afterwards it builds each activity the app asked to start, in order, and prints
 * the visible text of every screen; activities built in that loop can queue more, which the same
 * loop then picks up.
 */
package com.hikvision.park;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hikvision.park.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host: the park server replacement on loopback, the app pointed at it by
 * its settings, SplashActivity launched under Robolectric, and every screen it opens after it.
 * Prints what each screen shows. Not part of the test suite: run it with the README's start
 * command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Rule
    public final ParkServerRule park = new ParkServerRule();

    @Test
    public void start() throws Exception {
        System.out.println("park server: " + park.server().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // setup runs the activity through create, start, resume and visible before its text is
        // read.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(activity);
        // The cap of 200 rounds of at least 25 ms each bounds the wait to a few seconds of real
        // time if the splash never finishes.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            run();
            Dialog dialog = dialogOf(activity);
            // Only a showing dialog held by a DialogFragment is found; the cast below needs it to
            // be an androidx AlertDialog or throws ClassCastException.
            if (dialog != null) {
                System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
                System.out.println("  -> the user chooses \"later\"");
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            }
        }
        // getNextStartedActivity removes each intent it returns, so every started activity is
        // built once, in the order it was started.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            show(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get());
        }
    }

    private static void run() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // The sleep gives threads other than the main looper real time to deliver their results
        // before the next idle.
        Thread.sleep(25);
    }

    private static Dialog dialogOf(Activity activity) {
        // The activity must be a FragmentActivity, or this cast throws ClassCastException.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return ((DialogFragment) fragment).getDialog();
            }
        }
        return null;
    }

    private static void show(Activity activity) throws InterruptedException {
        run();
        System.out.println("screen " + activity.getClass().getSimpleName() + " \"" + activity.getTitle()
                + "\": " + texts(activity.getWindow().getDecorView()));
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is not visible is skipped with its whole subtree, so hidden rows add no text
        // even if their children are visible.
        if (view.getVisibility() == View.VISIBLE) {
            // Any TextView subclass, such as a button or edit field, counts; empty texts are left
            // out, and the rest are bracketed in depth-first order.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append('[').append(((TextView) view).getText()).append("] ");
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }
}
