package com.solnovex.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.concurrent.Callable;

import backend.BackendServer;
import org.json.JSONObject;

/**
 * Runs the backend stand-in where the app's URLs point, and waits for Volley's answers.
 */
public class Backend {

    public static JSONObject config() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/config.json")), StandardCharsets.UTF_8));
    }

    public static HttpServer start(JSONObject config, String knownPackage) throws Exception {
        return BackendServer.start(18080, config.toString(), Collections.singleton(knownPackage));
    }

    /**
     * Idles the main looper, where Volley delivers, until done holds or five seconds pass.
     */
    public static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
