/*
 * Holds localized connection-page strings, which Eclipse NLS fills from the properties bundle
 * named after this class when the class loads.
 */
package com.renritor.db.dynamodb.ui;

import org.eclipse.osgi.util.NLS;

/**
 * DynamoDB messages.
 */
public class DynamoDBMessages extends NLS {
    private static final String BUNDLE_NAME = DynamoDBMessages.class.getName();//$NON-NLS-1$


    public static String connection_page_control_group_server;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, DynamoDBMessages.class);
    }

    private DynamoDBMessages() {
    }
}
