// Stand-in for the host's base of connection pages with an authentication panel.
package org.jkiss.dbeaver.ui.dialogs.connection;

import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.ui.UIUtils;
import org.jkiss.utils.CommonUtils;

public abstract class ConnectionPageWithAuth extends DialogPage {

    protected IConnectionPageSite site;
    private Text authModelText;

    public void setSite(IConnectionPageSite site) {
        this.site = site;
    }

    protected void createDriverPanel(Composite parent) {
        UIUtils.createControlLabel(parent, "Driver");
    }

    /**
     * A single labelled text field stands in for the auth panel here; DBeaver's page builds an
     * auth model selector instead.
     */
    protected void createAuthPanel(Composite parent, int columns) {
        authModelText = UIUtils.createLabelText(UIUtils.createComposite(parent, columns), "Auth model", "", SWT.BORDER);
    }

    protected abstract String getDefaultAuthModelId(DBPDataSourceContainer dataSource);

    public void loadSettings() {
        DBPDataSourceContainer dataSource = site.getActiveDataSource();
        String authModelId = dataSource.getConnectionConfiguration().getAuthModelId();
        authModelText.setText(CommonUtils.isEmpty(authModelId) ? getDefaultAuthModelId(dataSource) : authModelId);
    }

    public void saveSettings(DBPDataSourceContainer dataSource) {
        dataSource.getConnectionConfiguration().setAuthModelId(authModelText.getText());
    }

    public boolean isComplete() {
        return !authModelText.getText().isEmpty();
    }
}
