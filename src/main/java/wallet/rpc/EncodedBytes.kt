package wallet.rpc

import java.util.Base64
import rpc.SigningParams
import rpc.SigningRpcRequestInfo

/** A Solana signMessage request over the given bytes, sent Base64-encoded. */
fun EncodedBytes(raw: RawBytes): SigningRpcRequestInfo =
    SigningRpcRequestInfo("signMessage", SigningParams(Base64.getEncoder().encodeToString(raw.bytes), "base64"))
