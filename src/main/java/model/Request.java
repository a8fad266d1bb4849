package model;

/**
 * A request to the messaging service; its config is its header.
 */
public abstract class Request {

    public abstract RequestHeader getHeader();

    public static final class BundleRequest extends Request {

        public final BundleConfig config;

        public BundleRequest(BundleConfig config) {
            this.config = config;
        }

        @Override
        public RequestHeader getHeader() {
            return this.config;
        }
    }

    public static final class StreamRequest extends Request {

        public final StreamConfig config;

        public StreamRequest(StreamConfig config) {
            this.config = config;
        }

        @Override
        public RequestHeader getHeader() {
            return this.config;
        }
    }

    public static final class ChunkRequest extends Request {

        public final ChunkConfig config;

        public ChunkRequest(ChunkConfig config) {
            this.config = config;
        }

        @Override
        public RequestHeader getHeader() {
            return this.config;
        }
    }

    public static final class PingRequest extends Request {

        public final PingConfig config;

        public PingRequest(PingConfig config) {
            this.config = config;
        }

        @Override
        public RequestHeader getHeader() {
            return this.config;
        }
    }

    public static final class BatchRequest extends Request {

        public final BatchConfig config;

        public BatchRequest(BatchConfig config) {
            this.config = config;
        }

        @Override
        public RequestHeader getHeader() {
            return this.config;
        }
    }

    public static final class GroupRequest extends Request {

        public final GroupConfig config;

        public GroupRequest(GroupConfig config) {
            this.config = config;
        }

        @Override
        public RequestHeader getHeader() {
            return this.config;
        }
    }
}
