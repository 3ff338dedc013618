/*
 * Base class for background jobs on the job queue. Each job gets a process-wide increasing ID,
 * takes its database, event bus and app data from the engine context, and counts itself in a
 * static running-job counter. The counter rises in onAdded and falls once per job: in onRun, when
 * a subclass calls super.onRun() after a run completes, or in onCancel. shouldReRunOnThrowable
 * stores a throw from onRun and blocks retries. onCancel then turns the throw into an ErrorEvent
 * through handleException, which maps HTTP status and server error bodies to string resources and
 * reports unrecognised errors.
 */
package com.dorvovan.jobs;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.Config;
import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.db.AppDatabase;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.event.SessionExpiredEvent;
import com.dorvovan.protobufs.CPBError;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit.RetrofitError;

/**
 * Abstract job which handles some of the common case stuff (like error handling)
 */
public abstract class CBBaseJob extends Job {
    protected EngineContext mCBEngineContext;

    // Shortcuts to engine context members
    protected AppDatabase mAppDB;
    protected AppData mAppData;
    protected EventBus mEventBus;

    // Auto-increment job ID - used by `getNextJobId` to populate `mJobId` in the constructor.
    private static AtomicInteger sJobID = new AtomicInteger(0);

    // Keep track of total number of pending jobs. Decremented in onRun() or onCancel().
    private static AtomicInteger sRunningJobCount = new AtomicInteger(0);

    // Job ID which is passed along in ErrorEvents
    protected int mJobId;

    // Throwable (if any) from onRun()
    protected Throwable mThrowableDuringRun;

    /**
     * IDs start at 0 and stay unique within the process even across threads, because
     * getAndIncrement is atomic.
     */
    private static int getNextJobId() {
        return sJobID.getAndIncrement();
    }

    /**
     * This counts jobs the queue has accepted that have not yet completed or been cancelled.
     */
    public static int getRunningJobCount() {
        return sRunningJobCount.get();
    }

    public CBBaseJob(EngineContext engineContext) {
        // The default priority is 1.
        this(engineContext, 1);
    }

    public CBBaseJob(EngineContext engineContext, int priority) {
        super(new Params(priority));
        mCBEngineContext = engineContext;
        mAppDB = mCBEngineContext.database;
        mEventBus = mCBEngineContext.eventBus;
        mAppData = mCBEngineContext.appData;
        // The ID is taken at construction, so a job that is built but never added still uses up a
        // number.
        mJobId = getNextJobId();
    }

    public int getJobId() {
        return mJobId;
    }

    @Override
    public void onAdded() {
        // Each increment is balanced by exactly one decrement, either in onRun or in onCancel.
        sRunningJobCount.incrementAndGet();
    }

    @Override
    public void onRun() {
        // Subclasses call super.onRun() as their last step, so this decrement happens only for
        // runs that got past everything before it without throwing.
        sRunningJobCount.decrementAndGet();
    }

