/*
 * Builds per-argument auth objects from a shared ServiceContainer, with caseIndex choosing what is
 * built: index 0 turns a SessionManager into a User, 1 and 2 turn an RpcRequest into a
 * LinkedAccount or an EmbeddedWallet, 3 into a LinkedAccountFactory, and any other index into a
 * SolanaWalletFactory. Cases 0, 1 and 2 hand new ArgumentFactory instances with other indexes to
 * the objects they build, so the chain runs 0 to 1 to 3, and 0 to 2 to 4, where 4 falls to the
 * default branch. The same component and holder pass unchanged into every nested factory and
 * provider.
 */
package app.auth.provider;

import backoff.BackoffConfig;

import account.model.SessionManager;
import account.model.SessionStore;

import api.AuthApi;

import app.mfa.MfaService;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import logging.AuthLogger;

import app.storage.PreferencesStore;

import app.auth.provider.AuthDependencyProvider;

import webview.WebViewManager;

import app.rpc.EmbeddedWalletManager;
import app.rpc.RpcRequest;

import app.link.LinkedAccount;
import k3.LinkedAccountFactory;

import kotlin.LazyKt;

import wallet.signer.WalletSigners;

import solana.wire.EmbeddedWallet;
import solana.wire.SolanaWalletFactory;

import wallet.webview.WalletConnector;

import appconfig.AppConfigRepository;

import kotlin.Lazy;

import user.User;

public final class ArgumentFactory implements Function1 {
    /**
     * Selects the switch branch in invoke; any value other than 0 to 3, such as 4, takes the
     * default branch.
     */
    public final int caseIndex;
    public final ServiceContainer component;
    /**
     * Passed untouched to every nested factory and provider; this class never reads or writes
     * holder.element itself.
     */
    public final Ref.ObjectRef holder;

