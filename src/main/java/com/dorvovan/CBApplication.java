/*
 * Process-wide Application that builds shared services at start-up and holds the list models the
 * UI caches. onCreate stores the singleton, gives Config the resources and registers error
 * reporting only on non-dev builds on real devices. It then builds a job manager and two Retrofit
 * clients, one JSON and one Wire protobuf, that share a single interceptor, and bundles them with
 * the database, app data, event bus and notifier into an EngineContext. Static methods issue
 * request IDs and a lazily made session ID. Each cache setter moves the EventBus registration from
 * the old model to the new one, and logout clears stored data, every cache and the session ID.
 */
package com.dorvovan;

import android.app.Application;

import com.dorvovan.analytics.EventName;
import com.dorvovan.db.AppDatabase;
import com.dorvovan.datamodel.ListModel;
import com.dorvovan.datamodel.MealPlanListModel;
import com.dorvovan.datamodel.ReceiptItemListModel;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.orm.CBMood;
import com.dorvovan.orm.CBPerson;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.rest.CBRestApiJson;
import com.dorvovan.rest.CBRestApiProtobuf;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.DeviceUtils;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;
import com.dorvovan.util.StringUtils;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;
import com.squareup.okhttp.OkHttpClient;

import de.greenrobot.event.EventBus;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.WireConverter;

public class CBApplication extends Application {

    /**
     * Set at the start of onCreate; getInstance returns null before that.
     */
    private static CBApplication instance;

    private static JobManager jobManager;

    private static RequestInterceptor requestInterceptor;

    /**
     * Null until newRequestId first runs; getCurrentRequestId never creates one itself.
     */
    private static String currentRequestId = null;

    /**
     * Made on demand by getSessionRequestId and reset to null by clearSessionRequestId during
     * logout.
     */
    private static String sessionRequestId = null;

    private CBRestApiJson restApiJson;

    private CBRestApiProtobuf restApiProtobuf;

    public EngineContext engine;

    public ListModel<CBMood> moodCache;

    public ListModel<CBHouseholdIngredient> householdIngredientCache;

    public ListModel<CBShoppingListItem> shoppingListItemCache;

    public MealPlanListModel dataListener;

    public ListModel<CBPerson> personCache;

    public ReceiptItemListModel settingsCache;

    /**
     * @return The current request ID, or an empty string if none has been generated yet.
     */
    public static synchronized String getCurrentRequestId() {
        // A missing ID is logged as a warning and answered with an empty string rather than an
        // exception.
        if (currentRequestId == null) {
            Logger.warn("CBApplication", "getCurrentRequestID() called before getNewRequestID()");
            return "";
        }
        return currentRequestId.toString();
    }

    /**
     * Generates and stores a new request ID.
     *
     * @return The new request ID.
     */
    public static synchronized String newRequestId() {
        currentRequestId = generateRequestId();
        return currentRequestId;
    }

    /**
     * Returns the session request ID, generating it and passing it to analytics on first use.
     *
     * @return The session request ID.
     */
    public static synchronized String getSessionRequestId() {
        // A new ID is made only when none is held, and analytics receives each new one, so
        // repeated calls return the same value until it is cleared.
        if (StringUtils.isEmpty(sessionRequestId)) {
            sessionRequestId = generateRequestId();
            Analytics.setSessionId(sessionRequestId);
        }
        return sessionRequestId;
    }

    public static synchronized void clearSessionRequestId() {
        // Analytics drops the ID too, so the next getSessionRequestId call makes a fresh one and
        // reports it again.
        sessionRequestId = null;
        Analytics.setSessionId(null);
    }

    /**
     * Folds a random UUID into 64 bits by XOR-ing its two halves, then prints the result as 16 hex
     * digits split eight and eight by a hyphen; for a value of 1 this gives "00000000-00000001".
     */
    private static String generateRequestId() {
        final UUID uuid = UUID.randomUUID();
        final long l = uuid.getLeastSignificantBits() ^ uuid.getMostSignificantBits();
        // The zero-padded %016x format prints a negative long as its two's-complement bits, so the
        // string is always 16 characters and both substring calls stay in range.
        final String rawString = String.format("%016x", l);
        return rawString.substring(0, 8) + "-" + rawString.substring(8);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Config gets the resources before the Config lookups below run.
        Config.setResources(this.getResources());

        Logger.debug("CBApplication", "Creating application", Config.getRestUrl());

        // Dev builds and emulators both skip error reporting; only non-dev builds on real devices
        // register it.
        if (!Config.isDev()) {
            if (DeviceUtils.isEmulator()) {
                Logger.debug("CBApplication", "App is running on emulator");
            } else {
                ErrorReporter.register(this);
            }
        }

        // One interceptor instance is shared by both REST adapters, so JSON and protobuf requests
        // pass through the same hook.
        requestInterceptor = new HeaderInterceptor(this);

        final Configuration.Builder builder = new Configuration.Builder(this);
        builder.id("CBJobManager");
        builder.minConsumerCount(1);
        // One to three consumer threads run jobs, with load factor 3 and a 120-second consumer
        // keep-alive.
        builder.maxConsumerCount(3);
        builder.loadFactor(3);
        builder.consumerKeepAlive(120);
        builder.customLogger(new JobLogger());
        // defaults for anything not configured above
        final Configuration config = builder.build();

        jobManager = new JobManager(this, config);

        final String restUrl = Config.getRestUrl();

        final OkHttpClient jsonHttPClient = new OkHttpClient();
        // 35000 ms is 35 seconds for both connect and read; each API gets its own OkHttpClient
        // with identical limits.
        jsonHttPClient.setConnectTimeout(35000L, TimeUnit.MILLISECONDS);
        jsonHttPClient.setReadTimeout(35000L, TimeUnit.MILLISECONDS);

        restApiJson = new RestAdapter.Builder()
                .setRequestInterceptor(requestInterceptor)
                .setClient(new OkClient(jsonHttPClient))
                .setEndpoint(restUrl)
                .build()
                .create(CBRestApiJson.class);

        final OkHttpClient protoBufHttPClient = new OkHttpClient();
        protoBufHttPClient.setConnectTimeout(35000L, TimeUnit.MILLISECONDS);
        protoBufHttPClient.setReadTimeout(35000L, TimeUnit.MILLISECONDS);

        // Same endpoint and interceptor as the JSON adapter, but WireConverter replaces Retrofit's
        // default converter so bodies go out and come back as protocol buffers.
        restApiProtobuf = new RestAdapter.Builder()
                            .setRequestInterceptor(requestInterceptor)
                            .setClient(new OkClient(protoBufHttPClient))
                            .setEndpoint(Config.getRestUrl())
                            .setConverter(new WireConverter())
                            .build()
                            .create(CBRestApiProtobuf.class);

        // The same AppData singleton goes both to the database factory and directly into the
        // context.
        engine = new EngineContext(
                AppDatabase.getInstance(this, AppData.getInstance()),
                restApiProtobuf,
                restApiJson,
                EventBus.getDefault(),
                AppData.getInstance(),
                jobManager,
                Notifier.INSTANCE);

        // analytics only run on real devices
        if (!DeviceUtils.isEmulator()) {
            Analytics.startTrackers(this);
            // The launch event is sent only after the trackers have started.
            Analytics.trackEvent(EventName.EVENT_APP_LAUNCH);
        }
    }

