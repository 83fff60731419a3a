/*
 * Bundles an owner object, a payload object and an integer kind so one instance can stand in for
 * several callback types. Each callback method casts owner and payload to the types its call site
 * needs, then either forwards them to a static helper or does the work inline. A kind that does
 * not match the objects passed in fails with ClassCastException. The remote config fetch path runs
 * through this class twice: kind 13 of then chooses between a cached result, a throttle error and
 * a new fetch, and hands that task to a fresh instance with kind 14, which records the outcome.
 * The default kind of then processes a realtime connection task in handleConnection.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.FrameLayout;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.m.o_2;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.y_2;
import com.google.firebase.remoteconfig.internal.c;
import com.lanrolio.livewallpapers.BaseActivity;
import com.lanrolio.livewallpapers.adapters.StaticWallpaperCardRecyclerAdapter;
import com.lanrolio.livewallpapers.utilite.InAppRating;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

// One callback class for several call sites; kind selects which one is run.
public final class p_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.l.p_2.b_2, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler, Continuation, PurchasesResponseListener, NativeAd.OnNativeAdLoadedListener, OnCompleteListener {

    /**
     * Picks the branch in execute, invoke(Object) and then; onComplete, handle, invoke with flags,
     * onNativeAdLoaded and onQueryPurchasesResponse ignore it.
     */
    public final int kind;
    /**
     * First context object; its expected type depends on the method and kind, for example an
     * Uploader for execute or a fetch handler for then kinds 13 and 14.
     */
    public final Object owner;
    /**
     * Second context object, cast per branch like owner; for then kind 14 it carries the fetch
     * start Date that kind 13 computed.
     */
    public final Object payload;

    /**
     * Argument order is owner, payload, kind. The kind chooses which branch runs in execute, invoke
     * and then.
     */
    public p_2(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onComplete(Task result) {
        // owner must be the Activity and payload the ReviewManager. The casts throw
        // ClassCastException on any other pairing.
        InAppRating.onReviewTaskComplete((Activity) owner, (ReviewManager) payload, result);
    }

    /**
     * The provider goes to owner first, then to payload. If owner throws, payload never sees it.
     */
    @Override
    public final void handle(Provider provider) {
        ((Deferred.DeferredHandler) owner).handle(provider);
        ((Deferred.DeferredHandler) payload).handle(provider);
    }

    @Override
    public final Object execute() {
        switch (kind) {
            // Kind 8 marks every event in payload as uploaded in the uploader's event store, then
            // returns null.
            case 8: {
                upload.Uploader uploader = (upload.Uploader) owner;
                Iterable iterable = (Iterable) payload;
                uploader.eventStore.recordSuccess(iterable);
                return null;
            }

            // Any other kind reads payload as a map from name to Integer count and records each
            // entry as dropped with reason INVALID_PAYLOD; an entry ("x", 3) records count 3 for
            // name "x".
            default: {
                upload.Uploader uploader = (upload.Uploader) owner;
                Map map = (Map) payload;
                Iterator<Map.Entry> entries = map.entrySet().iterator();

                while (entries.hasNext()) {
                    Map.Entry entry = entries.next();
                    // The value must be an Integer, which is unboxed and widened to long; a Long
                    // stored in the map would throw ClassCastException here.
                    long count = (long) (Integer) entry.getValue();
                    LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
                    String name = (String) entry.getKey();
                    uploader.metricsStore.recordLogEventDropped(count, reason, name);
                }
                return null;
            }
        }
    }

    /**
     * Reads the finished connection task for the realtime fetcher. fetcher.b is true only while
     * the response is being read, and it is set and cleared under the fetcher's lock. The method
     * returns a task already completed with null once the finally block has run. Exceptions other
     * than IOException still propagate.
     */
    private final Task handleConnection() {
        com.google.firebase.remoteconfig.internal.d_2 fetcher = (com.google.firebase.remoteconfig.internal.d_2) owner;
        Task<HttpURLConnection> task = (Task<HttpURLConnection>) payload;
        HttpURLConnection connection = null;
        Integer responseCode = null;
        try {
            // A failed task is wrapped in IOException so it reaches the same catch; responseCode
            // stays null, which the finally block counts as retriable.
            if (!task.isSuccessful()) {
                throw new IOException(task.getException());
            } else {
                synchronized (fetcher) {
                    fetcher.b = true;
                }
                connection = task.getResult();
                // If getResponseCode throws IOException, responseCode stays null and the attempt
                // is likewise treated as retriable.
                responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    synchronized (fetcher) {
                        fetcher.c = 8;
                    }
                    fetcher.o.d(0, c.f);
                    fetcher.j(connection).c();
                }
            }
        } catch (IOException exception) {
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", exception);
        } finally {
            // The connection is closed on every path, including when it is still null.
            com.google.firebase.remoteconfig.internal.d_2.b(connection);
            synchronized (fetcher) {
                fetcher.b = false;
            }
            boolean isRetriableStatus;
            // No response code means a failed task or an I/O error, and both count as retriable;
            // otherwise the code is classified by d_2.d.
            if (responseCode != null) {
                isRetriableStatus = com.google.firebase.remoteconfig.internal.d_2.d(responseCode);
            } else {
                isRetriableStatus = true;
            }
            if (isRetriableStatus) {
                fetcher.k(new Date(fetcher.n.currentTimeMillis()));
            }
            // Non-retriable failures are reported; everything else reconnects.
            if (!isRetriableStatus && responseCode.intValue() != HttpURLConnection.HTTP_OK) {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                // For 403 the message comes from the connection's error stream, and connection is
                // non-null because a response code was read from it; other codes use the formatted
                // text with the status inserted through %d.
                String errorMessage = responseCode.intValue() == HttpURLConnection.HTTP_FORBIDDEN
                        ? com.google.firebase.remoteconfig.internal.d_2.f(connection.getErrorStream()) : message;
                fetcher.g(new errors.ServerException(responseCode.intValue(), errorMessage, 0));
            } else {
                fetcher.h();
            }
        }
        return Tasks.forResult(null);
    }

    @Override
    public final void invoke(Object listener) {
        // Each kind passes owner, payload cast to that branch's type, and the listener to a static
        // method of a_2; kind 1, kinds above 6 and negative kinds all take the default branch.
        switch (kind) {
            case 0:
                a_2.g0((b_2.a_2) owner, (ak) payload, (b_2) listener);
                return;

            case 2:
                a_2.V((b_2.a_2) owner, (ac) payload, (b_2) listener);
                return;

            case 3:
                a_2.d0((b_2.a_2) owner, (com.applovin.exoplayer2.g.a_2) payload, (b_2) listener);
                return;

            case 4:
                a_2.k((b_2.a_2) owner, (am) payload, (b_2) listener);
                return;

            case 5:
                a_2.v((b_2.a_2) owner, (o_2) payload, (b_2) listener);
                return;

            case 6:
                a_2.u((b_2.a_2) owner, (an.a_2) payload, (b_2) listener);
                return;

            default:
                a_2.h0((b_2.a_2) owner, (com.applovin.exoplayer2.h.m_2) payload, (b_2) listener);
                return;
        }
    }

    @Override
    public final void invoke(Object listener, com.applovin.exoplayer2.l.m_2 flags) {
        // Ignores kind; owner must be an a_2 and payload an an, and flags are passed through
        // unchanged.
        a_2.M((a_2) owner, (an) payload, (b_2) listener, flags);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // The loaded ad is forwarded with owner as the adapter and payload as the FrameLayout
        // container.
        StaticWallpaperCardRecyclerAdapter.onNativeAdLoaded((StaticWallpaperCardRecyclerAdapter) owner, (FrameLayout) payload, ad);
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        // Here owner is a BillingResult captured at creation, passed ahead of the BillingResult
        // delivered with this response, so the helper receives both.
        BaseActivity.handleQueryPurchasesResult((BillingResult) owner, (BaseActivity) payload, billingResult, purchases);
    }

    @Override
    public final Object then(Task task) {
        // Kinds 11 to 14 have their own branches. Any other kind runs the connection handling in
        // handleConnection().
        switch (kind) {
            case 11: {
                Context context = (Context) owner;
                Intent intent = (Intent) payload;
                // On Android O or later, a result of 402 starts a second call through k_2.a with
                // the same context and intent. Older platforms skip getResult because of the
                // short-circuit, while on O and later a failed task makes getResult throw. Any
                // other result returns the original task.
                if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
                    return com.google.firebase.messaging.k_2.a(context, intent).continueWith(new androidx.arch.core.executor.a_2(8), new callbacks.TaskContinuation(22));
                }
                return task;
            }

            case 12: {
                y_2 registry = (y_2) owner;
                String key = (String) payload;
                // The key is removed from registry.b under the registry's lock; the task is
                // returned as it is, whether it succeeded or failed.
                synchronized (registry) {
                    registry.b.remove(key);

                    return task;
                }
            }

            case 13: {
                com.google.firebase.remoteconfig.internal.b_2 handler = (com.google.firebase.remoteconfig.internal.b_2) owner;
                Map customHeaders = (Map) payload;
                // fetchTime is read once and reused for the cache check, the throttle check and
                // the fetch itself, and through kind 14 it becomes the stored last fetch time.
                long startTime = handler.d.currentTimeMillis();
                Date fetchTime = new Date(startTime);
                boolean successful = task.isSuccessful();
                c metadata = handler.h;
                Date throttledUntil = null;
                // The stored fetch time is consulted only when the incoming task succeeded; a
                // stored value equal to c.e makes the cache invalid.
                if (successful) {
                    long lastFetchMillis = metadata.a.getLong("last_fetch_time_in_millis", -1L);
                    Date lastFetchTime = new Date(lastFetchMillis);
                    boolean cacheValid;
                    if (lastFetchTime.equals(c.e)) {
                        cacheValid = false;
                    } else {
                        long time = lastFetchTime.getTime();
                        // The added window is zero seconds, so expiry equals the stored time; with
                        // a stored 1000 ms and a fetchTime of 2000 ms, cacheValid is false.
                        long expiry = TimeUnit.SECONDS.toMillis(0L) + time;
                        cacheValid = fetchTime.before(new Date(expiry));
                    }
                    if (cacheValid) {
                        // A valid cache returns here at once, with no fetch and no kind 14 status
                        // write.
                        return Tasks.forResult(new com.google.firebase.remoteconfig.internal.b_2.a_2(2, null, null));
                    }
                }
                Date backoffEnd = metadata.a().b;
                // If fetchTime is before the backoff end from metadata.a(), the fetch fails with
                // FetchThrottledException; 90 seconds remaining appears in the message as 01:30
                // through formatElapsedTime.
                if (fetchTime.before(backoffEnd)) {
                    throttledUntil = backoffEnd;
                }
                Executor executor = handler.c_3;
                Task fetchTask;
                if (throttledUntil != null) {
                    long remaining = throttledUntil.getTime() - fetchTime.getTime();
                    String message = String.format("Fetch is throttled. Please wait before calling fetch again: %s",
                            DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(remaining)));
                    fetchTask = Tasks.forException(new errors.FetchThrottledException(message));
                } else {
                    installations.InstallationsApi installationsApi = handler.a;
                    Task<String> id = installationsApi.getId();
                    Task token = installationsApi.getToken();
                    // whenAllComplete waits for both the id and the token tasks even if one fails,
                    // and InstallationFetchContinuation receives both along with fetchTime and the
                    // custom headers.
                    fetchTask = Tasks.whenAllComplete(id, token)
                            .continueWithTask(executor, new fetch.InstallationFetchContinuation(handler, id, token, fetchTime, customHeaders));
                }
                // Both the throttled task and the fetch task pass through a new instance with kind
                // 14, which carries fetchTime so a success can be stored.
                return fetchTask.continueWithTask(executor, new p_2(handler, fetchTime, 14));
            }

            case 14: {
                com.google.firebase.remoteconfig.internal.b_2 handler = (com.google.firebase.remoteconfig.internal.b_2) owner;
                Date fetchTime = (Date) payload;
                // Success stores status -1 and the fetch time, a throttle failure stores 2 and any
                // other failure stores 1. A failed task with a null exception, as with
                // cancellation, stores nothing. Every write holds metadata.b.
                if (task.isSuccessful()) {
                    c metadata = handler.h;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    if (exception != null) {
                        if (exception instanceof errors.FetchThrottledException) {
                            c metadata = handler.h;
                            synchronized (metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            c metadata = handler.h;
                            synchronized (metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // The incoming task is returned unchanged, so callers see the fetch result or its
                // exception after the status has been written.
                return task;
            }

            default:
                // Every kind other than 11 to 14 lands here, including 8 and the kinds that invoke
                // uses.
                return handleConnection();
        }
    }
}
