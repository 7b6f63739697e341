package app.tasks;

import adsinit.SdkInitializer;

import adsruntime.AdsRuntime;

import adtools.SetupRegistry;
import adtools.SetupRequest;
import adtools.SetupTask;

import adview.AdRequestData;
import adview.AdViewBase;

import analytics.AnalyticsHub;
import analytics.AnalyticsLog;
import analytics.AnalyticsPrefs;
import analytics.AnalyticsUtils;
import analytics.AnalyticsWorker;
import analytics.AppMetadata;
import analytics.ConsentPrecedence;
import analytics.ConsentType;
import analytics.DmaConsentSettings;
import analytics.EventController;
import analytics.HubComponent;
import analytics.MeasurementService;
import analytics.MetadataServiceTask;
import analytics.ReferrerConnection;
import analytics.ScreenInfo;
import analytics.ServiceClient;
import analytics.ServiceConnector;
import analytics.ServiceRunner;
import analytics.ServiceTask;
import analytics.SessionSource;
import analytics.TriggerUri;

import billing.BillingConnection;
import billing.BillingOutcome;
import billing.BillingResults;
import billing.PurchaseHistoryQueryListener;
import billing.PurchasesQueryListener;

import billingapi.BillingCallback;

import channelparts.Message;

import channels.MessageSink;

import checks.Checks;

import components.ServiceOwner;

import describe.DescriptionBuilder;

import dispatch.LimitedQueue;

import fontload.FontCallbackHolder;

import lifecycle.ActivityCallbacks;

import overlay.BackgroundLoader;
import overlay.OverlayScreen;

import channels.MethodResult;

import prefstore.LongPreference;

import scheduler.Dispatcher;

import completion.CompletionListener;
import taskcore.ContinuationEntry;
import taskcore.ContinuationFailure;
import taskcore.ListenerEntry;
import taskcore.SettableTask;
import taskcore.SuccessListener;

import typeface.TypefaceReceiver;

import work.ForegroundDetails;
import work.RetryResult;
import work.WorkLogger;

import workfuture.MutableFuture;

import workmodel.WorkRecord;

