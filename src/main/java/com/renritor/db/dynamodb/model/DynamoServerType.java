package com.renritor.db.dynamodb.model;

/**
 * Where the DynamoDB server runs: the AWS cloud, or a standalone server reached by its endpoint.
 */
public enum DynamoServerType {
    AWS,
    STANDALONE
}
