/*
 * Wires the plugin's Flutter channels to native handlers for the lifetime of one engine
 * attachment. onAttachedToEngine builds a single coroutine scope and passes it to fifteen method
 * handlers and an HpkeContext. It groups those handlers with a PubDevVersionHandler under a
 * MethodCallRouter on the privy_flutter method channel, and makes the HpkeContext the stream
 * handler of the privy_flutter/authState event channel. onDetachedFromEngine clears both channel
 * handlers and cancels the scope. Detaching before attaching throws
 * UninitializedPropertyAccessException, because the fields are only set during attachment.
 */
package flutter;

import android.content.Context;

import app.auth3.AuthMethodHandler;
import app.auth3.InitializePrivyHandler;
import app.auth3.MfaMethodHandler;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;

import channel.MethodChannelHandler;

import authstate.HpkeContext;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import routing.MethodCallRouter;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import kotlin.collections.CollectionsKt;

import version.PubDevVersionHandler;

import java.util.List;
import java.util.Set;

public final class AuthFlutterPlugin implements FlutterPlugin {
    /**
     * Created in onAttachedToEngine and also handed to MfaMethodHandler and
     * InitializePrivyHandler; onDetachedFromEngine removes its call handler.
     */
    public MethodChannel methodChannel;
    /**
     * Carries auth state events; its stream handler is the HpkeContext in authStateHandler until
     * detachment clears it.
     */
    public EventChannel eventChannel;
    /**
     * One scope is shared by every handler that takes one and by HpkeContext, so cancelling it in
     * onDetachedFromEngine affects all of them at once.
     */
    public CoroutineScope coroutineScope;
    public HpkeContext authStateHandler;

    /**
     * Order matters: the scope must exist before any handler is built, since each one reads
     * this.coroutineScope, and methodChannel must be set before MfaMethodHandler,
     * InitializePrivyHandler and the router use it.
     */
    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Passing null creates a root job with no parent, so the plugin's scope is not tied to any
        // outer job.
        Job job = JobKt.Job(null);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // A fresh job on the Main dispatcher, so the cancel call in onDetachedFromEngine
        // stops every coroutine started on this scope.
        this.coroutineScope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
        
        // The same messenger backs both the method channel and the event channel registered below.
        BinaryMessenger handler = binding.getBinaryMessenger();
        this.methodChannel = new MethodChannel(handler, "privy_flutter");
        
