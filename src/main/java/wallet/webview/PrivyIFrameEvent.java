package wallet.webview;

import java.lang.annotation.Annotation;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Events posted to the wallet iframe. Each constant is written on the wire as its event string,
 * and a reply carries the same string back, so the reply serializers' serial names are reused here.
 */
@Serializable
public enum PrivyIFrameEvent {
    /**
     * Declaration order fixes the ordinals and the order of values() handed to the enum serializer
     * below.
     */
    Ready(IFrameReadyResponseSerializer.INSTANCE.getDescriptor().getSerialName()),
    Connect(ConnectWalletResponseSerializer.INSTANCE.getDescriptor().getSerialName()),
    Recover(WalletsRecoverSerializer.INSTANCE.getDescriptor().getSerialName()),
    CreateEthereumWallet(CreateWalletResponseSerializer.INSTANCE.getDescriptor().getSerialName()),
    CreateSolanaWallet(CreateSolanaWalletSerializer.INSTANCE.getDescriptor().getSerialName()),
    CreateAdditional(CreateAdditionalWalletResponseSerializer.INSTANCE.getDescriptor().getSerialName()),
    // No reply serializer names these two, so their strings are built in the same namespace.
    Rpc(wireName("wallets:rpc")),
    SetMfaToken(wireName("mfa:set-token")),
    ClearMfa(ClearMfaResponseSerializer.INSTANCE.getDescriptor().getSerialName());

    public static final IFrameEventCompanion Companion = new IFrameEventCompanion();
    /**
     * Built on first use; with PUBLICATION, racing threads may each compute it, but one result is
     * kept. Each constant is named by its event string, not its Java name.
     */
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> {
        PrivyIFrameEvent[] values = values();
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            names[i] = values[i].event;
        }
        // The annotation array has one null slot per constant, so no constant carries element
        // annotations.
        return EnumsKt.createMarkedEnumSerializer("wallet.webview.PrivyIFrameEvent", values, names, new Annotation[values.length][]);
    });

    public final String event;

    PrivyIFrameEvent(String event) {
        this.event = event;
    }

    /**
     * The event string for a path in the iframe's namespace (the part of the ready event before
     * its first colon).
     */
    static String wireName(String path) {
        String ready = IFrameReadyResponseSerializer.INSTANCE.getDescriptor().getSerialName();
        // Example: for a ready name "x:ready", indexOf gives 1 and the result is "x:" + path; with
        // no colon, indexOf is -1 and path comes back unchanged.
        return ready.substring(0, ready.indexOf(':') + 1) + path;
    }
}
