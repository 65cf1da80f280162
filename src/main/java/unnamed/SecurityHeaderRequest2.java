/*
 * Request body holding one security header, which buildJson writes under the securityHeader key.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SecurityHeader;

public class SecurityHeaderRequest2 extends JsonBuilderBase {
    public SecurityHeader securityHeader;

    public SecurityHeaderRequest2(SecurityHeader securityHeader) {
        this.securityHeader = securityHeader;
    }

    @Override
    public void buildJson() {
        putValue("securityHeader", securityHeader);
    }
}
