/*
 * Builds and runs the DynamoDB connection settings page: a server group with type radios, a region
 * combo and an endpoint field, followed by the inherited auth panel. loadSettings copies the
 * active data source's provider properties and host name into those widgets, and saveSettings
 * writes them back to a given data source. isComplete decides whether the dialog may proceed.
 * createControl must run before loadSettings or saveSettings, since both dereference the widgets.
 */
package com.renritor.db.dynamodb.ui.views;

import com.renritor.db.dynamodb.model.DynamoServerType;
import com.renritor.db.dynamodb.ui.DynamoDBMessages;

import org.eclipse.jface.dialogs.IDialogPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.IDialogPageProvider;
import org.jkiss.dbeaver.ui.UIUtils;
import org.jkiss.dbeaver.ui.dialogs.connection.ConnectionPageWithAuth;
import org.jkiss.utils.CommonUtils;

import software.amazon.awssdk.regions.Region;

public class DynamoDBConnectionPage extends ConnectionPageWithAuth implements IDialogPageProvider {

    /**
     * Stays null until createControl runs; isComplete treats null as incomplete.
     */
    private Combo regionCombo;
    private Text endpointText;
    private Button conTypeAWSRadio;
    private Button conTypeStandaloneRadio;
    private Composite settingsGroup;
    /**
     * False until loadSettings finishes, so the setText calls made while building and loading
     * widgets do not trigger a dialog button refresh.
     */
    private boolean activated;
    /**
     * Chooses the radio preselected at creation; loadSettings replaces it with the saved type.
     */
    private DynamoServerType serverType = DynamoServerType.AWS;

    @Override
    public void createControl(Composite composite) {
        Composite group = new Composite(composite, SWT.NONE);
        group.setLayoutData(new GridData(GridData.FILL_BOTH));
        group.setLayout(new GridLayout(1, true));

        // The general tab is added first, so it sits above the inherited driver panel in the
        // single-column grid.
        createGeneralTab(group);
        createDriverPanel(group);

        setControl(group);
    }

    private Composite createGeneralTab(final Composite parent) {
        // Shared by the region combo and the endpoint field, so an edit to either re-checks
        // completeness once the page is active.
        final ModifyListener textListener = e -> {
            if (activated) {
                updateButtons();
            }
        };

        settingsGroup = new Composite(parent, SWT.NONE);
        settingsGroup.setLayout(new GridLayout(1, false));
        settingsGroup.setLayoutData(new GridData(GridData.FILL_BOTH));

        Composite serverGroup = UIUtils.createTitledComposite(settingsGroup, DynamoDBMessages.connection_page_control_group_server, 2, GridData.FILL_HORIZONTAL);

        UIUtils.createControlLabel(serverGroup, "Type");
        Composite typePanel = UIUtils.createComposite(serverGroup, 2);
        SelectionListener serverTypeListener = SelectionListener.widgetSelectedAdapter(e -> {
            // Each radio carries its enum constant as widget data, so the cast recovers the type
            // without comparing labels.
            serverType = (DynamoServerType) e.widget.getData();
            endpointText.setEnabled(serverType == DynamoServerType.STANDALONE);
            if (activated) {
                updateButtons();
            }
        });
        conTypeAWSRadio = UIUtils.createRadioButton(typePanel, "AWS", DynamoServerType.AWS, serverTypeListener);
        conTypeStandaloneRadio = UIUtils.createRadioButton(typePanel, "Standalone", DynamoServerType.STANDALONE, serverTypeListener);
        if (serverType == DynamoServerType.AWS) {
            conTypeAWSRadio.setSelection(true);
        } else {
            conTypeStandaloneRadio.setSelection(true);
        }

        {
            // DROP_DOWN without READ_ONLY leaves the combo editable, so a region id outside the
            // SDK list can be typed.
            regionCombo = UIUtils.createLabelCombo(serverGroup, "AWS Region", SWT.DROP_DOWN | SWT.BORDER);
            regionCombo.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
            regionCombo.addModifyListener(textListener);
            for (Region region : Region.regions()) {
                regionCombo.add(region.id());
            }
            // us-east-1 is the default; loadSettings overrides it only when a non-empty regionName
            // was saved.
            regionCombo.setText(Region.US_EAST_1.id());
        }
        {
            endpointText = UIUtils.createLabelText(serverGroup, "Endpoint", "", SWT.BORDER);
            endpointText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
            endpointText.addModifyListener(textListener);
            // The local default stays unless the saved host name is non-empty.
            endpointText.setText("http://localhost:8000");
        }

        UIUtils.setDefaultTextControlWidthHint(regionCombo);


        // AWS auth settings
        createAuthPanel(settingsGroup, 2);

        return settingsGroup;
    }

