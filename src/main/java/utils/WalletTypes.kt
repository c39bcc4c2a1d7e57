package utils

import app.rpc.Wallet
import app.rpc.WalletType

/** Where the wallet's keys live. */
val Wallet.walletType: WalletType get() = info.walletType
