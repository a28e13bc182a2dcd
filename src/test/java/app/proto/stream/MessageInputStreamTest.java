/*
 * Checks MessageInputStream against a real StringValue message. available() should start at the
 * serialized size and fall to zero. Both drainTo and read(byte[], int, int) should return exactly
 * the bytes of toByteArray(), whether read whole or split across calls. A stream that is used up,
 * or one over an empty message, should read -1.
 */
package app.proto.stream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.StringValue;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

/** MessageInputStream over a real protobuf-lite message: drained whole, or read out in parts. */
public class MessageInputStreamTest {
    /**
     * Both tests share this message. Sizes are always taken from getSerializedSize() rather than
     * fixed counts, so the string can change without breaking the arithmetic below.
     */
    private final StringValue message = StringValue.of("15 g coffee, 250 g water");

    @Test
    public void drainsTheMessageAndReportsItsLength() throws Exception {
        MessageInputStream stream = new MessageInputStream(message, StringValue.parser());
        assertEquals(message.getSerializedSize(), stream.available());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // drainTo returns the number of bytes it wrote, which must equal the serialized size.
        // After that the stream counts as exhausted: available() is 0 and read() returns -1.
        assertEquals(message.getSerializedSize(), stream.drainTo(out));
        assertArrayEquals(message.toByteArray(), out.toByteArray());
        assertEquals(0, stream.available());
        assertEquals(-1, stream.read());
    }

    @Test
    public void readsWholeIntoALargeBufferOrInPartsFromASmallOne() throws Exception {
        int size = message.getSerializedSize();
        byte[] whole = new byte[size + 8];
        MessageInputStream stream = new MessageInputStream(message, StringValue.parser());
        // Reading at offset 8 checks that the bytes land from that offset on. The 8 spare bytes at
        // the front are not counted in the returned length.
        assertEquals(size, stream.read(whole, 8, size));
        assertArrayEquals(message.toByteArray(), java.util.Arrays.copyOfRange(whole, 8, size + 8));
        // A second read after the whole message has been handed out reports end of stream.
        assertEquals(-1, stream.read(whole, 0, size));

        stream = new MessageInputStream(message, StringValue.parser());
        byte[] part = new byte[4];
        // Reading 4 of size bytes leaves size - 4 available. drainTo then writes only that
        // remainder, so the part plus the drained rest rebuild the full encoding.
        assertEquals(4, stream.read(part, 0, 4));
        assertEquals(size - 4, stream.available());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(part);
        assertEquals(size - 4, stream.drainTo(out));
        assertArrayEquals(message.toByteArray(), out.toByteArray());

        // The default StringValue encodes to zero bytes, so even the first read on its stream
        // returns -1.
        assertEquals(-1, new MessageInputStream(StringValue.getDefaultInstance(), StringValue.parser()).read(part, 0, 4));
    }
}
