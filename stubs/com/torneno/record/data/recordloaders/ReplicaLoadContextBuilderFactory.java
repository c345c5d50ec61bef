// Stand-in for the platform's ReplicaLoadContextBuilderFactory: builds the context (cause and write origin) of a replica load.
package com.torneno.record.data.recordloaders;

import com.torneno.record.service.ReplicaLoadCause;
import com.torneno.record.service.ReplicaSourceWriteOrigin;

public class ReplicaLoadContextBuilderFactory {
    public Builder create() {
        return new Builder();
    }

    public record ReplicaLoadContext(ReplicaLoadCause cause, ReplicaSourceWriteOrigin sourceWriteOrigin) {
    }

    public static class Builder {
        private ReplicaLoadCause cause;
        private ReplicaSourceWriteOrigin sourceWriteOrigin;

        public Builder cause(ReplicaLoadCause cause) {
            this.cause = cause;
            return this;
        }

        public Builder sourceWriteOrigin(ReplicaSourceWriteOrigin sourceWriteOrigin) {
            this.sourceWriteOrigin = sourceWriteOrigin;
            return this;
        }

        public ReplicaLoadContext build() {
            return new ReplicaLoadContext(cause, sourceWriteOrigin);
        }
    }
}