        CoroutineScope coroutineScope = this.coroutineScope;
        // These uninitialized-property checks cannot fire here, because the field was assigned
        // just above; every later read of the field follows the same pattern.
        if (coroutineScope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        // The thirteen AuthMethodHandler instances share the scope and differ only in their
        // integer argument. The values 0 through 12 each appear once, in the order 3, 11, 0, 2,
        // 12, 7, 8, 9, 10, 1, 5, 6, 4.
        AuthMethodHandler authHandler = new AuthMethodHandler(coroutineScope, 3);
        
        CoroutineScope coroutineScope1 = this.coroutineScope;
        if (coroutineScope1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        AuthMethodHandler authHandler1 = new AuthMethodHandler(coroutineScope1, 11);
        
        CoroutineScope coroutineScope2 = this.coroutineScope;
        if (coroutineScope2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        AuthMethodHandler authHandler3 = new AuthMethodHandler(coroutineScope2, 0);
        
        CoroutineScope coroutineScope3 = this.coroutineScope;
        if (coroutineScope3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        AuthMethodHandler authHandler4 = new AuthMethodHandler(coroutineScope3, 2);
        
        CoroutineScope coroutineScope4 = this.coroutineScope;
        if (coroutineScope4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        AuthMethodHandler authHandler5 = new AuthMethodHandler(coroutineScope4, 12);
        
        CoroutineScope coroutineScope5 = this.coroutineScope;
        if (coroutineScope5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        AuthMethodHandler authHandler6 = new AuthMethodHandler(coroutineScope5, 7);
        
        CoroutineScope coroutineScope6 = this.coroutineScope;
        if (coroutineScope6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        AuthMethodHandler authHandler7 = new AuthMethodHandler(coroutineScope6, 8);
        
        CoroutineScope coroutineScope7 = this.coroutineScope;
        if (coroutineScope7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        AuthMethodHandler authHandler8 = new AuthMethodHandler(coroutineScope7, 9);
        
        CoroutineScope coroutineScope8 = this.coroutineScope;
        if (coroutineScope8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        AuthMethodHandler authHandler9 = new AuthMethodHandler(coroutineScope8, 10);
        
        CoroutineScope coroutineScope9 = this.coroutineScope;
        if (coroutineScope9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        AuthMethodHandler authHandler10 = new AuthMethodHandler(coroutineScope9, 1);
        
        CoroutineScope coroutineScope10 = this.coroutineScope;
        if (coroutineScope10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        MethodChannel methodChannel = this.methodChannel;
        if (methodChannel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("methodChannel");
            throw null;
        }
        // Unlike the AuthMethodHandler instances, the MFA handler also receives the method channel
        // alongside the scope.
        MfaMethodHandler mfaHandler = new MfaMethodHandler(coroutineScope10, methodChannel);
        
        CoroutineScope coroutineScope11 = this.coroutineScope;
        if (coroutineScope11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        AuthMethodHandler authHandler11 = new AuthMethodHandler(coroutineScope11, 5);
        
        CoroutineScope coroutineScope12 = this.coroutineScope;
        if (coroutineScope12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        AuthMethodHandler authHandler12 = new AuthMethodHandler(coroutineScope12, 6);
        
        CoroutineScope coroutineScope13 = this.coroutineScope;
        if (coroutineScope13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        AuthMethodHandler authHandler13 = new AuthMethodHandler(coroutineScope13, 4);
        
        // The application context, rather than an activity, is passed on;
        // checkNotNullExpressionValue throws NullPointerException if the binding returns null.
        Context context = binding.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        
        MethodChannel methodChannel1 = this.methodChannel;
        if (methodChannel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("methodChannel");
            throw null;
        }
        CoroutineScope coroutineScope14 = this.coroutineScope;
        if (coroutineScope14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        // InitializePrivyHandler is the only handler given the Android context, together with the
        // channel and scope.
        InitializePrivyHandler initializeSdkHandler = new InitializePrivyHandler(context, methodChannel1, coroutineScope14);
        
        // PubDevVersionHandler takes no scope; it is built with a one-element set holding the
        // string setPubDevVersion.
        Set set = SetsKt.setOf("setPubDevVersion");
        // The sixteen handlers are kept in this fixed order in a read-only list that the router
        // receives as given.
        List list = CollectionsKt.listOf(new MethodChannelHandler[]{
            authHandler, authHandler1, authHandler3, authHandler4, authHandler5, 
            authHandler6, authHandler7, authHandler8, authHandler9, authHandler10, 
            mfaHandler, authHandler11, authHandler12, authHandler13, initializeSdkHandler,
            new PubDevVersionHandler(set)
        });
        
        Object lock = HpkeContext.lock;
        CoroutineScope coroutineScope15 = this.coroutineScope;
        if (coroutineScope15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        // HpkeContext is created after the handler list but before the event channel, so it exists
        // by the time it is installed as the stream handler.
        this.authStateHandler = new HpkeContext(coroutineScope15);
        
        MethodChannel methodChannel2 = this.methodChannel;
        if (methodChannel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("methodChannel");
            throw null;
        }
        // Replaces any handler previously set on this channel; the router is given the constant 6
        // together with the handler list.
        methodChannel2.setMethodCallHandler(new MethodCallRouter(6, list));
        
        // The event channel name extends the method channel name with /authState and uses the same
        // messenger.
        EventChannel eventChannel = new EventChannel(handler, "privy_flutter/authState");
        this.eventChannel = eventChannel;
        HpkeContext authStateHandler = this.authStateHandler;
        if (authStateHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authStateHandler");
            throw null;
        }
        eventChannel.setStreamHandler(authStateHandler);
    }

    /**
     * Undoes attachment in dependency order: handlers are detached from both channels first, so no
     * new calls or listeners arrive, and then the shared scope is cancelled.
     */
    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        
        MethodChannel methodChannel = this.methodChannel;
        if (methodChannel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("methodChannel");
            throw null;
        }
        methodChannel.setMethodCallHandler(null);
        
        EventChannel eventChannel = this.eventChannel;
        if (eventChannel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventChannel");
            throw null;
        }
        eventChannel.setStreamHandler(null);
        
        CoroutineScope coroutineScope = this.coroutineScope;
        if (coroutineScope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        // A null cause gives a plain cancellation. The cancelled scope cannot be reused, and a
        // later attachment builds a new one in onAttachedToEngine.
        CoroutineScopeKt.cancel(coroutineScope, null);
    }
}
