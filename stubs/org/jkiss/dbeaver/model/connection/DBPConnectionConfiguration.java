// Stand-in for the host's connection configuration.
package org.jkiss.dbeaver.model.connection;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps provider properties in a map, and the host name and auth model id in plain settable
 * fields.
 */
public class DBPConnectionConfiguration {

    private final Map<String, String> providerProperties = new HashMap<>();
    private String hostName;
    private String authModelId;

    public String getProviderProperty(String name) {
        return providerProperties.get(name);
    }

    public void setProviderProperty(String name, String value) {
        providerProperties.put(name, value);
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getAuthModelId() {
        return authModelId;
    }

    public void setAuthModelId(String authModelId) {
        this.authModelId = authModelId;
    }
}
