/*
 * Tests DynamoDBConnectionPage without a real dialog: the test class itself is the page site,
 * serving a data source over one DBPConnectionConfiguration and counting updateButtons calls. A
 * test writes stored values into that configuration, builds the page in a plain Shell, finds
 * widgets by type and position in a walk of the widget tree, and drives them by setting text or
 * firing selection events. JUnit creates a new instance for each test, so fields, shell and
 * counter start fresh every time.
 */
package com.renritor.db.dynamodb.ui.views;

import static org.junit.Assert.*;

import java.util.stream.Stream;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.*;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.ui.dialogs.connection.IConnectionPageSite;
import org.junit.Test;
import software.amazon.awssdk.regions.Region;

public class DynamoDBConnectionPageTest implements IConnectionPageSite {

    private final DBPConnectionConfiguration connectionInfo = new DBPConnectionConfiguration();
    private final DBPDataSourceContainer dataSource = () -> connectionInfo;
    private final DynamoDBConnectionPage page = new DynamoDBConnectionPage();
    private final Shell shell = new Shell();
    /**
     * Number of updateButtons calls; switchesAndEditsRefreshButtonsOnlyAfterLoading expects
     * exactly 3.
     */
    private int updates;
    private Combo region;
    private Text endpoint, authModel;
    private Button aws, standalone;

    public DBPDataSourceContainer getActiveDataSource() {
        return dataSource;
    }

    public void updateButtons() {
        updates++;
    }

    private void create() {
        page.setSite(this);
        page.createControl(shell);
        // The indices assume the endpoint Text comes before the auth panel's Text in the tree and
        // the AWS radio before the standalone one.
        region = find(Combo.class, 0);
        endpoint = find(Text.class, 0);
        authModel = find(Text.class, 1);
        aws = find(Button.class, 0);
        standalone = find(Button.class, 1);
    }

    private void load(String serverType, String regionName, String host) {
        connectionInfo.setProviderProperty("serverType", serverType);
        connectionInfo.setProviderProperty("regionName", regionName);
        connectionInfo.setHostName(host);
        // Builds the page only once, so loadsStoredConnection can load twice into the same
        // widgets.
        if (region == null) {
            create();
        }
        page.loadSettings();
    }

    private <T> T find(Class<T> type, int index) {
        // skip(index) picks the (index+1)-th match in walk order; get() throws
        // NoSuchElementException when there are fewer matches.
        return all(shell).filter(type::isInstance).map(type::cast).skip(index).findFirst().get();
    }

    private static Stream<Control> all(Control control) {
        // Pre-order walk: a control comes before its children, and each child's whole subtree
        // before the next child, in the order getChildren returns.
        Stream<Control> children = control instanceof Composite ? Stream.of(((Composite) control).getChildren()) : Stream.empty();
        return Stream.concat(Stream.of(control), children.flatMap(DynamoDBConnectionPageTest::all));
    }

    private static void choose(Button radio) {
        // Only runs the Selection listeners; the radio's own selection flag stays as it was.
        radio.notifyListeners(SWT.Selection, new Event());
    }

    @Test
    public void opens() {
        create();
        assertEquals("Server", find(Group.class, 0).getText());
        assertArrayEquals(Region.regions().stream().map(Region::id).toArray(), region.getItems());
        // Defaults expected before anything is loaded.
        assertEquals("us-east-1", region.getText());
        assertEquals("http://localhost:8000", endpoint.getText());
    }

    @Test
    public void loadsStoredConnection() {
        load("STANDALONE", "eu-west-1", "http://x:9000");
        assertTrue(endpoint.getEnabled() && standalone.getSelection() && !aws.getSelection());
        load("UNKNOWN", "", "");
        assertTrue(!endpoint.getEnabled() && !standalone.getSelection() && aws.getSelection());
        assertEquals("eu-west-1", region.getText());
        assertEquals("http://x:9000", endpoint.getText());
    }

    @Test
    public void switchesAndEditsRefreshButtonsOnlyAfterLoading() {
        create();
        // Fired before loading, and the load itself, must not count: updates stays 0 until after
        // load.
        choose(aws);
        load("STANDALONE", "eu-west-1", "http://x:9000");
        assertEquals(0, updates);
        choose(aws);
        assertFalse(endpoint.getEnabled());
        region.setText("us-west-2");
        endpoint.setText("http://y:9000");
        // One update each from choose(aws), the region edit and the endpoint edit.
        assertEquals(3, updates);
    }

    @Test
    public void completeness() {
        // Expected false before createControl has built any widget.
        assertFalse(page.isComplete());
        load("STANDALONE", null, null);
        assertTrue(page.isComplete());
        region.setText("");
        assertFalse(page.isComplete());
        region.setText("us-east-1");
        endpoint.setText("");
        assertFalse(page.isComplete());
        choose(aws);
        // With AWS chosen, the empty endpoint no longer blocks completion.
        assertTrue(page.isComplete());
        authModel.setText("");
        // An empty auth model fails the base class check even when the server fields are complete.
        assertFalse(page.isComplete());
    }

    @Test
    public void saves() {
        // The padded host is expected to be saved trimmed, and "iam_simple" is expected as the
        // default auth model because none is stored.
        load("STANDALONE", null, " http://y:9000 ");
        page.saveSettings(dataSource);
        assertEquals("us-east-1", connectionInfo.getProviderProperty("regionName"));
        assertEquals("http://y:9000", connectionInfo.getHostName());
        assertEquals("iam_simple", connectionInfo.getAuthModelId());
        choose(aws);
        page.saveSettings(dataSource);
        assertEquals("AWS", connectionInfo.getProviderProperty("serverType"));
        // Saving with AWS chosen is expected to clear the host name.
        assertNull(connectionInfo.getHostName());
    }

    @Test
    public void providesNoExtraDialogPages() {
        assertEquals(0, page.getDialogPages(false, true).length);
    }
}
