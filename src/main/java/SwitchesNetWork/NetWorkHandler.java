/*
 * Runs on its own thread and makes one GET of Constans.GAME_DATA_URL. The whole body is read into
 * memory and passed as a UTF-8 string to AdsManager.setCPSwitchValue. Any IOException is only
 * logged, and nothing is passed on.
 */
package SwitchesNetWork;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import sdk.maneger.AdsManager;
import utils.Constans;

/**
 * Fetches the game data from Constans.GAME_DATA_URL and hands the body to the game. A failed
 * fetch is logged and hands nothing on.
 */
public class NetWorkHandler extends Thread {

    private static final String TAG = "NetWorkHandler";

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            // The URL is read each time the thread runs, so a changed GAME_DATA_URL applies to the
            // next fetch. A malformed URL throws MalformedURLException, which is an IOException
            // and so lands in the catch.
            connection = (HttpURLConnection) new URL(Constans.GAME_DATA_URL).openConnection();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
            }
            // Reached only after the stream has ended, so a body cut short by a failed read is
            // never handed on.
            AdsManager.setCPSwitchValue(body.toString("UTF-8"));
        } catch (IOException e) {
            Log.e(TAG, "game data fetch failed: " + e);
        } finally {
            // connection is still null if building the URL or opening it failed, so there is
            // nothing to disconnect then.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
