// Stand-in for the platform's ImmediateSyncService: in place of the replica sync, it logs each update it is given.
package com.torneno.record.service;

import com.torneno.record.data.recordloaders.ReplicaLoadContextBuilderFactory.ReplicaLoadContext;

import java.util.List;

import org.apache.log4j.Logger;

public class ImmediateSyncService {
    private static final Logger LOG = Logger.getLogger(ImmediateSyncService.class);

    public void loadUpdates(List<RecordDataLoadUpdate> updates, ReplicaLoadContext context) {
        for (RecordDataLoadUpdate update : updates) {
            LOG.info("Sync " + update.recordType().name() + " (" + update.recordType().uuid() + ") rows " + update.rowUuids()
                    + " cause " + context.cause() + " origin " + context.sourceWriteOrigin());
        }
    }
}
