package app.auth.provider;

import A1.BackoffConfig;

import B2.SessionManager;
import B2.SessionStore;

import B4.FunctionAdapter;

import D2.MfaRequestFactory;

import L3.ArgumentFunction;

import M3.AuthHolder;
import M3.NullChecks;

import V2.AuthLogger;

import c3.PreferencesStore;

import d0.ConfigProvider;

import webview.WebViewManager;

import app.rpc.EmbeddedWalletManager;
import app.rpc.RpcRequest;

import k3.LinkedAccount;
import k3.LinkedAccountFactory;

import k4.LazyFactory;

import o3.RpcHandlers;

import solana.wire.EmbeddedWallet;
import solana.wire.SolanaWalletFactory;

import wallet.webview.WalletConnector;

import x2.AppLogger;

import x3.Lazy;

import app.account.PrivyUser;

/**
 * Turns one argument into a session-scoped object. Child factories share the same container and
 * holder, so all of them see the manager once it is assigned.
 */
public final class ArgumentFactory implements ArgumentFunction {
    public final int caseIndex;
    public final ServiceContainer component;
    public final AuthHolder holder;

    /**
     * The holder may still be empty when this constructor runs. It is read only when resolve
     * builders run later.
     */
    public ArgumentFactory(ServiceContainer dIComponent, AuthHolder authHolder, int i) {
        this.caseIndex = i;
        this.component = dIComponent;
        this.holder = authHolder;
    }

