/*
 * Adds tracing, client, auth and traffic-tag headers to each outgoing Retrofit request. It calls
 * newRequestId before reading the current request ID, then reads the session ID. The auth and tag
 * headers depend on the application's engine state.
 */
package com.dorvovan;

import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;
import com.dorvovan.util.StringUtils;

import retrofit.RequestInterceptor;

final class HeaderInterceptor implements RequestInterceptor {
    final CBApplication app;

    HeaderInterceptor(CBApplication app) {
        this.app = app;
    }

    @Override
    public final void intercept(RequestFacade request) {
        CBApplication.newRequestId();
        String requestId = CBApplication.getCurrentRequestId();
        String sessionId = CBApplication.getSessionRequestId();
        Logger.verbose("CBApplication", "Adding headers CB-Request-Id=" + requestId + " CB-Session-Id=" + sessionId);
        request.addHeader("CB-Request-Id", requestId);
        request.addHeader("CB-Session-Id", sessionId);
        request.addHeader("User-Agent", AppUtil.getUserAgent(app.getApplicationContext()));

        // When the engine or its AppData is not set yet, only the ID and User-Agent headers are
        // added, and the request still proceeds.
        if (app.engine == null || app.engine.appData == null) {
            Logger.info("CBApplication", "Unexpected null CBEngineContext or AppData", app.engine);
        } else {

            String token = app.engine.appData.authToken;
            // An empty token, such as one left after AppData.clear, sends no auth header.
            if (token != null && !StringUtils.isEmpty(token)) {
                request.addHeader("DorvoVan-Auth", token);
            }

            // In integration-test mode a non-null label is appended after a dot, so label "x"
            // gives "test.android.integrationTests.x".
            if (app.engine.flag) {
                request.addHeader("DorvoVan-Tags", "platform:android;app:test");
                if (app.engine.label == null)
                    request.addHeader("CB-Flight", "test.android.integrationTests");
                else
                    request.addHeader("CB-Flight", "test.android.integrationTests." + app.engine.label);
            } else {
                request.addHeader("DorvoVan-Tags", "platform:android;app:cb");
            }
        }
    }
}
