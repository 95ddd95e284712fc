package com.calretix.social.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.AuthToken;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.ui.activity.codeLogin.CodeLoginActivity;
import com.calretix.social.utils.UserUtils;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;

/**
 * The replacement server of stubs/backend for tests: a fresh one on a free localhost port, the setting that
 * points the app at it, the SMS codes it prints, and signing in through the app's own code-login screen.
 */
public final class Backend {

    /**
     * Collects everything printed to System.out since the first start, across tests. Codes are
     * looked up by number, and the latest one wins.
     */
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static String online;

    private Backend() {
    }

    /** Starts a server with an empty state and points the app at it. */
    public static String start() {
        // The Tee is installed only once. Wrapping a Tee again would copy every line into the
        // buffer twice.
        if (!(System.out instanceof Tee)) {
            System.setOut(new Tee(System.out));
        }
        // Port 0 lets the server take a free port. The returned base is what the app is pointed at
        // through calretix.api.base.
        String base = backend.Server.start(0);
        System.setProperty("calretix.api.base", base);
        return base;
    }

    public static void stop() {
        backend.Server.stop();
    }

    /** Points the app at a closed localhost port, as a lost network would, until {@link #online()}. */
    public static void offline() throws Exception {
        // online() restores whatever base was saved at the last offline().
        online = System.getProperty("calretix.api.base");
        // The socket is closed when the try ends, leaving a port that refuses connections.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("calretix.api.base", "http://localhost:" + closed.getLocalPort() + "/");
        }
    }

    /** Points the app at the server again after {@link #offline()}. */
    public static void online() {
        System.setProperty("calretix.api.base", online);
    }

    /** The last SMS code the server printed for the number, or null. */
    public static String smsCode(String mobile) {
        List<String> codes = smsCodes(mobile);
        return codes.isEmpty() ? null : codes.get(codes.size() - 1);
    }

    private static List<String> smsCodes(String mobile) {
        List<String> codes = new ArrayList<>();
        // Matches printed lines such as "SMS code for 13800000001: 123456" anywhere in the
        // collected output.
        Matcher m = Pattern.compile("SMS code for " + mobile + ": (\\d+)").matcher(printed.toString());
        while (m.find()) {
            codes.add(m.group(1));
        }
        return codes;
    }

    /** Signs in by SMS code through CodeLoginActivity, as a user would, after signing out whoever was in. */
    public static Activity codeLogin(String mobile) throws Exception {
        UserUtils.Logout();
        // The buffer keeps codes from earlier logins of the same number. Counting them first lets
        // the wait below notice only the new code.
        int sent = smsCodes(mobile).size();
        Activity login = Host.start(new Intent(RuntimeEnvironment.getApplication(), CodeLoginActivity.class));
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        login.findViewById(R.id.tv_code).performClick();
        Host.idleUntil(() -> smsCodes(mobile).size() > sent, 5000);
        ((EditText) login.findViewById(R.id.et_code)).setText(smsCode(mobile));
        login.findViewById(R.id.ll_check).performClick();
        // The condition is true at once, so this runs only a single pass of the main looper.
        Host.idleUntil(() -> true, 100);
        login.findViewById(R.id.v_next).performClick();
        Host.idleUntil(() -> UserUtils.isLogin(), 5000);
        return login;
    }

    /** A new account signed in with its profile saved through the app's Api, as the profile screen sends it. */
    public static User signUp(String mobile, String name, boolean man) throws Exception {
        codeLogin(mobile);
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("sex", man ? "男" : "女");
        profile.put("name", name);
        profile.put("birthday", "631152000000");
        profile.put("height", "170");
        profile.put("weight", "60");
        profile.put("occupation", "设计师");
        profile.put("city", "杭州市");
        profile.put("headImg", "http://localhost/head.png");
        User[] saved = new User[1];
        Api.saveUser(RuntimeEnvironment.getApplication(), profile, new ApiCallback<User>() {
            @Override
            public void onSuccess(User data, HttpEntity<User> entity) {
                UserUtils.saveUser(data);
                // Replaces the code a new number's first login stored (1000 in ApiTest), so later
                // screens act as for a finished profile.
                UserUtils.saveCode(0);
                saved[0] = data;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        Host.idleUntil(() -> saved[0] != null, 5000);
        // Drains every activity start queued by the sign-in, waiting up to 500 ms each time, so
        // the caller's nextStarted sees only its own.
        while (Host.nextStarted(500) != null) {
            // what the sign-in started is not part of the test
        }
        return saved[0];
    }

    /** An Api method of the app, as the screens call it. */
    public interface Call<T> {
        void run(Context context, HashMap<String, Object> params, ApiCallback<T> callback);
    }

    /** One Api call as the signed-in user, as the screens send it; waits for a successful answer. */
    public static <T> T call(Call<T> api, Class<T> type, Object... params) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            map.put((String) params[i], params[i + 1]);
        }
        Object[] got = new Object[2];
        api.run(RuntimeEnvironment.getApplication(), map, new ApiCallback<T>() {
            @Override
            public void onSuccess(T data, HttpEntity<T> entity) {
                got[0] = data;
                got[1] = true;
            }

            @Override
            public void onFail(int code, String msg) {
                got[1] = false;
            }
        });
        Host.idleUntil(() -> got[1] != null, 5000);
        // A failed call fails the test here. So does a call with no answer after 5 seconds, since
        // got[1] is then still null.
        assertEquals(true, got[1]);
        // Writing the answer to JSON and reading it back rebuilds it as an instance of type.
        return new Gson().fromJson(new Gson().toJson(got[0]), type);
    }

    /** Real-person verification of the signed-in user through the app's Api (posting needs it for women). */
    public static void verify() throws Exception {
        call(Api::authToken, AuthToken.class, "picUrl", "http://localhost/face.jpg");
        call(Api::autSuccess, AuthToken.class);
    }

    /** Copies what is printed into a buffer, to read the SMS codes from. */
    private static class Tee extends PrintStream {
        Tee(OutputStream out) {
            super(out, true);
        }

        @Override
        public void write(byte[] buf, int off, int len) {
            super.write(buf, off, len);
            // Writes to the buffer are serialised, so output from several threads does not mix
            // within one write.
            synchronized (printed) {
                printed.write(buf, off, len);
            }
        }
    }
}
