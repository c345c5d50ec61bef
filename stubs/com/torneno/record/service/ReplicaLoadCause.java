// Stand-in for the platform's ReplicaLoadCause.
package com.torneno.record.service;

public enum ReplicaLoadCause {
    SOURCE_WRITE
}