    /**
     * @return The running application instance.
     */
    public static CBApplication getInstance() {
        return instance;
    }

    public static JobManager getJobManager() {
        return jobManager;
    }

    /**
     * Stored app data and the database are cleared through the engine, then each cache is set to
     * null and the session ID is dropped. Without an engine, which onCreate creates, it only logs
     * a warning and returns.
     */
    public final void logout() {
        if (engine == null) {
            ErrorReporter.logWarning("No engine context to log out from");
            return;
        }

        engine.appData.clear();
        engine.database.clear();
        Logger.info("CBApplication", "Reset cached application data");

        // Going through the setter, not the field, makes sure the old model is unregistered from
        // the EventBus and stops receiving events.
        setMoodCache(null);

        setHouseholdIngredientCache(null);

        setShoppingListItemCache(null);

        setDataListener(null);

        setPersonCache(null);

        setSettingsCache(null);

        clearSessionRequestId();
    }

    /**
     * The old model is unregistered before the swap so a dropped model stops receiving events;
     * null only clears, and passing the current model unregisters and then re-registers it, so it
     * is never registered twice.
     */
    public final void setMoodCache(ListModel<CBMood> moodCache) {
        if (this.moodCache != null) {
            EventBus.getDefault().unregister(this.moodCache);
        }

        this.moodCache = moodCache;
        if (moodCache != null) {
            EventBus.getDefault().register(this.moodCache);
        }
    }

    /**
     * Same unregister-then-register swap as setMoodCache.
     */
    public final void setHouseholdIngredientCache(ListModel<CBHouseholdIngredient> householdIngredientCache) {
        if (this.householdIngredientCache != null) {
            EventBus.getDefault().unregister(this.householdIngredientCache);
        }

        this.householdIngredientCache = householdIngredientCache;
        if (householdIngredientCache != null) {
            EventBus.getDefault().register(this.householdIngredientCache);
        }
    }

    /**
     * Same unregister-then-register swap as setMoodCache.
     */
    public final void setShoppingListItemCache(ListModel<CBShoppingListItem> shoppingListItemCache) {
        if (this.shoppingListItemCache != null) {
            EventBus.getDefault().unregister(this.shoppingListItemCache);
        }

        this.shoppingListItemCache = shoppingListItemCache;
        if (shoppingListItemCache != null) {
            EventBus.getDefault().register(this.shoppingListItemCache);
        }
    }

    /**
     * Same unregister-then-register swap as setMoodCache.
     */
    public final void setPersonCache(ListModel<CBPerson> personCache) {
        if (this.personCache != null) {
            EventBus.getDefault().unregister(this.personCache);
        }

        this.personCache = personCache;
        if (personCache != null) {
            EventBus.getDefault().register(this.personCache);
        }
    }

    /**
     * Same swap as setMoodCache, for the ReceiptItemListModel kept as settingsCache.
     */
    public final void setSettingsCache(ReceiptItemListModel settingsCache) {
        if (this.settingsCache != null) {
            EventBus.getDefault().unregister(this.settingsCache);
        }

        this.settingsCache = settingsCache;
        if (this.settingsCache != null) {
            EventBus.getDefault().register(this.settingsCache);
        }
    }

    /**
     * Same swap as setMoodCache, for the MealPlanListModel kept as dataListener.
     */
    public final void setDataListener(MealPlanListModel dataListener) {
        if (this.dataListener != null) {
            EventBus.getDefault().unregister(this.dataListener);
        }

        this.dataListener = dataListener;
        if (this.dataListener != null) {
            EventBus.getDefault().register(this.dataListener);
        }
    }
}
