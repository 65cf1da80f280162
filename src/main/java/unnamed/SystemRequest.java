/*
 * Request whose buildJson writes the system user, scope, ecosystem and segment in that order. The
 * ecosystem goes at a dotted path and gets a type attribute of java.lang.String at the matching
 * slash path.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class SystemRequest extends BaseRequest {

	public static final String ECOSYSTEM_PATH = "generic.ecosystem";
	public static final String ECOSYSTEM_ATT_PATH = "/generic/ecosystem";
	public static final String STRING_TYPE = "java.lang.String";
	public static final String GENERIC_KEY_TYPE_ATT = "type";

	public SystemUser systemUser;
	public AcknowledgeInfo scope;
	public String ecosystem;
	public SegmentEvent segment;

	public SystemRequest(String userName, String userId, AcknowledgeInfo scope, String ecosystem,
			SegmentEvent segment) {
		// Only userName and userId are set on the new SystemUser.
		SystemUser systemUser = new SystemUser();
		systemUser.userName = userName;
		systemUser.userId = userId;
		this.systemUser = systemUser;
		this.scope = scope;
		this.ecosystem = ecosystem;
		this.segment = segment;
	}

	@Override
	public void buildJson() {

		mergeFrom("systemUser", systemUser);
		mergeFrom("scope", scope);
		putValue(ECOSYSTEM_PATH, ecosystem);
		addAttribute(ECOSYSTEM_ATT_PATH, new XmlNode.Attribute2(GENERIC_KEY_TYPE_ATT, STRING_TYPE));
		mergeFrom("segment", segment);
	}
}
