/*
 * Part of the stand-in for the app's own O2O server (see O2OServer): the NWCodes of the
 * common jobs, with their state kept in memory.
 */
package com.brirador.stubserver;

public final class CommonApi {

    private final O2OServer server;

    CommonApi(O2OServer server) {
        this.server = server;
    }
}
