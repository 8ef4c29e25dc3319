/*
 * Parses a delete reply: the header gives length and code, and the body holds a 1-byte success
 * flag, a 2-byte failure code and a 256-byte failure reason, 259 bytes in all.
 */
package com.selrilia.mykids.face;

public class PacketDeleteRep
{
	public int BodyLength;
	public int PacketCode;
	public String SUCC_YN;
	public String FAIL_CD;
	public String FAIL_REASON;

	// reads a little-endian int
	private int toInt(byte[] data, int start)
	{
		return ((data[3 + start] << 24) & 0xFF000000) | ((data[2 + start] << 16) & 0xFF0000) | ((data[1 + start] << 8) & 0xFF00) | (data[0 + start] & 0xFF);
	}

	public PacketDeleteRep(byte[] header, byte[] body)
	{
		int pos = 0;

		this.BodyLength =  toInt(header, 0);
		this.PacketCode =  toInt(header, 4);

		// A body shorter than 259 bytes throws StringIndexOutOfBoundsException; bytes beyond 259
		// are ignored.
		this.SUCC_YN = new String(body, pos, 1);			pos += 1;
		this.FAIL_CD = new String(body, pos, 2); 			pos += 2;
		this.FAIL_REASON = new String(body, pos, 256); 	pos += 256;
	}

	public String GetString()
	{
		// Trimming drops the padding of the reason field.
		return String.format("[PacketDeleteRep] %d, 0x%X, %s, %s, %s",
				this.BodyLength,
				this.PacketCode,
				this.SUCC_YN,
				this.FAIL_CD,
				this.FAIL_REASON.trim());
	}
}
