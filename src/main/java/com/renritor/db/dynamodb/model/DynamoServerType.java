package com.renritor.db.dynamodb.model;

/** Where the DynamoDB server runs: the AWS cloud, or a standalone server at an endpoint. */
public enum DynamoServerType {
    AWS,
    STANDALONE
}
