/*
 * Counts the receipt items that are still pending verification and, if there is at least one, has
 * the owning GCMIntentService post a verification notification. doInBackground runs off the main
 * thread and queries the engine's REST API for the household's pending items. It returns 0 when
 * the engine or the response is missing. onPostExecute then gets that count on the main thread.
 */
package com.dorvovan.gcm;

import android.os.AsyncTask;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.protobufs.CPBReceiptItemList;
import com.dorvovan.protobufs.CPBReceiptItemVerificationState;
import com.dorvovan.util.Logger;

/**
 * Async task that counts the receipt items pending verification and shows a notification for
 * them.
 *
 */
final class ReceiptVerifyTask extends AsyncTask<Void, Void, Object> {
    final GCMIntentService service;
    final CBApplication application;
    
    ReceiptVerifyTask(GCMIntentService service, CBApplication application) {
        this.service = service;
        this.application = application;
    }

    @Override
    protected final Object doInBackground(Void... params) {
        EngineContext ctx = application.engine;
        if (ctx == null) {
            Logger.error("GCMIntentService", "null engine context");
        } else {
            CPBReceiptItemList items =
                    ctx.protobufRestApi.getReceiptItemToVerify(
                            String.valueOf(ctx.appData.getHouseholdId()),
                            CPBReceiptItemVerificationState.PENDING.getValue());
            if (items != null && items.receipt_items != null) {
                return items.receipt_items.size();
            }
        }
        return 0;
    }

    @Override
    protected final void onPostExecute(Object resultt) {
        // doInBackground returns a boxed int on every path, so this cast holds; a count of 0 posts
        // nothing.
        Integer result = (Integer)resultt;
        super.onPostExecute(result);
        if (result != null && result > 0) {
            // display notification:
            service.showReceiptVerifyNotification(result);
            // The settings cache is refreshed only after a notification has been posted, and this
            // step is skipped when the application has no cache.
            if (application.settingsCache != null) {
                application.settingsCache.forceRefresh();
            }
        }
    }
}
