/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package solana.wire;

public interface SolanaResponse {
}
