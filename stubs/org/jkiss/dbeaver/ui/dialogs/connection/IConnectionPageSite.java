// Stand-in for the host's connection dialog as a connection page sees it.
package org.jkiss.dbeaver.ui.dialogs.connection;

import org.jkiss.dbeaver.model.DBPDataSourceContainer;

public interface IConnectionPageSite {

    DBPDataSourceContainer getActiveDataSource();

    void updateButtons();
}
