/*
 * Holds agent configuration: the plain and HTTPS domain sets, the deployment mode and the cookie
 * state, with a new CookieProducer for each instance.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public class RumAgentSettings {
    public static final String ADK = "dtAdk";
    public static final String ADK_SETTINGS = "dtAdkSettings";
    @Deprecated
    public static final String DT_COOKIE = "dtCookie";
    /**
     * The constructor does not set this, so it stays null until assigned from outside.
     */
    public CookieWriter cookieWriter;
    /**
     * Also left null by the constructor.
     */
    public Map<String, String> cookies;
    public DeploymentType agentMode;
    public Set<String> domains;
    public Set<String> httpsDomains;
    public CookieProducer producer;

    public RumAgentSettings(Set<String> domains, Set<String> httpsDomains, DeploymentType agentMode) {
        this.producer = new CookieProducer();
        this.domains = domains;
        this.httpsDomains = httpsDomains;
        this.agentMode = agentMode;
    }
}
