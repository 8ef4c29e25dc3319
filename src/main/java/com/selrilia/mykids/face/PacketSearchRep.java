/*
 * Parses a search reply. The body holds a 15-byte rank string, a 5-byte score string, four
 * little-endian ints, a 1-byte success flag, a 2-byte failure code and a 256-byte reason, 295
 * bytes in all; a shorter body throws StringIndexOutOfBoundsException or
 * ArrayIndexOutOfBoundsException.
 */
package com.selrilia.mykids.face;

public class PacketSearchRep
{
	public int BodyLength;
	public int PacketCode;
	public String RANK_1;//[15];
	public String SCORE;//[5];
	public int X1;
	public int Y1;
	public int X2;
	public int Y2;
	public String SUCC_YN;
	public String FAIL_CD;//[2];
	public String FAIL_REASON;//[256];
	
	// reads a little-endian int
	private int toInt(byte[] data, int start)
	{
		return ((data[3 + start] << 24) & 0xFF000000) | ((data[2 + start] << 16) & 0xFF0000) | ((data[1 + start] << 8) & 0xFF00) | (data[0 + start] & 0xFF);
	}
	
	public PacketSearchRep(byte[] header, byte[] body)
	{
		int pos = 0;
		
		this.BodyLength =  toInt(header, 0);
		this.PacketCode =  toInt(header, 4);
		
		this.RANK_1 = new String(body, pos, 15); pos += 15;
		this.SCORE = new String(body, pos, 5); pos += 5;
		this.X1 = toInt(body, pos); pos += 4;
		this.Y1 = toInt(body, pos); pos += 4;
		this.X2 = toInt(body, pos); pos += 4;
		this.Y2 = toInt(body, pos); pos += 4;
		this.SUCC_YN = new String(body, pos, 1);	pos += 1;
		this.FAIL_CD = new String(body, pos, 2); pos += 2;
		this.FAIL_REASON = new String(body, pos, 256); pos += 256;
	}
	
	public String GetString()
	{
		// The output has 11 comma-separated fields, and SampleActivity.getResult splits it on
		// commas, reading RANK_1 at index 2 and SCORE at index 3; a comma inside any string field
		// would change that count.
		return String.format("[PacketSearchRep] %d, 0x%X, %s, %s, %d, %d, %d, %d, %s, %s, %s",
				this.BodyLength,
				this.PacketCode,
				this.RANK_1,
				this.SCORE,
				this.X1,
				this.Y1,
				this.X2,
				this.Y2,
				this.SUCC_YN,
				this.FAIL_CD,
				this.FAIL_REASON.trim());
	}
}
