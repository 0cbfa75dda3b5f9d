/*
 * Update policy: minimum versions, held as strings, that trigger a forced or a recommended update,
 * each with its own URI and description.
 */
package com.zenlemex.data;

public class ForceUpdateData {
    public long id;
    public String minVersionToForceUpdate;
    public String uriForForceUpdate;
    public String forceUpdateDescription;
    public String minVersionToRecommendedUpdate;
    public String uriForRecommendedUpdate;
    public String recommendedUpdateDescription;
}