    public ArgumentFactory(ServiceContainer dIComponent, Ref.ObjectRef authHolder, int i) {
        this.caseIndex = i;
        this.component = dIComponent;
        this.holder = authHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        ServiceContainer dIComponent = this.component;
        switch (i) {
            case 0:
            {
                SessionManager it = (SessionManager) obj;
                Intrinsics.checkNotNullParameter(it, "arg0");
                // This case passes the index 1 and 2 factories on inside wrappers without invoking
                // them itself.
                ArgumentFactory argumentFunction = new ArgumentFactory(dIComponent, holder, 1);
                PreferencesStore preferencesStorePair = new PreferencesStore(22, argumentFunction);
                ArgumentFactory joinPathsLambda = new ArgumentFactory(dIComponent, holder, 2);
                AuthApi functionAdapter = new AuthApi(26, joinPathsLambda);
                // Resolved by registry key with provider variant 18 as the builder; case 3 and the
                // default branch use the same key and builder.
                EmbeddedWalletManager walletManager = (EmbeddedWalletManager) dIComponent.registry.getOrCreate("io.privy.wallet.EmbeddedWalletManager",  new AuthComponentProvider(dIComponent, this.holder, 18));
                AppConfigRepository appConfigManager = dIComponent.appConfigRepository();
                AuthLogger logWriter = dIComponent.createLogContext();
                SessionStore authStateStore = dIComponent.authStateRepository();
                WebViewManager webviewManagerHolder = dIComponent.config;
                WalletConnector webViewWallet = dIComponent.webViewWalletConnector();
                dIComponent.createLogContext();
                // Each call creates a fresh BackoffConfig with its no-argument constructor, so no
                // backoff state is carried from one User's MfaService to the next.
                BackoffConfig backoffConfig = new BackoffConfig();
                MfaService mfaRequestFactory = new MfaService(appConfigManager, logWriter, authStateStore, webviewManagerHolder, webViewWallet, backoffConfig);
                AuthLogger logContext4 = dIComponent.createLogContext();
                // These are Lazy wrappers: providers 19 and 20 and ServiceFactory 16 run on first
                // access of each value, not while this case runs.
                Lazy func1 = LazyKt.lazy(new AuthComponentProvider(dIComponent, this.holder, 19));
                Lazy func2 = LazyKt.lazy(new AuthComponentProvider(dIComponent, this.holder, 20));
                Lazy lazy = LazyKt.lazy(new ServiceFactory(dIComponent, 16));
                // Every call builds a new User. Only the registry-resolved wallet manager can
                // be shared between users.
                User userObject = new User(it, preferencesStorePair, functionAdapter, walletManager, mfaRequestFactory, logContext4, func1, func2, lazy);
                return userObject;
            }
            case 1:
            {
                RpcRequest it = (RpcRequest) obj;
                Intrinsics.checkNotNullParameter(it, "arg0_");
                // Case 2 differs from this case only in passing index 4 instead of 3 and in
                // building an EmbeddedWallet.
                ArgumentFactory custodianResolver = new ArgumentFactory(dIComponent, holder, 3);
                Lazy eriLazy = LazyKt.lazy(new AuthComponentProvider(dIComponent, this.holder, 26));
                Lazy eriLazy2 = LazyKt.lazy(new AuthComponentProvider(dIComponent, this.holder, 27));
                AuthLogger logDispatcher = dIComponent.createLogContext();
                // Each call gets its own WalletSigners over lazies of providers 26 and 27 and a
                // new log context.
                WalletSigners userOperations = new WalletSigners(eriLazy, eriLazy2, logDispatcher);
                LazyKt.lazy(new AuthComponentProvider(dIComponent, this.holder, 28));
                LazyKt.lazy(new AuthComponentProvider(dIComponent, this.holder, 29));
                dIComponent.createLogContext();
                // Session provider variant 24 is shared with case 2.
                AuthDependencyProvider sessionProvider = new AuthDependencyProvider(dIComponent, this.holder, 24);
                LinkedAccount linkedAccount = new LinkedAccount(it, custodianResolver, userOperations, sessionProvider);
                return linkedAccount;
            }
            case 2:
            {
                RpcRequest it = (RpcRequest) obj;
                Intrinsics.checkNotNullParameter(it, "arg0_");
                // Index 4 has no case of its own and reaches the default branch, so this
                // EmbeddedWallet is handed a SolanaWalletFactory builder.
                ArgumentFactory mfaVerifyRequestFactory = new ArgumentFactory(dIComponent, holder, 4);
                Lazy eriLazy = LazyKt.lazy(new AuthComponentProvider(dIComponent, holder, 26));
                Lazy eriLazy2 = LazyKt.lazy(new AuthComponentProvider(dIComponent, holder, 27));
                AuthLogger logDispatcher = dIComponent.createLogContext();
                WalletSigners userOperations = new WalletSigners(eriLazy, eriLazy2, logDispatcher);
                LazyKt.lazy(new AuthComponentProvider(dIComponent, holder, 28));
                LazyKt.lazy(new AuthComponentProvider(dIComponent, holder, 29));
                dIComponent.createLogContext();
                AuthDependencyProvider sessionProvider = new AuthDependencyProvider(dIComponent, holder, 24);
                EmbeddedWallet embeddedWallet = new EmbeddedWallet(it, mfaVerifyRequestFactory, userOperations, sessionProvider);
                return embeddedWallet;
            }
            case 3:
            {
                RpcRequest it = (RpcRequest) obj;
                Intrinsics.checkNotNullParameter(it, "arg0__");
                EmbeddedWalletManager walletManager = (EmbeddedWalletManager) dIComponent.registry.getOrCreate("io.privy.wallet.EmbeddedWalletManager",  new AuthComponentProvider(dIComponent, holder, 18));
                AuthLogger logger = dIComponent.createLogContext();
                // Uses the same wallet-manager key and builder as case 0, plus a fresh log
                // context.
                LinkedAccountFactory linkedAccountFactory = new LinkedAccountFactory(it, walletManager, logger);
                return linkedAccountFactory;
            }
            default:
            {
                RpcRequest it = (RpcRequest) obj;
                Intrinsics.checkNotNullParameter(it, "arg0__");
                EmbeddedWalletManager walletManager = (EmbeddedWalletManager) dIComponent.registry.getOrCreate("io.privy.wallet.EmbeddedWalletManager",  new AuthComponentProvider(dIComponent, holder, 18));
                AuthLogger logger = dIComponent.createLogContext();
                // Same inputs as case 3; only the class built from them differs.
                SolanaWalletFactory solanaWalletFactory = new SolanaWalletFactory(it, walletManager, logger);
                return solanaWalletFactory;
            }
        }
    }
}
