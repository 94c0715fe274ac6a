/*
 * JUnit rule that gives every test its own running park server and exposes its addresses to the
 * app through three system properties. before starts a server from the default seed. A test can
 * call restart to swap in a server built from an edited seed, and the properties are rewritten to
 * match. after stops the server and removes the properties. waitFor is the shared way for tests to
 * let the main looper deliver answers that arrive on other threads.
 */
package com.hikvision.park;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import parkserver.ParkServer;

/**
 * Runs the park server replacement for each test (the default seed) and points the app's three
 * settings at it; stops it and clears the settings afterwards.
 */
public class ParkServerRule extends ExternalResource {

    /**
     * The order matters: restart writes the base URL to entries 0 and 2 and the export URL to
     * entry 1, and after clears all three.
     */
    private static final String[] SETTINGS = {"park.api.url", "park.export.url", "park.distribution.url"};

    private ParkServer server;

    @Override
    protected void before() throws IOException {
        restart(null);
    }

    @Override
    protected void after() {
        if (server != null) {
            server.stop();
        }
        for (String setting : SETTINGS) {
            System.clearProperty(setting);
        }
    }

    /**
     * Replaces the running server by one started from the given seed (null: the default seed) and
     * points the settings at the new one.
     */
    public ParkServer restart(JsonObject seed) throws IOException {
        // The old server is stopped before the new one starts, so only one runs at a time. The
        // properties are then overwritten with the new server's addresses.
        if (server != null) {
            server.stop();
        }
        server = seed == null ? ParkServer.start() : ParkServer.start(seed);
        System.setProperty(SETTINGS[0], server.baseUrl());
        System.setProperty(SETTINGS[1], server.exportAppUrl());
        System.setProperty(SETTINGS[2], server.baseUrl());
        return server;
    }

    public ParkServer server() {
        return server;
    }

    /**
     * Runs the main looper until the condition holds (the requests answer on other threads), for
     * up to 1000 rounds of 10 ms; fails if it still doesn't. The condition is asked once a round.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before the first sleep, so one that already holds returns at
        // once without idling the looper.
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 1000 && !met; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            met = condition.getAsBoolean();
        }
        // After the last round, about ten seconds in, a condition that still fails fails the test
        // here rather than letting it go on with stale views.
        assertTrue(met);
    }
}
