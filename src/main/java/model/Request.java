/*
 * Wraps a config that extends RequestHeader; each nested subclass fixes the config type for one
 * kind (bundle, stream, chunk, ping, batch, group), and getHeader exposes the shared header
 * without knowing which.
 */
package model;

/**
 * A request to the messaging service; its config is its header.
 */
public abstract class Request<C extends RequestHeader> {

    /**
     * Set once in the constructor; callers that know the subclass read the typed config directly.
     */
    public final C config;

    protected Request(C config) {
        this.config = config;
    }

    /**
     * Returns the same object as config, typed only as RequestHeader; its getId() gives the
     * config's name.
     */
    public final RequestHeader getHeader() {
        return this.config;
    }

    public static final class BundleRequest extends Request<BundleConfig> {
        public BundleRequest(BundleConfig config) {
            super(config);
        }
    }

    public static final class StreamRequest extends Request<StreamConfig> {
        public StreamRequest(StreamConfig config) {
            super(config);
        }
    }

    public static final class ChunkRequest extends Request<ChunkConfig> {
        public ChunkRequest(ChunkConfig config) {
            super(config);
        }
    }

    public static final class PingRequest extends Request<PingConfig> {
        public PingRequest(PingConfig config) {
            super(config);
        }
    }

    public static final class BatchRequest extends Request<BatchConfig> {
        public BatchRequest(BatchConfig config) {
            super(config);
        }
    }

    public static final class GroupRequest extends Request<GroupConfig> {
        public GroupRequest(GroupConfig config) {
            super(config);
        }
    }
}
