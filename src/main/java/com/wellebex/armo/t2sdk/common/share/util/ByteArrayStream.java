/*
 * Collects bytes in a growable in-memory array and returns them as a copy, as text, or by writing
 * them to an OutputStream. Each write grows buf when needed. count marks how many leading bytes of
 * buf are valid, and every reader looks only at buf[0..count).
 */
package com.wellebex.armo.t2sdk.common.share.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class ByteArrayStream{

    /**
     * Backing array: only the first count bytes are content, and the rest is spare capacity.
     */
    protected  byte buf[];

    protected int count;

    public ByteArrayStream()
    {
        this(32);
    }

    public ByteArrayStream(int size)
    {
        if(size < 0)
        {
            throw new IllegalArgumentException((new StringBuilder()).append("Negative initial size: ").append(size).toString());
        } else
        {
            buf = new byte[size];
            return;
        }
    }

    public void write(int b)
    {
        int newcount = count + 1;
        if(newcount > buf.length)
        {
            // Capacity doubles but never falls below what is needed. With 32 bytes full, one more
            // byte gives 64; a stream built with size 0 has 0 << 1 = 0, so the max falls back to
            // newcount.
            byte newbuf[] = new byte[Math.max(buf.length << 1, newcount)];
            System.arraycopy(buf, 0, newbuf, 0, count);
            buf = newbuf;
        }
        buf[count] = (byte)b;
        count = newcount;
    }

    public void write(byte b[])
    {
        write(b, 0, b.length);
    }

    public void write(byte b[], int off, int len)
    {
        // The off + len < 0 test catches int overflow when off and len are both large.
        if(off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0)
            throw new IndexOutOfBoundsException();
        if(len == 0)
        {
            return;
        } else
        {
            int newcount = count + len;
            if(newcount > buf.length)
            {
                byte newbuf[] = new byte[Math.max(buf.length << 1, newcount)];
                System.arraycopy(buf, 0, newbuf, 0, count);
                buf = newbuf;
            }
            System.arraycopy(b, off, buf, count, len);
            count = newcount;
            return;
        }
    }

    public void writeTo(OutputStream out)
        throws IOException
    {
        out.write(buf, 0, count);
    }

    public void reset()
    {
        // Only rewinds count. Old bytes stay in buf and are overwritten by later writes, so the
        // capacity is kept.
        count = 0;
    }

    public byte[] toByteArray()
    {
        byte newbuf[] = new byte[count];
        System.arraycopy(buf, 0, newbuf, 0, count);
        return newbuf;
    }

    public int size()
    {
        return count;
    }

    public String toString()
    {
        // Decodes with the platform default charset; toStringWithCharset takes an explicit one.
        return new String(buf, 0, count);
    }

    public String toStringWithCharset(String charset)throws UnsupportedEncodingException
    {
        return new String(buf, 0, count, charset);
    }

    public void flush()throws IOException
    {
    }

}
