package app.wallet.request;

import lambdas.LazyInitializer;

import util.LazyFactory;

import serialization.Serializable;

import json.JsonClassDiscriminator;

import stdlib.LazyThreadSafetyMode;

/**
 * An RPC request for a wallet.
 */
@Serializable
@JsonClassDiscriminator(discriminator = "method")
public abstract class WalletRequest {
    public static final WalletRequestCompanion Companion = new WalletRequestCompanion();
    /**
     * PUBLICATION mode lets several threads run the initializer, but all of them see the one value
     * that was published first.
     */
    public static final Object serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(4));
}
