package app.proto.stream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.grpc.Drainable;
import io.grpc.KnownLength;
import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;

/**
 * Holds a message until the first read or drainTo, then either serializes it once or serves it
 * from a byte buffer. At most one of message and bytes is non-null, and each is dropped once
 * consumed.
 */
final class MessageInputStream extends InputStream implements Drainable, KnownLength {

    private final Parser<?> parser;
    private MessageLite message;
    private ByteArrayInputStream bytes;

    MessageInputStream(MessageLite message, Parser<?> parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public int available() {
        // Before any read this is the full serialized size. After a partial read it is only what
        // remains in the buffer.
        if (message != null) {
            return message.getSerializedSize();
        } else if (bytes != null) {
            return bytes.available();
        } else {
            return 0;
        }
    }

    @Override
    public int drainTo(OutputStream out) throws IOException {
        int written;
        // Drains the stream. Afterwards read returns -1 and available returns 0.
        if (message != null) {
            written = message.getSerializedSize();
            message.writeTo(out);
            message = null;
        } else if (bytes != null) {
            // The copy result fits in int because it can be no larger than a serialized message
            // size, which is an int.
            written = (int) ByteStreamsKt.copyTo(bytes, out, ConstantsKt.DEFAULT_BUFFER_SIZE);
            bytes = null;
        } else {
            written = 0;
        }
        return written;
    }

    /**
     * Only valid before the first read or drainTo, since both clear message.
     */
    MessageLite getMessage() {
        if (message != null) {
            return this.message;
        }
        throw new IllegalStateException("message not available");
    }

    Parser<?> getParser() {
        return this.parser;
    }

    @Override
    public int read(final byte[] buffer, final int offset, final int len) throws IOException {
        if (message != null) {
            final int size = message.getSerializedSize();
            // An empty message ends the stream at once. Clearing both fields makes later reads
            // return -1 too.
            if (size == 0) {
                message = null;
                bytes = null;
                return -1;
            }
            // Example: a size of 40 with len 64 writes 40 bytes at offset and returns 40. With len
            // 16, it serializes to a buffer and returns 16 now and the rest on later calls.
            if (len >= size) {
                // Serialize straight into the caller's buffer when it can hold the whole message
                final CodedOutputStream codedOutput = CodedOutputStream.newInstance(buffer, offset, size);
                message.writeTo(codedOutput);
                codedOutput.flush();
                codedOutput.checkNoSpaceLeft();
                message = null;
                bytes = null;
                return size;
            } else {
                // The caller's buffer is too small, so serialize once here and serve from the
                // buffer from now on.
                bytes = new ByteArrayInputStream(message.toByteArray());
                message = null;
            }
        }
        if (bytes != null) {
            return bytes.read(buffer, offset, len);
        } else {
            return -1;
        }
    }

    @Override
    public int read() {
        // Single-byte reads always go through the serialized buffer.
        if (message != null) {
            bytes = new ByteArrayInputStream(message.toByteArray());
            message = null;
        }
        if (bytes != null) {
            return bytes.read();
        } else {
            return -1;
        }
    }
}
