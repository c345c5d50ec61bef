// Stand-in for the platform's RecordTypeIdRef: names a record type by its UUID.
package com.torneno.type.refs;

public record RecordTypeIdRef(String getUuid) {
}
