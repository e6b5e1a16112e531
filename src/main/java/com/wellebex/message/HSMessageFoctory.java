package com.wellebex.message;

import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsValueItem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

/**
 * Makes H5 messages and puts them on the wire and back. A message is its header (type byte, flag
 * short, function id int, body length int, field count byte, each field an id byte, a length short
 * and its bytes) and its body record: the field count int, each field its id int and, as the
 * protocol template gives its type, "R" a count int and that many records, any other the length
 * int and the bytes (numbers as decimal text).
 */
public abstract class HSMessageFoctory {
    /** Field id to type, as the server's template gives it (empty until one is loaded). */
    protected Properties template = new Properties();

    public HsCommMessage createCommMessage(int packetType, int functionId, int flag) {
        return new HsCommMessage(packetType, functionId, flag);
    }

    /**
     * Subclasses fill template here. Until then read() treats every field as a length plus bytes,
     * sequences included.
     */
    public abstract void loadTemplate();

    protected abstract HsProtoHeader createHeader(byte messageType, int funcId, byte[] content);

    /** The header of a message whose body is the record, as long as the record is on the wire. */
    protected HsProtoHeader createHeader(byte messageType, int funcId, HsCommRecord body) {
        // The header describes the record exactly as encode writes it.
        return createHeader(messageType, funcId, encode(body));
    }

    /**
     * Writing to memory does not throw an IOException in practice. The checked exception is
     * rewrapped as unchecked.
     */
    public byte[] encode(HsCommRecord record) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(bytes), record);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public byte[] toBytes(HsCommMessage message) {
        // The body is encoded first, so the header's body length matches the bytes written after
        // it.
        byte[] body = encode(message.getBody());
        HsProtoHeader header = message.getHeader();
        header.setBodyLength(body.length);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeByte(header.getType());
            out.writeShort(header.getFlag());
            out.writeInt(header.getFunctionId());
            out.writeInt(body.length);
            // writeByte and writeShort keep only the low 8 and 16 bits. That allows at most 255
            // fields, each at most 65535 bytes, matching the unsigned reads in read().
            out.writeByte(header.getFields().size());
            // Header fields are kept in a TreeMap, so they go out in ascending id order.
            for (Map.Entry<Integer, byte[]> field : header.getFields().entrySet()) {
                out.writeByte(field.getKey());
                out.writeShort(field.getValue().length);
                out.write(field.getValue());
            }
            out.write(body);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** The next message of the stream. */
    public HsCommMessage read(DataInputStream in) throws IOException {
        HsProtoHeader header = new HsProtoHeader();
        header.setType(in.readByte());
        header.setFlag(in.readShort());
        header.setFunctionId(in.readInt());
        header.setBodyLength(in.readInt());
        // Counts and lengths are read unsigned, matching the ranges toBytes can write.
        for (int n = in.readUnsignedByte(); n > 0; n--) {
            int id = in.readUnsignedByte();
            byte[] value = new byte[in.readUnsignedShort()];
            in.readFully(value);
            header.setField(id, value);
        }
        byte[] body = new byte[header.getBodyLength()];
        // The whole body is read before parsing. A stream that ends early throws EOFException.
        in.readFully(body);
        return parse(header, body);
    }

    public HsCommMessage parse(HsProtoHeader header, byte[] body) throws IOException {
        HsCommMessage message = new HsCommMessage(header.getType(), header.getFunctionId(), header.getFlag());
        message.setHeader(header);
        // Body bytes are parsed with the template as it is now.
        read(new DataInputStream(new ByteArrayInputStream(body)), message.getBody());
        return message;
    }

    /**
     * A record to encode may hold only values and sequences. Any other item fails the HsValueItem
     * cast.
     */
    private void write(DataOutputStream out, HsCommRecord record) throws IOException {
        out.writeInt(record.getItems().size());
        // The record's map is a LinkedHashMap, so fields go out in the order they were first set.
        for (Map.Entry<Integer, HsFieldItem> e : record.getItems().entrySet()) {
            out.writeInt(e.getKey());
            if (e.getValue() instanceof HsCommSequenceItem) {
                HsCommSequenceItem sequence = (HsCommSequenceItem) e.getValue();
                // The count comes first, then each record encoded the same way as the outer one.
                out.writeInt(sequence.getCount());
                for (HsCommRecord r : sequence.getRecords()) {
                    write(out, r);
                }
            } else {
                byte[] value = ((HsValueItem) e.getValue()).getBytes();
                out.writeInt(value.length);
                out.write(value);
            }
        }
    }

    private void read(DataInputStream in, HsCommRecord record) throws IOException {
        for (int n = in.readInt(); n > 0; n--) {
            int id = in.readInt();
            // Whether a field is a sequence comes only from the template, not from the bytes.
            // Writer and template must agree on every id.
            if ("R".equals(template.getProperty(String.valueOf(id)))) {
                // A repeated sequence id appends to the same sequence.
                HsCommSequenceItem sequence = record.getSequence(id);
                for (int k = in.readInt(); k > 0; k--) {
                    read(in, sequence.addRecord());
                }
            } else {
                byte[] value = new byte[in.readInt()];
                in.readFully(value);
                // A repeated scalar id keeps the last value.
                record.set(id, value);
            }
        }
    }
}
