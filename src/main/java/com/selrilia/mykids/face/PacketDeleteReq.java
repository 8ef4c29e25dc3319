/*
 * Serializes a delete request as two little-endian ints followed by PERSON_ID encoded in the
 * platform default charset.
 */
package com.selrilia.mykids.face;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PacketDeleteReq
{
	public int BodyLength;
	public int PacketCode;
	public String PERSON_ID;

	private byte[] toBytes(int i)
	{
		ByteBuffer buf = ByteBuffer.allocate(4);
		buf.order(ByteOrder.LITTLE_ENDIAN);
		buf.putInt(i);
		return buf.array();
	}

	public byte[] GetBytes()
	{
		byte[] data = null;

		try
		{
			ByteArrayOutputStream bs = new ByteArrayOutputStream();

			// BodyLength is written as set, not computed from PERSON_ID, so the caller must keep
			// the two in step.
			bs.write(toBytes(this.BodyLength));
			bs.write(toBytes(this.PacketCode));
			bs.write(this.PERSON_ID.getBytes());
			data = bs.toByteArray();

			bs.close();
		}
		catch (IOException e) {}

		// Null only if a write threw IOException, which ByteArrayOutputStream does not do.
		return data;
	}
}
