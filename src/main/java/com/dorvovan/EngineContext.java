package com.dorvovan;

import com.dorvovan.db.AppDatabase;
import com.dorvovan.rest.CBRestApiJson;
import com.dorvovan.rest.CBRestApiProtobuf;

import de.greenrobot.event.EventBus;

/**
 * Holds the global application components.
 */
public final class EngineContext {
    /**
     * Set when running integration tests; requests are then tagged as test traffic.
     */
    boolean flag = false;

    /**
     * Optional label appended to the integration test flight header.
     */
    String label;

    /*
     * Database
     */
    public AppDatabase database;

    /*
     * Rest APIs
     */
    public CBRestApiProtobuf protobufRestApi;
    /**
     * Both REST clients are held side by side; callers pick one by field.
     */
    public CBRestApiJson jsonRestApi;

    /*
     * Application events
     */
    public EventBus eventBus;

    /*
     * Application data access methods
     */
    public AppData appData;

    /*
     * Application job manager
     */
    public com.path.android.jobqueue.JobManager jobManager;

    /*
     * Application notifier for showing system notifications
     */
    public Notifier notifier;

    /**
     * Keeps the references as given and checks none of them for null. HeaderInterceptor copes with
     * a null appData.
     */
    EngineContext(AppDatabase database,
                  CBRestApiProtobuf protobufRestApi,
                  CBRestApiJson jsonRestApi,
                  EventBus eventBus,
                  AppData appData,
                  com.path.android.jobqueue.JobManager jobManager,
                  Notifier notifier) {

        this.database = database;
        this.protobufRestApi = protobufRestApi;
        this.jsonRestApi = jsonRestApi;
        this.eventBus = eventBus;
        this.appData = appData;
        this.jobManager = jobManager;
        this.notifier = notifier;
    }
}
