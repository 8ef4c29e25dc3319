/*
 * Builds a search request: little-endian BodyLength and PacketCode, then the GENDER_CODE and
 * IMAGE_DATA bytes in that order.
 */
package com.selrilia.mykids.face;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PacketSearchReq
{
	public int BodyLength;
	public int PacketCode;
	public byte[] GENDER_CODE;
	public byte[] IMAGE_DATA;
	
	private byte[] toBytes(int i)
	{
		ByteBuffer buf = ByteBuffer.allocate(4); 
		buf.order(ByteOrder.LITTLE_ENDIAN); 
		buf.putInt(i);   
		return buf.array();
	}
	
	/**
	 * Returns null only if a write throws IOException; a null array throws NullPointerException
	 * instead.
	 */
	public byte[] GetBytes()
	{
		byte[] data = null;
		
		try
		{
			ByteArrayOutputStream bs = new ByteArrayOutputStream();
			
			// BodyLength is written as set; SampleActivity puts the image file size there.
			bs.write(toBytes(this.BodyLength));
			bs.write(toBytes(this.PacketCode));
			bs.write(this.GENDER_CODE);
			bs.write(this.IMAGE_DATA);
			
			data = bs.toByteArray();
			
			bs.close();
		}
		catch (IOException e) {}
		
		return data;
	}
}
