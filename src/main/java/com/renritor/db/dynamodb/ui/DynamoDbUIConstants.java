/*
 * Holds the DynamoDB UI plugin identifier as a shared constant.
 */
package com.renritor.db.dynamodb.ui;

public final class DynamoDbUIConstants {

    public static final String PLUGIN_ID = "com.renritor.db.dynamodb.ui";

    private DynamoDbUIConstants() {
    }
}
