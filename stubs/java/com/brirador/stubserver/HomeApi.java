/*
 * Part of the stand-in for the app's own O2O server (see O2OServer): the NWCodes of the
 * home jobs, with their state kept in memory.
 */
package com.brirador.stubserver;

public final class HomeApi {

    private final O2OServer server;

    HomeApi(O2OServer server) {
        this.server = server;
    }
}
