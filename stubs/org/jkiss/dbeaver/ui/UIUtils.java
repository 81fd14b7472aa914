// Stand-in for the host's SWT builders.
package org.jkiss.dbeaver.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.*;

public class UIUtils {

    public static Composite createTitledComposite(Composite parent, String title, int columns, int gridDataStyle) {
        Group group = new Group(parent, SWT.NONE);
        group.setText(title);
        group.setLayout(new GridLayout(columns, false));
        group.setLayoutData(new GridData(gridDataStyle));
        return group;
    }

    public static Composite createComposite(Composite parent, int columns) {
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new GridLayout(columns, false));
        return composite;
    }

    /**
     * Returns nothing here, where DBeaver's createControlLabel returns the Label it makes.
     */
    public static void createControlLabel(Composite parent, String text) {
        new Label(parent, SWT.NONE).setText(text);
    }

    public static Button createRadioButton(Composite parent, String text, Object data, SelectionListener listener) {
        Button button = new Button(parent, SWT.RADIO);
        button.setText(text);
        button.setData(data);
        button.addSelectionListener(listener);
        return button;
    }

    public static Combo createLabelCombo(Composite parent, String label, int style) {
        createControlLabel(parent, label);
        return new Combo(parent, style);
    }

    public static Text createLabelText(Composite parent, String label, String value, int style) {
        createControlLabel(parent, label);
        Text text = new Text(parent, style);
        text.setText(value);
        return text;
    }

    public static void setDefaultTextControlWidthHint(Control control) {
        ((GridData) control.getLayoutData()).widthHint = 300;
    }
}
