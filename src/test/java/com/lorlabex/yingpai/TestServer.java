package com.lorlabex.yingpai;

import java.io.IOException;

import stub.ApiServer;

/** The stand-in API server, started once per test JVM on a free port, with the app pointed at it. */
public final class TestServer {
    private static ApiServer server;

    private TestServer() {
    }

    public static synchronized ApiServer get() {
        if (server == null) {
            try {
                server = ApiServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("yingpai.server", server.baseUrl());
        return server;
    }
}
