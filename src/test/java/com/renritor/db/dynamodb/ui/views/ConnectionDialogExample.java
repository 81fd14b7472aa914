/*
 * Runs the connection page by hand in an SWT shell. Each key=value argument fills one shared
 * connection configuration, the shell hosts the page and any extra pages it offers, and OK saves
 * the page into that configuration and prints the stored values. The anonymous site serves the
 * lambda-built data source and ties OK's enabled state to page.isComplete(). The page needs
 * setSite before createControl, and updateButtons reads the default button, so loading waits until
 * OK is set as default.
 */
package com.renritor.db.dynamodb.ui.views;

import org.eclipse.jface.dialogs.IDialogPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.*;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.dialogs.connection.IConnectionPageSite;

/**
 * Plays the host's connection dialog around the page. Arguments: serverType=, regionName=, host=.
 */
public class ConnectionDialogExample {

    public static void main(String[] args) {
        DBPConnectionConfiguration connectionInfo = new DBPConnectionConfiguration();
        for (String arg : args) {
            String[] pair = arg.split("=", 2);
            if (pair[0].equals("host")) {
                connectionInfo.setHostName(pair[1]);
            } else {
                // Any key but host, such as serverType or regionName, is stored as a provider
                // property.
                connectionInfo.setProviderProperty(pair[0], pair[1]);
            }
        }
        // The container has one method, so a lambda serves as the data source, and the page and
        // the printout read the same connectionInfo.
        DBPDataSourceContainer dataSource = () -> connectionInfo;

        Shell shell = new Shell();
        shell.setLayout(new GridLayout());
        DynamoDBConnectionPage page = new DynamoDBConnectionPage();
        IConnectionPageSite site = new IConnectionPageSite() {
            public DBPDataSourceContainer getActiveDataSource() {
                return dataSource;
            }

            public void updateButtons() {
                // Dereferences the default button, which is set further down; a call before
                // shell.setDefaultButton would hit null.
                shell.getDefaultButton().setEnabled(page.isComplete());
            }
        };
        page.setSite(site);
        page.createControl(shell);
        for (IDialogPage extraPage : page.getDialogPages(false, true)) {
            extraPage.createControl(shell);
        }
        Button okButton = new Button(shell, SWT.PUSH);
        okButton.setText("OK");
        shell.setDefaultButton(okButton);
        page.loadSettings();
        // Sets OK's first enabled state from the values just loaded.
        site.updateButtons();
        okButton.addListener(SWT.Selection, e -> {
            page.saveSettings(dataSource);
            System.out.printf("serverType=%s%nregionName=%s%nhost=%s%nauthModelId=%s%n",
                    connectionInfo.getProviderProperty("serverType"), connectionInfo.getProviderProperty("regionName"),
                    connectionInfo.getHostName(), connectionInfo.getAuthModelId());
            shell.close();
        });

        shell.pack();
        shell.open();
        // Standard SWT loop; shell.close in the OK handler disposes the shell and ends it.
        while (!shell.isDisposed()) {
            if (!shell.getDisplay().readAndDispatch()) {
                shell.getDisplay().sleep();
            }
        }
    }
}
