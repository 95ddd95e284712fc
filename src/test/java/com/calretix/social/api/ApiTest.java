/*
 * Runs the app's Api methods against the local test server. Answer records what each ApiCallback
 * reports, and its await runs the main looper until onSuccess or onFail has fired. Each test gets
 * a fresh server through setUp and stops it in tearDown.
 */
package com.calretix.social.api;

import android.app.Application;

import com.calretix.social.R;
import com.calretix.social.entity.BlackData;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.PerfectSex.PerfectSexActivity;
import com.calretix.social.ui.activity.login.LoginActivity;
import com.calretix.social.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's Api and ApiCallback against the replacement server: success, a server error, a network failure, and the
 * sign-up path with its onboarding code and the revoked token.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** What an ApiCallback reported; made as an anonymous subclass, as the app does, so its type is known. */
    abstract static class Answer<T> extends ApiCallback<T> {
        /**
         * data stays null when onFail is called instead of onSuccess.
         */
        T data;
        /**
         * code is set on both paths: from the entity on success, and from the failure code
         * otherwise.
         */
        Integer code;
        boolean done;

        @Override
        public void onSuccess(T data, HttpEntity<T> entity) {
            this.data = data;
            code = entity.getCode();
            done = true;
        }

        @Override
        public void onFail(int code, String msg) {
            this.code = code;
            done = true;
        }

        /**
         * Fails the test when no answer has come within 5 seconds of main-looper time.
         */
        Answer<T> await() throws InterruptedException {
            Host.idleUntil(() -> done, 5000);
            assertTrue("no answer", done);
            return this;
        }

        /**
         * Starts the call with this answer as its callback, then waits for it.
         */
        static <T> Answer<T> ask(Answer<T> answer, java.util.function.Consumer<Answer<T>> call) throws InterruptedException {
            call.accept(answer);
            return answer.await();
        }
    }

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Reads name/value pairs; an odd count throws ArrayIndexOutOfBoundsException on the last name.
     */
    private static HashMap<String, Object> params(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void answersComeBackAsSuccessServerErrorOrNetworkFailure() throws Exception {
        // Asking for a code makes the server print it, and Backend.smsCode reads it from that
        // output.
        Answer.ask(new Answer<User>() { }, a -> Api.getLoginCode(app, params("mobile", "13800000001"), a));
        assertNotNull(Backend.smsCode("13800000001"));

        Answer<User> wrongCode = new Answer<User>() { };
        // The server prints codes as digits only, so "000000x" can never match and the login is
        // refused.
        Api.codeLogin(app, params("mobile", "13800000001", "smscode", "000000x"), wrongCode);
        wrongCode.await();
        assertTrue(wrongCode.code != 200 && wrongCode.data == null);
        assertFalse(UserUtils.isLogin());
        assertNotNull(ShadowToast.getTextOfLatestToast());

        int closedPort;
        // Port 0 picks a free port. Closing the socket leaves nothing listening there, so the next
        // call fails at the network level.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("calretix.api.base", "http://localhost:" + closedPort + "/");
        Answer<User> unreachable = new Answer<User>() { };
        Api.getLoginCode(app, params("mobile", "13800000001"), unreachable);
        unreachable.await();
        // A network failure reaches onFail with code 0 and the net-error toast.
        assertEquals(0, (int) unreachable.code);
        assertEquals(app.getString(R.string.tip_net_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newNumberGets1000UntilTheProfileIsSavedAndLoggingOffRevokesTheToken() throws Exception {
        Answer.ask(new Answer<User>() { }, a -> Api.getLoginCode(app, params("mobile", "13800000002"), a));
        Answer<User> first = new Answer<User>() { };
        Api.codeLogin(app, params("mobile", "13800000002", "smscode", Backend.smsCode("13800000002")), first);
        first.await();
        // A number's first login answers 1000. The test expects the user to be signed in, the code
        // to be kept in UserUtils, and the sex-choice screen to open.
        assertEquals(1000, (int) first.code);
        assertTrue(UserUtils.isLogin());
        assertEquals(1000, UserUtils.getCode());
        assertEquals(PerfectSexActivity.class.getName(), Host.nextStarted(2000).getComponent().getClassName());

        // birthday is sent as a millisecond count in text form.
        Answer.ask(new Answer<User>() { }, a -> Api.saveUser(app, params("sex", "女", "name", "Lin", "birthday", "631152000000", "height", "165", "weight", "50",
                "occupation", "教师", "city", "杭州市", "headImg", "http://localhost/a.png"), a));
        Answer.ask(new Answer<User>() { }, a -> Api.getLoginCode(app, params("mobile", "13800000002"), a));
        Answer<User> second = new Answer<User>() { };
        Api.codeLogin(app, params("mobile", "13800000002", "smscode", Backend.smsCode("13800000002")), second);
        second.await();
        // Once the profile is saved, the same number's next login answers 200 with the saved name.
        assertEquals(200, (int) second.code);
        assertEquals("Lin", second.data.getUser_detail().getName());
        UserUtils.saveUser(second.data);

        // After log-off, the old token is refused: the next call answers 606, signs the user out
        // and opens login.
        Answer.ask(new Answer<BlackData>() { }, a -> Api.logOff(app, null, a));
        Answer<User> revoked = new Answer<User>() { };
        Api.getUserDetail(app, params("visited", ""), revoked);
        revoked.await();
        assertEquals(606, (int) revoked.code);
        assertFalse(UserUtils.isLogin());
        assertEquals(LoginActivity.class.getName(), Host.nextStarted(2000).getComponent().getClassName());
    }
}
