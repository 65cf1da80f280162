/*
 * Builds a request body with a generic isTruncated parameter and a system user id, merged under
 * "generic" and "systemUser".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class UserTruncationRequest extends JsonBuilderBase {
	
	public GenericParamsBuilder generic;
	public SystemUser systemUser;
	
	public UserTruncationRequest(String isTruncated, String userId) {
		
		generic = new GenericParamsBuilder();
		// This call receives the generic builder and the path "/generic/isTruncated" before the
		// value itself is put.
		CommonHelpers.sendErrorPayload("type", "java.lang.String", generic, "/generic/isTruncated");
		generic.putValue("generic.isTruncated", isTruncated);
		
		systemUser = new SystemUser();
		systemUser.userId = userId;
	}

	@Override
	public void buildJson() {
		// The generic params are merged first, then the system user.
		mergeFrom("generic", generic);
		mergeFrom("systemUser", systemUser);
	}

}
