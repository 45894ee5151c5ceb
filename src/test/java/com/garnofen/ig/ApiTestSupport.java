package com.garnofen.ig;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garnofen.ig.APICallingPackage.Config;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import org.junit.rules.ExternalResource;

/**
 * A rule that runs the API replacement where Config points for each test, with helpers that feed
 * it and wait for the app's answers.
 */
public class ApiTestSupport extends ExternalResource {

    private HttpServer server;

    @Override
    protected void before() throws IOException {
        server = ApiServer.start(URI.create(Config.BASE_URL).getPort());
    }

    @Override
    protected void after() {
        stopServer();
    }

    public void stopServer() {
        server.stop(0);
    }

    /**
     * Runs the main looper until the condition holds, as answers come from the app's request threads.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Posts a JSON body to one of Config's URLs and gives back the answer's body.
     */
    public static String post(String url, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        try (OutputStream output = connection.getOutputStream()) {
            output.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner body = new Scanner(connection.getInputStream(), "UTF-8")) {
            return body.useDelimiter("\\A").next();
        }
    }

    public static void addCategory(String name, String type) throws IOException {
        post(Config.ADMIN_ADD_CATEGORY, "{\"name\":\"" + name + "\",\"type\":\"" + type + "\",\"image\":\"aW1n\"}");
    }

    public static void addContent(String categoryId, String message) throws IOException {
        post(Config.ADMIN_ADD_CONTENT, "{\"category_id\":\"" + categoryId + "\",\"message\":\"" + message + "\"}");
    }
}
