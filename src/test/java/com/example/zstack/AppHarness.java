package com.example.zstack;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.StandIn;

/**
 * Runs the app as a user does: MainActivity in Robolectric against the stand-in servers, with
 * typing and taps on the real views, waiting for the app's worker threads by idling the main
 * looper.
 */
public abstract class AppHarness {
    protected MainActivity activity;
    /**
     * Both flags are written from other threads (the watchdog and the navigation listener) and
     * read on the test thread, hence volatile.
     */
    private volatile boolean blocked, navigatedOffTheMainThread;

    @Before
    public void startStandIn() throws Exception {
        StandIn.start();
    }

    @After
    public void noWorkerThreadKeepsALooperAndAllNavigationRanOnTheMainThread() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // Unnamed java.lang.Thread instances get names starting "Thread-". Any such thread
            // still alive with a looper at the end fails the test.
            if (looper.getThread().getName().startsWith("Thread-") && looper.getThread().isAlive()) {
                fail("a worker thread still runs a looper");
            }
        }
        assertFalse("navigated off the main thread", navigatedOffTheMainThread);
    }

    protected MainActivity launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Navigation.findNavController(activity, R.id.nav_host_fragment).addOnDestinationChangedListener((controller, destination, arguments) ->
                navigatedOffTheMainThread |= Looper.myLooper() != Looper.getMainLooper());
        return activity;
    }

    /** Runs a step on the main thread, and fails if it holds that thread for ten seconds (interrupting it every ten). */
    private void onTime(Runnable step) {
        Thread main = Thread.currentThread();
        // The watchdog wakes every ten seconds and interrupts the main thread. A step stuck in a
        // blocking call then throws, and the flag marks the step as too slow.
        Thread watchdog = new Thread(() -> {
            try {
                while (true) {
                    Thread.sleep(10000);
                    blocked = true;
                    main.interrupt();
                }
            } catch (InterruptedException e) {
                // the step ended in time
            }
        });
        watchdog.start();
        step.run();
        // Ends the watchdog's sleep. join waits for the watchdog to exit, so it cannot interrupt a
        // later step.
        watchdog.interrupt();
        try {
            watchdog.join();
        } catch (InterruptedException e) {
            // cleared below
        }
        // Clears any interrupt the watchdog left on this thread. Otherwise the next sleep in
        // waitFor would throw at once.
        Thread.interrupted();
        if (blocked) {
            fail("the main thread was blocked for ten seconds");
        }
    }

    protected void waitFor(String what, BooleanSupplier condition) {
        // The wait lasts twenty seconds in total. Each round runs 20 ms of main-looper time, then
        // sleeps 20 ms of real time so the app's worker threads can progress.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            onTime(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)));
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is tested before the deadline, so a success in the last round still
            // passes.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        // the worker thread that shows a toast often reloads the page right after; let it, as a user would
        long settled = System.currentTimeMillis() + 300;
        waitFor("the page to settle", () -> System.currentTimeMillis() > settled);
    }

    protected void waitForScreen(int destination) {
        waitFor("screen " + activity.getResources().getResourceEntryName(destination), () -> screen() == destination);
        // navigate() sets the destination before the main looper shows its fragment
        onTime(() -> shadowOf(Looper.getMainLooper()).idle());
    }

    protected int screen() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    protected void tap(int id) {
        onTime(() -> view(id).performClick());
    }

    protected MyViewModel viewModel() {
        // Returns the instance already held by the activity's ViewModelStore. The factory is used
        // only if none exists yet.
        return new ViewModelProvider(activity, new SavedStateViewModelFactory(activity.getApplication(), activity)).get(MyViewModel.class);
    }

    /** Waits for an alert dialog with this title to show, and returns it. */
    protected AlertDialog dialog(String title) {
        // The latest dialog may be an earlier one that is now closed, so both showing and the
        // title are checked.
        waitFor("dialog " + title, () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Types the stand-in's URL, the account and the password on the login screen and signs in. */
    protected void signIn(String account, String password, boolean remember) {
        type(R.id.input_url, StandIn.URL);
        type(R.id.input_accountname, account);
        type(R.id.input_password, password);
        if (remember) {
            // A tap toggles the box, so it is only tapped when remembering is wanted.
            tap(R.id.remember_pass);
        }
        tap(R.id.button_sign_in);
    }

    /** Starts the app and logs in to the dashboard. */
    protected void logIn(String account, String password) {
        launch();
        signIn(account, password, false);
        waitForScreen(R.id.indexFragment);
    }
}
