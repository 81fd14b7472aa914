// Stand-in for the host's provider of extra dialog pages.
package org.jkiss.dbeaver.ui;

import org.eclipse.jface.dialogs.IDialogPage;

public interface IDialogPageProvider {

    IDialogPage[] getDialogPages(boolean extrasOnly, boolean forceCreate);
}
