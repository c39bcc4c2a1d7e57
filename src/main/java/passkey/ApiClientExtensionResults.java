/*
 * Holds the three optional string results of the client extensions and gives them value semantics
 * through equals, hashCode and toString. A bitmask constructor fills the fields from decoded
 * input, while the plain constructor takes all three values directly.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ApiClientExtensionResults {
    public static final ApiClientExtensionResultsCompanion Companion = new ApiClientExtensionResultsCompanion();
    public final String appId;
    public final String credProps;
    public final String hmacCreateSecret;

    /**
     * Each bit of i says whether the matching argument was present: 1 for appId, 2 for credProps,
     * 4 for hmacCreateSecret. An unset bit stores null even when a string is passed, so i = 5
     * keeps str and str3 and leaves credProps null. No bit is required, and i = 0 builds an
     * all-null instance.
     */
    public ApiClientExtensionResults(int i, String str, String str2, String str3) {
        if ((i & 1) == 0) {
            this.appId = null;
        } else {
            this.appId = str;
        }
        if ((i & 2) == 0) {
            this.credProps = null;
        } else {
            this.credProps = str2;
        }
        if ((i & 4) == 0) {
            this.hmacCreateSecret = null;
        } else {
            this.hmacCreateSecret = str3;
        }
    }

    public ApiClientExtensionResults(String str, String str2, String str3) {
        this.appId = str;
        this.credProps = str2;
        this.hmacCreateSecret = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiClientExtensionResults)) {
            return false;
        }
        ApiClientExtensionResults apiClientExtensionResults = (ApiClientExtensionResults) obj;
        if (!Intrinsics.areEqual(this.appId, apiClientExtensionResults.appId) || !Intrinsics.areEqual(this.credProps, apiClientExtensionResults.credProps) || !Intrinsics.areEqual(this.hmacCreateSecret, apiClientExtensionResults.hmacCreateSecret)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.appId;
        // A null field counts as 0 before each multiply by 31, so an instance with all three
        // fields null hashes to 0.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.credProps;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.hmacCreateSecret;
        return iHashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    public final String toString() {
        return new StringBuilder("ApiClientExtensionResults(appId=").append(this.appId).append(", credProps=").append(this.credProps).append(", hmacCreateSecret=").append(this.hmacCreateSecret).append(")").toString();
    }
}