    @Override // L3.ArgumentFunction
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        ServiceContainer dIComponent = this.component;
        switch (i) {
            case 0:
            {
                // Expects the session manager that case 7 of ServiceFactory passes in.
                SessionManager it = (SessionManager) obj;
                NullChecks.checkNotNullParameter(it, "arg0");
                // Case 1 is wrapped so that linked accounts are built per request when invoked,
                // not now.
                ArgumentFactory argumentFunction = new ArgumentFactory(dIComponent, holder, 1);
                PreferencesStore preferencesStorePair = new PreferencesStore(22, argumentFunction);
                // Case 2 is wrapped the same way, producing embedded wallets per request.
                ArgumentFactory joinPathsLambda = new ArgumentFactory(dIComponent, holder, 2);
                FunctionAdapter functionAdapter = new FunctionAdapter(26, joinPathsLambda);
                // Looks up the shared wallet manager. The builder at index 18 captures this
                // holder, so it can reach the manager if it is invoked.
                EmbeddedWalletManager walletManager = (EmbeddedWalletManager) dIComponent.registry.resolve("io.privy.wallet.EmbeddedWalletManager",  new AuthComponentProvider(dIComponent, this.holder, 18));
                AppLogger appConfigManager = dIComponent.appConfigRepository();
                AuthLogger logWriter = dIComponent.createLogContext();
                SessionStore authStateStore = dIComponent.authStateRepository();
                WebViewManager webviewManagerHolder = dIComponent.config;
                WalletConnector webViewWallet = dIComponent.webViewWalletConnector();
                dIComponent.createLogContext();
                BackoffConfig backoffConfig = new BackoffConfig(20);
                MfaRequestFactory mfaRequestFactory = new MfaRequestFactory(appConfigManager, logWriter, authStateStore, webviewManagerHolder, webViewWallet, backoffConfig);
                AuthLogger logContext4 = dIComponent.createLogContext();
                Lazy func1 = LazyFactory.lazy(new AuthComponentProvider(dIComponent, this.holder, 19));
                Lazy func2 = LazyFactory.lazy(new AuthComponentProvider(dIComponent, this.holder, 20));
                Lazy lazy = LazyFactory.lazy(new ServiceFactory(dIComponent, 16));
                // Every call builds a new PrivyUser. Only the registry-resolved wallet manager can
                // be shared between users.
                PrivyUser userObject = new PrivyUser(it, preferencesStorePair, functionAdapter, walletManager, mfaRequestFactory, logContext4, func1, func2, lazy);
                return userObject;
            }
            case 1:
            {
                RpcRequest it = (RpcRequest) obj;
                NullChecks.checkNotNullParameter(it, "arg0_");
                // Case 3 is handed over as a factory, so the wallet manager lookup runs only when
                // the linked account invokes it.
                ArgumentFactory custodianResolver = new ArgumentFactory(dIComponent, holder, 3);
                Lazy eriLazy = LazyFactory.lazy(new AuthComponentProvider(dIComponent, this.holder, 26));
                Lazy eriLazy2 = LazyFactory.lazy(new AuthComponentProvider(dIComponent, this.holder, 27));
                AuthLogger logDispatcher = dIComponent.createLogContext();
                RpcHandlers userOperations = new RpcHandlers(eriLazy, eriLazy2, logDispatcher);
                LazyFactory.lazy(new AuthComponentProvider(dIComponent, this.holder, 28));
                LazyFactory.lazy(new AuthComponentProvider(dIComponent, this.holder, 29));
                dIComponent.createLogContext();
                // Config provider variant 24 is shared with case 2.
                ConfigProvider sessionProvider = new ConfigProvider(24);
                LinkedAccount linkedAccount = new LinkedAccount(it, custodianResolver, userOperations, sessionProvider);
                return linkedAccount;
            }
            case 2:
            {
                RpcRequest it = (RpcRequest) obj;
                NullChecks.checkNotNullParameter(it, "arg0_");
                // Defers to case 4, the Solana factory, in the same way case 1 defers to case 3.
                ArgumentFactory mfaVerifyRequestFactory = new ArgumentFactory(dIComponent, holder, 4);
                Lazy eriLazy = LazyFactory.lazy(new ComponentLambda(dIComponent, holder, 14));
                Lazy eriLazy2 = LazyFactory.lazy(new ComponentLambda(dIComponent, holder, 15));
                AuthLogger logDispatcher = dIComponent.createLogContext();
                RpcHandlers userOperations = new RpcHandlers(eriLazy, eriLazy2, logDispatcher);
                LazyFactory.lazy(new ComponentLambda(dIComponent, holder, 16));
                LazyFactory.lazy(new ComponentLambda(dIComponent, holder, 17));
                dIComponent.createLogContext();
                ConfigProvider sessionProvider = new ConfigProvider(24);
                EmbeddedWallet embeddedWallet = new EmbeddedWallet(it, mfaVerifyRequestFactory, userOperations, sessionProvider);
                return embeddedWallet;
            }
            case 3:
            {
                RpcRequest it = (RpcRequest) obj;
                NullChecks.checkNotNullParameter(it, "arg0__");
                // Resolves under the same key as case 0, so an entry already stored there is
                // shared across users.
                EmbeddedWalletManager walletManager = (EmbeddedWalletManager) dIComponent.registry.resolve("io.privy.wallet.EmbeddedWalletManager",  new ManagerLambda(dIComponent, holder, 10));
                AuthLogger logger = dIComponent.createLogContext();
                LinkedAccountFactory linkedAccountFactory = new LinkedAccountFactory(it, walletManager, logger);
                return linkedAccountFactory;
            }
            // Case 4 and any other index land here, always building a Solana wallet factory.
            default:
            {
                RpcRequest it = (RpcRequest) obj;
                NullChecks.checkNotNullParameter(it, "arg0__");
                EmbeddedWalletManager walletManager = (EmbeddedWalletManager) dIComponent.registry.resolve("io.privy.wallet.EmbeddedWalletManager",  new WalletLambda(dIComponent, holder, 13));
                AuthLogger logger = dIComponent.createLogContext();
                SolanaWalletFactory solanaWalletFactory = new SolanaWalletFactory(it, walletManager, logger);
                return solanaWalletFactory;
            }
        }
    }
}