import workutil.ForegroundNotifier;
import workutil.ForegroundStarter;
import workutil.ForegroundUpdateTask;
import workutil.SequentialExecutor;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.ads.F4_2;
import com.google.android.gms.internal.ads.Vc;
import com.google.android.gms.internal.ads.Za_2;
import com.google.android.gms.internal.ads.tu;
import com.google.android.gms.internal.measurement.B_2;
import com.google.android.gms.internal.measurement.L_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.internal.play_billing.S_2;
import com.google.android.gms.internal.play_billing.o0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public Object first;
    public final Object second;

    private void notifyComplete() {
        ListenerEntry task = (ListenerEntry) this.second;
        synchronized (task.lock) {
            ((CompletionListener) task.listener).onComplete((Task) this.first);
        }
    }

    private void notifySuccess() {
        ListenerEntry task = (ListenerEntry) this.second;
        synchronized (task.lock) {
            SuccessListener listener = (SuccessListener) task.listener;
            if (listener != null) {
                listener.onSuccess(((Task) this.first).getResult());
            }
        }
    }

    private void registerContext() {
        SdkInitializer initializer = (SdkInitializer) this.first;
        Context context = (Context) this.second;
        synchronized (initializer.lock) {
            initializer.initialize(context);
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                Throwable failure = null;
                ObservableFuture future = (ObservableFuture) this.first;
                boolean exposesFailure = future instanceof InternalFutureFailureAccess;
                com.google.android.gms.internal.auth.i_2 callback = (com.google.android.gms.internal.auth.i_2) this.second;
                if (exposesFailure) {
                    BaseFuture baseFuture = (BaseFuture) future;
                    // Read a stored failure directly instead of waiting on the future
                    if (baseFuture instanceof FastPathFuture) {
                        Object value = baseFuture.value;
                        if (value instanceof FailureValue) {
                            failure = ((FailureValue) value).cause;
                        }
                    }
                    if (failure != null) {
                        callback.n(failure);
                        return;
                    }
                }
                try {
                    Futures.getDone(future);
                } catch (ExecutionException e) {
                    callback.n(e.getCause());
                    return;
                } catch (Throwable th) {
                    callback.n(th);
                    return;
                }
                EventController controller = (EventController) callback.d;
                controller.verifyWorkerThread();
                callback.r();
                controller.registeringTrigger = false;
                controller.triggerBackoff = 1;
                AnalyticsLog log = controller.hub.log;
                AnalyticsHub.requireStarted(log);
                String uri = ((TriggerUri) callback.c).uri;
                log.info.logValue(uri, "Successfully registered trigger URI");
                controller.registerNextTrigger();
                return;
            }
            case 1: {
                SequentialExecutor executor = (SequentialExecutor) this.first;
                try {
                    ((Runnable) this.second).run();
                    return;
                } finally {
                    executor.scheduleNext();
                }
            }
            case 2: {
                ForegroundStarter starter = (ForegroundStarter) this.second;
                MutableFuture future = starter.future;
                ListenableWorker worker = starter.worker;
                try {
                    ForegroundDetails details = (ForegroundDetails) ((MutableFuture) this.first).get();
                    WorkRecord workSpec = starter.workSpec;
                    if (details != null) {
                        String tag = ForegroundStarter.TAG;
                        String workerName = workSpec.workerClassName;
                        WorkLogger.get().debug(tag, "Updating notification for " + workerName);
                        worker.setRunInForeground(true);
                        ForegroundNotifier notifier = starter.foregroundNotifier;
                        Context context = starter.context;
                        UUID id = worker.getId();
                        Objects.requireNonNull(notifier);
                        MutableFuture updateFuture = new MutableFuture();
                        notifier.executor.runInBackground(new ForegroundUpdateTask(notifier, updateFuture, id, details, context, 0));
                        future.setFuture(updateFuture);
                        return;
                    }
                    throw new IllegalStateException("Worker was marked important (" + workSpec.workerClassName + ") but did not provide ForegroundInfo");
                } catch (Throwable th) {
                    future.setException(th);
                }
                return;
            }
            case 3: {
                ReferrerConnection connection = (ReferrerConnection) this.second;
                AnalyticsHub hub = connection.client.hub;
                AnalyticsWorker worker = hub.worker;
                AnalyticsHub.requireStarted(worker);
                worker.verifyWorkerThread();
                Bundle bundle = new Bundle();
                bundle.putString("package_name", connection.packageName);
                B_2 referrerService = (B_2) this.first;
                try {
                    F4_2 binder = (z_2) referrerService;
                    Parcel request = binder.g2();
                    y_2.b(request, bundle);
                    Parcel reply = binder.c0(request, 1);
                    Bundle response = (Bundle) y_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                    if (response == null) {
                        AnalyticsLog log = hub.log;
                        AnalyticsHub.requireStarted(log);
                        log.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    AnalyticsLog log = hub.log;
                    AnalyticsHub.requireStarted(log);
                    log.error.logValue(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                AnalyticsWorker workerAfter = hub.worker;
                AnalyticsHub.requireStarted(workerAfter);
                workerAfter.verifyWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 4: {
                HubComponent component = (EventController) this.second;
                SessionSource sessionSource = component.hub.sessionSource;
                AnalyticsHub.requireReady(sessionSource);
                AnalyticsHub hub = sessionSource.hub;
                AnalyticsPrefs prefs = hub.prefs;
                AnalyticsHub.requireInitialized(prefs);
                Long sessionId;
                if (!prefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    AnalyticsLog log = hub.log;
                    AnalyticsHub.requireStarted(log);
                    log.debug.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    AnalyticsPrefs currentPrefs = hub.prefs;
                    AnalyticsHub.requireInitialized(currentPrefs);
                    Objects.requireNonNull(hub.clock);
                    if (currentPrefs.isSessionExpired(System.currentTimeMillis())) {
                        sessionId = null;
                    } else {
                        LongPreference storedSessionId = currentPrefs.sessionIdPref;
                        if (storedSessionId.get() != 0) {
                            sessionId = Long.valueOf(storedSessionId.get());
                        } else {
                            sessionId = null;
                        }
                    }
                }
                AnalyticsHub receiverHub = component.hub;
                L_2 receiver = (L_2) this.first;
                if (sessionId != null) {
                    AnalyticsUtils utils = receiverHub.utils;
                    AnalyticsHub.requireInitialized(utils);
                    utils.returnLong(receiver, sessionId);
                    return;
                }
                try {
                    receiver.j3(null);
                    return;
                } catch (RemoteException e) {
                    AnalyticsLog log = receiverHub.log;
                    AnalyticsHub.requireStarted(log);
                    log.error.logValue(e, "getSessionId failed with exception");
                    return;
                }
            }
            case 5: {
                HubComponent component = (EventController) this.second;
                AnalyticsHub hub = component.hub;
                AnalyticsPrefs prefs = hub.prefs;
                AnalyticsHub.requireInitialized(prefs);
                prefs.verifyWorkerThread();
                prefs.verifyWorkerThread();
                DmaConsentSettings stored = DmaConsentSettings.parse(prefs.getSharedPreferences().getString("dma_consent_settings", null));
                DmaConsentSettings proposed = (DmaConsentSettings) this.first;
                int storedSource = stored.source;
                int proposedSource = proposed.source;
                if (ConsentPrecedence.outranks(proposedSource, storedSource)) {
                    SharedPreferences.Editor editor = prefs.getSharedPreferences().edit();
                    editor.putString("dma_consent_settings", proposed.serialized);
                    editor.apply();
                    AnalyticsLog log = hub.log;
                    AnalyticsHub.requireStarted(log);
                    log.verbose.logValue(proposed, "Setting DMA consent(FE)");
                    AnalyticsHub serviceHub = component.hub;
                    if (serviceHub.getServiceClient().canSendConsent()) {
                        ServiceClient client = serviceHub.getServiceClient();
                        client.verifyWorkerThread();
                        client.verifyInitialized();
                        client.runOnService(new ServiceTask(client, 1));
                        return;
                    }
                    ServiceClient client = serviceHub.getServiceClient();
                    client.verifyWorkerThread();
                    client.verifyInitialized();
                    if (client.canSendMetadata()) {
                        AppMetadata metadata = client.buildMetadata(false);
                        client.runOnService(new MetadataServiceTask(client, metadata, 1));
                        return;
                    }
                    return;
                }
                AnalyticsLog log = hub.log;
                AnalyticsHub.requireStarted(log);
                log.warning.logValue(Integer.valueOf(proposedSource), "Lower precedence consent source ignored, proposed source");
                return;
            }
            case 6: {
                EventController controller = ((AppMeasurementDynamiteService) this.second).b.eventController;
                AnalyticsHub.requireReady(controller);
                com.google.android.gms.internal.auth.i_2 interceptor = (com.google.android.gms.internal.auth.i_2) this.first;
                controller.verifyWorkerThread();
                controller.verifyInitialized();
                com.google.android.gms.internal.auth.i_2 current = controller.eventInterceptor;
                if (interceptor != current) {
                    Checks.checkState("EventInterceptor already set.", current == null);
                }
                controller.eventInterceptor = interceptor;
                return;
            }
            case 7: {
                ServiceClient client = (ServiceClient) this.second;
                MeasurementService service = client.service;
                AnalyticsHub hub = client.hub;
                if (service == null) {
                    AnalyticsLog log = hub.log;
                    AnalyticsHub.requireStarted(log);
                    log.error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screen = (ScreenInfo) this.first;
                    if (screen == null) {
                        service.setCurrentScreen(0L, null, null, hub.context.getPackageName());
                    } else {
                        service.setCurrentScreen(screen.id, screen.name, screen.className, hub.context.getPackageName());
                    }
                    client.onServiceActivity();
                    return;
                } catch (RemoteException e) {
                    AnalyticsLog log = client.hub.log;
                    AnalyticsHub.requireStarted(log);
                    log.error.logValue(e, "Failed to send current screen to the service");
                    return;
                }
            }
            case 8:
                ((ServiceConnector) this.second).client.handleDisconnect((ComponentName) this.first);
                return;
            case 9: {
                ServiceRunner runner = (ServiceRunner) this.first;
                runner.checkStarted();
                runner.getWorker().verifyWorkerThread();
                if (runner.pendingTasks == null) {
                    runner.pendingTasks = new ArrayList<>();
                }
                runner.pendingTasks.add((Runnable) this.second);
                runner.flushPending();
                return;
            }
            case 10: {
                ConstraintTrackingWorker trackingWorker = (ConstraintTrackingWorker) this.second;
                synchronized (trackingWorker.h) {
                    if (trackingWorker.i) {
                        trackingWorker.j.set(new RetryResult());
                        return;
                    } else {
                        trackingWorker.j.setFuture((ObservableFuture) this.first);
                        return;
                    }
                }
            }
            case 11:
                ((Application) this.first).unregisterActivityLifecycleCallbacks((ActivityCallbacks) this.second);
                return;
            case 12: {
                ContinuationEntry entry = (ContinuationEntry) this.second;
                if (((SettableTask) this.first).canceled) {
                    entry.resultTask.setCanceled();
                    return;
                }
                Object result;
                try {
                    result = entry.continuation.then((Task) this.first);
                } catch (ContinuationFailure e) {
                    if (e.getCause() instanceof Exception) {
                        entry.resultTask.setException((Exception) e.getCause());
                        return;
                    } else {
                        entry.resultTask.setException((Exception) e);
                        return;
                    }
                } catch (Exception e) {
                    entry.resultTask.setException(e);
                    return;
                }
                entry.resultTask.setResult(result);
                return;
            }
            case 13:
                notifyComplete();
                return;
            case 14:
                notifySuccess();
                return;
            case 15: {
                SettableTask task = (SettableTask) this.first;
                try {
                    task.setResult(((Callable) this.second).call());
                    return;
                } catch (Exception e) {
                    task.setException(e);
                    return;
                } catch (Throwable th) {
                    task.setException(new RuntimeException(th));
                    return;
                }
            }
            case 16: {
                AdViewBase adView = (AdViewBase) this.first;
                AdRequestData request = (AdRequestData) this.second;
                try {
                    adView.controller.loadAd(request.payload);
                    return;
                } catch (IllegalStateException e) {
                    Za_2.f(adView.getContext()).c("BaseAdView.loadAd", e);
                    return;
                }
            }
            case 17:
                ((MethodResult) ((tu) this.second).d).success((HashMap) this.first);
                return;
            case 18: {
                BillingConnection connection = (BillingConnection) this.first;
                Objects.requireNonNull(connection);
                BillingOutcome outcome = BillingResults.SERVICE_TIMEOUT;
                connection.logFailure(24, 9, outcome);
                PurchasesQueryListener listener = (PurchasesQueryListener) this.second;
                listener.onQueryPurchasesResponse(outcome, S_2.f);
                return;
            }
            case 19: {
                Future future = (Future) this.first;
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    o0_2.g("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable runnable = (Runnable) this.second;
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;
            }
            case 20: {
                BillingConnection connection = (BillingConnection) this.first;
                Objects.requireNonNull(connection);
                BillingOutcome outcome = BillingResults.SERVICE_TIMEOUT;
                connection.logFailure(24, 11, outcome);
                ((PurchaseHistoryQueryListener) this.second).onPurchaseHistoryResponse(outcome, null);
                return;
            }
            case 21: {
                BillingConnection connection = (BillingConnection) this.first;
                BillingOutcome outcome = (BillingOutcome) this.second;
                if (connection.broadcastManager.listener != null) {
                    connection.broadcastManager.listener.onPurchasesUpdated(outcome, null);
                    return;
                } else {
                    o0_2.g("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            }
            case 22: {
                BillingConnection connection = (BillingConnection) this.first;
                Objects.requireNonNull(connection);
                BillingOutcome outcome = BillingResults.SERVICE_TIMEOUT;
                connection.logFailure(24, 3, outcome);
                ((BillingCallback) this.second).onResult(outcome);
                return;
            }
            case 23:
                ((BillingConnection) this.first).deliverFailure((BillingCallback) this.second, BillingResults.SERVICE_TIMEOUT, 24, null);
                return;
            case 24:
                ((MessageSink) this.first).deliver((Message) this.second);
                return;
            case 25:
                registerContext();
                return;
            case 26: {
                TypefaceReceiver receiver = (TypefaceReceiver) ((FontCallbackHolder) this.first).receiver;
                if (receiver != null) {
                    receiver.onTypeface((Typeface) this.second);
                    return;
                }
                return;
            }
            case 27:
                ((OverlayScreen) ((BackgroundLoader) this.first).screen).activity.getWindow().setBackgroundDrawable((BitmapDrawable) this.second);
                return;
            case 28: {
                SetupRequest request = (SetupRequest) this.first;
                Objects.requireNonNull(request);
                AdsRuntime runtime = AdsRuntime.INSTANCE;
                SetupRegistry registry = runtime.setupRegistry;
                String primaryId = request.primaryId;
                String secondaryId = request.secondaryId;
                Context context = request.context;
                if (registry.isRegistered(context, primaryId, secondaryId)) {
                    ((Vc) this.second).execute(new SetupTask(request, 5));
                    return;
                } else {
                    runtime.setupRegistry.register(context, request.primaryId, request.secondaryId);
                    return;
                }
            }
            default: {
                LimitedQueue queue = (LimitedQueue) this.second;
                int i = 0;
                // Run queued tasks in place, handing back to the dispatcher after 16 of them
                while (true) {
                    try {
                        ((Runnable) this.first).run();
                    } catch (Throwable th) {
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th);
                    }
                    Runnable next = queue.pollTask();
                    if (next == null) {
                        return;
                    }
                    this.first = next;
                    i++;
                    if (i >= 16) {
                        Dispatcher dispatcher = queue.dispatcher;
                        Objects.requireNonNull(dispatcher);
                        dispatcher.dispatch(queue, this);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                DescriptionBuilder builder = new DescriptionBuilder(DispatchRunnable.class.getSimpleName());
                com.google.android.gms.internal.auth.i_2 entry = new com.google.android.gms.internal.auth.i_2('\u0000', 24);
                ((com.google.android.gms.internal.auth.i_2) builder.tail).d = entry;
                builder.tail = entry;
                entry.c = (com.google.android.gms.internal.auth.i_2) this.second;
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public DispatchRunnable(ReferrerConnection connection, B_2 referrerService, ReferrerConnection ignoredConnection) {
        this.kind = 3;
        this.first = referrerService;
        this.second = connection;
    }

    public DispatchRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public DispatchRunnable(Object second, Object first, int kind, boolean flag) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public DispatchRunnable(ServiceOwner owner, ServiceRunner runner, Runnable task) {
        this.kind = 9;
        this.first = runner;
        this.second = task;
        Objects.requireNonNull(owner);
    }

    public DispatchRunnable(EventController controller, DmaConsentSettings settings) {
        this.kind = 5;
        this.first = settings;
        Objects.requireNonNull(controller);
        this.second = controller;
    }

    public DispatchRunnable(EventController controller, L_2 receiver) {
        this.kind = 4;
        this.first = receiver;
        Objects.requireNonNull(controller);
        this.second = controller;
    }

    public DispatchRunnable(ServiceClient client, ScreenInfo screen) {
        this.kind = 7;
        this.first = screen;
        Objects.requireNonNull(client);
        this.second = client;
    }

    public DispatchRunnable(AppMeasurementDynamiteService service, com.google.android.gms.internal.auth.i_2 interceptor) {
        this.kind = 6;
        this.first = interceptor;
        Objects.requireNonNull(service);
        this.second = service;
    }
}
