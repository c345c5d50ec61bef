// Stand-in for the platform's RecordTypeDefinitionService: the record types that the platform holds, by UUID.
package com.torneno.record.service;

import com.torneno.exceptions.ObjectNotFoundException;
import com.torneno.record.domain.ReadOnlyRecordTypeDefinition;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RecordTypeDefinitionService {
    private final Map<String, ReadOnlyRecordTypeDefinition> recordTypes = new ConcurrentHashMap<>();

    public void put(ReadOnlyRecordTypeDefinition recordType) {
        recordTypes.put(recordType.uuid(), recordType);
    }

    public ReadOnlyRecordTypeDefinition getByUuid_readOnly(String uuid) {
        ReadOnlyRecordTypeDefinition recordType = recordTypes.get(uuid);
        if (recordType == null) {
            throw new ObjectNotFoundException("No record type with UUID " + uuid);
        }
        return recordType;
    }
}
