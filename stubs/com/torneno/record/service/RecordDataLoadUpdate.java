// Stand-in for the platform's RecordDataLoadUpdate: the rows of a record type whose replica is to be loaded again.
package com.torneno.record.service;

import com.torneno.record.domain.ReadOnlyRecordTypeDefinition;

import java.util.Set;

public record RecordDataLoadUpdate(ReadOnlyRecordTypeDefinition recordType, Set<Object> rowUuids) {
}
