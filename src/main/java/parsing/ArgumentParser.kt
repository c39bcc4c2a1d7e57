package parsing

import siwe.AuthMetadata
import siwe.SiweParams
import siws.SiwsRequest

/**
 * Turns the argument map of a SIWE or SIWS method call into the SDK's request objects. A missing
 * or ill-typed required value throws, which the handlers answer as INVALID_ARGUMENT.
 */
object ArgumentParser {
    /**
     * Arguments are read in the order written, so the first absent one, starting with appDomain,
     * is the one reported.
     */
    @JvmStatic
    fun parseSiweRequest(arguments: Map<String, Any?>): SiweParams =
        SiweParams(
            appDomain = requireString(arguments, "appDomain"),
            appUri = requireString(arguments, "appUri"),
            chainId = requireChainId(arguments),
            walletAddress = requireString(arguments, "walletAddress"),
        )

    /**
     * Same as SIWE, but without a chain id.
     */
    @JvmStatic
    fun parseSiwsRequest(arguments: Map<String, Any?>): SiwsRequest =
        SiwsRequest(
            appDomain = requireString(arguments, "appDomain"),
            appUri = requireString(arguments, "appUri"),
            walletAddress = requireString(arguments, "walletAddress"),
        )

    /** The optional wallet client details; both are null when absent. */
    @JvmStatic
    fun parseWalletOptions(arguments: Map<String, Any?>): AuthMetadata =
        AuthMetadata(
            walletClientType = arguments["walletClientType"] as String?,
            connectorType = arguments["connectorType"] as String?,
        )

    /**
     * With as?, a missing key, a null and a non-string all give the same error. An empty string is
     * accepted.
     */
    private fun requireString(arguments: Map<String, Any?>, key: String): String =
        arguments[key] as? String ?: throw IllegalArgumentException("$key is required")

    // The chain id may come as a number or as a string such as "1" or "eip155:1"; the message takes the number.
    private fun requireChainId(arguments: Map<String, Any?>): String =
        when (val chainId = arguments["chainId"]) {
            is String -> chainId.removePrefix("eip155:")
            is Number -> chainId.toLong().toString()
            else -> throw IllegalArgumentException("chainId is required")
        }
}
