package com.bridenia.volins;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bridenia.volins.bean.BaseResult;
import com.bridenia.volins.common.Api;
import com.bridenia.volins.common.AppConstants;
import com.bridenia.volins.server.ApiServer;
import com.bridenia.volins.ui.activity.LoginActivity;
import com.bridenia.volins.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** Starts the server stand-in on a free port and the app at its launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startApp() throws IOException {
        server = new ApiServer(0);
        AppConstants.SERVER_URL = "http://localhost:" + server.port() + "/";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, time moving on, until the condition holds (answers come from another thread). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            LockSupport.parkNanos(5_000_000);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits until every server call made so far is answered: the app's calls are served in order. */
    protected static void settle() {
        boolean[] answered = {false};
        Api.post("", new HashMap<>(), BaseResult.class, result -> answered[0] = true);
        waitFor(() -> answered[0]);
    }

    protected void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    protected View view(int id) {
        return activity.findViewById(id);
    }

    protected String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Logs in through LoginActivity, as tapping the phone leads there, and comes back. */
    protected LoginActivity logIn(Intent intent, String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        click(login.findViewById(R.id.btn_login));
        settle();
        controller.pause().resume();
        return login;
    }
}