    @Override
    public boolean isComplete() {
        // Guards against isComplete running before the controls exist.
        if (regionCombo == null) {
            return false;
        }
        // An empty region blocks completion in both modes.
        if (regionCombo.getText().isEmpty()) {
            return false;
        }
        if (serverType == DynamoServerType.STANDALONE) {
            // Standalone only needs a non-empty endpoint and skips the inherited auth check; AWS
            // mode leaves the decision to the parent.
            return !endpointText.getText().isEmpty();
        } else {
            return super.isComplete();
        }
    }

    @Override
    public void loadSettings() {
        final DBPConnectionConfiguration connectionInfo = site.getActiveDataSource().getConnectionConfiguration();

        String serverTypeStr = connectionInfo.getProviderProperty("serverType");
        // CommonUtils.valueOf is given AWS as its default, covering a serverType that is missing
        // or not recognized.
        serverType = CommonUtils.valueOf(DynamoServerType.class, serverTypeStr, DynamoServerType.AWS);

        String regionName = connectionInfo.getProviderProperty("regionName");
        if (!CommonUtils.isEmpty(regionName)) {
            regionCombo.setText(regionName);
        }
        if (!CommonUtils.isEmpty(connectionInfo.getHostName())) {
            endpointText.setText(connectionInfo.getHostName());
        }
        // Assigning serverType directly fires no selection listener, so the radios and the
        // endpoint enabled state are synced by hand here.
        endpointText.setEnabled(serverType == DynamoServerType.STANDALONE);
        conTypeAWSRadio.setSelection(serverType == DynamoServerType.AWS);
        conTypeStandaloneRadio.setSelection(serverType == DynamoServerType.STANDALONE);

        super.loadSettings();

        // Set last, so none of the setText calls above call updateButtons.
        activated = true;
    }

    @Override
    protected String getDefaultAuthModelId(DBPDataSourceContainer dataSource) {
        return "iam_simple";
    }

    @Override
    public void saveSettings(DBPDataSourceContainer dataSource) {
        // Save settings
        DBPConnectionConfiguration connectionInfo = dataSource.getConnectionConfiguration();
        // Stored by enum name, for example "STANDALONE", which loadSettings turns back into the
        // enum.
        connectionInfo.setProviderProperty("serverType", serverType.name());
        // The region is saved in both modes, even though Standalone uses the endpoint.
        connectionInfo.setProviderProperty("regionName", regionCombo.getText());
        if (serverType == DynamoServerType.STANDALONE) {
            connectionInfo.setHostName(endpointText.getText().trim());
        } else {
            // AWS mode clears the host name, so on the next load the empty value is skipped and
            // the default endpoint remains.
            connectionInfo.setHostName(null);
        }
        // The parent saves the auth panel settings into the same connection configuration.
        super.saveSettings(dataSource);
    }

    /**
     * Only refreshes the dialog buttons, which re-runs isComplete.
     */
    private void updateButtons() {
        site.updateButtons();
    }

    @Override
    public IDialogPage[] getDialogPages(boolean extrasOnly, boolean forceCreate) {
        // The page contributes no extra dialog pages.
        return new IDialogPage[0];
    }
}
