package com.renritor.db.dynamodb.ui.views;

import org.eclipse.jface.dialogs.IDialogPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.dialogs.connection.IConnectionPageSite;

/**
 * Plays the host's connection dialog around the page. Arguments are key=value: serverType, regionName, host.
 * OK saves the page and prints what was stored.
 */
public class ConnectionDialogExample {

    public static void main(String[] args) {
        DBPConnectionConfiguration connectionInfo = new DBPConnectionConfiguration();
        for (String arg : args) {
            String[] pair = arg.split("=", 2);
            if (pair[0].equals("host")) {
                connectionInfo.setHostName(pair[1]);
            } else {
                connectionInfo.setProviderProperty(pair[0], pair[1]);
            }
        }
        DBPDataSourceContainer dataSource = () -> connectionInfo;

        Display display = new Display();
        Shell shell = new Shell(display);
        shell.setText("DynamoDB connection");
        shell.setLayout(new GridLayout(1, false));
        Composite pageArea = new Composite(shell, SWT.NONE);
        pageArea.setLayout(new GridLayout(1, false));
        Button okButton = new Button(shell, SWT.PUSH);
        okButton.setText("OK");

        DynamoDBConnectionPage page = new DynamoDBConnectionPage();
        page.setSite(new IConnectionPageSite() {
            @Override
            public DBPDataSourceContainer getActiveDataSource() {
                return dataSource;
            }

            @Override
            public void updateButtons() {
                okButton.setEnabled(page.isComplete());
            }
        });
        page.createControl(pageArea);
        for (IDialogPage extraPage : page.getDialogPages(false, true)) {
            extraPage.createControl(pageArea);
        }
        page.loadSettings();
        okButton.setEnabled(page.isComplete());
        okButton.addListener(SWT.Selection, e -> {
            page.saveSettings(dataSource);
            System.out.println("serverType=" + connectionInfo.getProviderProperty("serverType"));
            System.out.println("regionName=" + connectionInfo.getProviderProperty("regionName"));
            System.out.println("host=" + connectionInfo.getHostName());
            System.out.println("authModelId=" + connectionInfo.getAuthModelId());
            shell.close();
        });

        shell.pack();
        shell.open();
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        display.dispose();
    }
}
