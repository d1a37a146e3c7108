/*
 * Tests the game-data fetch against a local HttpServer on a free port that serves a fixed JSON
 * body. Constans.GAME_DATA_URL is pointed at that server before each test. A Robolectric shadow
 * replaces AdsManager.setCPSwitchValue, so whatever the fetch hands on lands in a queue the test
 * can wait on. One test starts the fetch through AdsManager.getGameDataFromNetService; the other
 * runs NetWorkHandler directly against a stopped server.
 */
package sdk.maneger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import SwitchesNetWork.NetWorkHandler;
import utils.Constans;

/** The game-data server is a local HttpServer; the game's native side is a shadow. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameDataTest.ShadowAdsManager.class)
public class GameDataTest {

    @Implements(AdsManager.class)
    public static class ShadowAdsManager {
        /**
         * Static, so it outlives each test; startServer clears it so that a value from an earlier
         * test cannot satisfy a later assertion.
         */
        static final BlockingQueue<String> handedOn = new LinkedBlockingQueue<>();

        @Implementation
        protected static void setCPSwitchValue(String params) {
            handedOn.add(params);
        }
    }

    private static final String GAME_DATA = "{\"banner\":1,\"video\":0}";
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress to
        // build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game_data", exchange -> {
            byte[] body = GAME_DATA.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Constans.GAME_DATA_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/game_data";
        ShadowAdsManager.handedOn.clear();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void servedGameDataReachesTheGame() throws Exception {
        AdsManager.getGameDataFromNetService();
        // poll waits up to 10 seconds because the fetch runs on its own thread; on a timeout it
        // returns null, and the comparison fails.
        assertEquals(GAME_DATA, ShadowAdsManager.handedOn.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void anUnreachableServerHandsNothingOnAndThrowsNothing() throws Exception {
        server.stop(0);
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        NetWorkHandler fetch = new NetWorkHandler();
        // Any exception escaping run would be recorded here, so a null afterwards shows the
        // connection failure was caught inside the thread.
        fetch.setUncaughtExceptionHandler((thread, e) -> thrown.set(e));
        fetch.start();
        // join makes both assertions look at the finished fetch rather than one still running.
        fetch.join();
        assertNull(thrown.get());
        assertTrue(ShadowAdsManager.handedOn.isEmpty());
    }
}