    /* Base class functionality */
    /**
     * Called if onRun() threw. Stores the throwable and never asks for a re-run.
     */
    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // The throw is kept for onCancel and getThrowable. Returning false stops the queue from
        // retrying, so a failed run ends in onCancel.
        mThrowableDuringRun = throwable;
        return false;
    }

    @Override
    protected void onCancel() {
        Logger.info(this, "onCancel");
        // Without a stored throwable, the unexpected-error event is posted, and it carries a null
        // throwable.
        if(mThrowableDuringRun != null) {
            handleException(mThrowableDuringRun);
        } else {
            postJobCompleteEventUnexpectedError(mThrowableDuringRun);
        }
        // This decrement covers runs that threw before reaching super.onRun(), so the count from
        // onAdded is still balanced.
        sRunningJobCount.decrementAndGet();
    }

    protected void postJobCompleteEventUnexpectedError() {
        mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));
    }

    protected void postJobCompleteEventUnexpectedError(Throwable throwable) {
        mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg, throwable));
    }

    public Throwable getThrowable() {
        return mThrowableDuringRun;
    }

    /**
     * All BaseJobs needs to be able to report errors.
     * The least it can do is post the appropriate error message onto the event bus.
     */
    protected void handleException(Throwable throwable) {
        // These defaults are used for non-Retrofit throwables and whenever classification stops
        // part-way.
        int errorTitle = R.string.unexpected_error_title;
        int errorMessage = R.string.unexpected_error_msg;
        boolean errorPosted = false;

        try {
            if(throwable instanceof RetrofitError) {
                RetrofitError retrofitError = (RetrofitError) throwable;
                Logger.warn(this, "Exception processing job", convertToString(retrofitError));
                // Retrofit failures take the subclass's title, such as the account-error title of
                // the access-request job.
                errorTitle = getTitleRes();

                if(retrofitError.getResponse() != null) {
                    if(retrofitError.getResponse().getStatus() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                        // For a 500, logError reports the error here, and the return skips the
                        // report at the end. The finally block still posts an ErrorEvent with the
                        // subclass title and the unexpected-error message.
                        Logger.warn(this, "HTTP 500 error detected");
                        logError(throwable);
                        return;
                    } else if(retrofitError.getResponse().getStatus() == HttpURLConnection.HTTP_FORBIDDEN) {
                        // The finally block skips its own ErrorEvent after these two.
                        mEventBus.post(new ErrorEvent(mJobId, R.string.session_expired_title, R.string.session_expired_msg, throwable));
                        mEventBus.post(new SessionExpiredEvent(mJobId, throwable));
                        errorPosted = true;
                        // Returning here also skips the report at the end, so a 403 is never sent
                        // to the error reporter.
                        return;
                    }
                }

                // The body is parsed as a server error message; a null result makes the message
                // depend only on whether this was a network error.
                CPBError cpbError = (CPBError) retrofitError.getBodyAs(CPBError.class);

                if(cpbError==null) {
                    errorMessage = retrofitError.isNetworkError() ? R.string.network_error_msg : R.string.unexpected_error_msg;
                } else {
                    if (cpbError.type == null) {
                        Logger.warn(this, "Unknown protocol buffer CPBError type");
                    } else {
                        Logger.info(this, "CPBError in response", cpbError.type);
                    }
                    errorMessage = getMsgResIdForPBError(cpbError, retrofitError.isNetworkError());
                    // The title switches to the network title only when the subclass kept the
                    // default title; a custom title such as the account-error one stays.
                    if (errorTitle == R.string.unexpected_error_title && retrofitError.isNetworkError()) {
                        errorTitle = R.string.network_error_title;
                    }
                }
            } else {
                errorTitle = R.string.unexpected_error_title;
                errorMessage = R.string.unexpected_error_msg;
            }

        } catch(Throwable ex) {
            // An exception during classification is only logged; the finally block still posts
            // with whatever title and message were set before it.
            Logger.exception(this, ex, "Exception in our handleException method!");
        } finally {
            if(!errorPosted) {
                mEventBus.post(new ErrorEvent(mJobId, errorTitle, errorMessage, mThrowableDuringRun));
            }
        }

        // Report unrecognized errors
        if(errorMessage == R.string.unexpected_error_msg) {
            logError(throwable);
        }
    }

    /**
     * Based on the CPBError switch to the appropriate string resource ID for the UI to report
     */
    protected int getMsgResIdForPBError(CPBError cpbError, boolean isNetworkError) {
        // Every case overwrites this value; the default case chooses between the network and
        // unexpected messages.
        int errorMessage = R.string.unauthorized_msg;

        switch(cpbError.type) {
            case INCORRECT_PASSWORD:
            case EMAIL_NOT_FOUND:
                // Error - intentionally the same
                errorMessage = R.string.unauthorized_msg;
                break;
            case INVALID_EMAIL:
                errorMessage = R.string.invalid_email_msg;
                break;
            case PASSWORD_TOO_SHORT:
                errorMessage = R.string.password_too_short_msg;
                break;
            case PASSWORD_TOO_LONG:
                errorMessage = R.string.password_too_long_msg;
                break;
            case MISSING_PASSWORD:
                errorMessage = R.string.missing_password_msg;
                break;
            case EMAIL_ALREADY_EXISTS:
                ErrorReporter.logInfo("EMAIL_ALREADY_EXISTS");
                errorMessage = R.string.email_already_in_use_msg;
                break;
            case VERSION_MISMATCH:
                ErrorReporter.logWarning("409 VERSION_MISMATCH error: " + getClass().getSimpleName());
                errorMessage = R.string.object_version_error_msg;
                break;
            case GENERAL:
                // Subclasses override getGeneralErrorRes to choose the message for GENERAL server
                // errors.
                errorMessage = getGeneralErrorRes();
                break;
            default:
                errorMessage = isNetworkError ? R.string.network_error_msg : R.string.unexpected_error_msg;
                break;
        }

        return errorMessage;
    }

    /**
     * handleException uses this title for Retrofit failures; subclasses override it to set their
     * own.
     */
    protected int getTitleRes() {
        return R.string.unexpected_error_title;
    }

    protected int getGeneralErrorRes() {
        return R.string.unexpected_error_msg;
    }

    /**
     * Calls `convertToString` to get detailed error information logged and reports the error.
     */
    protected void logError(Throwable throwable) {
        StringBuilder customData = new StringBuilder();

        if(throwable instanceof RetrofitError) {
            RetrofitError retrofitError = (RetrofitError) throwable;
            // The same formatted text goes into the error report and into the log line below.
            customData.append(convertToString(retrofitError));

            Logger.error(CBBaseJob.class, "Unexpected error", convertToString(retrofitError));
            ErrorReporter.logException(throwable, customData.toString());
        } else {
            Logger.exception(CBBaseJob.class, throwable, "Non Retrofit error");
            ErrorReporter.logException(throwable);
        }
    }

    /**
     * Convert throwables to strings for logging. For RetrofitError instances call through to
     * convertToString(RetrofitError)
     */
    public static String convertToString(Throwable throwable) {
        if(throwable instanceof RetrofitError) {
            return convertToString((RetrofitError) throwable);
        } else {
            // Non-Retrofit throwables fall back to toString, which gives the class name and the
            // message.
            return throwable.toString();
        }
    }

    /**
     * Try to convert a RetrofitError into a detailed string
     */
    private static String convertToString(RetrofitError retrofitError) {
        // The text is built from the cause, the status and raw body, the parsed error, and a
        // request-id entry. For example, a failure with a cause and a 404 response yields
        // "<cause>, 404, <body>" followed by the parsed error, then ", CB-Request-Id=", the
        // log-search base URL and the current request ID.
        StringBuilder customData = new StringBuilder();

        if(retrofitError.getCause() != null) {
            customData.append(retrofitError.getCause());
            customData.append(", ");
        }
        if(retrofitError.getResponse() != null) {
            customData.append(retrofitError.getResponse().getStatus());
            customData.append(", ");
            // getBody can throw; catching that here lets the rest of the string still be built.
            try {
                customData.append(retrofitError.getBody());
            } catch(Exception ex) {
                Logger.warn(CBBaseJob.class, ex, "Exception calling getBody() on RetrofitError");
            }
        }

        try {
            // `getBodyAs` needs a class to pick the correct parser.
            customData.append(retrofitError.getBodyAs(CPBError.class));
        } catch(Exception ex) {
            Logger.warn(CBBaseJob.class, ex, "Exception calling getBodyAs(CPBError.class) on RetrofitError");
        }

        customData.append(", ");
        customData.append("CB-Request-Id");
        customData.append("=");
        customData.append(Config.getLogSearchBaseUrl());
        customData.append(CBApplication.getCurrentRequestId());
        return customData.toString();
    }

    /**
     * Both -1 and 0 count as "no resource ID".
     */
    protected boolean isResourceIDValid(long resId) {
        return (resId != -1 && resId != 0);
    }

    /**
     * A single start time is shared by every job. startTimer must come before stopTimerREST, and a
     * startTimer call from another job in between changes the measured span.
     */
    private static long sTime;

    protected static void startTimer() {
        sTime = System.currentTimeMillis();
    }

    protected long stopTimerREST() {
        // The result is the number of milliseconds since the most recent startTimer call from any
        // job.
        long time = System.currentTimeMillis() - sTime;
        Logger.info(this, "REST call took " + time + "ms");
        return time;
    }
}
