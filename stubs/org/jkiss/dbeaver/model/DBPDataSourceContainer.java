// Stand-in for the host application's data source container: only the member this plug-in calls.
package org.jkiss.dbeaver.model;

import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;

public interface DBPDataSourceContainer {

    DBPConnectionConfiguration getConnectionConfiguration();
}
