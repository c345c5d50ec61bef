// Stand-in for the platform's ReadOnlyRecordTypeDefinition: a record type's UUID and name.
package com.torneno.record.domain;

public record ReadOnlyRecordTypeDefinition(String uuid, String name) {
}
